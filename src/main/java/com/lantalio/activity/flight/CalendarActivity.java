/*
 * Lets the user pick flight dates from a scrolling list of months. onCreate walks day by day from
 * the first of the starting month, building one CalendarListMonth of CalendarDay cells per month,
 * flagging today, unselectable days, weekends and month edges, and marking the dates already in
 * the CalendarOption. checkedPosition remembers where the chosen dates sit, and highlightRange and
 * onDayClick use it to repaint statuses. option.action picks the mode: 1 sets the departure, 2 the
 * return, 3 both on one page; once a pick is complete the updated option is returned through
 * setResult and the page finishes.
 */
package com.lantalio.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.framework.suggestion.AmazingListView;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.util.CalendarUtils;
import com.lantalio.util.DateFormatter;
import com.lantalio.util.EmailValidator;
import com.lantalio.widget.calendar.CalendarAdapter;
import com.lantalio.widget.calendar.CalendarDay;
import com.lantalio.widget.calendar.CalendarDayClickListener;
import com.lantalio.widget.calendar.CalendarListMonth;
import com.lantalio.widget.calendar.CalendarOption;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 飞机票日历页
 * 
 * 
 */
public class CalendarActivity extends BaseActivity implements CalendarDayClickListener {

    // 下面要用到的各种index的含义
    private static final int INDEX_GO_MONTH = 0;
    private static final int INDEX_GO_DAY = 1;
    private static final int INDEX_BACK_MONTH = 2;
    private static final int INDEX_BACK_DAY = 3;
    private static final int INDEX_SINGLE_MONTH = 4;
    private static final int INDEX_SINGLE_DAY = 5;

    // launch CalendarActivity
    public static void launchForActivity(CalendarOption option, Activity activity) {
        // The request code is fixed at 3, so the caller's onActivityResult must match on 3; the
        // option travels as a Serializable extra under CalendarOption.CLASS_NAME.
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra(CalendarOption.CLASS_NAME, option);
        activity.startActivityForResult(intent, 3);
    }

    // launch CalendarActivity
    public static void launchForFragment(CalendarOption option, Fragment fragment, int reqCode) {
        // Started through the fragment, so the result is delivered to the fragment's
        // onActivityResult under reqCode.
        Intent intent = new Intent(fragment.getActivity(), CalendarActivity.class);
        intent.putExtra(CalendarOption.CLASS_NAME, option);
        fragment.startActivityForResult(intent, reqCode);
    }

    private CalendarAdapter adapter = new CalendarAdapter();

    @ViewInject(id = R.id.tv_tips)
    TextView tvTips;

    @ViewInject(id = R.id.lv_calendar)
    private AmazingListView listView;

    /**
     * Read from the launching intent; onDayClick writes the chosen dates into it and returns it as
     * the result.
     */
    private CalendarOption option;

    /** 被选择的数组，用来设定高亮 */
    private final int[] checkedPosition = new int[6];

    /**
     * Used only when action is 3: false until the first tap sets the departure, after which taps
     * choose the return and the title and tip switch.
     */
    private boolean mIsGoPicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false selects the non-icon style, so the pop theme and the downward exit apply;
        // setInitialData and setListener run inside this call, before option is read.
        setContentView(R.layout.activity_calendar, false);
        ViewInjector.inject(this);
        option = (CalendarOption) getIntent().getSerializableExtra(CalendarOption.CLASS_NAME);

