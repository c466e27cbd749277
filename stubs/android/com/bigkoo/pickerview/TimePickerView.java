/*
 * Stand-in for TimePickerView of Android-PickerView 3.x (com.bigkoo.pickerview), which no registry
 * serves. Written from this project's callers only (PickGoodsApplyActivity): a date/time picker in
 * a Dialog along the bottom of the screen.
 *
 * One NumberPicker per field that setType shows (year, month, day, hour, minute, second, in that
 * order), all starting from setDate (or the time it was built). The confirm button
 * (android.R.id.button1, "确定") reports the picked time to the OnTimeSelectListener, with v the
 * button, and closes the dialog; the cancel button (android.R.id.button2, "取消") only closes it.
 * Fields not shown keep their value from setDate.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private OnTimeSelectListener mTimeSelectListener;
    private Calendar mCalendar = Calendar.getInstance();
    private NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.mContext, new LinearLayout(builder.mContext), false);
        mTimeSelectListener = builder.mTimeSelectListener;

        LinearLayout root = (LinearLayout) mContentView;
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        for (int i = 0; i < FIELDS.length; i++) {
            mPickers[i] = new NumberPicker(mContext);
            mPickers[i].setVisibility(builder.mType[i] ? View.VISIBLE : View.GONE);
            wheels.addView(mPickers[i]);
        }
        mPickers[0].setMinValue(START_YEAR);
        mPickers[0].setMaxValue(END_YEAR);
        mPickers[1].setMinValue(1);
        mPickers[1].setMaxValue(12);
        mPickers[2].setMinValue(1);
        mPickers[3].setMaxValue(23);
        mPickers[4].setMaxValue(59);
        mPickers[5].setMaxValue(59);
        // The last day follows the picked year and month.
        NumberPicker.OnValueChangeListener monthListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mPickers[0].setOnValueChangedListener(monthListener);
        mPickers[1].setOnValueChangedListener(monthListener);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.RIGHT);
        root.addView(buttons);
        Button cancel = new Button(mContext);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel);
        Button submit = new Button(mContext);
        submit.setId(android.R.id.button1);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimeSelectListener.onTimeSelect(getTime(), v);
                dismiss();
            }
        });
        buttons.addView(submit);

        setDate(mCalendar);
    }

    /**
     * Puts every field's picker at the given time.
     */
    public void setDate(Calendar date) {
        mCalendar = (Calendar) date.clone();
        mPickers[0].setValue(mCalendar.get(Calendar.YEAR));
        mPickers[1].setValue(mCalendar.get(Calendar.MONTH) + 1);
        updateDays();
        for (int i = 2; i < FIELDS.length; i++) {
            mPickers[i].setValue(mCalendar.get(FIELDS[i]));
        }
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
        mPickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date getTime() {
        Calendar calendar = (Calendar) mCalendar.clone();
        calendar.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, mPickers[2].getValue(),
                mPickers[3].getValue(), mPickers[4].getValue(), mPickers[5].getValue());
        return calendar.getTime();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private Context mContext;
        private OnTimeSelectListener mTimeSelectListener;
        private boolean[] mType = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mTimeSelectListener = listener;
        }

        /**
         * Which of year, month, day, hour, minute, second are shown.
         */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
