/*
 * Records one upload's state: file id, last upload time, in-progress flag, command id, extra
 * parameters, and a result code with a message. operateTime is set to the current wall-clock
 * milliseconds when the record is created.
 */
package app.upload.info;

import java.util.HashMap;

public class UploadInfo {
    public long lastUploadTime;
    public boolean uploading;
    public String commandId;
    /**
     * A new record starts with code 2 and "no error" until a caller overwrites these fields.
     */
    public int responseCode = 2;
    public String errorMsg = "no error";
    public long operateTime = 0;
    public HashMap<String,String> specificParams = null;
    public String fileId;

    public UploadInfo(String fileId,long lastUploadTime, boolean isUploading, String commandId, HashMap<String, String> specificParams) {
        this.lastUploadTime = lastUploadTime;
        this.uploading = isUploading;
        this.commandId = commandId;
        operateTime = System.currentTimeMillis();
        this.specificParams = specificParams;
        this.fileId = fileId;
    }




    @Override
    public String toString() {
        // fileId is left out of the text, and the uploading field is printed under the label
        // isUploading.
        return "UploadInfo{" +
                "lastUploadTime=" + lastUploadTime +
                ", isUploading=" + uploading +
                ", commandId='" + commandId + '\'' +
                ", cloudMsgResponseCode=" + responseCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", operateTime=" + operateTime +
                ", specificParams=" + specificParams +
                '}';
    }
}
