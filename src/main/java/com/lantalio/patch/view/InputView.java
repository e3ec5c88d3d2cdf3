/*
 * Deprecated form row with a label, an EditText, a delete button and a progress indicator, all
 * inflated from one layout. The XML constructor reads styled attributes and applies them to the
 * input: input type, length and digit filters, focus neighbours, gravity and password masking. The
 * view listens to its own EditText for text and focus changes, so the delete button shows only
 * while the field has focus and holds text. setInput and the filter setters act on the same
 * etInput that initView wires up.
 */
package com.lantalio.patch.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantalio.patch.R;

//TODO 检查这里的逻辑。
@Deprecated
public class InputView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {
	private static final int sDefaultGravity=Gravity.RIGHT;
	private static final int sDefaultMaxLength=100;
	/**
	 * Sentinel meaning "no input type given"; setInputType is applied only when the attribute
	 * differs from it.
	 */
	private static final int sDefaultInputType=65535;
	private static final boolean sDefaultPassword=false;
	private TextView tvItemName;
	EditText etInput;
	protected Context context;
	ImageView mBtnDel;
	private ProgressBar mProgressCircle;
	private View line;
	private boolean showDelBtn=true;

	public InputView(Context context) {
		super(context);
		initView(context);
	}

	public InputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_pat_InputView);

		// Attributes are read by index within the pub_pat_InputView styleable, so these indices
		// must match the attribute order declared there.
		int itemName = ta.getResourceId(2, R.string.pub_pat_emptyString);
		int hint = ta.getResourceId(3, R.string.pub_pat_emptyString);
		int maxLength=ta.getInteger(6, sDefaultMaxLength);
		int inputType=ta.getInteger(1, sDefaultInputType);
        String digits = ta.getString(0);
		int gravity=ta.getInteger(8, sDefaultGravity);

		final int topReferId=ta.getResourceId(4, 0);
		final int bottomReferId=ta.getResourceId(5, 0);
		final boolean isPassword=ta.getBoolean(9,sDefaultPassword);

		int labelSpace=ta.getInteger(7,0);

		ta.recycle();
		// The referenced up and down neighbours may not exist yet while this view is being built,
		// so they are looked up on the first global layout of the whole window.
		if (topReferId!= 0 || bottomReferId != 0) {
			if (context instanceof Activity){
				Activity activity= (Activity) context;
				activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						View decorView = ((Activity) context).getWindow().getDecorView();
						if(topReferId!=0) {
							View topView = decorView.findViewById(topReferId);
							if (topView != null) {
								etInput.setNextFocusUpId(topView.getId());
							}
						}
						if(bottomReferId!=0) {
							View bottomView = decorView.findViewById(bottomReferId);
							if (bottomView != null) {
								etInput.setNextFocusDownId(bottomView.getId());
							}
						}
						// On API 16 and lower neither removal branch runs, so the listener stays
						// registered and repeats the lookup on every layout.
						if (Build.VERSION.SDK_INT>16) {
							if (Build.VERSION.SDK_INT>=18) {
								decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							} else {
								decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						}

					}
				});

			}

		}

		//set etInput's properties.
		if (inputType!=sDefaultInputType){
			etInput.setInputType(inputType);
		}
		// Existing filters are kept and the new ones are appended. With digits set, a field with
		// one filter ends up with three: the original, a DigitsKeyListener (which is itself an
		// InputFilter) and a LengthFilter.
		InputFilter[] filters=etInput.getFilters();
        if(!TextUtils.isEmpty(digits)){
            InputFilter[] newFilters=new InputFilter[filters.length+2];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length]=DigitsKeyListener.getInstance(digits);
            newFilters[filters.length+1]=new LengthFilter(maxLength);
            etInput.setFilters(newFilters);


        }else {
			InputFilter[] newFilters=new InputFilter[filters.length+1];
			System.arraycopy(filters, 0, newFilters, 0, filters.length);
			newFilters[filters.length]=new LengthFilter(maxLength);
			etInput.setFilters(newFilters);
		}

		//set Item's name
		setLabel(itemName,labelSpace);
		//set Hint
		setHint(hint);
		//set input's gravity
		setInputGravity(gravity);

		//set label's textSize
		setLabelTextSize(18);
		//password input
		if (isPassword){
			etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	private void initView(Context context) {
		this.context = context;

		setOrientation(LinearLayout.HORIZONTAL);
		LayoutInflater.from(getContext()).inflate(R.layout.pub_pat_input_item, this);

		setGravity(Gravity.CENTER_VERTICAL);

		line = findViewById(R.id.pub_pat_line);
		tvItemName = (TextView) findViewById(R.id.pub_pat_input_item_label);
		etInput = (EditText) findViewById(R.id.pub_pat_input_text_view);

		mProgressCircle = (ProgressBar) findViewById(R.id.pub_pat_progressCircle);
		mBtnDel= (ImageView) findViewById(R.id.pub_pat_input_item_del_btn);

		if (etInput!=null) {
			etInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			etInput.addTextChangedListener(this);
			etInput.setOnFocusChangeListener(this);
		}

		if (mBtnDel!=null) {
			mBtnDel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					etInput.getText().clear();
				}
			});
		}
	}

	/**
	 * Only the first LengthFilter is replaced in place. For example, filters [digits, Length(100)]
	 * with len 20 become [digits, Length(20)]. If there is no LengthFilter, one is appended.
	 */
	public void setTextMaxLength(int len) {
		boolean isSetted=false;
		InputFilter[] filters=etInput.getFilters();
		final int filterLen=filters.length;
		for(int i=0;i<filterLen;i++){
			if(filters[i] instanceof LengthFilter){
				filters[i]=new LengthFilter(len);
				isSetted=true;
				break;
			}
		}
		if(isSetted){
			etInput.setFilters(filters);
		}else{
			InputFilter[] newFilters=new InputFilter[filterLen+1];
			System.arraycopy(filters, 0, newFilters, 0, filters.length);
			newFilters[filterLen]=new LengthFilter(len);
			etInput.setFilters(newFilters);
		}
	}

		public void setHint(String hint) {
        if (hint != null) {
            etInput.setHint(hint);
        }
    }

	public void setInputGravity(int gravity) {
		etInput.setGravity(gravity);
	}

	public void setInputTextColor(int colors) {
		etInput.setTextColor(colors);
	}

	public void setInputTextSize(int size) {
		etInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
	}

	public void setLabelColor(int colors) {
		tvItemName.setTextColor(colors);
	}
	public void setLabelTextSize(int size){
		tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
	}

	public void setHint(int resId) {
		setHint(context.getString(resId));

	}

	public void setLabel(String item) {
		tvItemName.setText(item);
	}
	/**
	 * Pads the resource string with `space` trailing spaces; "Name" with space 2 becomes "Name  ".
	 */
	public void setLabel(int resid,int space){
		StringBuffer buffer=new StringBuffer(this.getResources().getString(resid));
		for (int i = 0; i < space; i++) {
			buffer.append(" ");
		}
		tvItemName.setText(buffer);
	}

	/**
	 * setText triggers onTextChanged, which can show the delete button; calling onFocusChange with
	 * false afterwards hides it again.
	 */
	public void setInput(String content) {
		if(content!=null) {
			etInput.setText(content);
			onFocusChange(etInput,false);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The button hides when the text is empty or when showDelBtn is off, and otherwise shows
		// on every edit.
		if(s.length() == 0 || !showDelBtn){
			mBtnDel.setVisibility(View.GONE);
		} else {
			mBtnDel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// This is the stricter rule: the field must have focus and non-empty text, and showDelBtn
		// must be on.
		if(hasFocus && etInput.length() != 0 && showDelBtn){
			mBtnDel.setVisibility(View.VISIBLE);
		} else {
			mBtnDel.setVisibility(View.GONE);
		}
	}

}
