/*
 * Keeps the state used to resume DownloadManager.extractGame: it records the incoming result and
 * flags label, then hands itself back to that method.
 */
package com.telnolio.playlink.download;

import com.telnolio.playlink.models.DownloadStatus;
import com.telnolio.playlink.models.GamePackage;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
@oOOOOooo.OooOo_2(c = "com.telnolio.playlink.download.DownloadManager", f = "DownloadManager.kt", l = {555, 569}, m = "extractGame")
public final class ExtractGameContinuation extends ContinuationImpl {
    public final DownloadManager owner;
    public int label;
    public Object rawResult;
    public DownloadManager manager;
    public long startTime;
    public GamePackage gamePackage;
    public File gameFile;
    public Function1 callback;
    public DownloadStatus status;

    public ExtractGameContinuation(DownloadManager manager, Continuation<? super ExtractGameContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        // Setting the top bit turns a label of 1 into 0x80000001 and leaves the other bits as they
        // were.
        this.label |= 0x80000000;
        // Every argument except the last is null, so this object is the only thing this call
        // passes to extractGame.
        return owner.extractGame(null, null, null, null, this);
    }
}
