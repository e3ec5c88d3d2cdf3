/*
 * Receives either an error message or the loaded bitmap.
 */
package qunar.sdk.pay.utils;

import android.graphics.Bitmap;

public interface LoadRemoteImage$OnRemoteImageListener {

    void onError(String message);

    void onRemoteImage(Bitmap bitmap);
}
