/*
 * Clickable text span that opens the card service agreement in a WebDialog, with a fixed title and
 * the agreement URL taken from the view's card bin result.
 */
package qunar.sdk.pay.view.customview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class AgreementSpan extends ClickableSpan {
    final NeedPayView view;
    
    AgreementSpan(NeedPayView needpayview) {
        this.view = needpayview;
    }
    
    @Override
    public void onClick(View v) {
        new WebDialog(view.getContext(), "\u5e38\u7528\u5361\u670d\u52a1\u534f\u8bae", view.getCardBinResult().data.nocardPayItem.agreementUrl).show();
    }
    
    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        // The super call applies the link color and turns on underlining; only the underline is
        // switched back off here.
        tp.setUnderlineText(false);
    }
}
