/*
 * Holds the suspended state of GameFragment.checkGameInstalled: the fragment, the value it resumes
 * with, and a label recording where the call stopped. On resumption it stores the value and calls
 * checkGameInstalled again with itself, so the function continues from the saved label.
 */
package com.telnolio.playlink.ui.fragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "com.telnolio.playlink.ui.fragment.GameFragment", f = "GameFragment.kt", l = {602}, m = "checkGameInstalled")
public final class CheckGameInstalledContinuation extends ContinuationImpl {
    public final GameFragment fragment;
    public Object result;
    public int label;

    public CheckGameInstalledContinuation(GameFragment gameFragment, Continuation<? super CheckGameInstalledContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = gameFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The re-entered function reads the resumed value back from this field.
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return GameFragment.checkGameInstalled(this.fragment, this);
    }
}
