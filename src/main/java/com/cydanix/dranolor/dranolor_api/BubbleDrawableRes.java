package com.cydanix.dranolor.dranolor_api;

/**
 * The gift float bubble, bound to R.drawable.
 */
public final class BubbleDrawableRes {

    private BubbleDrawableRes() {
    }

    public static final int bubble = R.drawable.live1_bubble;
}
