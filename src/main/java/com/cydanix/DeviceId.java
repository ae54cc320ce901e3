/*
 * Resolves a device identifier and caches it for the process. The platform Android ID is
 * preferred. When that is absent or equals the rejected fixed value, a random UUID is used
 * instead; it is stored in private SharedPreferences and returned with its dashes removed.
 */
package com.cydanix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.common3.AppGlobals;

import java.util.UUID;

/**
 * The id used to identify this device.
 */
public class DeviceId {
  /**
   * An empty string marks the id as not yet resolved, so a lookup that ends empty is tried again
   * on the next call.
   */
  public static String cachedId = "";

  public static String getDeviceId() {
    return getDeviceIdOrCreate(true);
  }

  public static String getDeviceIdOrCreate(boolean createIfMissing) {
    if (!cachedId.isEmpty()) {
      return cachedId;
    }
    cachedId = readAndroidId();
    if (!cachedId.isEmpty()) {
      return cachedId;
    }
    // With createIfMissing false, a missing Android ID returns an empty string, and no UUID is
    // read or written.
    if (!createIfMissing) {
      return cachedId;
    }
    // Removing the four dashes cuts a UUID's 36 characters down to 32.
    cachedId = loadOrCreateUuid().replace("-", "");
    return cachedId;
  }

  public static SharedPreferences getPreferences(String name) {
    Context app = AppGlobals.getAppContext();
    return app.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public static String loadOrCreateUuid() {
    SharedPreferences prefs = getPreferences("com.fennevik.uuid");
    String deviceId = prefs.getString("TIE_UUID", "");
    if (deviceId.isEmpty()) {
      deviceId = UUID.randomUUID().toString();
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("TIE_UUID", deviceId);
      editor.commit();
    }
    return deviceId;
  }

  @SuppressLint("HardwareIds")
  public static String readAndroidId() {
    String androidId =
        Settings.Secure.getString(AppGlobals.getAppContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);
    // This fixed value is treated as having no id
    if ("9774d56d682e549c".equals(androidId)) {
      return "";
    }
    return androidId == null ? "" : androidId;
  }
}
