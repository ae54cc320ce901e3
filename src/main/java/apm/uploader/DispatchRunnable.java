package apm.uploader;

import java.util.List;

/**
 * Defers an upload of a stored list so it can run on another thread. The list is kept by
 * reference, not copied.
 */
public final class DispatchRunnable implements Runnable {
    public final SlsUploader uploader;
    public final List items;

    public DispatchRunnable(SlsUploader slsUploader, List list, LocalDataCallback localDataCallback) {
        this.uploader = slsUploader;
        this.items = list;
    }

    @Override
    public final void run() {
        // The upload gets no callback here.
        this.uploader.uploadLocalData(this.items, null);
    }
}
