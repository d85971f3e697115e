// Stand-in for com.jzxiang.pickerview.TimePickerDialog (TimePickerDialog library, not served by a registry):
// a date picker DialogFragment over the framework's NumberPicker wheels (year, month and, for YEAR_MONTH_DAY,
// day), bounded by the min and max time, starting at the current time, calling onDateSet on OK.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * The wheels here are the framework's NumberPicker widgets inside an AlertDialog, unlike the
 * library, which draws its own wheel views.
 */
public class TimePickerDialog extends DialogFragment {
    // Shared with the builder: values set on it after build() apply the next time the dialog is shown.
    private Builder mBuilder;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private Calendar mMin;
    private Calendar mMax;

    public TimePickerDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder == null) {
            // Recreated by the system: the builder and its callback did not survive, so the dialog closes.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        mMin = calendarOf(mBuilder.mMinMillseconds);
        mMax = calendarOf(mBuilder.mMaxMillseconds);
        Calendar current = calendarOf(Math.max(mBuilder.mMinMillseconds,
                Math.min(mBuilder.mCurrentMillseconds, mBuilder.mMaxMillseconds)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mYearPicker = addWheel(wheels, "年");
        mMonthPicker = addWheel(wheels, "月");
        mDayPicker = mBuilder.mType == Type.YEAR_MONTH_DAY ? addWheel(wheels, "日") : null;

        mYearPicker.setMinValue(mMin.get(Calendar.YEAR));
        mYearPicker.setMaxValue(mMax.get(Calendar.YEAR));
        mYearPicker.setValue(current.get(Calendar.YEAR));
        // After the range: setting a range resets the wrapping on older releases.
        mYearPicker.setWrapSelectorWheel(mBuilder.mCyclic);
        updateMonthRange();
        mMonthPicker.setValue(current.get(Calendar.MONTH) + 1);
        updateDayRange();
        if (mDayPicker != null) {
            mDayPicker.setValue(current.get(Calendar.DAY_OF_MONTH));
        }
        mYearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonthRange();
                updateDayRange();
            }
        });
        mMonthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        });

        return new AlertDialog.Builder(context)
                .setTitle(mBuilder.mTitleString)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mBuilder.mCallBack.onDateSet(TimePickerDialog.this, getPickedMillseconds());
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mBuilder.mThemeColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mBuilder.mThemeColor);
        }
    }

    private NumberPicker addWheel(LinearLayout wheels, String unit) {
        Context context = wheels.getContext();
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Below Android 10 the framework picker has no setTextColor, so unselected rows keep the
        // system colour there, unlike the library, whose own wheels take the normal colour on
        // every release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(mBuilder.mWheelItemTextNormalColor);
        }
        // The selected row is drawn by the picker's own text field.
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                ((EditText) picker.getChildAt(i)).setTextColor(mBuilder.mWheelItemTextSelectorColor);
            }
        }
        wheels.addView(picker);
        TextView label = new TextView(context);
        label.setText(unit);
        label.setTextColor(mBuilder.mWheelItemTextSelectorColor);
        label.setPadding(0, 0, 16, 0);
        wheels.addView(label);
        return picker;
    }

    // Months allowed in the chosen year, within min and max.
    private void updateMonthRange() {
        int year = mYearPicker.getValue();
        mMonthPicker.setMinValue(year == mMin.get(Calendar.YEAR) ? mMin.get(Calendar.MONTH) + 1 : 1);
        mMonthPicker.setMaxValue(year == mMax.get(Calendar.YEAR) ? mMax.get(Calendar.MONTH) + 1 : 12);
        mMonthPicker.setWrapSelectorWheel(mBuilder.mCyclic);
    }

    // Days allowed in the chosen month, within min and max.
    private void updateDayRange() {
        if (mDayPicker == null) {
            return;
        }
        int year = mYearPicker.getValue();
        int month = mMonthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean minMonth = year == mMin.get(Calendar.YEAR) && month == mMin.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == mMax.get(Calendar.YEAR) && month == mMax.get(Calendar.MONTH) + 1;
        mDayPicker.setMinValue(minMonth ? mMin.get(Calendar.DAY_OF_MONTH) : 1);
        mDayPicker.setMaxValue(maxMonth ? mMax.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDayPicker.setWrapSelectorWheel(mBuilder.mCyclic);
    }

    // The start of the picked day (the first of the month for YEAR_MONTH).
    private long getPickedMillseconds() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, mDayPicker != null ? mDayPicker.getValue() : 1);
        return picked.getTimeInMillis();
    }

    private static Calendar calendarOf(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        return calendar;
    }

    public static class Builder {
        OnDateSetListener mCallBack;
        Type mType = Type.YEAR_MONTH_DAY;
        boolean mCyclic = true;
        String mTitleString;
        long mMinMillseconds;
        long mMaxMillseconds;
        long mCurrentMillseconds;
        int mThemeColor = 0xFF1E88E5;
        int mWheelItemTextNormalColor = 0xFF999999;
        int mWheelItemTextSelectorColor = Color.BLACK;

        public Builder() {
            Calendar calendar = Calendar.getInstance();
            mCurrentMillseconds = calendar.getTimeInMillis();
            calendar.add(Calendar.YEAR, 100);
            mMaxMillseconds = calendar.getTimeInMillis();
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mCallBack = listener;
            return this;
        }

        public Builder setType(Type type) {
            mType = type;
            return this;
        }

        /** Whether the wheels wrap around at their ends. */
        public Builder setCyclic(boolean cyclic) {
            mCyclic = cyclic;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mTitleString = title;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            mWheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mWheelItemTextSelectorColor = color;
            return this;
        }

        /** Colour of the OK and cancel buttons. */
        public Builder setThemeColor(int color) {
            mThemeColor = color;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mBuilder = this;
            return dialog;
        }
    }
}
