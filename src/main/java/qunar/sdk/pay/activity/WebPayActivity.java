/*
 * Shows a web payment page and reports its outcome to the launching activity as a result code.
 * start stores the pay action on the shared QCashier object and keeps the pay URL plus a success
 * URL or return-prefix list in static fields. onCreate uses these to build the header, toolbar and
 * WebView and load the page. A matching URL ends the activity with 258 or 261, the header back
 * button with 259 or 262, and complete with 260 or 263. The first code of each pair is for
 * WapPayAction, the second for PaypalPayAction.
 */
package qunar.sdk.pay.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import qunar.sdk.pay.R;
import qunar.sdk.pay.core.action.PaypalPayAction;
import qunar.sdk.pay.core.action.WapPayAction;
import qunar.sdk.pay.core.base.BasePayAction;
import qunar.sdk.pay.core.base.BasePayActionParam;
import qunar.sdk.pay.core.base.ButtonColor;
import qunar.sdk.pay.core.param.AliPayWapParam;
import qunar.sdk.pay.core.param.PaypalPayParam;
import qunar.sdk.pay.utils.BaseActivity;
import qunar.sdk.pay.utils.CompatUtil;
import qunar.sdk.pay.utils.QCashier;
import qunar.sdk.pay.utils.WebViewUtils;
import qunar.sdk.pay.utils.WebViewUtils$IWebCallback;

/**
 * 网页支付页面
 * 
 */
public class WebPayActivity extends BaseActivity implements WebViewUtils$IWebCallback {

	/**
	 * These fields are static so that start can hand values to the instance it launches. Each
	 * start overwrites only the fields that belong to its param's type.
	 */
	private static String payUrl;
	public ProgressBar progressBar;
	private static String successUrl;
	private static List<String> returnMatchUrls;

	private LinearLayout headView;
	private LinearLayout contentView;
	private LinearLayout tailView;

