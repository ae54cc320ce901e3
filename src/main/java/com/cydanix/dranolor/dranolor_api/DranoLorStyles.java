package com.cydanix.dranolor.dranolor_api;

/**
 * The window style of the room's centred dialogs.
 */
public final class DranoLorStyles {
    /** A dialog with a transparent window and no title. */
    public static final int dialogStyle = R.style.LiveDialogTheme;

    private DranoLorStyles() {
    }
}
