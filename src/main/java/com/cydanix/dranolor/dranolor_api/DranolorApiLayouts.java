/*
 * Names eight more live room layouts in camel case, each holding the id of the R.layout entry
 * written beside it; a renamed or removed layout stops this class from compiling.
 */
package com.cydanix.dranolor.dranolor_api;

/**
 * Layouts of the live room package, each bound to its R.layout entry.
 */
public final class DranolorApiLayouts {

    private DranolorApiLayouts() {
    }

    /**
     * dialogKickoutWithReason and dialogKickoutedWithReason are two different layouts, despite
     * their near names.
     */
    public static final int dialogKickoutWithReason = R.layout.dialog_kickout_with_reason;
    public static final int dialogKickoutedWithReason = R.layout.dialog_kickouted_with_reason;
    public static final int dialogLayoutAddCp = R.layout.dialog_layout_add_cp;
    public static final int dialogLayoutAddPlaymate = R.layout.dialog_layout_add_playmate;
    public static final int dialogLayoutHandHold = R.layout.dialog_layout_hand_hold;
    public static final int publicLiveTopView = R.layout.public_live_top_view;
    public static final int publicLiveTtGameOverlay = R.layout.public_live_tt_game_overlay;
    public static final int publicLiveTtGameTopView = R.layout.public_live_tt_game_top_view;
}
