/*
 * Names log files after the calendar day of each entry's timestamp, in the form yyyy-MM-dd.txt in
 * the device's default time zone, so each day's entries share one file.
 */
package im.zego.enjoycommon.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

public class CustomFileNameGenerator implements FileNameGenerator {

    /**
     * SimpleDateFormat is not thread-safe, so each logging thread gets its own formatter.
     */
    ThreadLocal<SimpleDateFormat> mLocalDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    @Override
    public boolean isFileNameChangeable() {
        // Returning true tells the file printer that the name may differ between entries, which
        // lets it switch to a new file when the day changes.
        return true;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        SimpleDateFormat format = mLocalDateFormat.get();
        // The zone is set on every call, so a change of the device's default zone also reaches
        // formatters that were created earlier.
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(timestamp)) + ".txt";
    }
}
