package com.telnolio.playlink.ui.fragment;

import oOOOOoo.o00O000o_2;

import oOOOOooo.OooOOOO_2;
import oOOOOooo.OooOo_2;

@OooOo_2(c = "com.telnolio.playlink.ui.fragment.GameFragment", f = "GameFragment.kt", l = {602}, m = "checkGameInstalled")
public final class CheckGameInstalledContinuation extends OooOOOO_2 {
    public final GameFragment fragment;
    public Object result;
    public int label;

    public CheckGameInstalledContinuation(GameFragment gameFragment, o00O000o_2<? super CheckGameInstalledContinuation> continuation) {
        super((o00O000o_2) continuation);
        this.fragment = gameFragment;
    }

    @Override
    public final Object OooOo0(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes this same object so the call picks up the stored label and result.
        return GameFragment.checkGameInstalled(this.fragment, this);
    }
}
