/*
 * Opens the NeedPayView valid-date picker whenever the watched view gains focus, and ignores focus
 * loss.
 */
package qunar.sdk.pay.view.customview;

import android.view.View;

class FocusRefreshListener implements View.OnFocusChangeListener
{
    final NeedPayView view;
    
  
    FocusRefreshListener(NeedPayView needpayview)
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
