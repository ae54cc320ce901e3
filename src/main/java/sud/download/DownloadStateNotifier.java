/*
 * Holds one static hook taking a listener and progress; it does nothing.
 */
package sud.download;

import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;

public final class DownloadStateNotifier {

    public static void reportState(FileDownloadStateListener callback, float progress) {
    }
}
