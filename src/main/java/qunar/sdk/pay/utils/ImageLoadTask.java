/*
 * Background job that gets a bitmap for one URL. It first checks the shared cache
 * LoadRemoteImage.helper; on a miss, it downloads the bytes through owner, decodes them sampled
 * toward 400×300, and caches the result. It then posts what=1 with the bitmap, or what=-1 with the
 * exception's message, to the handler, whose thread receives the outcome.
 */
package qunar.sdk.pay.utils;

import android.graphics.Bitmap;
import android.os.Handler;

class ImageLoadTask implements Runnable {
    final LoadRemoteImage owner;
    final String imageUrl;
    final Handler handler;

    ImageLoadTask(LoadRemoteImage owner, String imageUrl, Handler handler) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = LoadRemoteImage.helper.getBitmap(imageUrl);
            if (bitmap == null) {
                final byte[] data = owner.downloadBytes(imageUrl);
                int reqWidth = 400;
                int reqHeight = 300;
                bitmap = owner.decodeSampledBitmap(data, reqWidth, reqHeight);
                LoadRemoteImage.helper.cacheBitmap(imageUrl, bitmap);
            }
            handler.sendMessage(handler.obtainMessage(1, bitmap));//success
        } catch (Exception e) {
            handler.sendMessage(handler.obtainMessage(-1, e.getMessage()));//failed
        }
    }
}
