/*
 * Declares a download operation taking a target file, a start offset, an ifRange value and a
 * callback.
 */
package app.download5;

import java.io.File;

public interface Downloader {

    interface DownloadCallback {

    }

    void download(File target,long startOffset,Object ifRange,DownloadCallback callback);

}
