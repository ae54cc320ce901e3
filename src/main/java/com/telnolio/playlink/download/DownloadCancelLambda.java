package com.telnolio.playlink.download;

import com.downloader.PRDownloader;

import oOOOOo.o00O0000_2;

import oOOOo0OO.o0OOO0o_2;

import oOOOo0Oo.o000O00O_2;

public final class DownloadCancelLambda extends o000O00O_2 implements o0OOO0o_2 {
    public final DownloadManager downloadManager;
    public final String downloadId;
    public final int requestId;

    public DownloadCancelLambda(DownloadManager downloadManager, String downloadId, int requestId) {
        super(1);
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
        this.requestId = requestId;
    }

    /**
     * Any call cancels the request, whatever throwable is passed in.
     */
    @Override
    public final Object invoke(Object throwable) {
        Throwable e = (Throwable) throwable;
        cancelDownload();
        return o00O0000_2.OooO00o;
    }

    /**
     * The string id only labels the log line; PRDownloader cancels by the numeric requestId.
     */
    public final void cancelDownload() {
        DownloadManager.getLogger(this.downloadManager).log("DownloadManager", "Download cancelled via continuation: " + this.downloadId);
        PRDownloader.cancel(this.requestId);
    }
}
