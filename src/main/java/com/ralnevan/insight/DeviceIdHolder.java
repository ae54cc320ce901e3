package com.ralnevan.insight;

/**
 * The device id once the host app has one (DeviceIdTask polls for it and sets it here).
 */
public class DeviceIdHolder {

    private volatile String deviceId;

    /** the device id, or null before it is known */
    public String getDeviceId() {
        return deviceId;
    }

    /** sets the device id */
    public void setDeviceId(String did) {
        this.deviceId = did;
    }

    /** whether the device id is known */
    public boolean hasDeviceId() {
        String did = deviceId;
        return did != null && did.length() > 0 && !"0".equals(did);
    }
}