	private TextView titleView;
	private TextView subtitleView;
	private ImageView backView;
	private ImageView closeView;
	private TextView completeView;
	private WebView webView;
	private ImageView webBackView;
	private ImageView webGoView;
	private ImageView webRefreshView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qmp_sdk_webview_layout);

		headView = (LinearLayout) findViewById(R.id.qmp_sdk_web_headview);
		contentView = (LinearLayout) findViewById(R.id.qmp_sdk_web_contentview);
		tailView = (LinearLayout) findViewById(R.id.qmp_sdk_web_tailview);
		progressBar = (ProgressBar) findViewById(R.id.qmp_sdk_progressBar);

		// CookieSyncManager must be created before onPageFinished calls getInstance().sync().
		CookieSyncManager.createInstance(this);
		// Without a cashier or pay manager the activity closes before any view is built, because
		// initHeadView reads the amount texts from the pay manager.
		if (QCashier.getCashier() == null || QCashier.getCashier().getPayManager() == null) {
			finish();
			return;
		}

		initHeadView();
		initTailView();
		initWebView();
		webView.loadUrl(payUrl);
	}

	/**
	 * The URLs are assigned after startActivityForResult returns. The launch is asynchronous, so
	 * onCreate runs later on the main thread and reads them. A param of neither type leaves the
	 * previous static values in place.
	 */
	public static void start(Activity context, BasePayAction wapPayAction, BasePayActionParam param, int requestCode) {
		QCashier.getCashier().setWapPayAction(wapPayAction);

		Intent intent = new Intent();
		intent.setClass(context, WebPayActivity.class);
		context.startActivityForResult(intent, requestCode);

		if (param instanceof AliPayWapParam) {
			payUrl = ((AliPayWapParam) param).mPayUrl;
			successUrl = ((AliPayWapParam) param).mSuccUrl;
		} else if (param instanceof PaypalPayParam) {
			payUrl = ((PaypalPayParam) param).payUrl;
			returnMatchUrls = ((PaypalPayParam) param).returnMatchURLs;
		}
	}

	/**
	 * The success code follows the stored action's type: 258 for WapPayAction, 261 for
	 * PaypalPayAction. For any other type no result is set before finishing.
	 */
	private void finishPay() {
		if (QCashier.getCashier().getWapPayAction() instanceof WapPayAction) {
			setResult(258);
		} else if (QCashier.getCashier().getWapPayAction() instanceof PaypalPayAction) {
			setResult(261);
		}
		finish();
	}

	private void initHeadView() {
		// A missing head container skips all header setup, and the header view fields stay null.
		if (headView != null) {
			LayoutInflater.from(this).inflate(R.layout.qmp_sdk_headview, headView);
			titleView = (TextView) headView.findViewById(R.id.qmp_sdk_show_title);
			subtitleView = (TextView) headView.findViewById(R.id.qmp_sdk_show_subtitle);
			backView = (ImageView) headView.findViewById(R.id.qmp_sdk_mainview_back);
			closeView = (ImageView) headView.findViewById(R.id.qmp_sdk_mainview_close);
			completeView = (TextView) headView.findViewById(R.id.qmp_sdk_completepay);
			backView.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			completeView.setVisibility(View.VISIBLE);
			styleCompleteButton();

			// The title keeps its layout text when the main amount text is empty, while an empty
			// sub amount text hides the subtitle.
			if (!TextUtils.isEmpty(QCashier.getCashier().getPayManager().getMainAmountText())) {
				titleView.setText(QCashier.getCashier().getPayManager().getMainAmountText());
			}
			if (!TextUtils.isEmpty(QCashier.getCashier().getPayManager().getSubAmountText())) {
				subtitleView.setText(QCashier.getCashier().getPayManager().getSubAmountText());
			} else {
				subtitleView.setVisibility(View.GONE);
			}
			closeView.setVisibility(View.GONE);
			// Header clicks go to onClick, which tells the buttons apart by comparing the view
			// against these fields.
			backView.setOnClickListener(this);
			completeView.setOnClickListener(this);
			completeView.setText(getResources().getString(R.string.qmp_sdk_tips_complete));
		}
	}

	private void initTailView() {
		// Toolbar clicks also go to onClick. Their enabled state is updated in onPageStarted and
		// onPageFinished.
		if (tailView != null) {
			LayoutInflater.from(this).inflate(R.layout.qmp_sdk_webview_tailitem, tailView);
			webBackView = (ImageView) tailView.findViewById(R.id.qmp_sdk_webback);
			webGoView = (ImageView) tailView.findViewById(R.id.qmp_sdk_webgo);
			webRefreshView = (ImageView) tailView.findViewById(R.id.qmp_sdk_webrefresh);
			webBackView.setOnClickListener(this);
			webGoView.setOnClickListener(this);
			webRefreshView.setOnClickListener(this);
		}
	}

	/**
	 * 初始化web界面
	 */
	private void initWebView() {
		webView = createWebView();
		// Without a content container the WebView is still created and loads the page, but it is
		// never attached.
		if (contentView != null) {
			contentView.addView(webView);
		}
	}

	/**
	 * 初始化WebView
	 */
	private WebView createWebView() {
		WebView webview;
		webview = new WebView(this);
		LinearLayout.LayoutParams layoutPrarms = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		webview.setLayoutParams(layoutPrarms);
		WebSettings webSettings = webview.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// The application cache limit is 1024 * 1024 * 8 = 8,388,608 bytes.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		// Built-in zoom controls are on only for API 11 through 15 inclusive: for example, API 14
		// gets them and API 16 does not.
		if (CompatUtil.getSDKVersion() >= Build.VERSION_CODES.HONEYCOMB
				&& CompatUtil.getSDKVersion() <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			webSettings.setBuiltInZoomControls(true);
		} else {
			webSettings.setBuiltInZoomControls(false);
		}
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setGeolocationEnabled(true);
		webview.setDownloadListener(new WebDownloadListener(this));
		// Both clients are given this activity as their callback, which is how the page and
		// progress methods below are reached.
		webview.setWebViewClient(WebViewUtils.createViewClient(this));
		webview.setWebChromeClient(WebViewUtils.createChromeClient(this));
		return webview;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// The bar is visible only for values 1 to 99. Both 0 and 100 hide it, so it disappears
		// once loading completes.
		if (progress > 0 && progress < 100) {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(progress);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true keeps the WebView from loading the URL itself. Only URLs that match none
		// of the branches return false and load normally.
		boolean result = true;

		// 拨打电话
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// If no dialer is available the error is only printed, and the URL is still
				// consumed.
				e.printStackTrace();
			}
		} else if (!TextUtils.isEmpty(successUrl) && url.startsWith(successUrl)) {
			// For example, with successUrl S, a navigation to S followed by any query string
			// matches and ends the page with the success code.
			finishPay();
		} else if (returnMatchUrls != null && returnMatchUrls.size() > 0 && matchesAnyPrefix(returnMatchUrls, url)) {
			finishPay();
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Prefixes that are empty are skipped, since every string starts with them and they would
	 * match any URL. For example, a list holding an empty entry and P matches only URLs beginning
	 * with P.
	 */
	private boolean matchesAnyPrefix(List<String> prefixList, String target) {
		boolean result = false;
		for (int i = 0; i < prefixList.size(); i++) {
			String prefix = prefixList.get(i);
			if (!TextUtils.isEmpty(prefix) && target.startsWith(prefix)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The URL checks repeat here so that loads which do not pass through
		// shouldOverrideUrlLoading, such as the loadUrl call in onCreate, are also caught.
		if (!TextUtils.isEmpty(successUrl) && url.startsWith(successUrl)) {
			finishPay();
		} else if (returnMatchUrls != null && returnMatchUrls.size() > 0 && matchesAnyPrefix(returnMatchUrls, url)) {
			finishPay();
		} else {
			if (webView.canGoBack()) {
				webBackView.setEnabled(true);
			} else {
				webBackView.setEnabled(false);
			}
			if (webView.canGoForward()) {
				webGoView.setEnabled(true);
			} else {
				webGoView.setEnabled(false);
			}
			// Refresh stays disabled while a page loads and is re-enabled in onPageFinished.
			webRefreshView.setEnabled(false);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (webView.canGoBack()) {
			webBackView.setEnabled(true);
		} else {
			webBackView.setEnabled(false);
		}
		if (webView.canGoForward()) {
			webGoView.setEnabled(true);
		} else {
			webGoView.setEnabled(false);
		}
		webRefreshView.setEnabled(true);
		// Pushes in-memory cookies to storage after each finished page.
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any certificate error cancels the load instead of proceeding.
		handler.cancel();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Header back reports 259 or 262, so CashierActivity asks the user about the outcome.
		// Complete reports 260 or 263, which makes CashierActivity call requestPostPay directly.
		if (v.equals(backView)) {
			if (QCashier.getCashier().getWapPayAction() instanceof WapPayAction) {
				setResult(259);
			} else if (QCashier.getCashier().getWapPayAction() instanceof PaypalPayAction) {
				setResult(262);
			}
			finish();
		} else if (v.equals(webBackView)) {
			if (webView.canGoBack()) {
				webView.goBack();
			}
		} else if (v.equals(webGoView)) {
			if (webView.canGoForward()) {
				webView.goForward();
			}
		} else if (v.equals(webRefreshView)) {
			webView.reload();
		} else if (v.equals(completeView)) {
			if (QCashier.getCashier().getWapPayAction() instanceof WapPayAction) {
				setResult(260);
			} else if (QCashier.getCashier().getWapPayAction() instanceof PaypalPayAction) {
				setResult(263);
			}
			finish();
		}
	}

	/**
	 * The hardware back key does nothing. The page can only be left by the header back or complete
	 * buttons, or by a matching URL.
	 */
	public void onBackPressed() {
	}

	/**
	 * The button uses the web head color by default and gray when pressed or disabled.
	 */
	private void styleCompleteButton() {
		if (completeView != null) {
			ButtonColor color = new ButtonColor();
			color.mDefault = getResources().getColor(R.color.qmp_sdk_web_head);
			color.mPressed = Color.GRAY;
			color.mDisable = Color.GRAY;
			QCashier.getCashier().getStyleManager().applyViewStyle(completeView, color, getResources().getColor(R.color.qmp_sdk_blue));
		}
	}
}
