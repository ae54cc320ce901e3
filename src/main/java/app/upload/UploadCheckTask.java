/*
 * Asks a server whether the heap dump should be uploaded and, if it says yes, starts the upload
 * through DumpManager. Each URL in AppSession.urls is a format string filled with the app's "aid"
 * (0 if absent).
 */
package app.upload;

import webview.event.MonitorGlobals;

import app.monitor4.MemoryLog;

import com.bytedance.services.apm.api.HttpResponse;

import heapdump.DumpManager;

import org.json.JSONObject;

public class UploadCheckTask implements Runnable {
    @Override
    public void run() {
        try {
            if (AppSession.urls != null && AppSession.urls.size() != 0) {
                // The first URL that answers decides whether the dump is uploaded
                for (String url : AppSession.urls) {
                    // A null response moves on to the next URL.
                    HttpResponse response = MonitorGlobals.httpService.doGet(String.format(url, MonitorGlobals.getCommonParams().optInt("aid",0) ), null);
                    if (response != null) {
                        // The body is decoded with the platform default charset and parsed as
                        // JSON; a missing "should_upload" reads as false.
                        JSONObject jsonObject = new JSONObject(new String(response.getResponseBytes()) );
                        boolean shouldUpload = jsonObject.optBoolean("should_upload");
                        MemoryLog.logFormatted("uploadCheck with api: shouldUpload " + shouldUpload);
                        if (shouldUpload) {
                            DumpManager.getInstance().uploadDump();
                        }
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
