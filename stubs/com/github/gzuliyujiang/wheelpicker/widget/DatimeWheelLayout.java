// Stand-in for the AndroidPicker wheel picker's date-time wheels (the library is not on Maven
// Central): keeps the range and labels that DatimePicker's dialogs use.
package com.github.gzuliyujiang.wheelpicker.widget;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

public class DatimeWheelLayout {
    private int dateMode;
    private int timeMode;
    private DatimeEntity startValue;
    private DatimeEntity endValue;

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public DatimeEntity getStartValue() {
        return startValue;
    }

    public DatimeEntity getEndValue() {
        return endValue;
    }

    public void setDateLabel(String year, String month, String day) {
    }

    public void setTimeLabel(String hour, String minute, String second) {
    }
}
