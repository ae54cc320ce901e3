package app.holder;

import org.json.JSONObject;

import java.io.IOException;

import app.report.ReportListener;
import app.report.ReportResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The report channel that ReportSender sends through: posts one batch to its report URL and keeps
 * the upload schedule that the senders hand back (upload now after a success, else after a delay).
 */
public class ReporterRegistry implements ReportListener {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient();

    /** Whether the last report went through. */
    public volatile boolean lastSucceeded;

    /** How long to wait before the next upload, in ms; 0 uploads at once. */
    public volatile long nextUploadDelayMillis;

    /** Posts data to reportUrl; a code of 0 means no response came (no network). */
    public ReportResponse request(String reportUrl, byte[] data) {
        ReportResponse result = new ReportResponse();
        Request request = new Request.Builder()
                .url(reportUrl)
                .post(RequestBody.create(data, OCTET_STREAM))
                .build();
        try (Response response = client.newCall(request).execute()) {
            result.code = response.code();
            ResponseBody body = response.body();
            if (body != null) {
                String text = body.string();
                if (!text.isEmpty()) {
                    try {
                        result.body = new JSONObject(text);
                    } catch (org.json.JSONException ignored) {
                        result.body = null;
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            result.code = 0;
        }
        return result;
    }

    /** Records the outcome of the last report and the delay before the next upload. */
    public void notifyUploadImmediately(boolean success, long delayMillis) {
        lastSucceeded = success;
        nextUploadDelayMillis = delayMillis;
    }

    public static class InstanceHolder {
        public static final ReporterRegistry INSTANCE = new ReporterRegistry();
    }
}
