/*
 * Removes entries from a pay-type list in place; removeUnsupportedPayTypes drops type 8 when the
 * app id is empty or the support check fails.
 */
package qunar.sdk.pay.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import qunar.sdk.pay.channel.wechat.WeChatSupportChecker;
import qunar.sdk.pay.data.response.PayInfo$PayTypeInfo;

public class PayTypeFilter {
    //过滤数据
    public static void removePayType(List<PayInfo$PayTypeInfo> payTypeList, int payType) {
        if (QArrays.isEmpty(payTypeList)) return;
        for (Iterator<PayInfo$PayTypeInfo> iterator = payTypeList.iterator(); iterator.hasNext(); ) {
            PayInfo$PayTypeInfo typeInfo = iterator.next();
            // Only the first entry with a matching type is removed; leaving the loop right after
            // list.remove avoids the ConcurrentModificationException the iterator would throw on
            // its next step.
            if (typeInfo.type == payType) {
                payTypeList.remove(typeInfo);
                break;
            }
        }
    }

    public static void removeUnsupportedPayTypes(Context context, String appId, List<PayInfo$PayTypeInfo> payTypeList) {
        //过滤不支持的支付方式
        if (QArrays.isEmpty(payTypeList)) return;
        // TextUtils.isEmpty is checked first, so the support check never runs with a null or empty
        // appId.
        if (TextUtils.isEmpty(appId) || !WeChatSupportChecker.isSupported(context, appId)) {//移除不支持的微信支付
            removePayType(payTypeList, 8);
        }
    }
}
