/*
 * Help dialog showing a title, a text and an image loaded from a remote URL. The texts are set
 * when the dialog is created, while the image arrives later through HelpImageListener, which reads
 * the package-visible context and imageView fields.
 */
package qunar.sdk.pay.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import qunar.sdk.pay.R;
import qunar.sdk.pay.utils.LoadRemoteImage;

/**
 * 帮助说明
 */
public class HelpDialog extends Dialog {
	Context context;
	private String title;
	private String content;
	private String imageUrl;

	private TextView titleView;
	ImageView imageView;
	private TextView contentView;

	public HelpDialog(Context context, String title, String content,String imageUrl ) {
		super(context);
		this.context = context;
		this.title = title;
		this.content = content;
		this.imageUrl=imageUrl;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qmp_sdk_help_view);
		// Tapping outside the dialog closes it.
		setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.qmp_sdk_help_title);
		imageView = (ImageView) findViewById(R.id.qmp_sdk_help_image);
		contentView = (TextView) findViewById(R.id.qmp_sdk_content);

		titleView.setText(title);
		contentView.setText(content);
		
		// The load starts each time onCreate runs; the image view stays empty until the listener
		// delivers a bitmap.
		LoadRemoteImage.getInstance().loadRemoteImage(imageUrl, new HelpImageListener(this));

	}

}
