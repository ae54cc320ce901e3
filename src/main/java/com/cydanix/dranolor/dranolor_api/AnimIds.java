package com.cydanix.dranolor.dranolor_api;

/**
 * Enter and exit animations of the live room views, bound to R.anim.
 */
public final class AnimIds {

    private AnimIds() {
    }

    public static final int enterAnim = R.anim.live1_in_right;
    public static final int exitAnim = R.anim.live1_out_left;
    public static final int slideIn = R.anim.live1_in_right;
    public static final int slideOut = R.anim.live1_out_left;
}
