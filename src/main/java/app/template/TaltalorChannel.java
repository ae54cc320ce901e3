package app.template;

public class TaltalorChannel extends ChannelBase {

    /**
     * 获取命令类型
     */
    @Override
    public String getCmdType() {
        // Fixed command type for this channel, distinct from the other channels.
        return "taltalor";
    }
}
