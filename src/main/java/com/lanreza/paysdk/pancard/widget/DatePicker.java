/*
 * Three NumberPicker wheels in a horizontal row, left to right day, month and year, backed by one
 * Calendar. Every path that changes the date or the limits ends in refresh. refresh clamps the
 * date into the day-granular range, then recomputes each wheel's bounds from the year and month in
 * effect, so a wheel only offers values that are valid for the others. Scrolling a wheel rebuilds
 * the date from all three wheels through setDate before the listener hears the result.
 */
package com.lanreza.paysdk.pancard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Day, month (1-12) and year wheels. The date always stays between the min and max date; every
 * change of a wheel is reported to the listener.
 */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    /**
     * Starts as the current moment, including the time of day, until the first setDate clears it
     * to midnight.
     */
    private final Calendar date = Calendar.getInstance();
    private OnDateSelectedListener listener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Limits default to midnight of 1900-01-01 and 2100-12-31; setMinDate and setMaxDate
        // replace them with the local calendar day of the given millis.
        minDate.clear();
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate.clear();
        maxDate.set(2100, Calendar.DECEMBER, 31);
        dayPicker = addWheel(context);
        monthPicker = addWheel(context);
        yearPicker = addWheel(context);
        refresh();
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the wheel's text field, so values are chosen by scrolling instead of
        // typed; with wrapping off, scrolling stops at the range ends.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setMinDate(long millis) {
        setDay(minDate, millis);
        refresh();
    }

    public void setMaxDate(long millis) {
        setDay(maxDate, millis);
        refresh();
    }

    /**
     * month is 1-12.
     */
    public void setDate(int year, int month, int day) {
        date.clear();
        date.set(year, month - 1, 1);
        // The day is clamped to between 1 and the month's length: setDate(2023, 2, 31) gives 28
        // February, in 2024 it gives the 29th, and a day of 0 becomes 1.
        date.set(Calendar.DAY_OF_MONTH, Math.min(Math.max(day, 1), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
    }

    public int getYear() {
        return date.get(Calendar.YEAR);
    }

    public int getMonth() {
        return date.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return date.get(Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // All three wheels are read, not only the changed one, so switching the month from 1 to 2
        // while the day wheel shows 31 lands on the last day of February.
        setDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        if (listener != null) {
            listener.onDateSelected(getYear(), getMonth(), getDay());
        }
    }

    private static void setDay(Calendar calendar, long millis) {
        Calendar source = Calendar.getInstance();
        source.setTimeInMillis(millis);
        // Clearing drops the time fields, so the limits compare as midnight of their day.
        calendar.clear();
        calendar.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
    }

    // Clamps the date into [minDate, maxDate] and sets each wheel's range and value.
    private void refresh() {
        if (date.before(minDate)) {
            date.setTimeInMillis(minDate.getTimeInMillis());
        } else if (date.after(maxDate)) {
            date.setTimeInMillis(maxDate.getTimeInMillis());
        }
        int year = getYear();
        int month = getMonth();
        boolean minYear = year == minDate.get(Calendar.YEAR);
        boolean maxYear = year == maxDate.get(Calendar.YEAR);
        // Month bounds narrow only in the limit years and day bounds only in the limit months:
        // with minDate 2000-03-15 and date 2000-03-20, the month wheel runs 3 to 12 and the day
        // wheel 15 to 31.
        boolean minMonth = minYear && month == minDate.get(Calendar.MONTH) + 1;
        boolean maxMonth = maxYear && month == maxDate.get(Calendar.MONTH) + 1;
        setRange(yearPicker, minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR), year);
        setRange(monthPicker, minYear ? minDate.get(Calendar.MONTH) + 1 : 1,
                maxYear ? maxDate.get(Calendar.MONTH) + 1 : 12, month);
        setRange(dayPicker, minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH), getDay());
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        // Widen first so that the new bounds never cross the old ones.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        // The value is set while the range spans both the old and the new bounds, so it is not
        // clipped. Setting 30 January while the day wheel still ends at 29 for February would
        // otherwise be cut to 29.
        picker.setValue(value);
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }
}
