/*
 * A Function0 run when a game takes too long to load: it reports ERROR_GAME_LOAD_TIMEOUT to the
 * fragment with an exception whose message states a 90000 ms limit, then returns Unit.
 */
package com.telnolio.playlink.ui.fragment;

import com.telnolio.playlink.error.GlobalErrorStatus;
import com.telnolio.playlink.exceptions.PlayLinkException;

import kotlin.Unit;
import oOOOo0Oo.o000O00O_2;

import kotlin.jvm.functions.Function0;
public final class GameLoadTimeoutAction extends o000O00O_2 implements Function0 {
    public final GameFragment fragment;

    public GameLoadTimeoutAction(GameFragment gameFragment) {
        super(0);
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.reportError(GlobalErrorStatus.ERROR_GAME_LOAD_TIMEOUT, new PlayLinkException("游戏加载超时，限制时间=90000ms", null, 2, null));
        return Unit.INSTANCE;
    }
}
