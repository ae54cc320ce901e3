/*
 * Extends the upload record with an object key, a callback, file names and three behaviour flags
 * that start as true. The constructor passes the common fields to UploadInfo, which also stamps
 * the operation time.
 */
package app.upload.info;

import java.util.HashMap;
import java.util.List;

import app.upload.callback.BitmapImageSpan;

public class CommandUploadInfo extends UploadInfo {
    public String objectKey;
    public BitmapImageSpan callback;
    public boolean uploadEnabled = true;//是否可以上传
    public boolean retryOnFailure = true;
    public boolean deleteAfterUpload = true;
    public List<String> fileNames;//文件名集合

    public CommandUploadInfo(String fileId, String objectKey, long lastUploadTime, boolean isUploading, String commandId, BitmapImageSpan callback, HashMap<String, String> specificParams) {
        super(fileId, lastUploadTime, isUploading, commandId, specificParams);
        this.objectKey = objectKey;
        this.callback = callback;
    }

}
