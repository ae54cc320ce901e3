// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.download.delivery;

import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultFileDownloadDelivery extends BaseFileDownloadDelivery {
    private final Map<String, List<FileDownloadStateListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public List<FileDownloadStateListener> getFileDownloadListeners(String songId) {
        List<FileDownloadStateListener> list = songId == null ? null : listeners.get(songId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public void addFileDownloadListener(String songId, FileDownloadStateListener listener) {
        if (songId == null || listener == null) return;
        List<FileDownloadStateListener> list = listeners.get(songId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(songId, list);
        }
        if (!list.contains(listener)) list.add(listener);
    }

    @Override
    public void removeFileDownloadListener(String songId) {
        if (songId != null) listeners.remove(songId);
    }

    @Override
    public void removeFileDownloadListener(FileDownloadStateListener listener) {
        for (List<FileDownloadStateListener> list : listeners.values()) {
            list.remove(listener);
        }
    }
}
