/*
 * Wraps one uploadLocalData call with a fixed list and callback as a Runnable, so it can be handed
 * to a thread or executor and run later.
 */
package apm.uploader;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final SlsUploader uploader;
    public final List items;
    private final LocalDataCallback callback;

    public DispatchRunnable(SlsUploader slsUploader, List list, LocalDataCallback localDataCallback) {
        this.uploader = slsUploader;
        this.items = list;
        this.callback = localDataCallback;
    }

    @Override
    public final void run() {
        // The upload reports to the callback given at construction.
        this.uploader.uploadLocalData(this.items, this.callback);
    }
}
