/*
 * Acts as a callback that, when invoked with a throwable, logs the cancellation and then cancels
 * the matching PRDownloader request.
 */
package com.telnolio.playlink.download;

import com.downloader.PRDownloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadCancelLambda extends Lambda implements Function1 {
    public final DownloadManager downloadManager;
    public final String downloadId;
    public final int requestId;

    public DownloadCancelLambda(DownloadManager downloadManager, String downloadId, int requestId) {
        super(1);
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object throwable) {
        // The throwable is cast but never used. A null argument passes the cast, while a
        // non-Throwable argument throws ClassCastException before anything is cancelled.
        Throwable e = (Throwable) throwable;
        cancelDownload();
        return Unit.INSTANCE;
    }

    public final void cancelDownload() {
        // downloadId appears only in this log line; requestId alone selects what
        // PRDownloader.cancel stops.
        this.downloadManager.getLogger().logDebug("DownloadManager", "Download cancelled via continuation: " + this.downloadId);
        PRDownloader.cancel(this.requestId);
    }
}
