// Stand-in for the AndroidPicker wheel picker's date-time value (the library is not on Maven
// Central): a moment some days from now, whose date part can be replaced.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DatimeEntity {
    private final Calendar calendar = Calendar.getInstance();
    private DateEntity start;

    /** The moment daysOnFuture days from now. */
    public static DatimeEntity of(int daysOnFuture) {
        DatimeEntity entity = new DatimeEntity();
        entity.calendar.add(Calendar.DAY_OF_MONTH, daysOnFuture);
        return entity;
    }

    /** Replaces the date part (a field of 0 keeps the current one). */
    public void setStart(DateEntity date) {
        this.start = date;
    }

    public long toTimeInMillis() {
        Calendar c = (Calendar) calendar.clone();
        if (start != null) {
            if (start.getYear() > 0) c.set(Calendar.YEAR, start.getYear());
            if (start.getMonth() > 0) c.set(Calendar.MONTH, start.getMonth() - 1);
            if (start.getDay() > 0) c.set(Calendar.DAY_OF_MONTH, start.getDay());
        }
        return c.getTimeInMillis();
    }
}
