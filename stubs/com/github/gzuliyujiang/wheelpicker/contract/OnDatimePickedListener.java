// Stand-in for the AndroidPicker wheel picker's date-time callback (the library is not on Maven
// Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
