/*
 * Collects one passenger's travel document details for either a passport ("PP") or a national ID
 * card ("NI") form, and returns them as a Passenger in the result intent under "passengeradd".
 * Which form is active is held only in view visibility: updateCardTypeView switches the two card
 * views, and getCardTypeCode reads that back wherever the type matters. onCreate fills the form
 * when an existing passenger is passed in for editing. onInitViews attaches the listeners,
 * refreshSubmitState keeps canClick in step with the required fields, and the done action trims
 * and validates the input, rejects duplicates against the passed-in list, then finishes.
 * Nationality and issue place come back from CountryActivity through onActivityResult, with the
 * display name as the text and the country2Code as the view tag.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.result.Country;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.widget.ClearEditText;
import com.lantalio.presentation.ui.widget.dialog.fullscreen.NoticeDialog;
import com.lantalio.presentation.ui.widget.keyboard.NumberKeyboardDialog;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.DatePickerFactory;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.PassengerUtils;
import com.lantalio.utils.StringUtils;
import com.lantalio.utils.ValidationUtils;
import com.lantalio.utils.inject.InjectView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PassengerAddActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * True only when every required field of the active form is filled in; refreshSubmitState is
     * the only code that sets it, and the done action reads it.
     */
    private boolean canClick;

    /**
     * Display names of the card types, index-aligned with cardTypeList; both lists start from
     * resource arrays and are filtered together in onCreate.
     */
    private List<String> cardNameList;

    /**
     * Card type codes such as "PP" and "NI"; a name and its code share one index, and lookups in
     * both directions depend on that.
     */
    List<String> cardTypeList;

    @InjectView(value=R.id.card_view_content) private CardView cardViewContent;

    /**
     * The visibility of this view alone decides the active type: visible means "NI", anything else
     * means "PP".
     */
    @InjectView(value=R.id.card_view_content2) private CardView cardViewContent2;

    /**
     * Departure date from the intent, or null when none was passed; it caps the birthday picker
     * and seeds the expiry picker.
     */
    private String departDate;

    @InjectView(value=R.id.et_chinese_name) ClearEditText etChineseName;

    @InjectView(value=R.id.et_first_name) ClearEditText etFirstName;

    @InjectView(value=R.id.et_id_number) ClearEditText etIdNumber;

    @InjectView(value=R.id.et_id_number2) ClearEditText etIdNumber2;

    @InjectView(value=R.id.et_last_name) ClearEditText etLastName;

    /**
     * Position in passengerList of the passenger being edited, or -1 for a new one; the duplicate
     * check skips this position so an edited entry does not clash with itself.
     */
    private int indexOfEdit;

    @InjectView(value=R.id.llt_birthday) private LinearLayout lltBirthday;

    @InjectView(value=R.id.llt_card_type) private LinearLayout lltCardType;

    @InjectView(value=R.id.llt_card_type2) private LinearLayout lltCardType2;

    @InjectView(value=R.id.llt_country) private LinearLayout lltCountry;

    @InjectView(value=R.id.llt_expiration) private LinearLayout lltExpirationDate;

    @InjectView(value=R.id.llt_issuce) private LinearLayout lltIssucePlace;

    @InjectView(value=R.id.llt_name_tip) private LinearLayout lltNameTip;

    /**
     * Number keyboard attached to the ID card number field in onCreate.
     */
    NumberKeyboardDialog numberKeyboardView;

    /**
     * Passengers already on the booking, from the intent; the new entry is compared against each
     * of them.
     */
    private List<Passenger> passengerList;

    /**
     * Caller tag from the "passenger_add_from" extra, put in front of every logged event name and
     * every country picker tag.
     */
    String prefix;

    @InjectView(value=R.id.rb_female) private RadioButton rbFemale;

    @InjectView(value=R.id.rb_male) private RadioButton rbMale;

    @InjectView(value=R.id.rg_gender) RadioGroup rgGender;

    /**
     * "Edit" or "Add", set in onCreate and added to the end of event names.
     */
    String suffix;

    @InjectView(value=R.id.tv_birthday) TextView tvBirthday;

    @InjectView(value=R.id.tv_card_type) private TextView tvCardType;

    @InjectView(value=R.id.tv_card_type2) private TextView tvCardType2;

    @InjectView(value=R.id.tv_country) private TextView tvCountry;

    @InjectView(value=R.id.tv_expiration) TextView tvExpirationDate;

    @InjectView(value=R.id.tv_gender) TextView tvGender;

    @InjectView(value=R.id.tv_issue) private TextView tvIssuePlace;

    /**
     * Builds the card type lists, prefills the form when editing, and sets the first submit state;
     * listeners are attached separately in onInitViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.inter_flight_passenger_add, false);
        // On re-creation the picker-driven values are read back from extras, where
        // onSaveInstanceState put them; the edit text contents are not restored here.
        if (savedInstanceState != null) {
            tvBirthday.setText(extras.getString("passenger_birthday"));
            tvCountry.setText(extras.getString("passenger_country_name"));
            tvCountry.setTag(extras.getString("passenger_country_tag"));
            tvExpirationDate.setText(extras.getString("passenger_expiry_date"));
            tvIssuePlace.setText(extras.getString("passenger_issue_palce"));
            tvIssuePlace.setTag(extras.getString("passenger_issue_palce_tag"));
            tvCardType.setText(extras.getString("passenger_card_type"));
            tvCardType2.setText(extras.getString("passenger_card_type2"));
            cardViewContent2.setVisibility(extras.getBoolean("passenger_id_card_visibility") ? View.VISIBLE : View.GONE);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        prefix = extras.getString("passenger_add_from");
        toolbar.setTitle(R.string.inter_fligth_passenger_add);
        setupToolbar(this.toolbar);
        // Non-null only when an existing passenger is being edited; it chooses the prefill branch
        // below and the "Edit" or "Add" event suffix.
        final Passenger passenger = (Passenger) getIntent().getSerializableExtra("edit_passenger"); // 修改旅客
        indexOfEdit = getIntent().getIntExtra("edit_passenger_index", -1);
        passengerList = (List<Passenger>) getIntent().getSerializableExtra("passengerlist");
        departDate = getIntent().getStringExtra("passenger_depart_date");
        List<String> cardFilterList = extras.getStringArrayList("card_type_filter_list");

        cardNameList = Arrays.asList(getResources().getStringArray(R.array.card_name));
        cardTypeList = Arrays.asList(getResources().getStringArray(R.array.card_type));
        // Names and codes whose code appears in the filter list are dropped from both lists, so
        // they stay paired.
        if (!ArrayUtils.isEmpty(cardFilterList)) {
            List<String> filterCardNameList = new ArrayList<String>();
            List<String> filterCardTypeList = new ArrayList<String>();
            for (int i = 0; i < cardTypeList.size(); i++) {
                if (cardFilterList.indexOf(cardTypeList.get(i)) == -1) {
                    filterCardNameList.add(cardNameList.get(i));
                    filterCardTypeList.add(cardTypeList.get(i));
                }
            }
            cardNameList = filterCardNameList;
            cardTypeList = filterCardTypeList;
        }
        // A focusable gender group lets onClick pull focus away from the edit texts by focusing
        // it.
        rgGender.setFocusable(true);
        rgGender.setFocusableInTouchMode(true);

        numberKeyboardView = new NumberKeyboardDialog(this);
        numberKeyboardView.attachTo(etIdNumber2);

        // 这是修改旅客
        if (passenger != null) {
            // passenger.cardType must still be in cardTypeList after filtering, because the label
            // is found through its index there.
            tvCardType.setText(cardNameList.get(cardTypeList.indexOf(passenger.cardType)));
            //以下这用法是为了控制显示证件。
            updateCardTypeView(passenger.cardType);
            //再显示信息。如果是身份证，显示身份证的信息，如果是护照，显示护照信息。
            if ("NI".equals(passenger.cardType)) {
                updateCardTypeView("NI");
                etChineseName.setText(passenger.name);
                etIdNumber2.setText(passenger.getCardno());
                etChineseName.requestFocus();
                etChineseName.setSelection(etChineseName.length());
            } else if ("PP".equals(passenger.cardType)) {
                // The passport branch fills every field that refreshSubmitState requires and puts
                // the country codes back into the view tags that the done action reads.
                String[] names = new String[] { passenger.firstName, passenger.lastName };
                if(!ArrayUtils.isEmpty(names)) {
                    etFirstName.setText(names[0]);
                    etLastName.setText(names[1]);
                }
                tvBirthday.setText(passenger.birthday);
                rgGender.check(passenger.isMale() ? R.id.rb_male : R.id.rb_female);
                tvCountry.setText(passenger.nationalityName);
                tvCountry.setTag(passenger.nationality2Code);
                etIdNumber.setText(passenger.getCardno());
                tvIssuePlace.setText(passenger.cardlssuePlaceName);
                tvIssuePlace.setTag(passenger.cardlssuePlace2Code);
                tvExpirationDate.setText(passenger.invalidday);

                etFirstName.requestFocus();
                etFirstName.setSelection(etFirstName.length());
            }
            suffix = "Edit";
        } else { // 新加乘客
            // A new passenger keeps whichever form is visible, which after re-creation is the
            // saved one, and the passport type label is cleared, so the passport form stays
            // incomplete until a type is picked.
            updateCardTypeView(getCardTypeCode());
            tvCardType.setText("");
            etChineseName.requestFocus();
            suffix = "Add";
        }
        // Sets canClick for the prefilled or empty form before any listener fires.
        refreshSubmitState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Values are written into extras before super runs, the same keys that onCreate reads back
        // on re-creation, together with the intent values that onCreate reads.
        extras.putString("passenger_birthday", tvBirthday.getText().toString());
        extras.putString("passenger_country_name", tvCountry.getText().toString());
        extras.putString("passenger_country_tag", (String) tvCountry.getTag());
        extras.putString("passenger_expiry_date", tvExpirationDate.getText().toString());
        extras.putString("passenger_issue_palce", tvIssuePlace.getText().toString());
        extras.putString("passenger_issue_palce_tag", (String) tvIssuePlace.getTag());
        extras.putString("passenger_card_type", tvCardType.getText().toString());
        extras.putString("passenger_card_type2", tvCardType2.getText().toString());
        extras.putSerializable("edit_passenger", getIntent().getSerializableExtra("edit_passenger"));
        extras.putInt("edit_passenger_index", getIntent().getIntExtra("edit_passenger_index", -1));
        extras.putSerializable("passengerlist", getIntent().getSerializableExtra("passengerlist"));
        extras.putString("passenger_depart_date", getIntent().getStringExtra("passenger_depart_date"));
        extras.putString("passenger_add_from", prefix);
        extras.putBoolean("passenger_id_card_visibility", cardViewContent2.getVisibility() == View.VISIBLE);
        super.onSaveInstanceState(outState);
    }

    /**
     * 在这里注册事件监听器
     */
    @Override
    protected final void onInitViews() {

        // Every row layout shares this activity's onClick, which tells them apart by view
        // identity.
        lltBirthday.setOnClickListener(this);
        lltCardType.setOnClickListener(this);
        lltCardType2.setOnClickListener(this);
        lltCountry.setOnClickListener(this);
        lltExpirationDate.setOnClickListener(this);
        lltIssucePlace.setOnClickListener(this);
        lltNameTip.setOnClickListener(this);

        // The gender group and each edit text get their own focus or check listener, all holding
        // this activity.
        rgGender.setOnCheckedChangeListener(new GenderCheckListener(this));
        etFirstName.setOnFocusChangeListener(new FirstNameFocusListener(this));
        etLastName.setOnFocusChangeListener(new LastNameFocusListener(this));
        etIdNumber.setOnFocusChangeListener(new IdNumberFocusListener(this));
        etChineseName.setOnFocusChangeListener(new ChineseNameFocusListener(this));
        etIdNumber2.setOnFocusChangeListener(new IdNumber2FocusListener(this));

        // The ID card number field also takes click and long-click listeners, alongside the number
        // keyboard attached in onCreate.
        etIdNumber2.setOnClickListener(new PassengerAddClickListener(this));
        etIdNumber2.setOnLongClickListener(new PassengerAddLongClickListener(this));

        // One text watcher instance is shared by all five edit texts.
        PassengerAddTextWatcher passengerAddTextWatcher = new PassengerAddTextWatcher(this);
        etIdNumber.addTextChangedListener(passengerAddTextWatcher);
        etIdNumber2.addTextChangedListener(passengerAddTextWatcher);
        etChineseName.addTextChangedListener(passengerAddTextWatcher);
        etFirstName.addTextChangedListener(passengerAddTextWatcher);
        etLastName.addTextChangedListener(passengerAddTextWatcher);
    }

    @Override
    protected final void handleMessage(Message msg) {
        // Message 5 runs refresh. Message 3, posted from onCreateOptionsMenu, focuses the first
        // name field of the active form.
        if (msg.what == 5) {
            refresh();
        } else if (msg.what == 3) {
            String type = getCardTypeCode();
            if ("PP".equals(type)) {
                etFirstName.requestFocus();
                focusEditText(etFirstName);
            } else if ("NI".equals(type)) {
                etChineseName.requestFocus();
                focusEditText(etChineseName);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.action_done, menu);
        // Focus is requested through the handler, so it runs after menu creation has returned
        // instead of during it.
        handler.sendEmptyMessage(3);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_done:
            // canClick is set only by refreshSubmitState, again after trimming. Incomplete forms
            // get a tip and stay open.
            if (!canClick) {
                showToast2(getString(R.string.fill_complete_tip));
                return true;
            }
            // Gates building the result; each failed check below shows a dialog and leaves this
            // false.
            boolean canAdd = false;
            if ("PP".equals(getCardTypeCode())) {
                // Passport names are trimmed and uppercased with the English locale and written
                // back, then completeness is checked again, because a field holding only spaces is
                // empty after trimming.
                etFirstName.setText(etFirstName.getText().toString().trim().toUpperCase(Locale.ENGLISH));
                etLastName.setText(etLastName.getText().toString().trim().toUpperCase(Locale.ENGLISH));
                etIdNumber.setText(etIdNumber.getText().toString().trim());
                refreshSubmitState();
                if (!canClick) {
                    showToast2(getString(R.string.fill_complete_tip));
                    return true;
                }
                // First and last name are joined, so the whole name must pass
                // CommonUtils.isAlphabetic or a name error dialog is shown.
                String name = etFirstName.getText().toString() + etLastName.getText().toString();
                if (CommonUtils.isAlphabetic(name)) {
                canAdd = true;
                } else {
                    DialogUtils.showDialogWithResId(this, R.string.passenger_name_error);
                }
            } else if ("NI".equals(getCardTypeCode())) {
                // The ID name is trimmed and uppercased, and a full-width slash becomes an ASCII
                // slash, so the slash tests below see one form.
                etChineseName.setText(etChineseName.getText().toString().trim().toUpperCase(Locale.ENGLISH).replaceAll("／", "/"));
                etIdNumber2.setText(etIdNumber2.getText().toString().trim());
                refreshSubmitState();
                if (!canClick) {
                    showToast2(getString(R.string.fill_complete_tip));
                    return true;
                }
                String name = etChineseName.getText().toString();

                // Checks run in order: a name that CommonUtils calls alphabetic gets the
                // English-name tip, and a name whose StringUtils display length is under 3 gets
                // the name error.
                if (CommonUtils.isAlphabetic(name)) {
                    DialogUtils.showDialogWithResId(this, R.string.id_card_english_name_error_tip);
                } else if (StringUtils.getDisplayLength(name) < 3) {
                    DialogUtils.showDialogWithResId(this, R.string.passenger_name_error);
                } else {
                    // Without a slash, each character is checked. Multi-byte UTF-8 characters must
                    // be Chinese per CommonUtils, and single-byte ones must be ASCII letters, so a
                    // digit in "张三1" stops the loop with the name error.
                    int slasIndex = name.indexOf('/');
                    if (slasIndex == -1) {
                        canAdd = true;
                        for (char ch : name.toCharArray()) {
                            byte[] bytes = String.valueOf(ch).getBytes(Charset.forName("UTF-8"));
                            boolean flag1 = bytes.length > 1 && !CommonUtils.isChineseChar(ch);
                            boolean flag2 = bytes.length == 1 && !((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'));
                            if (flag1) {
                                DialogUtils.showDialogWithResId(this, R.string.id_card_english_name_error_tip);
                                canAdd = false;
                                break;
                            } else if (flag2) {
                                DialogUtils.showDialogWithResId(this, R.string.passenger_name_error);
                                canAdd = false;
                                break;
                            }
                        }
                    } else if (slasIndex == 0 || slasIndex == name.length()) {
                        DialogUtils.showDialogWithResId(this, R.string.passenger_name_error);
                    } else if (!name.matches("[A-Z]+/[A-Z]+")) {
                        DialogUtils.showDialogWithResId(this, R.string.passenger_name_error);
                    } else {
                        canAdd = true;
                    }
                    
                    // This break leaves the switch, so no result is built and the method returns
                    // true with the form still open.
                    if (!canAdd) {
                        break;
                    } else {
                        // The ID number must be 15 or 18 characters long and also pass
                        // ValidationUtils.isValidIdCard.
                        if ((etIdNumber2.length() == 18 || etIdNumber2.length() == 15) && ValidationUtils.isValidIdCard(etIdNumber2.getText().toString())) {
                            canAdd = true;
                        } else {
                            DialogUtils.showDialogWithResId(this, R.string.id_card_number_tip);
                            canAdd = false;
                            break;
                        }
                    }
                }
            }
            if (canAdd) {
                Passenger addPassenger = new Passenger();
                // The type is read again, and it cannot have changed since validation because no
                // view was switched in between.
                if ("PP".equals(getCardTypeCode())) {
                    addPassenger.firstName = etFirstName.getText().toString().trim();
                    addPassenger.lastName = etLastName.getText().toString().trim();
                    // The combined name is stored as LAST/FIRST, while the separate fields keep
                    // each part.
                    addPassenger.name = etLastName.getText().toString().trim() + "/" + etFirstName.getText().toString().trim();
                    addPassenger.birthday = tvBirthday.getText().toString();
                    // Gender is encoded as 1 when the male button is checked and as 2 otherwise.
                    addPassenger.gender = rgGender.getCheckedRadioButtonId() == R.id.rb_male ? 1 : 2;
                    addPassenger.nationalityName = tvCountry.getText().toString();
                    addPassenger.cardlssuePlaceName = tvIssuePlace.getText().toString();
                    addPassenger.nationality2Code = (String) tvCountry.getTag();
                    addPassenger.cardlssuePlace2Code = (String) tvIssuePlace.getTag();
                    addPassenger.invalidday = tvExpirationDate.getText().toString();
                    // The passport type code is looked up from the label shown in tvCardType,
                    // through the shared index of the two lists.
                    addPassenger.cardType = cardTypeList.get(cardNameList.indexOf(tvCardType.getText().toString()));
                    addPassenger.setCardno(etIdNumber.getText().toString());
                } else if ("NI".equals(getCardTypeCode())) {
                    addPassenger.name = etChineseName.getText().toString().trim();
                    // The ID card type code comes from the second label, which updateCardTypeView
                    // set.
                    addPassenger.cardType = cardTypeList.get(cardNameList.indexOf(tvCardType2.getText()
                            .toString()));
                    String idCard = etIdNumber2.getText().toString();
                    addPassenger.setCardno(idCard);
                    // The birthday is not entered on the ID form; PassengerUtils derives it from
                    // the ID number.
                    addPassenger.birthday = PassengerUtils.getBirthdayFromIdCard(idCard);
                    char genderChar;
                    // The gender digit sits at index 14 of a 15-character ID or index 16 of an
                    // 18-character one: an odd digit such as 3 gives 1, an even digit such as 4
                    // gives 2, and the '1' fallback gives 1.
                    if (idCard.length() == 15) { 
                        genderChar = idCard.charAt(14);
                    } else if (idCard.length() == 18) {
                        genderChar = idCard.charAt(16);
                       } else {
                        genderChar = '1';
                    }
                    int gender = Integer.valueOf(String.valueOf(genderChar)).intValue() % 2 == 1 ? 1 : 2;                    
                    addPassenger.gender = gender;
                }
                addPassenger.isChecked = true;
                // 判断添加的旅客是否重复
                Passenger tmpPass;
                // Every listed passenger except the one at indexOfEdit is compared with
                // Passenger.isRepeat, and the first match shows a dialog and keeps the activity
                // open.
                if (!ArrayUtils.isEmpty(passengerList)) {
                    for (int i = 0; i < passengerList.size(); i++) {
                        if (i != indexOfEdit) {
                            tmpPass = passengerList.get(i);
                            if (addPassenger.isRepeat(tmpPass)) {
                                DialogUtils.showDialogWithResId(this, R.string.passenger_repeat_tip);
                                return true;
                            }
                        }
                    }
                }
                // Only a new Passenger object is returned; the caller uses indexOfEdit and its own
                // list to decide where it goes.
                setResult(RESULT_OK, new Intent().putExtra("passengeradd", addPassenger));
                finish();
            }
            break;
        default:
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * 根据填写的资料刷新提交按钮状态
     */
    final void refreshSubmitState() {
        // The passport form needs nine values, namely both names, birthday, gender, country, card
        // type, number, issue place and expiry. The ID form needs only name, card type label and
        // number. getCardTypeCode returns only these two codes, so every call sets canClick.
        String type = getCardTypeCode();
        if ("PP".equals(type)) {
            if (!TextUtils.isEmpty(etFirstName.getText()) && !TextUtils.isEmpty(etLastName.getText())
                    && !TextUtils.isEmpty(tvBirthday.getText()) && rgGender.getCheckedRadioButtonId() != -1
                    && !TextUtils.isEmpty(tvCountry.getText()) && !TextUtils.isEmpty(tvCardType.getText())
                    && !TextUtils.isEmpty(etIdNumber.getText()) && !TextUtils.isEmpty(tvIssuePlace.getText())
                    && !TextUtils.isEmpty(tvExpirationDate.getText())) {
                canClick = true;
            } else {
                canClick = false;
            }
        } else if ("NI".equals(type)) {
            if (etChineseName.length() == 0 || tvCardType2.length() == 0 || etIdNumber2.length() == 0) {
                canClick = false;
            } else {
                canClick = true;
            }
        }
    }

    @Override
    /**
     * 证件提示
     * 生日
     * 有效期
     */
    public void onClick(View v) {
        // refresh runs first, then focus moves to the gender group so no edit text keeps focus
        // while a dialog or picker is open.
        refresh();
        rgGender.requestFocus();
        Calendar calendar;
        if (v.equals(lltNameTip)) {
            String tipMsg = getString(R.string.id_card_english_name_tip);
            NoticeDialog dialog = new NoticeDialog();
            Bundle args = new Bundle();
            args.putString("tag_message", tipMsg);
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "");
        } else if (v.equals(lltBirthday)) {
            // An empty birthday opens the picker at 1980-1-1; otherwise the picker starts at the
            // shown date.
            final Calendar selected = tvBirthday.length() > 0 ? DateTimeUtils.getCalendar(tvBirthday.getText().toString()) : DateTimeUtils.getCalendar("1980-1-1");
            Calendar maximum;
            // Without a departure date the latest birthday is today; with one it is the departure
            // date moved back two years, to the same month and day.
            if (departDate == null) {
                maximum = DateTimeUtils.getCurrentDateTime();
            } else {
                maximum = DateTimeUtils.getCalendar(departDate);
                maximum.add(Calendar.YEAR, -2);
            }
            // Birthdays can be picked from 1900-1-1 up to the maximum; BirthdayPickerListener is
            // given the picker to read the chosen date from it.
            final DatePicker datePicker = DatePickerFactory.createDatePicker(this, DateTimeUtils.getCalendar("1900-1-1"),
                    maximum, selected);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(datePicker);
            builder.setTitle(R.string.select_birthday);
            builder.setPositiveButton(R.string.string_done, new BirthdayPickerListener(this, datePicker));
            AlertDialog dialog1 = builder.create();
            dialog1.show();
            LocaleEventLogger.logEventWithLocale(prefix + "PassengerBirthday" + suffix);
        } else if (v.equals(lltExpirationDate)) {
            // The expiry picker starts at the shown date if there is one. Otherwise it starts one
            // year from now when no departure date is known, or the day after departure.
            if (tvExpirationDate.length() > 0) {
                calendar = DateTimeUtils.getCalendar(tvExpirationDate.getText().toString());
            } else if (departDate == null) {
                calendar = DateTimeUtils.getCurrentDateTime();
                calendar.add(Calendar.YEAR, 1);
            } else {
                calendar = DateTimeUtils.getCalendar(departDate);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Expiry dates range from today up to 100 years ahead.
            Calendar maximum = DateTimeUtils.getCurrentDateTime();
            maximum.add(Calendar.YEAR, 100);
            final DatePicker datePicker = DatePickerFactory.createDatePicker(this,
                    DateTimeUtils.getCurrentDateTime(), maximum, calendar);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(datePicker);
            builder.setTitle(R.string.expiry_date);
            builder.setPositiveButton(R.string.string_done, new ExpirationDatePickerListener(this,
                    datePicker));
            AlertDialog dialog1 = builder.create();
            dialog1.show();
            LocaleEventLogger.logEventWithLocale(prefix + "PassengerExpiryDate" + suffix);
        } else if (v.equals(lltCardType) || v.equals(lltCardType2)) {
            refresh();
            // The dialog lists the filtered names, so a choice's position also indexes
            // cardTypeList; CardTypeSelectListener handles the choice.
            new AlertDialog.Builder(this).setTitle(getString(R.string.document_type))
                    .setItems(cardNameList.toArray(new String[cardNameList.size()]), new CardTypeSelectListener(this))
                    .create().show();
            LocaleEventLogger.logEventWithLocale(prefix + "PassengerCardType" + suffix);
        } else if (v.equals(lltCountry)) { // 国籍
            Bundle args = new Bundle();
            // The tag sent to CountryActivity combines prefix, the event name and the suffix, with
            // the suffix after a comma; the current code is passed so it can be preselected.
            args.putString("passenger_to_country_string", prefix + "PassengerCountry," + suffix);
            args.putString("passenger_country", (String) tvCountry.getTag());
            // Request code 1 (nationality) and request code 2 (issue place) are told apart in
            // onActivityResult.
            startActivityForResult(CountryActivity.class, args, 1);
        } else if (v.equals(lltIssucePlace)) { // 签发国家
            Bundle args = new Bundle();
            args.putString("passenger_to_country_string", prefix + "PassengerIssuePlace," + suffix);
            args.putString("passenger_country", (String) tvIssuePlace.getTag());
            startActivityForResult(CountryActivity.class, args, 2);
        }
    }

    /**
     * @description: 更新证件类型视图
     * @param type
     */
    final void updateCardTypeView(String type) {
        // Only "PP" and "NI" switch the views; any other value leaves them unchanged. The code
        // must be in cardTypeList, since the label is found through its index.
        if ("PP".equals(type)) {
            cardViewContent.setVisibility(View.VISIBLE);
            cardViewContent2.setVisibility(View.GONE);
            tvCardType.setText(cardNameList.get(cardTypeList.indexOf(type)));
        } else if ("NI".equals(type)) {
            cardViewContent.setVisibility(View.GONE);
            cardViewContent2.setVisibility(View.VISIBLE);
            tvCardType2.setText(cardNameList.get(cardTypeList.indexOf(type)));
        }
    }

    /**
     * 获取选择的证件类型, 默认护照
     * @return
     */
    private String getCardTypeCode() {
        // With the ID view hidden, including before any type is chosen, passport is assumed.
        return cardViewContent2.getVisibility() == View.VISIBLE ? "NI" : "PP";
    }

    /**
     * 国籍 签发地点
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results, and results without a country, leave the fields unchanged.
        // Otherwise the display name is shown and the code is kept as the tag, then the submit
        // state is refreshed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Country country = (Country) data.getSerializableExtra("tag_index");
                if (country != null) {
                    tvCountry.setTag(country.country2Code);
                    tvCountry.setText(country.nameZh);
                    refreshSubmitState();
                }
            } else if (requestCode == 2) {
                Country country = (Country) data.getSerializableExtra("tag_index");
                if (country != null) {
                    tvIssuePlace.setTag(country.country2Code);
                    tvIssuePlace.setText(country.nameZh);
                    refreshSubmitState();
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch the views do not consume runs refresh before default handling.
        refresh();
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // refresh also runs before back navigation closes the activity.
        refresh();
        super.onBackPressed();
    }

}
