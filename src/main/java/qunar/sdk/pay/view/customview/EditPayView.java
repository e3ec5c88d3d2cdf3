/*
 * One form row made of a title, a content area and an optional operator control, configured from
 * the XML attributes of the qmp_sdk_EditPayView styleable. contentType picks read-only text (1) or
 * an editable ClearableEditText (2), and operatorType picks an icon (1) or a styled button (2);
 * for any other value neither switch changes visibility. Callers reach the child views through the
 * getters and attach text watchers through addTextWatcher, which never adds the same watcher
 * twice.
 */
package qunar.sdk.pay.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qunar.sdk.pay.R;
import qunar.sdk.pay.core.base.ButtonColor;
import qunar.sdk.pay.utils.QCashier;

public class EditPayView extends LinearLayout {
	private LinearLayout editLine;

	private TextView tvTitle;

	// tvContent和editContent去一个显示,或都隐藏.由contentTypte的值决定
	private LinearLayout llContent;
	private ClearableEditText editContent;
	private TextView tvContent;

	// 使用ivOperator或者btnOperator,由operatorType决定
	private ImageView ivOperator;
	private Button btnOperator;

	// contentType的取值常量,见qmp_sdk_EditPayView的定义
	private int contentType;
	// operatorType的取值常量,见qmp_sdk_EditPayView的定义
	private int operatorType;

	/**
	 * Watchers already attached to editContent, kept because EditText cannot be asked which
	 * listeners it holds; created on the first addTextWatcher call.
	 */
	private List<TextWatcher> textWatchers;

	/**
	 * Only the attribute-set constructor exists, so the row is meant to be created from layout
	 * XML.
	 */
	public EditPayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	/**
	 * 返回编辑布局
	 * 
	 * @return
	 */
	public LinearLayout getEditLine() {
		return editLine;
	}

	/**
	 * 返回编辑标题
	 * 
	 * @return
	 */
	public TextView getTvTitle() {
		return tvTitle;
	}

	/**
	 * 返回编辑内容区域
	 * 
	 * @return
	 */
	public LinearLayout getLlContent() {
		return llContent;
	}

	/**
	 * 返回可编辑内容区域
	 * 
	 * @return
	 */
	public ClearableEditText getEditContent() {
		return editContent;
	}

	/**
	 * 返回内容文本控件
	 * 
	 * @return
	 */
	public TextView getTvContent() {
		return tvContent;
	}

	/**
	 * 返回操作区域
	 * 
	 * @return
	 */
	public ImageView getIvOperater() {
		return ivOperator;
	}

	/**
	 * 获取操作按钮
	 * 
	 * @return
	 */
	public Button getBtnOperater() {
		return btnOperator;
	}

	private void initViews(Context context, AttributeSet attrs) {
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.setOrientation(LinearLayout.VERTICAL);
		// The shell layout is inflated before any findViewById call, since every child view lives
		// in it.
		LayoutInflater.from(context).inflate(R.layout.qmp_sdk_editpay_view, this, true);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.qmp_sdk_EditPayView);

		editLine = (LinearLayout) findViewById(R.id.qmp_sdk_ll_edit_line);
		tvTitle = (TextView) findViewById(R.id.qmp_sdk_tv_title);
		llContent = (LinearLayout) findViewById(R.id.qmp_sdk_ll_content);
		editContent = (ClearableEditText) findViewById(R.id.qmp_sdk_et_content);
		tvContent = (TextView) findViewById(R.id.qmp_sdk_tv_content);
		ivOperator = (ImageView) findViewById(R.id.qmp_sdk_iv_operator);
		btnOperator = (Button) findViewById(R.id.qmp_sdk_btn_operator);

		// Both types default to 0 when the attribute is absent, and 0 matches no case in either
		// switch.
		contentType = typedArray.getInt(R.styleable.qmp_sdk_EditPayView_qmp_sdk_contentType, 0);
		operatorType = typedArray.getInt(R.styleable.qmp_sdk_EditPayView_qmp_sdk_operatorType, 0);

		switch (contentType) {
		case 1: // plain text content
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(typedArray.getText(R.styleable.qmp_sdk_EditPayView_qmp_sdk_contentText));
			break;

		case 2: // editable content
			editContent.setVisibility(View.VISIBLE);
			CharSequence hint = typedArray.getText(R.styleable.qmp_sdk_EditPayView_qmp_sdk_contentEditHint);
			editContent.setHint(hint);
			break;

		default:
			break;
		}

		switch (operatorType) {
		case 1: // icon operator
			ivOperator.setVisibility(VISIBLE);
			ivOperator.setImageDrawable(typedArray.getDrawable(R.styleable.qmp_sdk_EditPayView_qmp_sdk_iv_operatorSrc));
			break;

		case 2: // button operator
			btnOperator.setVisibility(VISIBLE);
			btnOperator.setText(typedArray.getText(R.styleable.qmp_sdk_EditPayView_qmp_sdk_operator_button_text));

			// White default and gray pressed and disabled colors are passed with a blue resource
			// color to the cashier's style manager, which applies them to btnOperator.
			ButtonColor buttonColor = new ButtonColor();
			buttonColor.mDefault = Color.WHITE;
			buttonColor.mDisable = Color.GRAY;
			buttonColor.mPressed = Color.GRAY;

			QCashier.getCashier().getStyleManager().applyViewStyle(btnOperator, buttonColor, getResources().getColor(R.color.qmp_sdk_blue));
			break;

		default:
			break;
		}
		// Recycled only after the last attribute read, since a recycled TypedArray may not be read
		// again.
		typedArray.recycle();

	}

	/**
	 * 添加editview的TextWatcher
	 * 
	 * @param textWatcher
	 */
	public void addTextWatcher(TextWatcher textWatcher) {
		// Does nothing when the edit field is missing from the layout.
		if (editContent != null) {
			if (textWatchers == null) {
				textWatchers = new ArrayList<TextWatcher>();
			}

			// contains compares with equals, so passing the same watcher again is a no-op rather
			// than a second listener that would fire twice per change.
			if (!textWatchers.contains(textWatcher)) {
				editContent.addTextChangedListener(textWatcher);
				textWatchers.add(textWatcher);
			}
		}
	}
}
