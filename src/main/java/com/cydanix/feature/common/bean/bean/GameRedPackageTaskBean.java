package com.cydanix.feature.common.bean.bean;

import com.daltavia.core.common.bean.BaseBean;

/**
 * One red-packet task as /v1/garden/red_packet/receive_path/check answers it: whether it is done
 * (status), the reward and the reward text the weak guides show.
 */
public class GameRedPackageTaskBean extends BaseBean {

    /** The tasks the room and garden guides ask about, each with the name the server takes. */
    public enum TaskType {
        ADD_PLAYMATE("add_playmate"),
        ADD_CP("add_cp"),
        ON_MIC_5MIN("on_mic_5min");

        private final String task;

        TaskType(String task) {
            this.task = task;
        }

        public String getTask() {
            return task;
        }
    }

    private boolean status;
    private long reward;
    private String reward_msg;

    /** A task is still to do while the server has not marked it done. */
    public boolean isTodoTask() {
        return !status;
    }

    public boolean getStatus() {
        return status;
    }

    public long getReward() {
        return reward;
    }

    public String getReward_msg() {
        return reward_msg;
    }
}
