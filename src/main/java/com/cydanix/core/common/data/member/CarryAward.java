package com.cydanix.core.common.data.member;

/** The on-mic time award a member carries. */
public class CarryAward {
    public String scene;
    public int used_mins;
    public int total_mins;
    public float progress;
    public Boolean isUseOut;

    public Boolean isUseOut() {
        return isUseOut;
    }

    public String getScene() {
        return scene;
    }
}
