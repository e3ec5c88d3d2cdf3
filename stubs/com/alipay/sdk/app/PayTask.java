// Stand-in for the Alipay SDK's PayTask (a billing service): no payment can be made, so every
// order answers status 4000, "not paid", in the SDK's result-string form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={Alipay is not available in this build};result={}";
    }
}
