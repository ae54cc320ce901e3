package im.zego.ktv.chorus.model;

import oo0oOOo.o000O00O_2;

/**
 * Only interval has a getter. The two sequence values are stored but not read in this class.
 */
public class HeartbeatRespInfo {
    /**
     * 下次心跳的时间间隔
     */
    @o000O00O_2("interval")
    private int interval;
    /**
     * 当前房间互动麦上人 的版本
     */
    @o000O00O_2("attendee_list_seq")
    private int attendeeListSeq;

    /**
     * 个人状态版本号
     */
    @o000O00O_2("gb_personal_state_seq")
    private int gbPersonalStateSeq;

    public int getInterval() {
        return interval;
    }
}
