/*
 * Shows the stored passengers that `CacheStore` keeps under "passenger_save", either to manage
 * them or to pick passengers for a booking. If an "added_passenger" extra is present, the screen
 * enters mode 2 (selection): entries matching the already-added passengers start checked, and Done
 * returns the whole list once the age-type rules pass. Without that extra it runs in mode 1, where
 * the list is only displayed. New passengers come from `PassengerAddActivity` under request code 1
 * and replace `editIndex` under request code 2. After either result the full list is saved back to
 * the cache.
 */
package com.lantalio.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.adapter.PassengerListAdapter;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.util.CacheStore;
import com.lantalio.util.MessageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PassengerListActivity extends BaseActivity implements View.OnClickListener {
    List<Passenger> passengers;
    String departDate;
    /**
     * 1 for plain management, 2 for selection; set once in `setInitialData` and also passed to the
     * adapter.
     */
    int mode;
    /**
     * Position of the passenger being edited; it is kept in `myBundle` so a result arriving after
     * recreation still replaces the right entry.
     */
    int editIndex;
    @ViewInject(id = R.id.lv_passenger)
    ListView lvPassenger;
    @ViewInject(id = R.id.llt_add_passenger)
    LinearLayout lltAddPassenger;
    PassengerListAdapter adapter;
    /**
     * Whether child tickets may be chosen; it defaults to true and is read from the intent only in
     * selection mode.
     */
    private boolean sellChildTicket = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            editIndex = myBundle.getInt("passenger_list_index_edit");
        }

        setContentView(R.layout.inter_flight_passenger_list);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        myBundle.putSerializable("added_passenger", getIntent().getSerializableExtra("added_passenger"));
        myBundle.putSerializable("passenger_depart_date", getIntent().getSerializableExtra("passenger_depart_date"));
        myBundle.putSerializable("is_sell_child_ticket", getIntent().getBooleanExtra("is_sell_child_ticket", true));
        myBundle.putInt("passenger_list_index_edit", editIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setInitialData() {
        if (passengers == null) {
            passengers = new ArrayList<>();
        }
        // Cached passengers are appended to whatever the list already holds.
        List<Passenger> savedPassenger = (List<Passenger>) CacheStore.read("passenger_save");
        if (!ArrayUtils.isEmpty(savedPassenger)) {
            passengers.addAll(savedPassenger);
        }
        List<Passenger> added = (List<Passenger>) getIntent().getSerializableExtra("added_passenger");
        if (added == null) {
            mode = 1;
        } else {// 跳入乘机人列表
            departDate = getIntent().getStringExtra("passenger_depart_date");
            sellChildTicket = getIntent().getBooleanExtra("is_sell_child_ticket", true);
            mode = 2;
            lvPassenger.setOnItemClickListener(new PassengerItemClickListener(this));
            // In selection mode every check mark is cleared first, then an entry is checked if it
            // `isRepeat`s any non-null passenger in "added_passenger"; the inner loop stops at the
            // first match.
            for (Passenger passenger : passengers) {
                passenger.isChecked = false;
            }
            for (Passenger p : passengers) {
                for (Passenger a : added) {
                    if (a != null && a.isRepeat(p)) {
                        p.isChecked = true;
                        break;
                    }
                }
            }
        }
        if (mode == 1) {
            // Mode 1 puts an empty `TextView` on the right, so there is no Done action; mode 2
            // shows a Done text handled by this class's `onClick`.
            mTitleBar.setType(true);
            mTitleBar.setCenterAreaStr(getString(R.string.title_passenger_list), null);
            mTitleBar.setRightAreaView(new TextView(this), null);
        } else if (mode == 2) {
            mTitleBar.setType(false);
            mTitleBar.setRightTxt(R.string.string_done, this);
            mTitleBar.setCenterAreaStr(getString(R.string.title_passenger_list), null);
        }
        adapter = new PassengerListAdapter(this, passengers, mode);
        lvPassenger.setAdapter(adapter);
        refreshConfirmState();
    }

    /**
     * The title-bar action is clickable only while at least one non-null passenger is checked.
     */
    final void refreshConfirmState() {
        boolean canConfirm = false;
        for (Passenger p : passengers) {
            if (p != null && p.isChecked) {
                canConfirm = true;
                break;
            }
        }

        mTitleBar.setCanClick(canConfirm);
    }

    @Override
    protected void setListener() {
        lltAddPassenger.setOnClickListener(this);
        lvPassenger.setOnItemLongClickListener(new PassengerItemLongClickListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        if (mode == 2) {
            // Selection mode closes with the "down" exit animation; mode 1 keeps the default
            // transition.
            overridePendingTransition(R.anim.none, R.anim.down);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llt_add_passenger) {
            Bundle b = new Bundle();
            // The whole list goes to the add screen so it can reject a duplicate; the departure
            // date bounds the birthday picker there.
            b.putSerializable("passengerlist", (Serializable) passengers);
            b.putString("passenger_depart_date", departDate);
            qStartActivityForResult(PassengerAddActivity.class, b, 1);
        } else if (id == R.id.title_bar_right_area) {
            if (validatePassengerTypes()) {
                Bundle b = new Bundle();
                b.putSerializable("passengerlist", (Serializable) passengers);
                // The full list, checked and unchecked entries alike, is returned with result -1
                // (`RESULT_OK`).
                qBackForResult(-1, b);
            }

        }
    }

    /**
     * The age type of every passenger is recomputed against `departDate`, and the first checked
     * passenger that breaks a rule shows a message and stops. Type 1 is refused only when child
     * tickets are not sold; types 2 and 3 are always refused.
     */
    private boolean validatePassengerTypes() {
        for (Passenger p : passengers) {
            p.initAgeType(departDate);
            if (p.isChecked && p.getAgeType() == 1 && !sellChildTicket) {
                MessageUtils.showMessage(getContext(), getString(R.string.child_ticket_not_support));
                return false;
            }
            if (p.isChecked && (p.getAgeType() == 2 || p.getAgeType() == 3)) {
                MessageUtils.showMessage(getContext(), getString(R.string.baby_ticket_not_support));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            if (requestCode == 1) {
                // Request code 1 appends the returned passenger, and request code 2 replaces
                // `editIndex`. Both redraw the list, recheck whether Done is allowed and rewrite
                // the cache.
                passengers.add((Passenger) data.getSerializableExtra("passengeradd"));
                adapter.notifyDataSetChanged();
                refreshConfirmState();
                CacheStore.save(passengers, "passenger_save");
            } else if (requestCode == 2) {
                passengers.set(editIndex, (Passenger) data.getSerializableExtra("passengeradd"));
                adapter.notifyDataSetChanged();
                refreshConfirmState();
                CacheStore.save(passengers, "passenger_save");
            }
        }
    }

    /**
     * 静态方法，保存乘机人数据
     */
    public static void savePassengers(List<Passenger> passengers) {
        CacheStore.save(passengers, "passenger_save");
    }
}
