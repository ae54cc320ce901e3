package com.cydanix.dranolor.dranolor_api;

/**
 * View ids the live room code looks up in views it does not inflate itself.
 */
public final class LiveIds {
    /** The sheet container of a BottomSheetDialog. */
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;

    private LiveIds() {
    }
}
