/*
 * Receives the result of HelpDialog's remote image load: a bitmap goes into the dialog's image
 * view, and an error message is shown as a long toast using the dialog's context.
 */
package qunar.sdk.pay.view.customview;

import android.graphics.Bitmap;
import android.widget.Toast;

import qunar.sdk.pay.utils.LoadRemoteImage;
import qunar.sdk.pay.utils.LoadRemoteImage$OnRemoteImageListener;

class HelpImageListener implements LoadRemoteImage$OnRemoteImageListener {
    final HelpDialog dialog;
    
    HelpImageListener(HelpDialog helpdialog) {
        dialog = helpdialog;
    }

    @Override
    public void onError(String s) {
        Toast.makeText(dialog.context, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRemoteImage(Bitmap bitmap) {
        dialog.imageView.setImageBitmap(bitmap);
    }
}