        final Calendar begin;//最早可选日期
        Calendar end;//遍历用的当前日期
        int sum;
        // 如果是选出发日期（或往返），最早可选日期=今天，共遍历当月已过天数+365天
        if (option.action == 1 || option.action == 3) {
            begin = DateTimeUtils.getCurrentDateTime();
            end = DateTimeUtils.getCurrentDateTime();
            // For action 1 or 3 the earliest selectable day is today and the list starts on the
            // 1st of this month. With today on the 10th, sum = 10 + 365 = 375: the 1st to the 9th,
            // shown but unselectable, then today and 365 more days.
            sum = end.get(Calendar.DAY_OF_MONTH) + 365;
        } else if (option.action == 2) {
            Calendar max;
            // 如果是返程，则最早可选日期=出发日期（没有出发日期时为今天）
            if (option.calGo != null) {
                // For a return date the earliest day is a copy of the departure, or today without
                // one; the copies keep the loop from moving the caller's departure.
                begin = (Calendar) option.calGo.clone();
                max = (Calendar) option.calGo.clone();
            } else {
                begin = DateTimeUtils.getCurrentDateTime();
                max = DateTimeUtils.getCurrentDateTime();
            }
            end = max;
            // The start-month days are added and the gap from today removed, so the list ends as
            // far after today as in the outbound case. If getIntervalDays gives 30 for a departure
            // on the 9th, sum = 9 + 365 - 30 = 344, and 344 days from the 1st end 365 days after
            // today.
            sum = end.get(Calendar.DAY_OF_MONTH) + 365 - DateTimeUtils.getIntervalDays(DateTimeUtils.getCurrentDateTime(), end);
        } else {
            begin = null;
            end = null;
            sum = 0;
        }

        // Starting on the 1st keeps every month list complete from day 1, so a day's index in its
        // list is always its day-of-month minus 1, which onDayClick relies on.
        end.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<CalendarDay> days = null;
        int weekNumber = 0;

