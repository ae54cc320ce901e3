package com.cydanix.dranolor.dranolor_api;

/**
 * Show and hide animations of the live room enter views, bound to R.anim.
 */
public final class AnimationResources {

    private AnimationResources() {
    }

    public static final int ENTER_ANIM = R.anim.live1_in_right;
    public static final int EXIT_ANIM = R.anim.live1_out_left;
    public static final int hideEnterAnim = R.anim.live1_in_right;
    public static final int hideExitAnim = R.anim.live1_out_left;
    public static final int showEnterAnim = R.anim.live1_in_right;
    public static final int showExitAnim = R.anim.live1_out_left;
}
