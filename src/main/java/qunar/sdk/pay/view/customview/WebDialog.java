/*
 * Dialog that shows a title bar and a WebView loading one URL. The WebView is built in code, added
 * to the content layout and wired to WebViewUtils clients that report back through this class's
 * IWebCallback methods, of which only progress changes do anything. The back key and outside taps
 * do not close it; the close icon is the only way out, through DismissClickListener.
 */
package qunar.sdk.pay.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import qunar.sdk.pay.R;
import qunar.sdk.pay.utils.CompatUtil;
import qunar.sdk.pay.utils.WebViewUtils;
import qunar.sdk.pay.utils.WebViewUtils$IWebCallback;

public class WebDialog extends Dialog implements WebViewUtils$IWebCallback {
	private Context context;
	private String title;
	private String url;

	private TextView titleView;
	private ImageView closeIcon;
	private LinearLayout contentLayout;
	private ProgressBar progressBar;
	private WebView webView;

	public WebDialog(Context context, String title, String url) {
		super(context);
		this.context = context;
		this.title = title;
		this.url = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qmp_sdk_web_dialog);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		initViews(title, url);
	}

	/**
	 * Runs from onCreate, so the views and the WebView exist only once the dialog is first shown.
	 */
	private void initViews(String title, String url) {
		titleView = (TextView) findViewById(R.id.qmp_sdk_web_title);
		closeIcon = (ImageView) findViewById(R.id.qmp_sdk_web_close_iv);
		contentLayout = (LinearLayout) findViewById(R.id.qmp_sdk_web_content_view);
		progressBar = (ProgressBar) findViewById(R.id.qmp_sdk_progress_bar);

		webView = createWebView();
		contentLayout.addView(webView);
		// 加载webView数据
		titleView.setText(this.title);
		webView.loadUrl(this.url);

		closeIcon.setOnClickListener(new DismissClickListener(this));
	}

	private WebView createWebView() {
		// Built with the dialog's stored context and sized to wrap its content.
		WebView webView = new WebView(context);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setDomStorageEnabled(true);
		// App cache limit of 8 MB: 1024 * 1024 * 8 = 8388608 bytes.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);

		// Zoom buttons are shown only on API levels from HONEYCOMB through ICE_CREAM_SANDWICH_MR1
		// and hidden on all others.
		if ((CompatUtil.getSDKVersion() >= Build.VERSION_CODES.HONEYCOMB) && (CompatUtil.getSDKVersion() <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)) {
			webView.getSettings().setBuiltInZoomControls(true); // 展示缩放按钮
		} else {
			webView.getSettings().setBuiltInZoomControls(false); // 不展示缩放按钮
		}
		//打开窗口，设置一些属性（添加一些上下文具体的自动化）
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setGeolocationEnabled(true);

		// Both clients take this dialog as their callback, which is how progress and page events
		// reach the methods below.
		webView.setWebViewClient(WebViewUtils.createViewClient(this));
		webView.setWebChromeClient(WebViewUtils.createChromeClient(this));
		return webView;
	}

	@Override
	public void onProgressChanged( WebView view, int newProgress ) {
		// The bar shows for values 1 to 99 and hides at 0 or 100, so a finished load removes it; a
		// value of 50 shows it half filled.
		if (newProgress > 0 && newProgress < 100) {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(newProgress);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * The title bar keeps the title passed to the constructor; page titles are ignored.
	 */
	@Override
	public void onReceivedTitle( WebView view, String title ) {
	}

	@Override
	public boolean shouldOverrideUrlLoading( WebView view, String url ) {
		// Returning false lets the WebView load the URL itself rather than the dialog handling it.
		return false;
	}

	/**
	 * Page start, page finish and load error events need no handling here.
	 */
	@Override
	public void onPageStarted( WebView view, String url, Bitmap favicon ) {
	}

	@Override
	public void onPageFinished( WebView view, String url ) {
	}

	@Override
	public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
	}

	@Override
	public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error ) {
	}
}
