/*
 * Runs the flight order fill page. injectDependencies fills orderFillPresenter and makes it the
 * page's presenter. initViews binds clicks, focus and layout listeners. The presenter then calls
 * back to show the flight, rules, passengers and price. It reads and writes the contact fields
 * through the getters and the fill and restore methods. The international and domestic modes
 * differ only in which phone prefix field is visible, and getContactPrenum follows that
 * visibility. openPopWindow shows the full change notice and dims the window.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.orderfill.InlandAutoFillOrderForm;
import com.lantalio.data.bean.orderfill.InterAutoFillOrderForm;
import com.lantalio.presentation.injection.component.DaggerOrderFillComponent;
import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.mvp.flightlist.OrderFillPresenter;
import com.lantalio.presentation.ui.widget.OrderFillAddPassengerItem;
import com.lantalio.qua.R;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.ContentFiller;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.OtaItemViewUtils;
import com.lantalio.utils.WindowSpanUtils;
import com.lantalio.utils.inject.InjectView;

import java.util.Arrays;
import java.util.List;

/**
 * Order fill page for a flight booking. The booking result drives route views, prices, passenger
 * limits and the submitted order; OrderFillPresenter loads it, checks the form and submits, and this
 * page shows what it hands over. Clicks go through OrderFillClickBinder.
 */
public class OrderFillActivity extends MVPActivity implements OrderFillView {

    @InjectView(id = R.id.order_fill_scrollview)
    ScrollView scrollView;
    @InjectView(id = R.id.space)
    View space;
    @InjectView(id = R.id.llt_bottom)
    LinearLayout lltBottom;
    @InjectView(id = R.id.llt_flight_item)
    LinearLayout lltFlightItem;
    @InjectView(id = R.id.llt_add)
    LinearLayout lltPassengerAdd;
    @InjectView(id = R.id.llt_item)
    LinearLayout lltPassengers;
    @InjectView(id = R.id.et_contact_name)
    EditText etContactName;
    /**
     * Domestic mode uses this editable prefix. International mode uses tvContactPrenum.
     * setInterMode shows exactly one of the two.
     */
    @InjectView(id = R.id.et_contact_phone_pre)
    EditText etContactPrenum;
    @InjectView(id = R.id.tv_contact_prenum)
    TextView tvContactPrenum;
    @InjectView(id = R.id.et_contact_phone)
    EditText etContactPhone;
    @InjectView(id = R.id.et_contact_email)
    EditText etContactEmail;
    @InjectView(id = R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @InjectView(id = R.id.price)
    TextView tvPrice;
    @InjectView(id = R.id.inter_flight_top_warm_tip_layout)
    View topWarmTipLayout;
    @InjectView(id = R.id.inter_flight_apply_ticket_warm_tip)
    TextView tvWarmTip;
    @InjectView(id = R.id.inter_flight_expanding_warm_tip_iv)
    ImageView expandingWarmTipImage;

    /**
     * Null until injectDependencies runs inject. Nearly every callback uses it.
     */
    OrderFillPresenter orderFillPresenter;
    /**
     * Saved by showFlightInfo for showTgqRules. It stays null if the rules are shown before the
     * flight.
     */
    private FInfos flightInfos;
    /**
     * Created on the first openPopWindow call and reused after that.
     */
    private PopupWindow popWindow;

    @Override
    protected final int getLayoutResId() {
        return R.layout.inter_flight_order_fill;
    }

    @Override
    protected final void injectDependencies() {
        // Only the app component matters here, since this builder ignores the activity module.
        DaggerOrderFillComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityHelper())
                .build()
                .inject(this);
        // presenter can only be set after inject has filled orderFillPresenter.
        presenter = orderFillPresenter;
    }

    @Override
    protected final void initViews() {
        toolbar.setTitle(R.string.title_book);
        setupToolbar(toolbar);
        // One binder instance serves all five views listed below.
        OrderFillClickBinder binder = new OrderFillClickBinder(this);
        for (int id : new int[]{R.id.llt_flight_item, R.id.tv_contact_prenum, R.id.llt_add, R.id.btn_submit,
                R.id.inter_flight_top_warm_tip_layout}) {
            findViewById(id).setOnClickListener(binder);
        }
        etContactPrenum.setOnFocusChangeListener(new FocusSelectListener(this, etContactPrenum));
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // PassengerAddClickAction disables the button so the picker opens once; back here it works again.
        lltPassengerAdd.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the page closes only if the presenter makes it close.
        orderFillPresenter.onBackPressed();
    }

