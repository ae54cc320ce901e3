// Stand-in for the AndroidPicker wheel picker's date-time dialog (the library is not on Maven
// Central): the platform's date dialog, then its time dialog; the picked moment goes to the
// listener (month counted from 1, seconds 0).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

import java.util.Calendar;

public class DatimePicker {
    private final Activity activity;
    private final DatimeWheelLayout wheelLayout = new DatimeWheelLayout();
    private OnDatimePickedListener listener;

    public DatimePicker(Activity activity) {
        this.activity = activity;
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(activity, (view, year, month, day) ->
                new TimePickerDialog(activity, (timeView, hour, minute) -> {
                    if (listener != null) {
                        listener.onDatimePicked(year, month + 1, day, hour, minute, 0);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (wheelLayout.getStartValue() != null) {
            dateDialog.getDatePicker().setMinDate(Math.min(now.getTimeInMillis(), wheelLayout.getStartValue().toTimeInMillis()));
        }
        dateDialog.show();
    }
}
