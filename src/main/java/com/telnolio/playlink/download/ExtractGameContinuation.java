package com.telnolio.playlink.download;

import com.telnolio.playlink.models.DownloadStatus;
import com.telnolio.playlink.models.GamePackage;

import java.io.File;

import oOOOOoo.o00O000o_2;

import oOOOOooo.OooOOOO_2;

import oOOOo0OO.o0OOO0o_2;

/**
 * Keeps the state of one extractGame call between resumptions: the label, the last result and the
 * values saved in the fields below.
 */
@oOOOOooo.OooOo_2(c = "com.telnolio.playlink.download.DownloadManager", f = "DownloadManager.kt", l = {555, 569}, m = "extractGame")
public final class ExtractGameContinuation extends OooOOOO_2 {
    public final DownloadManager owner;
    public int label;
    public Object rawResult;
    public DownloadManager manager;
    public long startTime;
    public GamePackage gamePackage;
    public File gameFile;
    public o0OOO0o_2 callback;
    public DownloadStatus status;

    public ExtractGameContinuation(DownloadManager manager, o00O000o_2<? super ExtractGameContinuation> continuation) {
        super((o00O000o_2) continuation);
        this.owner = manager;
    }

    @Override
    public final Object OooOo0(Object result) {
        this.rawResult = result;
        // Sets the top bit (0x80000000) before re-entering extractGame, keeping the lower bits of
        // label as they were.
        this.label |= 0x80000000;
        return owner.extractGame(null, null, null, null, this);
    }
}
