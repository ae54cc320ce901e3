package com.cydanix.dranolor.dranolor_api;

/**
 * The window style of the room's centred dialogs.
 */
public final class DialogStyles {
    /** A dialog with a transparent window and no title. */
    public static final int dialogTheme = R.style.LiveDialogTheme;

    private DialogStyles() {
    }
}
