// Stand-in for the JVerification (one-click login) SDK's callback (the SDK is not on Maven Central).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
