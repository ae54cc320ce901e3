/*
 * Gson model holding prelude_end_time as a long, which is 0 when the key is absent.
 */
package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;

public class SongPreludeInfo {
    @SerializedName("prelude_end_time")
    private long preludeEndTime;

    public long getPreludeEndTime() {
        return preludeEndTime;
    }
}
