/*
 * Gson reply to a heartbeat, mapping snake_case keys; only interval has a getter, while the two
 * sequence numbers are filled but not exposed.
 */
package im.zego.ktv.chorus.model;

import com.google.gson.annotations.SerializedName;
public class HeartbeatRespInfo {
    /**
     * 下次心跳的时间间隔
     */
    @SerializedName("interval")
    private int interval;
    /**
     * 当前房间互动麦上人 的版本
     */
    @SerializedName("attendee_list_seq")
    private int attendeeListSeq;

    /**
     * 个人状态版本号
     */
    @SerializedName("gb_personal_state_seq")
    private int gbPersonalStateSeq;

    public int getInterval() {
        return interval;
    }
}
