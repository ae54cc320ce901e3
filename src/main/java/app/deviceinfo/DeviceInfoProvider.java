/*
 * Declares the provider type whose nested DeviceInfo holds one snapshot of platform, battery,
 * thermal and power-save values.
 */
package app.deviceinfo;

public interface DeviceInfoProvider {
    class DeviceInfo {
        public String platform;
        public boolean charging;
        public int level;
        public int thermalStatus; // -1 unknown
        public int powerSaveState; // -1 unknown 0:off 1:on
        public float temperature;
    }
}
