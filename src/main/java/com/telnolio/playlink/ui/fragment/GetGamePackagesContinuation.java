/*
 * Holds the resumed value and the suspension label of the suspend function getGamePackages.
 */
package com.telnolio.playlink.ui.fragment;

import oOOOOo.o000O00_2;

import kotlin.coroutines.Continuation;
import oOOOOooO.OooOO0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "com.telnolio.playlink.ui.fragment.SettingsKt", f = "Settings.kt", l = {37}, m = "getGamePackages")
public final class GetGamePackagesContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public GetGamePackagesContinuation(Continuation<? super GetGamePackagesContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Resuming calls GameSettingsLoader.fetchGamePackages with this continuation and null or
        // false for the other arguments. A result identical to OooOO0_2.OooO0Oo() is returned
        // unchanged, and any other result is passed through o000O00_2.OooO00o first.
        Object fetchGamePackages = GameSettingsLoader.fetchGamePackages(null, null, this, null, false);
        return fetchGamePackages == OooOO0_2.OooO0Oo() ? fetchGamePackages : o000O00_2.OooO00o(fetchGamePackages);
    }
}
