// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.download.delivery;

import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;
import java.util.List;

/** Keeps the download listeners of each song. */
public abstract class BaseFileDownloadDelivery {
    public abstract List<FileDownloadStateListener> getFileDownloadListeners(String songId);

    public abstract void addFileDownloadListener(String songId, FileDownloadStateListener listener);

    public abstract void removeFileDownloadListener(String songId);

    public abstract void removeFileDownloadListener(FileDownloadStateListener listener);
}
