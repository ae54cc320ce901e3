package com.ralnevan.insight;

/**
 * The device id once the host app has one (DeviceIdTask polls for it and sets it here).
 */
public class DeviceIdHolder {

    private volatile String deviceId;

    /** the device id, or null before it is known */
    public String OooO00o() {
        return deviceId;
    }

    /** sets the device id */
    public void OooO0O0(String did) {
        this.deviceId = did;
    }

    /** whether the device id is known */
    public boolean OooO0OO() {
        String did = deviceId;
        return did != null && did.length() > 0 && !"0".equals(did);
    }
}
