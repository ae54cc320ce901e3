/*
 * Gives the live room's enter, exit, slide and fade animations names bound to R.anim entries; the
 * class only holds constants and cannot be instantiated.
 */
package com.cydanix.dranolor.dranolor_api;

/**
 * Enter and exit animations of the live room views, bound to R.anim.
 */
public final class AnimRes {

    private AnimRes() {
    }

    public static final int bottom_in = R.anim.live1_in_bottom;
    public static final int enterAnim = R.anim.live1_in_right;
    public static final int exitAnim = R.anim.live1_out_left;
    public static final int fadeOut = R.anim.live1_fade_out;
    public static final int left_in = R.anim.live1_in_left;
    public static final int right_in = R.anim.live1_in_right;
    public static final int slideInTop = R.anim.live1_in_top;
    public static final int slideOutLeft = R.anim.live1_out_left;
    public static final int slideOutRight = R.anim.live1_out_right;
    public static final int slideOutTop = R.anim.live1_out_top;
    /**
     * slide_in, right_in and enterAnim all hold R.anim.live1_in_right, and slide_out, slideOutLeft
     * and exitAnim all hold R.anim.live1_out_left, so each group is interchangeable.
     */
    public static final int slide_in = R.anim.live1_in_right;
    public static final int slide_out = R.anim.live1_out_left;
}
