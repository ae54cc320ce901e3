// Stand-in for Umeng's device-id service (umeng-asms, which the analytics SDK looks for at its start;
// its aar did not resolve from Maven Central): what ZIDManager.init reports to.
package com.umeng.umzid;

public interface IZIDCompletionCallback {
    void onSuccess(String zid);
}