        // now showing calendar...
        for (int i = 0; i < sum; i++) {
            // 得到当前日期是周日、周一、周二、、、、、中的哪天
            int dayOfWeek = end.get(Calendar.DAY_OF_WEEK);

            // 如果当前天是当月的第一天，则周次置位0，新建一个日历列表
            if (end.get(Calendar.DAY_OF_MONTH) == 1) {
                // A new month begins at row 0 with its own list; titles carry the year only for
                // January and for the current month, in both the Chinese and the other-locale
                // format.
                weekNumber = 0;
                days = new ArrayList<CalendarDay>();
                Calendar today = DateTimeUtils.getCurrentDateTime();
                Locale currentLocale = EmailValidator.getCurrentLocale();
                String title;// 标题

                if (Locale.CHINESE.equals(currentLocale)) {
                    if (end.get(Calendar.MONTH) == 0) {
                        title = end.get(Calendar.YEAR) + "年" + (end.get(Calendar.MONTH) + 1) + "月";
                    } else {
                        if (end.get(Calendar.YEAR) == today.get(Calendar.YEAR) && end.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                            title = end.get(Calendar.YEAR) + "年" + (end.get(Calendar.MONTH) + 1) + "月";
                        } else {
                            title = (end.get(Calendar.MONTH) + 1) + "月";
                        }
                    }
                } else {
                    if (end.get(Calendar.MONTH) == 0) {
                        title = DateFormatter.format(end) + ". " + end.get(Calendar.YEAR);
                    } else {
                        if (end.get(Calendar.YEAR) == today.get(Calendar.YEAR) && end.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {// 加上年份
                            title = DateFormatter.format(end) + ". " + end.get(Calendar.YEAR);
                        } else {
                            title = DateFormatter.format(end);
                        }
                    }
                }
                adapter.months.add(new CalendarListMonth(CalendarActivity.this, title, days, CalendarActivity.this));
            } else {
                // Weeks start on Sunday: each Sunday after the 1st moves to the next row. If the
                // 1st is a Sunday it stays in row 0 and the 8th opens row 1.
                if (dayOfWeek == Calendar.SUNDAY) {
                    weekNumber++;
                }
            }

            // 再添加一天
            RectF rectf = CalendarDay.calculateRect(dayOfWeek, weekNumber * CalendarDay.itemWidth);
            // The cell's rectangle comes from its weekday and its week row times
            // CalendarDay.itemWidth; end is cloned because the loop keeps advancing it and each
            // day needs its own date.
            CalendarDay day = new CalendarDay(CalendarActivity.this.getApplicationContext(), rectf, (Calendar) end.clone());

            // 今天
            if (CalendarUtils.compareCalendarIgnoreTime(end, CalendarUtils.getCurrentDate()) == 0) {
                day.addFlag(16);
            }

            // Today's cell gets flag 16 above; days before begin get flag 2, and only days on or
            // after begin get the Sunday or Saturday flags.
            if (DateTimeUtils.compareCalendarIgnoreTime(end, begin) == -1) {
                day.addFlag(2);
            } else {
                if (dayOfWeek == Calendar.SUNDAY) {
                    day.addFlag(1);
                    day.addFlag(32);
                } else if (dayOfWeek == Calendar.SATURDAY) {
                    day.addFlag(1);
                    day.addFlag(64);
                }
            }

            // The first and last day of each month are flagged, with getActualMaximum giving the
            // month's real length of 28 to 31 days.
            if (end.get(Calendar.DAY_OF_MONTH) == 1) {
                day.addFlag(128);
            } else if (end.get(Calendar.DAY_OF_MONTH) == end.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                day.addFlag(256);
            }

            // With both dates set, the departure gets status 5 and the return status 7. Positions
            // are the month just added, months.size() - 1, and days.size() before this day is
            // added, which is the index it is about to take: on the 1st that index is 0.
            if (option.calGo != null && option.calBack != null) {
                if (DateTimeUtils.compareCalendarIgnoreTime(end, option.calGo) == 0) {
                    day.setStatus(5);
                    checkedPosition[INDEX_GO_MONTH] = adapter.months.size() - 1;
                    checkedPosition[INDEX_GO_DAY] = days.size();
                }
                if (DateTimeUtils.compareCalendarIgnoreTime(end, option.calBack) == 0) {
                    day.setStatus(7);
                    checkedPosition[INDEX_BACK_MONTH] = adapter.months.size() - 1;
                    checkedPosition[INDEX_BACK_DAY] = days.size();
                }
            } else {
                // With only one date set, status 4 goes to the date the current action writes
                // (departure for 1 and 3, return for 2) and status 9 to the other; its position is
                // stored in the single slots and in its own departure or return slots.
                Calendar calendar = null;
                int status = 0;
                if (option.calGo != null && option.calBack == null) {
                    if (option.action == 1 || option.action == 3) {
                        calendar = option.calGo;
                        status = 4;
                    } else if (option.action == 2) {
                        calendar = option.calGo;
                        status = 9;
                    }
                } else if (option.calGo == null && option.calBack != null) {
                    if (option.action == 1 || option.action == 3) {
                        calendar = option.calBack;
                        status = 9;
                    } else if (option.action == 2) {
                        calendar = option.calBack;
                        status = 4;
                    }
                }

                if (calendar != null && DateTimeUtils.compareCalendarIgnoreTime(end, calendar) == 0) {
                    day.setStatus(status);
                    checkedPosition[INDEX_SINGLE_MONTH] = adapter.months.size() - 1;
                    checkedPosition[INDEX_SINGLE_DAY] = days.size();
                    if (option.calGo != null && option.calBack == null) {
                        checkedPosition[INDEX_GO_MONTH] = adapter.months.size() - 1;
                        checkedPosition[INDEX_GO_DAY] = days.size();
                    } else if (option.calGo == null && option.calBack != null) {
                        checkedPosition[INDEX_BACK_MONTH] = adapter.months.size() - 1;
                        checkedPosition[INDEX_BACK_DAY] = days.size();
                    }
                }
            }

            days.add(day);
            end.add(Calendar.DAY_OF_MONTH, 1);
        }

        // highlightRange only repaints when both dates are set; on opening, the tip is shown only
        // for action 3.
        highlightRange();
        updateTitleText();
        if (3 == option.action) {
            updateTipText();
        }

        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.activity_calendar_month_head, listView, false));
        listView.setDivider(null);
        listView.setAdapter(adapter);
        // Scrolls to the departure month when both dates are set, otherwise to the single date's
        // month; with no match the zero-filled slots point at the first month.
        listView.setSelection(option.calGo != null && option.calBack != null ? checkedPosition[INDEX_GO_MONTH] : checkedPosition[INDEX_SINGLE_MONTH]);
    }

    private void updateTitleText() {
        if (option.action == 1) {//选择出发时间
            mTitleBar.setCenterAreaStr(getString(R.string.inter_flight_calendar_departing_date), null);
        } else if (option.action == 2) {//选择返回时间
            mTitleBar.setCenterAreaStr(getString(R.string.inter_flight_calendar_returning_date), null);
        } else if (option.action == 3) {
            if (!mIsGoPicked) {
                mTitleBar.setCenterAreaStr(getString(R.string.inter_flight_calendar_departing_date), null);
            } else {
                mTitleBar.setCenterAreaStr(getString(R.string.inter_flight_calendar_returning_date), null);
            }
        }
        mTitleBar.setBottomLineVisibility(View.GONE);
        mTitleBar.setRightTxt(R.string.string_null, null);
    }

    @Override
    protected void setInitialData() {
    }

    @Override
    protected void setListener() {
    }

    /**
     * 点击日历回调
     */
    @Override
    public final void onDayClick(CalendarListMonth listMonth, CalendarDay day) {
        // mon is the month's index in the adapter and d the day's index in its list, valid because
        // every month list starts at day 1. Every cell is then reset to status 0 and every month
        // redrawn, so no earlier highlight survives the new selection.
        int mon = adapter.months.indexOf(listMonth);
        int d = day.calendar.get(Calendar.DAY_OF_MONTH) - 1;

        // 首先，先把所有点还原为original
        for (CalendarListMonth month : adapter.months) {
            for (CalendarDay cd : month.days) {
                cd.setStatus(0);
            }
            month.invalidateMonth();
        }

        // 根据不同的action进行处理
        if (option.action == 1) {
            option.calGo = day.calendar;// 设置出发时间

            // compare == 1 means the new departure is after the return, which is then cleared, so
            // only the departure is painted with status 4.
            if (option.calBack != null && DateTimeUtils.compareCalendarIgnoreTime(option.calGo, option.calBack) == 1) {
                option.calBack = null;
            }

            checkedPosition[INDEX_GO_MONTH] = mon;
            checkedPosition[INDEX_GO_DAY] = d;

            // 刷新高亮
            if (option.calGo != null && option.calBack != null) {
                highlightRange();
            } else {
                day.setStatus(4);
                listMonth.invalidateMonth();
            }

            // option is written back into this page's own launching intent, which is handed to
            // setResult before the page finishes.
            setResult(RESULT_OK, this.getIntent().putExtra(CalendarOption.CLASS_NAME, option));
            finish();

        } else if (option.action == 2) {
            option.calBack = day.calendar;// 设置返回时间

            checkedPosition[INDEX_BACK_MONTH] = mon;
            checkedPosition[INDEX_BACK_DAY] = d;

            // 刷新高亮
            if (option.calGo != null && option.calBack != null) {
                highlightRange();
            } else {
                day.setStatus(4);
                listMonth.invalidateMonth();
            }

            setResult(RESULT_OK, this.getIntent().putExtra(CalendarOption.CLASS_NAME, option));
            finish();

        } else if (option.action == 3) {
            // First tap in round-trip mode sets the departure, clears a return that now falls
            // before it, and switches title and tip to the return step without finishing.
            if (!mIsGoPicked) {// 没有选出发
                option.calGo = day.calendar;
                if (option.calBack != null && DateTimeUtils.compareCalendarIgnoreTime(option.calGo, option.calBack) == 1) {
                    option.calBack = null;
                }
                checkedPosition[INDEX_GO_MONTH] = mon;
                checkedPosition[INDEX_GO_DAY] = d;

                // 刷新高亮
                day.setStatus(4);
                listMonth.invalidateMonth();
                // 显示Title
                mIsGoPicked = true;
                this.updateTitleText();
                this.updateTipText();
            } else {
                // A later tap earlier than the departure replaces the departure and keeps the page
                // open; a tap on the same day or later sets the return and finishes. With the
                // departure on the 12th, tapping the 5th moves the departure, while tapping the
                // 12th returns a same-day trip painted with status 8.
                if (DateTimeUtils.compareCalendarIgnoreTime(option.calGo, day.calendar) == 1) {
                    option.calGo = day.calendar;

                    checkedPosition[INDEX_GO_MONTH] = mon;
                    checkedPosition[INDEX_GO_DAY] = d;

                    day.setStatus(4);
                    listMonth.invalidateMonth();
                    updateTipText();
                } else {
                    option.calBack = day.calendar;

                    checkedPosition[INDEX_BACK_MONTH] = mon;
                    checkedPosition[INDEX_BACK_DAY] = d;

                    // 刷新高亮
                    highlightRange();

                    setResult(RESULT_OK, this.getIntent().putExtra(CalendarOption.CLASS_NAME, option));
                    finish();
                }
            }
        }
    }

    private void updateTipText() {
        if (option.action == 1) {
            tvTips.setText(R.string.tips_depart_date_select);
        } else if (option.action == 2) {
            tvTips.setText(R.string.tips_return_date_select);
        } else if (option.action == 3) {
            if (!mIsGoPicked) {
                tvTips.setText(R.string.tips_depart_date_select);
            } else {
                tvTips.setText(R.string.tips_return_date_select);
            }
        }

        tvTips.setVisibility(View.VISIBLE);
        // The tip slides right by 0.8 of the parent's width over 250 ms; AnimationEndListener
        // receives the end of the animation.
        TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
                0.8f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(250);
        ta.setAnimationListener(new AnimationEndListener(this));
        tvTips.startAnimation(ta);
    }

    /**
     * 高亮时间段的各个天
     */
    private void highlightRange() {
        // A same-day round trip paints one cell with status 8. Otherwise the departure gets 5, the
        // return 7, and every day strictly between them 6: from the next index in the departure
        // month, up to but not including the return's index in its month, and whole months in
        // between. With the departure at month 0 index 27 and the return at month 1 index 2, month
        // 0 indices 28 onwards and month 1 indices 0 and 1 get status 6.
        if (option.calGo != null && option.calBack != null && checkedPosition[INDEX_GO_MONTH] == checkedPosition[INDEX_BACK_MONTH]
                && checkedPosition[INDEX_GO_DAY] == checkedPosition[INDEX_BACK_DAY]) {
            CalendarListMonth listmonth = adapter.months.get(checkedPosition[INDEX_GO_MONTH]);
            CalendarDay day = listmonth.days.get(checkedPosition[INDEX_GO_DAY]);
            day.setStatus(8);
            listmonth.invalidateMonth();
        } else if (option.calGo != null && option.calBack != null) {
            adapter.months.get(checkedPosition[INDEX_GO_MONTH]).days.get(checkedPosition[INDEX_GO_DAY]).setStatus(5);
            adapter.months.get(checkedPosition[INDEX_BACK_MONTH]).days.get(checkedPosition[INDEX_BACK_DAY]).setStatus(7);
            // 跨月
            for (int m = checkedPosition[INDEX_GO_MONTH]; m <= checkedPosition[INDEX_BACK_MONTH]; m++) {
                CalendarListMonth listMonth = adapter.months.get(m);
                for (int d = (m == checkedPosition[INDEX_GO_MONTH] ? checkedPosition[INDEX_GO_DAY] + 1 : 0); d < (m == checkedPosition[INDEX_BACK_MONTH] ? checkedPosition[INDEX_BACK_DAY]
                        : listMonth.days.size()); d++) {
                    listMonth.days.get(d).setStatus(6);
                }
                listMonth.invalidateMonth();
            }
        }
    }

    /**
     * This runs BaseActivity.finish, then sets R.anim.down as the exit animation whatever the
     * icon-type flag.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.down);
    }

}
