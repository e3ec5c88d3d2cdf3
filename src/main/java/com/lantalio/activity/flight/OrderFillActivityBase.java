/*
 * Base screen for filling in a flight order: it keeps the list of chosen passengers, draws one
 * item view per passenger, and checks passengers and contact fields before handing off to
 * subclasses. Passengers come back from other screens through onActivityResult with request code 2
 * (pick from a list, keeping only checked entries), 1 (append one) or 3 (replace the one being
 * edited at editingPassengerIndex), and each accepted result redraws the list through
 * refreshPassengerViews. Submit runs its checks in a fixed order, shows the tip of the first one
 * that fails, and calls onSubmitValid only when all pass. Subclasses supply the depart date, the
 * child-ticket flag and the arrow and submit behaviour through the protected hooks.
 */
package com.lantalio.activity.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.framework.utils.DimenUtils;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.ContactNameChecker;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.EmailValidator;
import com.lantalio.utils.ScreenUtils;
import com.lantalio.utils.ViewFactory;
import com.lantalio.widget.ItemEditListener;
import com.lantalio.widget.OrderFillAddPassengerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 填写订单页基类
 * 
 */
public class OrderFillActivityBase extends BaseActivity implements View.OnClickListener,
        ItemEditListener {

    @ViewInject(id = R.id.inter_flight_expanding_warm_tip_iv)
    protected ImageView expandingWarmTipImage;

    /**
     * Position in passengers of the entry sent to PassengerAddActivity by onEditPassenger; it is
     * -1 when indexOf found no match, and onActivityResult then ignores the request-code-3 result.
     */
    int editingPassengerIndex;

    @ViewInject(id = R.id.order_fill_scrollview)
    ScrollView scrollView;
    @ViewInject(id = R.id.llt_bottom)
    LinearLayout bottomLayout;

    @ViewInject(id = R.id.btn_submit)
    Button submitButton;
    @ViewInject(id = R.id.llt_add_passenger)
    LinearLayout addPassengerLayout;
    @ViewInject(id = R.id.llt_item)
    LinearLayout passengerItemLayout;
    @ViewInject(id = R.id.llt_add)
    LinearLayout addPassengerButton;

    @ViewInject(id = R.id.et_contact_name)
    EditText contactNameEditText;

    @ViewInject(id = R.id.et_contact_phone)
    EditText contactPhoneEditText;

    @ViewInject(id = R.id.et_contact_phone_pre)
    EditText contactPhonePrefixEditText;
    
    @ViewInject(id = R.id.iv_arrow)
    ImageView arrowImage;
    
    @ViewInject(id = R.id.tv_currency_symbol)
    TextView currencySymbolText;
    
    @ViewInject(id = R.id.price)
    TextView priceText;
    
    @ViewInject(id = R.id.et_contact_email)
    EditText contactEmailEditText;
    
    /**
     * Built on the first tap of the top warm-tip layout and reused on later taps.
     */
    private PopupWindow popWindow;
    
    // 申请处理的顶部提示
    @ViewInject(id = R.id.inter_flight_apply_ticket_warm_tip)
    protected TextView applyTicketWarmTipText;
    @ViewInject(id = R.id.inter_flight_top_warm_tip_layout)
    protected View topWarmTipLayout;
    
    private boolean isForeignOrder;

    @Override
    protected void setInitialData() {
        // Creates the list only when none exists yet, so the later size, add and iterator calls
        // have a list to work on.
        if (passengers == null) {
            passengers = new ArrayList<Passenger>();
        }
        mTitleBar.setCenterAreaStr(getString(R.string.title_book), null);
        mTitleBar.setRightTxt(R.string.string_null, null);
    }

    @Override
    protected void setListener() {
        submitButton.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
        addPassengerButton.setOnClickListener(this);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // ScrollLayoutListener is called on each global layout of the scroll view and receives
        // this activity and the screen's display metrics.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(this, dm));
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables the add-passenger button that the llt_add click disables, so it works again
        // once this activity starts again after the passenger list screen.
        addPassengerButton.setEnabled(true);
    }
    
    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden for every click, before the switch picks the action.
        hideSoftInput();
        switch (v.getId()) {
            case R.id.iv_arrow:
                onArrowClicked();
                break;
            case R.id.inter_flight_top_warm_tip_layout:
                // The popup copies the apply-ticket tip text into a new 12dp text view under a
                // hidden title, and is inflated only once.
                if (popWindow == null) {
                    View popView = this.getLayoutInflater().inflate(
                            R.layout.inter_flight_order_fill_detail_dialog, null);
                    LinearLayout content = (LinearLayout) popView.findViewById(R.id.llt_content);
                    // 屏蔽标题
                    popView.findViewById(R.id.view_top).setVisibility(View.GONE);
                    TextView textView = new TextView(getContext());
                    textView.setTextColor(getResources().getColor(R.color.text_color_333333));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setLineSpacing(DimenUtils.dip2px(5f), 1.0f);
                    textView.setText(applyTicketWarmTipText.getText().toString());
                    textView.setPadding(ScreenUtils.dip2px(32), ScreenUtils.dip2px(15), ScreenUtils.dip2px(32),
                            ScreenUtils.dip2px(10));
                    content.addView(textView);
                    popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    popWindow.setOnDismissListener(new PopupDismissListener(this));
                    // An empty background drawable is set so that, with outside touches enabled
                    // below, a touch outside the popup dismisses it.
                    popWindow.setBackgroundDrawable(new BitmapDrawable());
                }

                popWindow.showAsDropDown(mTitleBar);
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(true);
                // Dims the activity window to 20% opacity behind the popup while it shows.
                setWindowAlpha(0.2f);
                popWindow.update();
                break;
            case R.id.llt_add:
                // Stays disabled until onStart runs again, which keeps a second tap from opening
                // the passenger list twice.
                addPassengerButton.setEnabled(false);
                Bundle bundle = new Bundle();
                // The current passengers are sent under added_passenger; request code 2 routes the
                // reply to the checked-list branch of onActivityResult.
                bundle.putSerializable("added_passenger", (Serializable) this.passengers);
                bundle.putString("passenger_depart_date", getDepartDate());
                bundle.putBoolean("is_sell_child_ticket", isSellChildTicket());
                qStartActivityForResult(PassengerListActivity.class, bundle, 2);
                overridePendingTransition(R.anim.up, R.anim.none);
                break;
            case R.id.btn_submit:
                boolean onSubmitValid = false;
                // Checks run in this order and stop at the first failure: at least one passenger,
                // non-empty contact name, phone and prefix, a valid email, no duplicate passenger,
                // the name checker, the phone format, then the email length.
                if (passengers.size() == 0) {// 校验乘机人
                    DialogUtils.showTip(OrderFillActivityBase.this, R.string.passenger_tip);
                } else if (contactNameEditText.length() == 0
                        || contactPhoneEditText.length() == 0
                        || contactPhoneEditText.length() == 0
                        || contactPhonePrefixEditText.length() == 0) {// 联系人信息不完整
                    DialogUtils.showTip(this, R.string.contact_info_tip);
                } else if (!EmailValidator.isValidEmail(contactEmailEditText.getText().toString().trim())){
                    DialogUtils.showTip(this, R.string.contact_email_tip);
                } else if (hasDuplicatePassenger(passengers)) {
                    DialogUtils.showTip(this, R.string.passenger_check_tip);
                } else {
                    // ContactNameChecker result 1 reuses the incomplete-info tip, 2 to 4 show the
                    // check tip, and any other value lets the phone checks run.
                    int result = ContactNameChecker.check(contactNameEditText.getText().toString().trim());
                    if (result == 1) {
                        DialogUtils.showTip(getContext(), R.string.contact_info_tip);
                    } else if (result == 2) {
                        DialogUtils.showTip(getContext(), R.string.contact_check_tip);
                    } else if (result == 3) {
                        DialogUtils.showTip(getContext(), R.string.contact_check_tip);
                    } else if (result == 4) {
                         DialogUtils.showTip(getContext(), R.string.contact_check_tip);
                    } else {
                        // 联系人手机号为非大陆手机时，只做6-15位验证
                        if (!"86".equals(contactPhonePrefixEditText.getText().toString())
                                && (contactPhoneEditText.length() > 15
                                        || contactPhoneEditText.length() < 6)) {
                            DialogUtils.showTip(getContext(), R.string.contact_check_tip);
                        } else {
                            String contactPhoneString = contactPhoneEditText.getText().toString();
                            // With prefix 86 the phone must be exactly 11 digits starting with 1,
                            // e.g. 13912345678 matches while 23912345678 or a 10-digit number
                            // fails.
                            Pattern p = Pattern.compile("1\\d{10}");
                            Matcher m = p.matcher(contactPhoneString);
                            if (!m.matches() && "86".equals(contactPhonePrefixEditText.getText().toString())) {
                                // 联系人手机号为大陆手机号时，只做11位数字验证
                                DialogUtils.showTip(getContext(), R.string.contact_check_tip);
                            } else {
                                // The length limit is checked only after isValidEmail has accepted
                                // the trimmed text, and it counts the field's untrimmed length.
                                if (contactEmailEditText.length() > 50) {
                                    // 联系邮箱大于50位
                                    DialogUtils.showTip(getContext(), R.string.email_error);
                                } else {
                                    onSubmitValid = true;
                                }
                            }
                        }
                    }
                }
                if (onSubmitValid) {
                    onSubmitValid();
                }
                break;
        }
    }

    /**
     * Default hook values: no depart date and child tickets allowed; both are sent when opening
     * the passenger list or edit screens.
     */
    protected String getDepartDate() {
        return null;
    }

    protected boolean isSellChildTicket() {
        return true;
    }

    /**
     * Called only after every submit check passes; does nothing unless overridden.
     */
    protected void onSubmitValid() {
    }
    
    protected void onArrowClicked() {
    }
    
    /**
     * Called at the end of each refreshPassengerViews, after the item views are rebuilt.
     */
    protected void onPassengerListChanged() {
    }

    /**
     * 判断是否有重复的乘机人
     */
    private static boolean hasDuplicatePassenger(List<Passenger> passengers) {
        // An empty list has no duplicates, so the check passes.
        if (ArrayUtils.isEmpty(passengers)) {
            return false;
        }
        int size = passengers.size();
        // Every ordered pair with i != j is compared, so each pair is tested in both directions; n
        // passengers make up to n*(n-1) isRepeat calls, e.g. 6 for three.
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                if (i == j) {
                    continue;
                }
                Passenger p1 = passengers.get(i);
                Passenger p2 = passengers.get(j);
                // The fields are checked on p2 only; because pairs run both ways, each passenger
                // takes the p2 role once against every other.
                if (p1 != null && p2 != null && p2.getCardno() != null && p2.name != null && p2.birthday != null) {
                    // 名字、卡号、生日都填写了，才进行校验
                    if (p1.isRepeat(p2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    protected final void refreshPassengerViews() {
        // All item views are rebuilt from scratch after each list change.
        addPassengerLayout.removeAllViews();
        final ViewGroup container = addPassengerLayout;
        List<Passenger> passengerList = passengers;
        // card_name and card_type are parallel arrays: cardType is looked up in card_type and the
        // name at the same index is shown, e.g. a type at index 2 shows the third name; a type not
        // in the array shows an empty string.
        final List<String> names = Arrays.asList(getResources().getStringArray(R.array.card_name));
        final List<String> values = Arrays.asList(getResources().getStringArray(R.array.card_type));
        for (Iterator<Passenger> iterator = passengerList.iterator(); iterator.hasNext();) {
            Passenger p = iterator.next();
            int typeIndex = values.indexOf(p.cardType);
            OrderFillAddPassengerItem itemView = new OrderFillAddPassengerItem(
                    OrderFillActivityBase.this, p.isMale(), p.name,
                    typeIndex >= 0 ? names.get(typeIndex) : "", p.getCardno(), p);
            container.addView(itemView);
            // A 15-unit spacer follows each item except the last, which gets a zero-size spacer,
            // so three passengers give spacers 15, 15, 0.
            container.addView(iterator.hasNext() ? ViewFactory.createSpace(this, 15) : ViewFactory.createSpace(this, 0));
        }

        onPassengerListChanged();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns leave the list unchanged and skip the redraw.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 2) {
            // Only passengers flagged isChecked are kept, and this new list replaces the old one
            // instead of merging with it.
            List<Passenger> list = (List<Passenger>) data.getSerializableExtra("passengerlist");
            List<Passenger> temp = new ArrayList<Passenger>();
            for (Passenger passenger2 : list) {
                if (passenger2.isChecked) {
                    temp.add(passenger2);
                }
            }

            passengers = temp;
        } else if (requestCode == 1) {
            Passenger passenger = (Passenger) data.getSerializableExtra("passengeradd");
            passengers.add(passenger);
        } else if (requestCode == 3) {
            // The edited passenger replaces the one at the same position, and the whole list is
            // then stored through PassengerListActivity.savePassengers.
            if (editingPassengerIndex != -1) {
                Passenger passenger = (Passenger) data.getSerializableExtra("passengeradd");
                passengers.set(editingPassengerIndex, passenger);
                PassengerListActivity.savePassengers(passengers);
            }
        } else {
            // Unknown request codes return before the redraw.
            return;
        }

        refreshPassengerViews();
    }

    @Override
    public final void onEditPassenger(Object passenger) {
        hideSoftInput();
        Bundle bundle = new Bundle();

        Passenger p = (Passenger) passenger;
        // indexOf, which matches by Passenger.equals, gives the position that the request-code-3
        // branch of onActivityResult replaces.
        editingPassengerIndex = passengers.indexOf(p);
        bundle.putSerializable("edit_passenger", p);
        bundle.putString("passenger_depart_date", getDepartDate());
        qStartActivityForResult(PassengerAddActivity.class, bundle, 3);
    }

    List<Passenger> passengers;

    /**
     * Sets the alpha of this activity's whole window, from 0 transparent to 1 opaque; onClick uses
     * 0.2 to dim it behind the popup.
     */
    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    public final void onDeletePassenger(Object passenger) {
        hideSoftInput();
        // A one-item dialog; choosing delete is handled by PassengerDeleteListener, which receives
        // this activity and the passenger.
        AlertDialog ad = new AlertDialog.Builder(this)
                .setItems(new String[] { getString(R.string.delete) },
                        new PassengerDeleteListener(this, passenger)
                ).create();
        ad.show();
    }
}
