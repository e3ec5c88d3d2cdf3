/*
 * Lets the user pick passengers for a booking or manage the stored list, in two modes chosen by
 * whether the intent carries an "added_passenger" list. Without that list, statusFrom is 1 and the
 * done button is hidden; with it, statusFrom is 2, stored passengers that match the list are
 * checked and item clicks are enabled. onContentViewInflated loads stored passengers, minus
 * excluded card types, into passengerFilterList, which the adapter, the done check, the add screen
 * and onActivityResult all share. Results go back through finishWithResult under "passengerlist":
 * either the checked list after age checks or, on back, the caller's own selection. Additions and
 * edits from PassengerAddActivity are written back through PassengerUtils.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.adapter.PassengerListAdapter;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.PassengerUtils;
import com.lantalio.utils.ScreenUtils;
import com.lantalio.utils.inject.InjectView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 乘机人列表页面
 *
 */
public class PassengerListActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.lv_passenger)
    private ListView listView;

    @InjectView(R.id.btn_done)
    private Button btnDone;

    @InjectView(R.id.fab_add)
    FloatingActionButton fabAdd;

    @InjectView(R.id.llt_empty)
    private LinearLayout lltEmpty;

    @InjectView(R.id.llt_content)
    private LinearLayout lltContent;

    PassengerListAdapter adapter;

    private static final int ADDPASSENGER_REQUEST = 1;
    private static final int EDITPASSENGER_REQUEST = 2;
    /**
     * Limits used by isOverPassengerLimit: more than 9 checked passengers on an international
     * trip, or more than 6 on a domestic one, counts as over the limit.
     */
    private static final int MAX_COUNT_OF_PASSENGERS_INTER = 9;
    private static final int MAX_COUNT_OF_PASSENGERS_DOMESTIC = 6;

    String departDate;
    boolean isInter;
    List<Passenger> passengerFilterList;
    List<String> cardTypeFilterList;

    /**
     * Position in passengerFilterList of the entry being edited; onActivityResult replaces the
     * passenger at this index, so it must still point at the same entry when the edit result
     * arrives, which is why it is kept in extras across recreation.
     */
    int indexOfEditPassengerInList;
    private boolean sellChildTicket = true;
    /**
     * Set in onContentViewInflated to 1 when the intent has no added_passenger list and to 2 when
     * it has one; it picks the toolbar setup, the fab margin, the closing animation and the
     * add-screen source tag.
     */
    int statusFrom;//状态是从设置页，还是从订单页跳转过来的

    /**
     * The selection the caller passed in, kept apart from the checkboxes on this screen;
     * onBackPressed returns it, and edits replace its matching entries. It stays null in settings
     * mode unless restored in onCreate.
     */
    private List<Passenger> passengerAddList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation, the edit index and the incoming selection are read back from extras,
        // where onSaveInstanceState stores them under the same keys.
        if (savedInstanceState != null) {
            indexOfEditPassengerInList = extras.getInt("passenger_list_index_edit");
            passengerAddList = (List<Passenger>) extras.getSerializable("Add");
        }

        setContentView(R.layout.inter_flight_passenger_list);
        setTheme(R.style.QCheckBox);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intent extras and the current field values are copied into extras so that onCreate and
        // onContentViewInflated can read them back; the later puts for is_sell_child_ticket and
        // passenger_depart_date overwrite the intent copies with the live fields.
        extras.putSerializable("added_passenger", getIntent().getSerializableExtra("added_passenger"));
        extras.putSerializable("passenger_depart_date", getIntent().getSerializableExtra("passenger_depart_date"));
        extras.putSerializable("is_sell_child_ticket", getIntent().getBooleanExtra("is_sell_child_ticket", true));
        extras.putInt("passenger_list_index_edit", indexOfEditPassengerInList);
        extras.putBoolean("is_sell_child_ticket", sellChildTicket);
        extras.putString("passenger_depart_date", departDate);
        extras.putStringArrayList("card_type_filter_list", (ArrayList<String>) cardTypeFilterList);
        extras.putBoolean("is_inter", isInter);
        extras.putSerializable("Add", (Serializable) passengerAddList);

        super.onSaveInstanceState(outState);
    }

    /**
     * Checks the checked passengers against departDate before returning the list. A checked age
     * type 1 is refused when child tickets are not sold, and a checked age type 2 or 3 is always
     * refused. The first refusal shows a dialog and stops the loop, so nothing is returned.
     */
    private void submitSelection() {
        boolean isCheck = true;
        for (Passenger oPassenger : passengerFilterList) {
            // Age type is recomputed from departDate for each passenger the loop reaches, because
            // it depends on the travel date; passengers after a refusal are not recomputed.
            oPassenger.initAgeType(departDate);
            if (oPassenger.isChecked && oPassenger.getAgeType() == 1 && !sellChildTicket) {
                DialogUtils.showDialog(this, getString(R.string.child_ticket_not_support));
                isCheck = false;
                break;
            } else if (oPassenger.isChecked && ((oPassenger.getAgeType() == 2)
                    || oPassenger.getAgeType() == 3)) {
                DialogUtils.showDialog(this, getString(R.string.baby_ticket_not_support));
                isCheck = false;
                break;
            }
        }
        if (isCheck) {
            Bundle data = new Bundle();
            // The whole list goes back, unchecked entries included; only the isChecked flags mark
            // the selection.
            data.putSerializable("passengerlist", (Serializable) passengerFilterList);// 回传给上层activity
            finishWithResult(data);
        }
    }

    @Override
    protected final void onContentViewInflated() {
        if (passengerFilterList == null) {
            passengerFilterList = new ArrayList<>();
        }
        // The card type filter must be read before loadStoredPassengers, which uses it to leave passengers
        // out.
        cardTypeFilterList = extras.getStringArrayList("card_type_filter_list");
        loadStoredPassengers();
        // The presence of this extra, not its contents, chooses the mode: an empty list still
        // means order mode, just with nothing checked.
        List<Passenger> addedPassengerList = (List<Passenger>) getIntent().getSerializableExtra("added_passenger");
        if (addedPassengerList == null) {
            statusFrom = 1;
            btnDone.setVisibility(View.GONE);
        } else {
            departDate = getIntent().getStringExtra("passenger_depart_date");
            sellChildTicket = getIntent().getBooleanExtra("is_sell_child_ticket", true);
            isInter = extras.getBoolean("is_inter");
            statusFrom = 2;
            listView.setOnItemClickListener(new PassengerListItemClickListener(this));
            // Every stored passenger is unchecked first, then checked again if isRepeat matches
            // any incoming passenger; null entries in the incoming list are skipped.
            for (Passenger oPassenger : passengerFilterList) {
                oPassenger.isChecked = false;
            }
            for (Passenger localPassenger : passengerFilterList) {
                for (Passenger addedPassenger : addedPassengerList) {
                    if (addedPassenger != null && addedPassenger.isRepeat(localPassenger)) {
                        localPassenger.isChecked = true;
                        break;
                    }
                }
            }
        }
        // A list restored in onCreate is kept; otherwise the incoming one is taken, which stays
        // null in settings mode.
        if (passengerAddList == null) {
            passengerAddList = addedPassengerList;
        }
        // Below API 21 the fab starts with no bottom margin; updateEmptyState may then change it
        // again.
        if (Build.VERSION.SDK_INT < 21) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fabAdd.getLayoutParams();
            params.bottomMargin = 0;
            fabAdd.setLayoutParams(params);
        }

        // This must run after statusFrom is set, since the margin for a non-empty list depends on
        // order mode.
        updateEmptyState(ArrayUtils.isEmpty(passengerFilterList));

        if (statusFrom == 1) {
            toolbar.setTitle(R.string.title_passenger_list);
        } else if (statusFrom == 2) {
            toolbar.setTitle(R.string.title_passenger_list);
            setupToolbar(toolbar);
        }

        // The adapter holds passengerFilterList itself, so later add and set calls on the list
        // only show after notifyDataSetChanged.
        adapter = new PassengerListAdapter(this, passengerFilterList, statusFrom);
        listView.setAdapter(adapter);
        updateDoneButton();
    }

    /**
     * Swaps the empty and content layouts and moves the fab. A non-empty list in order mode gives
     * a 50dp margin below API 21 or 65dp otherwise; an empty list gives 0 or 15dp. A non-empty
     * list in settings mode leaves the margin as it is.
     */
    void updateEmptyState(boolean isEmpty) {
        lltEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        lltContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty && statusFrom == 2) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fabAdd.getLayoutParams();
            params.bottomMargin = Build.VERSION.SDK_INT < 21 ? (int) ScreenUtils.dipToPx(50.0F) : (int) ScreenUtils.dipToPx(65.0F);
            fabAdd.setLayoutParams(params);
        } else if (isEmpty) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fabAdd.getLayoutParams();
            params.bottomMargin = Build.VERSION.SDK_INT < 21 ? 0 : (int) ScreenUtils.dipToPx(15.0F);
            fabAdd.setLayoutParams(params);
        }
    }

    /**
     * Enables the done button when at least one non-null passenger is checked; an empty list
     * leaves it disabled.
     */
    final void updateDoneButton() {
        boolean btnEnable = false;
        for (Passenger passenger : passengerFilterList) {
            if (passenger != null && passenger.isChecked) {
                btnEnable = true;
                break;
            }
        }
        btnDone.setEnabled(btnEnable);
    }

    /**
     * Counts the checked non-null entries and compares them strictly with the limit: 7 checked on
     * a domestic trip gives true, 6 gives false, and 9 on an international trip gives false.
     */
    static boolean isOverPassengerLimit(List<Passenger> list, boolean isInter) {
        int count = 0;
        boolean result = false;
        for (Passenger passenger : list) {
            if (passenger != null && passenger.isChecked) {
                count++;
            }
        }
        if (count > (isInter ? MAX_COUNT_OF_PASSENGERS_INTER : MAX_COUNT_OF_PASSENGERS_DOMESTIC)) {
            result = true;
        }

        return result;
    }

    @Override
    protected final void onInitViews() {
        btnDone.setOnClickListener(this);
        fabAdd.setOnClickListener(this);
        listView.setOnItemLongClickListener(new PassengerListItemLongClickListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Only order mode closes with the downward animation; settings mode keeps the default
        // transition.
        if (statusFrom == 2) {
            overridePendingTransition(R.anim.none, R.anim.down);
        }
    }

    @Override
    public void onBackPressed() {
        // Without an incoming selection this is a normal back. Otherwise the caller's selection is
        // returned as it came in, every entry marked checked and edited entries swapped in, so
        // checks changed on this screen are dropped.
        if (passengerAddList == null) {
            super.onBackPressed();
        } else {
            Bundle data = new Bundle();
            for (Passenger passenger : passengerAddList) {
                if (passenger != null) {
                    passenger.isChecked = true;
                }
            }
            data.putSerializable("passengerlist", (Serializable) passengerAddList);
            finishWithResult(data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_add) {
            Bundle bundle = new Bundle();
            // The add screen gets the current list, travel date and card filter, plus a source tag
            // and an analytics event that depend on the mode.
            bundle.putSerializable("passengerlist", (Serializable) passengerFilterList);
            bundle.putString("passenger_depart_date", departDate);
            bundle.putStringArrayList("card_type_filter_list", (ArrayList<String>) cardTypeFilterList);
            if (statusFrom == 2) {
                bundle.putString("passenger_add_from", "OrderFill");
                LocaleEventLogger.logEventWithLocale("OrderFillPassengerCreateNew");
            } else if (statusFrom == 1) {
                bundle.putString("passenger_add_from", "Setting");
                LocaleEventLogger.logEventWithLocale("SettingPassengerCreateNew");
            }
            startActivityForResultWithFlag(PassengerAddActivity.class, bundle, ADDPASSENGER_REQUEST, true);
        } else if (v.equals(btnDone)) {
            submitSelection();
        }
    }

    // 新增或编辑乘机人后，更新列表并同步本地缓存
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            List<Passenger> oOldData;
            if (requestCode == ADDPASSENGER_REQUEST) {
                Passenger addedPassenger = (Passenger) data.getSerializableExtra("passengeradd");// 取传回的最新乘机人对象
                passengerFilterList.add(addedPassenger);
                // The new passenger is appended first and then counted; if that pushes the checked
                // passengers past the limit, its own check is cleared. For example, a seventh
                // checked domestic passenger is added unchecked.
                if (isOverPassengerLimit(passengerFilterList, isInter)) {
                    addedPassenger.isChecked = false;
                }
                adapter.notifyDataSetChanged();
                // A size of 1 means the list was empty before this add, so the content layout
                // replaces the empty one.
                if (passengerFilterList.size() == 1) {
                    updateEmptyState(false);
                }
                updateDoneButton();
                // Storage is reloaded and appended to rather than saved from passengerFilterList,
                // because that list leaves out passengers with filtered card types.
                oOldData = PassengerUtils.loadPassengers();
                if (addedPassenger != null) {
                    oOldData.add(addedPassenger);
                }

                PassengerUtils.savePassengers(oOldData);

            } else if (requestCode == EDITPASSENGER_REQUEST) {
                Passenger modifiedPassenger = (Passenger) data.getSerializableExtra("passengeradd");// 取传回的修改后乘机人对象
                if (passengerAddList != null) {
                    // indexOf matches by Passenger.equals; when the edited passenger is found in
                    // the caller's selection it is replaced there too, so a later back returns the
                    // edited data.
                    int sum = passengerAddList.indexOf(modifiedPassenger);
                    if (sum != -1) {
                        passengerAddList.set(sum, modifiedPassenger);
                    }
                }
                // The old entry is taken before the set below so that storage can replace it with
                // the edited one.
                Passenger currentPassenger = passengerFilterList.get(indexOfEditPassengerInList);
                PassengerUtils.replacePassenger(currentPassenger, modifiedPassenger);

                passengerFilterList.set(indexOfEditPassengerInList, modifiedPassenger);
                if (isOverPassengerLimit(passengerFilterList, isInter)) {
                    modifiedPassenger.isChecked = false;
                }
                adapter.notifyDataSetChanged();
                updateDoneButton();
            }
        }
    }

    /**
     * With no card type filter, every stored passenger is shown; otherwise a passenger whose
     * cardType appears in cardTypeFilterList is left out. An empty store adds nothing.
     */
    private void loadStoredPassengers() {
        List<Passenger> list = PassengerUtils.loadPassengers();
        if (!ArrayUtils.isEmpty(list)) {
            if (ArrayUtils.isEmpty(cardTypeFilterList)) {
                passengerFilterList.addAll(list);
            } else {
                for (Passenger passenger : list) {
                    if (cardTypeFilterList.indexOf(passenger.cardType) == -1) {
                        passengerFilterList.add(passenger);
                    }
                }
            }
        }
    }
}
