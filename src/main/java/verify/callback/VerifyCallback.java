/*
 * Maps the verification outcomes it overrides onto one abstract reportError(apiCode, errorMsg), so
 * subclasses handle success and the failure kinds in one place.
 */
package verify.callback;

import android.text.TextUtils;
import android.util.Pair;

import com.dtf.face.log.RecordService;

import java.util.List;

import app.face.core.VerifySession;

import validation.ValidateTask;

public abstract class VerifyCallback extends ValidateTask.ValidateCallback {
    @Override
    public void onVerifyError(String code, String message, String detail) {
        // Records the session token, or "NULL" when it is empty, before reporting; the code gets a
        // "VerifyError|" prefix, so code 12 becomes "VerifyError|12".
        VerifySession verifySession = VerifySession.getInstance();
        String token = verifySession.getSessionToken();
        RecordService.getInstance().recordEvent(2, "previewTrace", "msg", TextUtils.isEmpty(token) ? "NULL" : token);
        String detailMsg = "VerifyError|" + code;
        reportError(detailMsg, detail);
    }

    @Override
    public void onErrorCode(int nativeErrorCode, String error) {
        // The native code becomes a decimal string, so -5 is reported as "-5".
        reportError(nativeErrorCode + "", error);
    }

    @Override
    public boolean onResultList(ValidateTask task, List<Pair<Integer, String>> resultList) {
        return super.onResultList(task, resultList);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onError(String code, String error) {
        // Only Z1028 and Z6003 pass through unchanged; any other code, including null, is reported
        // as Z1027.
        if ("Z1028".equals(code)) {
            reportError("Z1028", error);
        } else if ("Z6003".equals(code)) {
            reportError("Z6003", error);
        } else {
            reportError("Z1027", error);
        }
    }

    @Override
    public void onServerError(String retCode, String error) {
        reportError(retCode, error);
    }

    @Override
    public void onSuccess() {
        // Success also goes through reportError, with code Z5120 and a null message.
        reportError("Z5120", null);
    }

    public abstract void reportError(String apiCode, String errorMsg);
}
