/*
 * Resolves the device id by trying, in order, the id set on this object, a fallback, the id from
 * CrashGlobals.commonParams() and finally the did file kept by ContextFileManager.
 */
package app.crash;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevan.insight.CrashGlobals;

public final class DeviceIdentity {
    public String deviceId = null;
    public String fallbackDeviceId = null;
    public int idVersion = -1;

    public DeviceIdentity(Context context) {
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        // Every id set here is written to the did file, so readDid can recover it later.
        ContextFileManager.getInstance().writeDid(this.deviceId);
    }

    public boolean hasDeviceId() {
        return this.deviceId != null;
    }

    public String getDeviceId() {
        // Empty and "0" count as absent at each step.
        if (!TextUtils.isEmpty(this.deviceId) && !"0".equals(this.deviceId)) {
            return this.deviceId;
        }
        if (!TextUtils.isEmpty(this.fallbackDeviceId) && !"0".equals(this.fallbackDeviceId)) {
            return this.fallbackDeviceId;
        }
        String sdkDeviceId = CrashGlobals.commonParams().getDeviceId();
        // deviceId is overwritten with the common-params value even when that value is empty or
        // "0".
        this.deviceId = sdkDeviceId;
        if (!TextUtils.isEmpty(sdkDeviceId) && !"0".equals(this.deviceId)) {
            return this.deviceId;
        }
        // The did file's text, or "0" when it cannot be read, becomes the fallback and is returned
        // as is.
        this.fallbackDeviceId = ContextFileManager.getInstance().readDid();
        return this.fallbackDeviceId;
    }
}
