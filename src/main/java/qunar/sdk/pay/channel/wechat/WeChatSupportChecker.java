/*
 * Creates a WeChat API instance, registers the app id with it, and reports whether the installed
 * app's supported API level reaches the fixed threshold.
 */
package qunar.sdk.pay.channel.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatSupportChecker {

	public static boolean isSupported(Context context, String wxAppId) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
		api.registerApp(wxAppId);
		return api != null && api.getWXAppSupportAPI() >= 570425345;
	}

}
