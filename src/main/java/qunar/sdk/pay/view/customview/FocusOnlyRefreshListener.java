/*
 * Focus listener that opens the valid-date picker as soon as its view gains focus; losing focus
 * does nothing.
 */
package qunar.sdk.pay.view.customview;

import android.view.View;

class FocusOnlyRefreshListener implements View.OnFocusChangeListener
{
    final NeedPayView view;
    
    FocusOnlyRefreshListener(NeedPayView needpayview)
    {
        view = needpayview;
    }

    @Override
    public void onFocusChange(View view1, boolean flag)
    {
        if(flag)
        {
            view.showValidDatePicker();
        }
    }
}
