/*
 * Click listener that closes the WebDialog it was built with; it is used for that dialog's close
 * icon.
 */
package qunar.sdk.pay.view.customview;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final WebDialog dialog;

    DismissClickListener(WebDialog webdialog) {
        dialog = webdialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
