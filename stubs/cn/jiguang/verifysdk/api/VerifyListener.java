// Stand-in for the JVerification (one-click login) SDK's login callback (the SDK is not on Maven
// Central).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
