/*
 * Date-picker screen that turns the CalendarOption from the intent into a scrolling list of month
 * grids and returns the updated option once dates are picked. onCreate walks day by day from the
 * 1st of the start month, opening a CalendarListMonth on each 1st, placing a CalendarDay per date,
 * tagging flags and selection types, and recording selected positions in checkedPosition.
 * onDayClick clears all types, stores the tap in calGo or calBack according to option.action, and
 * finishes with RESULT_OK; action 3 waits for a second tap. highlightCheckedRange draws the span
 * from checkedPosition, so those indices must match calGo and calBack.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.lantalio.data.bean.CalendarOption;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.widget.AmazingListView;
import com.lantalio.presentation.ui.widget.calendar.CalendarDay;
import com.lantalio.presentation.ui.widget.calendar.CalendarListMonth;
import com.lantalio.presentation.ui.widget.calendar.MonthListAdapter;
import com.lantalio.presentation.ui.widget.calendar.OnDayClickListener;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.FlightDateTimeUtils;
import com.lantalio.utils.CalendarFormat;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.inject.InjectView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalendarActivity extends BaseActivity implements OnDayClickListener {
	
    /**
     * Months are appended in date order, so a month's list index is what checkedPosition stores as
     * its month slot.
     */
    private MonthListAdapter adapter = new MonthListAdapter();
    @InjectView(id=R.id.lv_calendar)
    private AmazingListView listView;
    
    /**
     * Read from and written back to the intent under "tag_calendar_option"; action 1 sets calGo, 2
     * sets calBack, 3 sets both over two taps.
     */
    private CalendarOption option;
	
	private static final int INDEX_GO_MONTH = 0;
	private static final int INDEX_GO_DAY = 1;
	private static final int INDEX_BACK_MONTH = 2;
	private static final int INDEX_BACK_DAY = 3;
	private static final int INDEX_SINGLE_MONTH = 4;
	private static final int INDEX_SINGLE_DAY = 5;
	
	/**
	 * Month index and day-within-month index of the selected dates, addressed by the INDEX_
	 * constants; a day index equals its day of month minus one because each month's list starts at
	 * the 1st. Slots never set stay 0, the first month's first day.
	 */
	private final int[] checkedPosition = new int[6];
    @InjectView(id=R.id.tv_tips)
    TextView tvTips;
	
	/**
	 * Only used with action 3: false until the first tap sets calGo, after which taps are handled
	 * as the return step.
	 */
	private boolean mIsGoPicked = false;
    /**
     * Read from extras "calendar_from"; values 1 and 2 only choose which event names are logged.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.activity_calendar, false);

        option = (CalendarOption) getIntent().getSerializableExtra("tag_calendar_option");
        from = extras.getInt("calendar_from");

        final int maxOffsetDay;
        Calendar minDate, startDate;
        // Actions 1 and 3 start today. The count is day of month plus 365 because the walk is
        // rewound to the 1st below: on the 10th it runs 375 days, ending 365 days after today.
        if (option.action == 1 || option.action == 3) {
            minDate = DateTimeUtils.getCurrentDateTime();
            startDate = DateTimeUtils.getCurrentDateTime();
            maxOffsetDay = startDate.get(Calendar.DAY_OF_MONTH) + 365;
        } else if (option.action == 2) {
            if (option.calGo != null) {
                minDate = (Calendar) option.calGo.clone();
                startDate = (Calendar) option.calGo.clone();
            } else {
                minDate = DateTimeUtils.getCurrentDateTime();
                startDate = DateTimeUtils.getCurrentDateTime();
            }
            maxOffsetDay = startDate.get(Calendar.DAY_OF_MONTH) + 365 - DateTimeUtils.getIntervalDays(DateTimeUtils.getCurrentDateTime(), startDate);
        } else {
            minDate = startDate = null;
            maxOffsetDay = 0;
        }
        
		// Row of the current day inside its month grid: reset on each 1st and raised on each
		// Sunday, so rows run Sunday to Saturday.
		int weekOfYear = 0;
		ArrayList<CalendarDay> calendarDays = null;

		// Rewinding to the 1st makes the first pass take the new-month branch, so calendarDays is
		// set before the first day is added.
		startDate.set(Calendar.DAY_OF_MONTH, 1);
		for(int i = 0; i < maxOffsetDay; i++) {//add日期
		    int current_day = startDate.get(Calendar.DAY_OF_WEEK);
            int day_of_month = startDate.get(Calendar.DAY_OF_MONTH);

			if(day_of_month == 1) {//遇到1号 添加一个月 重置weekOfYear
				calendarDays = new ArrayList<CalendarDay>();
                Calendar currentCal = DateTimeUtils.getCurrentDateTime();
                
                Locale mLocaleType = LocaleManager.getCurrentLocale();
                
                String month_s = "";
                if (Locale.CHINESE.equals(mLocaleType)) {
                    if (startDate.get(Calendar.MONTH)==Calendar.JANUARY) {
                        //一月时显示年-月
                        month_s = startDate.get(Calendar.YEAR)
                                + "\u5e74"
                                + (startDate.get(Calendar.MONTH) + 1)
                                + "\u6708";

                    } else if (startDate.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)
                            && startDate.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {
                        //当前月时显示年-月
                        month_s = startDate.get(Calendar.YEAR)
                                + "\u5e74"
                                + (startDate.get(Calendar.MONTH) + 1)
                                + "\u6708";
                    } else {
                        //月
                        month_s = (startDate.get(Calendar.MONTH) + 1)
                                + "\u6708";
                    }
                } else {
                    // Other locales use CalendarFormat's short month name, adding ". " and the
                    // year in January and in the current month, as the Chinese branch does.
                    if (startDate.get(Calendar.MONTH)==Calendar.JANUARY) {
                        //一月时显示月-年
                        month_s = CalendarFormat.getMonthShortName(startDate)
                                + ". "
                                + startDate.get(Calendar.YEAR);
                    } else if (startDate.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)
                            && startDate.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {
                        //当前月时显示月-年
                        month_s = CalendarFormat.getMonthShortName(startDate)
                        + ". "
                        + startDate.get(Calendar.YEAR);
                    } else {
                        //月
                        month_s = CalendarFormat.getMonthShortName(startDate);
                    }
                }
                
                // The list is handed over while still empty; later days added to calendarDays land
                // in this month until the next 1st.
                adapter.months.add(new CalendarListMonth(this, month_s, calendarDays, this));
                weekOfYear = 0;
			} else if(current_day == Calendar.SUNDAY) {
			    weekOfYear++;
			}
			
			// The cell rectangle comes from the weekday column and a row offset of weekOfYear
			// times rowHeight; the day gets a clone so advancing startDate does not move it.
			RectF columnRect = CalendarDay.getColumnRect(current_day, weekOfYear * CalendarDay.rowHeight);
			CalendarDay day = new CalendarDay(getApplicationContext(), columnRect, (Calendar) startDate.clone());
			// Flag 16 is added for today's date, independent of the flags below.
			if(FlightDateTimeUtils.compareCalendarIgnoreTime(startDate, FlightDateTimeUtils.getTodayCalendar())==0) {
			    day.addFlag(16);
			}
			// Days before minDate get flag 2 and skip the weekend flags; Sunday adds 1 and 32,
			// Saturday adds 1 and 64.
			if (DateTimeUtils.compareCalendarIgnoreTime(startDate, minDate)==-1) {
                day.addFlag(2);
			} else if (current_day == Calendar.SUNDAY) {//星期日
				day.addFlag(1);
				day.addFlag(32);
			} else if (current_day == Calendar.SATURDAY) {//星期六
				day.addFlag(1);
				day.addFlag(64);
			}
			// Flag 128 goes on the 1st and 256 on the month's last day.
			if(startDate.get(Calendar.DAY_OF_MONTH) == 1) {
			    day.addFlag(128);
			} else if(startDate.get(Calendar.DAY_OF_MONTH) == startDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			    day.addFlag(256);
			}

			// With both dates preset, the departure day gets type 5 and the return day type 7; the
			// days between are filled later by highlightCheckedRange.
			if(option.calGo != null && option.calBack != null) {
			    if(DateTimeUtils.compareCalendarIgnoreTime(startDate, option.calGo)==0) {
			        day.setType(5);
			        // size() - 1 is the month being filled, and calendarDays.size() is the index
			        // this day is about to take.
			        checkedPosition[INDEX_GO_MONTH] = adapter.months.size() - 1;
			        checkedPosition[INDEX_GO_DAY] = calendarDays.size();
					
			    }
			    if(DateTimeUtils.compareCalendarIgnoreTime(startDate, option.calBack)==0) {
			        day.setType(7);
			        checkedPosition[INDEX_BACK_MONTH] = adapter.months.size() - 1;
			        checkedPosition[INDEX_BACK_DAY] = calendarDays.size();
			    }
			} else {
			    // With only one date preset, it gets type 4 when it is the action's own field
			    // (calGo for 1 and 3, calBack for 2) and type 9 otherwise.
			    Calendar temp = null;
			    int type = 0;
			    if(option.calGo != null && option.calBack == null) {
                    if (option.action == 1 || option.action == 3) {
				        temp = option.calGo;
				        type = 4;
                    } else if (option.action == 2) {
                        temp = option.calGo;
                        type = 9;
				    }
			    } else if(option.calGo == null && option.calBack != null) {
                    if (option.action == 1 || option.action == 3) {
				        temp = option.calBack;
				        type = 9;
                    } else if (option.action == 2) {
                        temp = option.calBack;
                        type = 4;
				    }
				}
			    if(temp != null && DateTimeUtils.compareCalendarIgnoreTime(startDate, temp)==0) {
			        day.setType(type);
					checkedPosition[INDEX_SINGLE_MONTH] = adapter.months.size() - 1;
					checkedPosition[INDEX_SINGLE_DAY] = calendarDays.size();
					// The position is also copied into the go or back slots so a later tap can
					// complete a range from it.
					if(option.calGo != null && option.calBack == null) {
                        checkedPosition[INDEX_GO_MONTH] = adapter.months
                                .size() - 1;
                        checkedPosition[INDEX_GO_DAY] = calendarDays.size();
						    
						
                    } else if (option.calGo == null && option.calBack != null) {
						checkedPosition[INDEX_BACK_MONTH] = adapter.months.size() - 1;
						checkedPosition[INDEX_BACK_DAY] = calendarDays.size();
					}
				}
			}
			
			// The day is added only after its index was recorded, keeping the stored index equal
			// to its list position.
			calendarDays.add(day);
			startDate.add(Calendar.DAY_OF_MONTH, 1);
		}
		
		// For a preset pair this fills types 5 to 8; with a single date it does nothing.
		highlightCheckedRange();

        setupToolbar();
        // Action 3 opens with the departure tip.
        if (3 == option.action) {
            showTipAnimation();
		}
        listView.setCacheColorHint(0x00000000);
		View head = LayoutInflater.from(this).inflate(R.layout.activity_calendar_month_head, listView, false);
		listView.setPinnedHeaderView(head);
		listView.setDivider(null);
		listView.setAdapter(adapter);
		
		// Scrolls to the departure month when both dates are set, otherwise to the single date's
		// month; with no match both slots are 0, the first month.
		int checkDay = option.calGo != null && option.calBack != null ? checkedPosition[INDEX_GO_MONTH] : checkedPosition[INDEX_SINGLE_MONTH];
		listView.setSelection(checkDay);
    }

	/**
	 * The title follows the date being picked, so for action 3 this is rerun after the first tap;
	 * the back event name depends on action and from, and under action 1 none is set unless from
	 * is 1 or 2.
	 */
	private void setupToolbar() {
		if(option.action == 1){
            toolbar.setTitle(R.string.inter_flight_calendar_departing_date);
			if (from == 2) {
                setLeftLogEventName("FlightListDateViewBack");
			} else if (from == 1) {
                setLeftLogEventName("CalendarClickCancel");
			}
				
		}else if(option.action == 2) {
            toolbar.setTitle(R.string.inter_flight_calendar_returning_date);
            setLeftLogEventName("CalendarClickCancel");
		}else if(option.action == 3) {
			if(!mIsGoPicked) {
                toolbar.setTitle(R.string.inter_flight_calendar_departing_date);
			} else {
                toolbar.setTitle(R.string.inter_flight_calendar_returning_date);
			}
            setLeftLogEventName("FlightListDateViewBack");
		}

        toolbar.setNavigationIcon(R.drawable.ic_action_cancel);

        // remove toolbar shadow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, hence the version check.
            toolbar.setElevation(0f);
        }
    }

	@Override
	public final void onDayClick(CalendarListMonth month, CalendarDay day) {
		// Indices come from the tapped month's list position and its day of month minus one,
		// matching how onCreate filled each month from the 1st.
		int monthNo = adapter.months.indexOf(month);
		int dayNo = day.date.get(Calendar.DAY_OF_MONTH) - 1;

		// Every type is cleared and every month refreshed before the new selection is drawn, so no
		// earlier highlight is left.
		for (CalendarListMonth m : adapter.months) {
			for (CalendarDay d : m.days) {
			    d.setType(0);
			}
			m.refresh();
		}

        if (option.action == 1) {
			option.calGo = day.date;
			// A return date earlier than the new departure is dropped, keeping the pair ordered
			// for highlightCheckedRange.
			if(option.calBack != null && DateTimeUtils.compareCalendarIgnoreTime(option.calGo, option.calBack)==1) {
			    option.calBack = null;
			}
			
			checkedPosition[INDEX_GO_MONTH] = monthNo;
			checkedPosition[INDEX_GO_DAY] = dayNo;
			
			if(option.calGo != null && option.calBack != null){
				highlightCheckedRange();
			}else{
                day.setType(4);
				month.refresh();
			}
			// The updated option goes back in the launching intent under the key onCreate read it
			// from.
			setResult(RESULT_OK, getIntent().putExtra("tag_calendar_option", option));
			finish();
			if (from == 2) {
                LocaleEventLogger
                        .logEventWithLocale("FlightListDateViewSelectDate");
			} else if (from == 1) {
                LocaleEventLogger.logEventWithLocale("CalendarClickDate");
			}
		}else if(option.action == 2) {
            // Action 2 stores the tap as the return date and finishes at once.
            option.calBack = day.date;
            
            checkedPosition[INDEX_BACK_MONTH] = monthNo;
            checkedPosition[INDEX_BACK_DAY] = dayNo;
            
            if(option.calGo != null && option.calBack != null){
                highlightCheckedRange();
            }else{
                day.setType(4);
                month.refresh();
            }
            setResult(RESULT_OK, getIntent().putExtra("tag_calendar_option", option));
            finish();
            LocaleEventLogger.logEventWithLocale("CalendarClickDate");
        } else if(option.action == 3){
			// First tap of action 3 records the departure as type 4, sets mIsGoPicked and switches
			// the title and tip to the return step without finishing.
			if(!mIsGoPicked) {
				option.calGo = day.date;
				if(option.calBack != null && DateTimeUtils.compareCalendarIgnoreTime(option.calGo, option.calBack)==1) {
				    option.calBack = null;
				}
				
				checkedPosition[INDEX_GO_MONTH] = monthNo;
				checkedPosition[INDEX_GO_DAY] = dayNo;
				
				day.setType(4);
				month.refresh();
				
				mIsGoPicked = true;
				setupToolbar();

                showTipAnimation();
            } else {
                // A tap before the departure replaces it and stays on the return step; a tap on or
                // after it becomes the return date and completes the pick, and a tap on the
                // departure day itself gives a same-day pair marked type 8.
                if (DateTimeUtils.compareCalendarIgnoreTime(option.calGo,
                        day.date) == 1) {
                    option.calGo = day.date;

                    checkedPosition[INDEX_GO_MONTH] = monthNo;
                    checkedPosition[INDEX_GO_DAY] = dayNo;

                    day.setType(4);
                    month.refresh();

                    showTipAnimation();
                } else {
                    option.calBack = day.date;

                    checkedPosition[INDEX_BACK_MONTH] = monthNo;
                    checkedPosition[INDEX_BACK_DAY] = dayNo;

                    highlightCheckedRange();
                    setResult(RESULT_OK, getIntent().putExtra(
                            "tag_calendar_option", option));
                    finish();
                    LocaleEventLogger
                            .logEventWithLocale("FlightListDateViewSelectDate");
                }
			}
		}
	}
	
	/**
	 * The text follows the step in progress; the tip then slides right over 250 ms from its own
	 * position by 80% of the parent's width, and TipsSlideListener receives the animation
	 * callbacks.
	 */
	private void showTipAnimation() {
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

        TranslateAnimation transAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT,
                0.80f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f);
        transAnim.setDuration(250);
        transAnim.setAnimationListener(new TipsSlideListener(this));

        tvTips.startAnimation(transAnim);
    }

	/**
	 * Does nothing unless both dates are set; otherwise it relies on the go and back slots of
	 * checkedPosition pointing at calGo and calBack.
	 */
	private void highlightCheckedRange() {
		if(option.calGo != null && option.calBack != null){
			// The same day in both slots gets the single combined type 8.
			if(checkedPosition[INDEX_GO_MONTH] == checkedPosition[INDEX_BACK_MONTH]  && checkedPosition[INDEX_GO_DAY] == checkedPosition[INDEX_BACK_DAY]) {// 选中同一天
                CalendarListMonth month = adapter.months
                        .get(checkedPosition[INDEX_GO_MONTH]);
				month.days.get(checkedPosition[INDEX_GO_DAY]).setType(8);
				month.refresh();
			} else {
			    adapter.months.get(checkedPosition[INDEX_GO_MONTH]).days.get(checkedPosition[INDEX_GO_DAY]).setType(5);
			    adapter.months.get(checkedPosition[INDEX_BACK_MONTH]).days.get(checkedPosition[INDEX_BACK_DAY]).setType(7);
			  
			    // Walks from the departure month to the return month, setting days strictly
			    // between the ends to type 6; e.g. go at month 0 day index 27 and back at month 1
			    // day index 2 marks month 0 from index 28 to the end and month 1 indices 0 and 1.
			    for (int i = checkedPosition[INDEX_GO_MONTH]; i <= checkedPosition[INDEX_BACK_MONTH]; i++) {
			        CalendarListMonth month = adapter.months.get(i);
					int X = i == checkedPosition[INDEX_GO_MONTH] ? checkedPosition[INDEX_GO_DAY] + 1 : 0;
					int Y = i == checkedPosition[INDEX_BACK_MONTH] ? checkedPosition[INDEX_BACK_DAY] : month.days.size();
					for (int j = X; j < Y; j++) {
						month.days.get(j).setType(6);
					}
					month.refresh();
                }
			}
		}
	}
}
