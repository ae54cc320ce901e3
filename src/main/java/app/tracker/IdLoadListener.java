/*
 * Receives identifiers once loaded, and old and new identifiers after a remote fetch.
 */
package app.tracker;

public interface IdLoadListener {
    void onIdLoaded(String deviceId, String installId, String ssid);

    void onRemoteIdGet(boolean changed, String oldDeviceId, String newDeviceId, String oldInstallId, String newInstallId, String oldSsid, String newSsid);
}
