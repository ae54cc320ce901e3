package com.cydanix.dranolor.dranolor_api;

/**
 * Styles of the live room's dialogs.
 */
public final class LiveStyles {
    /** A bottom sheet dialog with a transparent window. */
    public static final int bottomSheetDialog = R.style.LiveBottomSheetDialog;

    private LiveStyles() {
    }
}
