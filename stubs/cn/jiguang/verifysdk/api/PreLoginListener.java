// Stand-in for the JVerification (one-click login) SDK's pre-login callback (the SDK is not on
// Maven Central).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, String operator, String securityNum, JSONObject operatorReturn);
}
