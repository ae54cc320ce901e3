// Stand-in for PRDownloader (not on Maven Central): one download, run on a background thread
// with HttpURLConnection; callbacks are posted to the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private int downloadId;
    private volatile boolean cancelled;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /**
     * The pause listener is kept but never called: this stub cannot pause, unlike PRDownloader.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        // Ids count up from 1 per request; PRDownloader derives the id from url, folder and file
        // name, so repeating one download repeats its id.
        this.downloadId = PRDownloader.register(this);
        Thread thread = new Thread(this::run, "PRDownloader-" + downloadId);
        thread.setDaemon(true);
        thread.start();
        return downloadId;
    }

    void cancel() {
        if (cancelled) return;
        cancelled = true;
        if (onCancelListener != null) main.post(onCancelListener::onCancel);
    }

    private void run() {
        if (onStartOrResumeListener != null) main.post(onStartOrResumeListener::onStartOrResume);
        HttpURLConnection connection = null;
        Error error = new Error();
        try {
            PRDownloaderConfig config = PRDownloader.config();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            int code = connection.getResponseCode();
            error.setResponseCode(code);
            if (code < 200 || code >= 300) {
                fail(error);
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            if (!dir.exists()) dir.mkdirs();
            File target = new File(dir, fileName);
            long written = 0;
            // Writes straight into the target file, opened fresh, so nothing resumes; PRDownloader
            // writes a temporary file and can resume from it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        target.delete();
                        return;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                    if (onProgressListener != null) {
                        final Progress progress = new Progress(written, total);
                        main.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            PRDownloader.unregister(downloadId);
            if (!cancelled && onDownloadListener != null) main.post(onDownloadListener::onDownloadComplete);
        } catch (Exception e) {
            error.setConnectionException(e);
            fail(error);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void fail(Error error) {
        PRDownloader.unregister(downloadId);
        if (!cancelled && onDownloadListener != null) main.post(() -> onDownloadListener.onError(error));
    }
}
