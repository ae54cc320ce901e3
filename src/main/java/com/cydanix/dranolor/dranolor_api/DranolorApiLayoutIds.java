package com.cydanix.dranolor.dranolor_api;

/**
 * Layouts of the live room package, each bound to its R.layout entry.
 */
public final class DranolorApiLayoutIds {

    private DranolorApiLayoutIds() {
    }

    public static final int dialogPkInvite = R.layout.dialog_pk_invite;
    public static final int dialogPkLeagueNonPunish = R.layout.dialog_pk_league_non_punish;
    public static final int dialogPkLeagueResultDraw = R.layout.dialog_pk_league_result_draw;
}
