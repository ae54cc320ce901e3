// Stand-in for Aliyun's device security SDK (vendor SDK not on Maven Central): a session result.
package net.security.device.api;

public final class SecuritySession {
    public final int code;
    public final String session;

    public SecuritySession(int code, String session) {
        this.code = code;
        this.session = session;
    }
}