    /**
     * International orders pick the phone prefix from the country list; domestic ones type it.
     */
    @Override
    public final void setInterMode(boolean isInter) {
        // The two prefix fields always have opposite visibility. getContactPrenum relies on this
        // to pick the live one.
        tvContactPrenum.setVisibility(isInter ? View.VISIBLE : View.GONE);
        etContactPrenum.setVisibility(isInter ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showFlightInfo(FInfos infos) {
        flightInfos = infos;
        OtaItemViewUtils.fillDepartViews(this, infos, lltFlightItem);
    }

    @Override
    public final String getFlightTitle(FInfos infos) {
        return infos.title;
    }

    @Override
    public final void showTgqRules(MergedTgqRulesStruct rules, String title) {
        // Both dialog paths use this filler, built from the flight saved by showFlightInfo.
        ContentFiller filler = new FlightInfoViewBinder(this, flightInfos);
        // Without merged rules, the dialog shows only the given title as plain text.
        if (rules != null) {
            DialogUtils.showRefundRulesDialog(this, filler, rules);
        } else {
            TextView titleView = new TextView(this);
            titleView.setText(title);
            DialogUtils.showCustomDialog(this, filler, titleView);
        }
    }

    @Override
    public final void showChangeNotice(String notice) {
        tvWarmTip.setText(notice);
        topWarmTipLayout.setVisibility(View.VISIBLE);
        // Posted to run later on the UI thread, after the text and visibility set above.
        tvWarmTip.post(new WarmTipCollapseTask(this));
    }

    @Override
    public final void showPassengers(List<Passenger> passengers) {
        // Clears the old rows first, so repeated calls rebuild the list and do not append to it.
        lltPassengers.removeAllViews();
        // card_name and card_type are parallel arrays: a type's name sits at the type's index.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.card_name));
        List<String> types = Arrays.asList(getResources().getStringArray(R.array.card_type));
        for (Passenger p : passengers) {
            // An unknown card type gives -1, which becomes an empty name. For example, with types
            // [A, B] and names [x, y], type B gives index 1 and shows y.
            int typeIndex = types.indexOf(p.cardType);
            lltPassengers.addView(new OrderFillAddPassengerItem(this, orderFillPresenter, p.isMale(), p.name,
                    typeIndex >= 0 ? names.get(typeIndex) : "", p.getCardno(), p));
        }
        // The total is recomputed after every rebuild of the passenger rows.
        orderFillPresenter.refreshTotalPrice();
    }

    /**
     * The presenter shows the merged passenger list right after telling this.
     */
    @Override
    public final void notifyPassengersChanged() {
    }

    @Override
    public final void showItemMenu(String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setItems(items, listener).show();
    }

    @Override
    public final void showTotalPrice(String price) {
        tvCurrencySymbol.setText(CommonUtils.getCurrencySymbol());
        tvPrice.setText(price);
    }

    @Override
    public final String getContactName() {
        return etContactName.getText().toString().trim();
    }

    @Override
    public final String getContactPrenum() {
        // Reads whichever prefix field is visible. It drops every "+" and then trims, so " +44 "
        // becomes "44".
        TextView prenum = tvContactPrenum.getVisibility() == View.VISIBLE ? tvContactPrenum : etContactPrenum;
        return prenum.getText().toString().replace("+", "").trim();
    }

    @Override
    public final String getContactPhone() {
        return etContactPhone.getText().toString().trim();
    }

    @Override
    public final String getContactEmail() {
        return etContactEmail.getText().toString().trim();
    }

    @Override
    public final void setPrenum(String prenum) {
        // Writes both fields so a mode switch keeps the same prefix. getContactPrenum strips the
        // "+" again when reading.
        tvContactPrenum.setText("+" + prenum);
        etContactPrenum.setText("+" + prenum);
    }

    /**
     * Leaves both prefix fields as they are.
     */
    @Override
    public final void clearContactInfo() {
        etContactName.setText("");
        etContactPhone.setText("");
        etContactEmail.setText("");
    }

    @Override
    public final void fillInterForm(InterAutoFillOrderForm form) {
        // The international form's field names differ from the domestic ones in fillInlandForm,
        // but the values are the same four.
        form.contact = getContactName();
        form.contactPrenum = getContactPrenum();
        form.contactMob = getContactPhone();
        form.contactEmail = getContactEmail();
    }

    @Override
    public final void fillInlandForm(InlandAutoFillOrderForm form) {
        form.contanctName = getContactName();
        form.contactPhonePrenum = getContactPrenum();
        form.contanctPhone = getContactPhone();
        form.contactEmail = getContactEmail();
    }

    @Override
    public final void restoreInterForm(InterAutoFillOrderForm form) {
        restoreContact(form.contact, form.contactPrenum, form.contactMob, form.contactEmail);
    }

    @Override
    public final void restoreInlandForm(InlandAutoFillOrderForm form) {
        restoreContact(form.contanctName, form.contactPhonePrenum, form.contanctPhone, form.contactEmail);
    }

    /**
     * Sets the prefix as given, with no "+" added, unlike setPrenum. getContactPrenum returns the
     * same value either way.
     */
    private void restoreContact(String name, String prenum, String phone, String email) {
        etContactName.setText(name);
        tvContactPrenum.setText(prenum);
        etContactPrenum.setText(prenum);
        etContactPhone.setText(phone);
        etContactEmail.setText(email);
    }

    /**
     * Shows the whole change notice under the toolbar and dims the window until it closes.
     */
    final void openPopWindow() {
        if (popWindow == null) {
            // The layout is inflated without a parent because the popup holds it.
            View contentView = getLayoutInflater().inflate(R.layout.inter_flight_order_fill_detail_dialog, null);
            TextView tvNotice = new TextView(this);
            // The notice text is copied only when the popup is first built, so later notices do
            // not update it.
            tvNotice.setText(tvWarmTip.getText());
            ((LinearLayout) contentView.findViewById(R.id.llt_content)).addView(tvNotice);
            // Full width and content height. The last argument makes the popup focusable.
            popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWindow.setOnDismissListener(new PopupDismissListener(this));
            // A background lets touches outside close the popup.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setOutsideTouchable(true);
        }
        // Shown each time directly under the toolbar.
        popWindow.showAsDropDown(toolbar);
        // Dims the window to 20% alpha on every open.
        WindowSpanUtils.setWindowAlpha(getWindow(), 0.2f);
    }
}
