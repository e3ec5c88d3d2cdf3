/*
 * Collects one passenger's details in a form and returns them as a `Passenger` under
 * "passengeradd" with an OK result code. The caller can pass an existing passenger to edit
 * ("edit_passenger" and "edit_passenger_index"), the current list to check against
 * ("passengerlist") and a departure date ("passenger_depart_date"). `setInitialData` fills the
 * form and sets up the title-bar Done view. Date rows open picker dialogs, the card-type row opens
 * a list dialog, and the country rows open `CountryActivity` for a result. After each edit,
 * `refreshSubmitState` enables Done only when every field is filled. On Done the names are
 * normalised and validated, the passenger is built, and it is rejected if it duplicates another
 * list entry.
 */
package com.lantalio.activity.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.bean.result.Country;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.util.DatePickerUtils;
import com.lantalio.util.DisplayUtils;
import com.lantalio.util.MessageUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PassengerAddActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.tv_expiration)
    TextView tvExpiration;
    @ViewInject(id = R.id.tv_issue)
    TextView tvIssue;
    @ViewInject(id = R.id.tv_card_type)
    TextView tvCardType;
    @ViewInject(id = R.id.tv_country)
    TextView tvCountry;
    @ViewInject(id = R.id.tv_birthday)
    TextView tvBirthday;
    @ViewInject(id = R.id.llt_birthday)
    LinearLayout lltBirthday;
    @ViewInject(id = R.id.llt_expiration)
    LinearLayout lltExpiration;
    @ViewInject(id = R.id.llt_card_type)
    LinearLayout lltCardType;
    @ViewInject(id = R.id.llt_country)
    LinearLayout lltCountry;
    @ViewInject(id = R.id.llt_issuce)
    LinearLayout lltIssue;
    @ViewInject(id = R.id.et_last_name)
    EditText etLastName;
    @ViewInject(id = R.id.et_first_name)
    EditText etFirstName;
    @ViewInject(id = R.id.et_id_number)
    EditText etIdNumber;
    @ViewInject(id = R.id.iv_first_name)
    ImageView ivFirstName;
    @ViewInject(id = R.id.iv_last_name)
    ImageView ivLastName;
    @ViewInject(id = R.id.iv_id_number)
    ImageView ivIdNumber;
    @ViewInject(id = R.id.rg_gender)
    RadioGroup rgGender;
    private TextView tvRightView;
    /**
     * Card-type selection index; this class never reads or writes it.
     */
    int selCardType;
    /**
     * Position of the edited passenger in `passengerList`, or -1 when a new passenger is being
     * added; the duplicate check skips this position.
     */
    private int indexOfEdit;
    private List<Passenger> passengerList;
    /**
     * Departure date from the intent; when present it caps the birthday picker two years before
     * this date.
     */
    private String departDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inter_flight_passenger_add, false);
        if (savedInstanceState != null) {
            // Field values are restored from `myBundle`, which `onSaveInstanceState` fills, not
            // from `savedInstanceState` itself.
            tvBirthday.setText(myBundle.getString("passenger_birthday"));
            tvCountry.setText(myBundle.getString("passenger_country_name"));
            tvCountry.setTag(myBundle.getString("passenger_country_tag"));
            tvExpiration.setText(myBundle.getString("passenger_expiry_date"));
            tvIssue.setText(myBundle.getString("passenger_issue_palce"));
            tvIssue.setTag(myBundle.getString("passenger_issue_palce_tag"));
            tvCardType.setText(myBundle.getString("passenger_card_type"));
        }
    }

    @Override
    protected void setInitialData() {
        // Done is a plain `TextView` placed in the title bar's right area; `refreshSubmitState`
        // dims and disables it by toggling alpha and enabled state.
        tvRightView = new TextView(this);
        tvRightView.setText(getString(R.string.string_done));
        tvRightView.setTextColor(getResources().getColor(R.color.inter_flight_common_blue));
        tvRightView.setGravity(Gravity.CENTER);
        tvRightView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        int padding = DisplayUtils.dipToPx(32);
        tvRightView.setPadding(0, 0, padding, 0);
        mTitleBar.setRightAreaView(tvRightView, this);
        mTitleBar.setCenterAreaStr(getString(R.string.inter_fligth_passenger_add), null);
        mTitleBar.setCenterTxtColor(R.color.pub_pat_common_color_black);

        // Each name or ID field gets a clear icon plus focus and text listeners through
        // `bindEditWithIcon`.
        bindEditWithIcon(etFirstName, ivFirstName);
        bindEditWithIcon(etLastName, ivLastName);
        bindEditWithIcon(etIdNumber, ivIdNumber);
        etFirstName.requestFocus();
        // The gender group is made focusable so `onClick` can move focus onto it, which takes
        // focus off the text fields.
        rgGender.setFocusable(true);
        rgGender.setFocusableInTouchMode(true);

        // An "edit_passenger" extra switches the form into edit mode and prefills every field from
        // that passenger.
        Passenger passenger = (Passenger) getIntent().getSerializableExtra("edit_passenger");
        indexOfEdit = getIntent().getIntExtra("edit_passenger_index", -1);
        passengerList = (List<Passenger>) getIntent().getSerializableExtra("passengerlist");
        departDate = getIntent().getStringExtra("passenger_depart_date");
        if (passenger != null) {
            String[] names = new String[]{passenger.firstName, passenger.lastName};
            if (!ArrayUtils.isEmpty(names)) {
                etFirstName.setText(names[0]);
                etLastName.setText(names[1]);
            }
            tvBirthday.setText(passenger.birthday);
            rgGender.check(passenger.isMale() ? R.id.rb_male : R.id.rb_female);
            tvCountry.setText(passenger.nationalityName);
            // The two-letter country code is kept as the view's tag; the visible text is only the
            // display name.
            tvCountry.setTag(passenger.nationality2Code);

            List<String> cardNames = Arrays.asList(getResources().getStringArray(R.array.card_name));
            List<String> cardType = Arrays.asList(getResources().getStringArray(R.array.card_type));
            // `card_name` and `card_type` are parallel arrays: the stored card-type code is looked
            // up in `card_type`, and the name at the same position is shown.
            tvCardType.setText(cardNames.get(cardType.indexOf(passenger.cardType)));
            etIdNumber.setText(passenger.getCardno());
            tvIssue.setText(passenger.cardlssuePlaceName);
            tvIssue.setTag(passenger.cardlssuePlace2Code);
            tvExpiration.setText(passenger.invalidday);
        }

        // Run after prefilling so an edited passenger with all fields set starts with Done
        // enabled.
        refreshSubmitState();
    }

    @Override
    protected void setListener() {
        lltBirthday.setOnClickListener(this);
        lltCardType.setOnClickListener(this);
        lltCountry.setOnClickListener(this);
        lltExpiration.setOnClickListener(this);
        lltIssue.setOnClickListener(this);
        tvRightView.setOnClickListener(this);
        rgGender.setOnCheckedChangeListener(new GenderCheckListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Text fields and tags are copied into `myBundle`, and so are the original intent extras,
        // so a recreated screen has the same inputs.
        myBundle.putString("passenger_birthday", tvBirthday.getText().toString());
        myBundle.putString("passenger_country_name", tvCountry.getText().toString());
        myBundle.putString("passenger_country_tag", (String) tvCountry.getTag());
        myBundle.putString("passenger_expiry_date", tvExpiration.getText().toString());
        myBundle.putString("passenger_issue_palce", tvIssue.getText().toString());
        myBundle.putString("passenger_issue_palce_tag", (String) tvIssue.getTag());
        myBundle.putString("passenger_card_type", tvCardType.getText().toString());
        myBundle.putSerializable("edit_passenger", getIntent().getSerializableExtra("edit_passenger"));
        myBundle.putInt("edit_passenger_index", getIntent().getIntExtra("edit_passenger_index", -1));
        myBundle.putSerializable("passengerlist", getIntent().getSerializableExtra("passengerlist"));
        myBundle.putString("passenger_depart_date", getIntent().getStringExtra("passenger_depart_date"));
        super.onSaveInstanceState(outState);
    }

    private void bindEditWithIcon(EditText edit, ImageView icon) {
        icon.setOnClickListener(new ClearIconClickListener(this, edit));
        edit.setOnFocusChangeListener(new EditFocusChangeListener(this, edit, icon));
        edit.addTextChangedListener(new EditTextWatcher(this, edit, icon));
    }

    /**
     * Done is disabled if any of the nine required values is empty: first name, last name,
     * birthday, gender (no checked button gives -1), nationality, card type, ID number, issuing
     * place and expiry date.
     */
    final void refreshSubmitState() {
        if (TextUtils.isEmpty(etFirstName.getText())
                || TextUtils.isEmpty(etLastName.getText())
                || TextUtils.isEmpty(tvBirthday.getText())
                || rgGender.getCheckedRadioButtonId() == -1
                || TextUtils.isEmpty(tvCountry.getText())
                || TextUtils.isEmpty(tvCardType.getText())
                || TextUtils.isEmpty(etIdNumber.getText())
                || TextUtils.isEmpty(tvIssue.getText())
                || TextUtils.isEmpty(tvExpiration.getText())) {
            tvRightView.setAlpha(0.3F);
            tvRightView.setEnabled(false);
        } else {
            tvRightView.setAlpha(1.0f);
            tvRightView.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click first hides the keyboard and moves focus to the gender group, so no text
        // field keeps focus while a dialog or other screen is open.
        hideSoftInput();
        rgGender.requestFocus();
        if (v.equals(lltBirthday)) {
            Calendar selected;
            // The picker starts at the current birthday if one is set, otherwise at 1990-1-1.
            if (tvBirthday.length() > 0) {
                selected = DateTimeUtils.getCalendar(tvBirthday.getText().toString());
            } else {
                selected = DateTimeUtils.getCalendar("1990-1-1");
            }
            Calendar end;
            if (departDate == null) {
                end = DateTimeUtils.getCurrentDateTime();
            } else {
                end = DateTimeUtils.getCalendar(departDate);
                // Without a departure date the latest birthday is today; with one it is that date
                // minus two years.
                end.add(Calendar.YEAR, -2);
            }
            // Birthdays range from 1900-1-1 up to `end`; `BirthdayPickListener` writes the chosen
            // date back when the dialog is confirmed.
            DatePicker dp = DatePickerUtils.createDatePicker(this, DateTimeUtils.getCalendar("1900-1-1"), end, selected);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dp);
            builder.setTitle(R.string.select_birthday);
            builder.setPositiveButton(R.string.string_done, new BirthdayPickListener(this, dp));
            builder.create().show();
        } else if (v.equals(lltExpiration)) {
            Calendar selected;
            if (tvExpiration.length() > 0) {
                selected = DateTimeUtils.getCalendar(tvExpiration.getText().toString());
            } else {
                selected = DateTimeUtils.getCurrentDateTime();
            }
            // Expiry dates range from today to 100 years ahead and start on the current value or
            // today.
            Calendar start = DateTimeUtils.getCurrentDateTime();
            Calendar end = DateTimeUtils.getCurrentDateTime();
            end.add(Calendar.YEAR, 100);
            DatePicker dp = DatePickerUtils.createDatePicker(this, start, end, selected);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dp);
            builder.setTitle(R.string.expiry_date);
            builder.setPositiveButton(R.string.string_done, new ExpiryDatePickListener(this, dp));
            builder.create().show();
        } else if (v.equals(lltCardType)) {
            hideSoftInput();
            final List<String> cardNames = Arrays.asList(getResources().getStringArray(R.array.card_name));
            AlertDialog.Builder builder0 = new AlertDialog.Builder(this);
            builder0.setTitle(getString(R.string.document_type));
            // The list dialog shows the `card_name` entries; `CardTypeSelectListener` receives the
            // same list to map the tapped position to a name.
            builder0.setItems(cardNames.toArray(new String[cardNames.size()]), new CardTypeSelectListener(this, cardNames));
            AlertDialog dlg = builder0.create();
            dlg.show();
        } else if (v.equals(lltCountry)) {
            Bundle b = new Bundle();
            // The current nationality code is passed along; request code 1 tells
            // `onActivityResult` to store the result as nationality.
            b.putString("passenger_country", (String) tvCountry.getTag());
            qStartActivityForResult(CountryActivity.class, b, 1);
        } else if (v.equals(lltIssue)) {
            Bundle b = new Bundle();
            // Same screen as nationality, but request code 2 stores the chosen country as the
            // document's issuing place.
            b.putString("passenger_country", (String) tvIssue.getTag());
            qStartActivityForResult(CountryActivity.class, b, 2);
        } else if (v.equals(tvRightView)) {
            // Names are trimmed and upper-cased with `Locale.ENGLISH` so the letter-only check and
            // the saved passenger see the normalised form.
            etFirstName.setText(etFirstName.getText().toString().trim().toUpperCase(Locale.ENGLISH));
            etLastName.setText(etLastName.getText().toString().trim().toUpperCase(Locale.ENGLISH));
            etIdNumber.setText(etIdNumber.getText().toString().trim());
            // The state is checked again after trimming, because a field holding only spaces
            // becomes empty and must block submission.
            refreshSubmitState();
            if (!tvRightView.isEnabled()) {
                return;
            }
            boolean isNameValid = true;
            String fullName = etFirstName.getText().toString() + etLastName.getText().toString();
            // First and last name are joined and must be letters only: "ZHANG" + "SAN" passes, but
            // "O'NEIL", a name with an inner space, or any non-Latin letter fails.
            Pattern p = Pattern.compile("[a-zA-Z]+");
            Matcher m = p.matcher(fullName);
            if (!m.matches()) {
                MessageUtils.showMessage(getContext(), R.string.passenger_name_error);
                isNameValid = false;
            }
            if(isNameValid) {
                Passenger passenger = new Passenger();
                passenger.firstName = etFirstName.getText().toString().trim();
                passenger.lastName = etLastName.getText().toString().trim();
                // The combined name is last name, a slash, then first name, so "SMITH" and "JOHN"
                // give "SMITH/JOHN".
                passenger.name = etLastName.getText().toString().trim() + "/" + etFirstName.getText().toString().trim();
                passenger.birthday = tvBirthday.getText().toString();
                // Gender is stored as 1 for male and 2 for any other checked button.
                passenger.gender = rgGender.getCheckedRadioButtonId() == R.id.rb_male ? 1 : 2;
                passenger.nationalityName = tvCountry.getText().toString();
                passenger.cardlssuePlaceName = tvIssue.getText().toString();
                passenger.nationality2Code = (String) tvCountry.getTag();
                passenger.cardlssuePlace2Code = (String) tvIssue.getTag();
                passenger.invalidday = tvExpiration.getText().toString();

                List<String> cardNames = Arrays.asList(getResources().getStringArray(R.array.card_name));
                List<String> cardType = Arrays.asList(getResources().getStringArray(R.array.card_type));
                // Reverse of the prefill lookup: the displayed card name's position in `card_name`
                // selects the code from `card_type`.
                passenger.cardType = cardType.get(cardNames.indexOf(tvCardType.getText().toString()));
                passenger.setCardno(etIdNumber.getText().toString());
                // The new or edited passenger comes back already checked.
                passenger.isChecked = true;

                if (!ArrayUtils.isEmpty(passengerList)) {
                    for (int i = 0; i < passengerList.size(); i++) {
                        // Each other entry is compared with `isRepeat`; the edited entry's own
                        // position is skipped, and with index -1 every entry is compared.
                        if (i != indexOfEdit && passenger.isRepeat(passengerList.get(i))) {
                            MessageUtils.showMessage(getContext(), R.string.passenger_check_tip);
                            return;
                        }
                    }
                }

                // -1 is `Activity.RESULT_OK`; the passenger travels in the result intent under
                // "passengeradd".
                setResult(-1, new Intent().putExtra("passengeradd", passenger));
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match `onClick`: 1 sets nationality and 2 sets issuing place. Each stores
        // the country's `country2Code` as the tag and `nameZh` as the text.
        if (resultCode == -1) {
            if (requestCode == 1) {
                Country country = (Country) data.getSerializableExtra("tag_country");
                if (country != null) {
                    tvCountry.setTag(country.country2Code);
                    tvCountry.setText(country.nameZh);
                    refreshSubmitState();
                }
            } else if (requestCode == 2) {
                Country c = (Country) data.getSerializableExtra("tag_country");
                if (c != null) {
                    tvIssue.setTag(c.country2Code);
                    tvIssue.setText(c.nameZh);
                    refreshSubmitState();
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the activity outside any consuming view also dismiss the keyboard.
        hideSoftInput();
        return super.onTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        hideSoftInput();
        super.onBackPressed();
    }
}
