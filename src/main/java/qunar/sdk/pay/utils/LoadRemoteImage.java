/*
 * Downloads images over HTTP on a background thread pool and decodes them into bitmaps.
 * loadRemoteImage wraps the listener in a RemoteImageHandler and gives it, with the URL, to an
 * ImageLoadTask on the shared executor, so the call returns at once. downloadBytes and
 * decodeSampledBitmap are the package-level fetch and downscale steps.
 */
package qunar.sdk.pay.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LoadRemoteImage {

    private static LoadRemoteImage instance;

    static BitmapCache helper;

    private ExecutorService executor;

    private final int minSampleSize = 1;

    private final int noLimit = -1;

    private LoadRemoteImage() {
        // A cached pool reuses idle threads and adds new ones as needed, so concurrent loads do
        // not queue behind each other.
        executor = Executors.newCachedThreadPool();
    }

    /**
     * The first call builds both the instance and the static helper cache; later calls return that
     * same instance.
     */
    public static LoadRemoteImage getInstance() {
        if (instance == null) {
            instance = new LoadRemoteImage();
            helper = new BitmapCache();
        }
        return instance;
    }

    public void loadRemoteImage(String url, LoadRemoteImage$OnRemoteImageListener listener) {
        RemoteImageHandler handler = new RemoteImageHandler(this, listener);
        executor.execute(new ImageLoadTask(this, url, handler));
    }

    @SneakyThrows
    final byte[] downloadBytes(String remote) {
        HttpGet request = new HttpGet(remote);
        HttpClient client = new DefaultHttpClient();
        try {
            HttpResponse response = client.execute(request);
            int rc = response.getStatusLine().getStatusCode();
            if (HttpStatus.SC_OK != rc) {
                throw new Exception("HTTP: " + rc);
            }
            return EntityUtils.toByteArray(response.getEntity());
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    final Bitmap decodeSampledBitmap(byte[] bytes, int maxWidth, int maxHeight) {
        int len = bytes.length;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, len, options);
        // Sample size is the larger rounded-up ratio of real size to maximum size. For a 1000x500
        // image with a 200x200 maximum, the ratios are 5 and 3, so inSampleSize is 5. When neither
        // ratio exceeds 1, the default is kept and the image decodes at full size.
        int sampleW = (int) Math.ceil((float) options.outWidth / maxWidth);
        int sampleH = (int) Math.ceil((float) options.outHeight / maxHeight);
        if (sampleW > 1 || sampleH > 1) {
            if (sampleW > sampleH) {
                options.inSampleSize = sampleW;
            } else {
                options.inSampleSize = sampleH;
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, len, options);
    }
}
