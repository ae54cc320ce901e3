/*
 * Builds archive names for cloud-message uploads and passes upload requests on to the cloud
 * uploader, but only when they carry a non-empty command id.
 */
package cloud.zallario;

import android.text.TextUtils;

import java.util.ArrayList;

import app.upload.info.UploadInfo;

import cloud.uploader.CloudUploader;

import app.util3.Log2;

public class CloudMsgUtils {
    public static final int                             DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        new ArrayList<>();
    }
    public static String getZipName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            // Only the text after the last dot is cut, so "a.b.log" becomes "a.b-cloudMsg.zip"; a
            // name with no dot keeps its full text, and null or empty input gives an empty string.
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                return fileName.substring(0, index) + "-cloudMsg.zip";
            } else {
                return fileName + "-cloudMsg.zip";
            }

        }

        return "";
    }
    public static void uploadInfo(UploadInfo uploadInfo) {
        if (Log2.debug) {
            Log2.log("ApmInsight", "uploadInfo=" + uploadInfo);
        }
        if (TextUtils.isEmpty(uploadInfo.commandId)) {
            return;
        }
        CloudUploader.upload(uploadInfo);
    }

}
