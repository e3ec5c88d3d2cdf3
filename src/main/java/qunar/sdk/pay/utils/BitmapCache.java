/*
 * In-memory map from source URL to a softly referenced Bitmap, with every access synchronized on
 * the map. The garbage collector may reclaim the images under memory pressure.
 */
package qunar.sdk.pay.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {

  private Map<String, SoftReference<Bitmap>> cache
      = new HashMap<String, SoftReference<Bitmap>>();

  public void cacheBitmap(String sourceUrl, Bitmap bmp) {
    SoftReference<Bitmap> softbmp = new SoftReference<Bitmap>(bmp);
    synchronized (cache) {
      cache.put(sourceUrl, softbmp);
    }
  }

  public Bitmap getBitmap(String sourceUrl) {
    Bitmap bitmap = null;
    synchronized (cache) {
      if (cache.containsKey(sourceUrl)) {
        // A key that is present can still yield null here once its bitmap has been reclaimed, so
        // callers must handle a null result either way.
        bitmap = cache.get(sourceUrl).get();
      }
    }
    return bitmap;
  }
}
