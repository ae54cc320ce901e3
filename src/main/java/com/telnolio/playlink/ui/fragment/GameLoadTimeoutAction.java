package com.telnolio.playlink.ui.fragment;

import com.telnolio.playlink.error.GlobalErrorStatus;
import com.telnolio.playlink.exceptions.PlayLinkException;

import oOOOOo.o00O0000_2;

import oOOOo0Oo.o000O00O_2;

import oOOOo0OO.OooOo_2;

/**
 * Zero-argument action that reports ERROR_GAME_LOAD_TIMEOUT to the fragment. The message names a
 * 90000 ms limit, but this class does not measure any time itself.
 */
public final class GameLoadTimeoutAction extends o000O00O_2 implements OooOo_2 {
    public final GameFragment fragment;

    public GameLoadTimeoutAction(GameFragment gameFragment) {
        super(0);
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.reportError(GlobalErrorStatus.ERROR_GAME_LOAD_TIMEOUT, new PlayLinkException("游戏加载超时，限制时间=90000ms", null, 2, null));
        return o00O0000_2.OooO00o;
    }
}
