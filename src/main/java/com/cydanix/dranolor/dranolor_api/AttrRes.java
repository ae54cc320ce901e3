package com.cydanix.dranolor.dranolor_api;

/**
 * The count down number animation of the packet rain, bound to R.anim.
 */
public final class AttrRes {

    private AttrRes() {
    }

    public static final int scale_one_five0_zoom_one_nine_p_five = R.anim.live1_scale_zoom;
}
