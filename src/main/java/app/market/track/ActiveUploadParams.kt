/*
 * Builds the android_market_active_upload analytics event. Each setter stores one field under its
 * own android_market_ key and returns the same object, so calls chain.
 */
package app.market.track

import analytics.event2.AnalyticsEvent

class ActiveUploadParams : AnalyticsEvent("android_market_active_upload") {
    fun setAndroidId(androidId: String?): ActiveUploadParams
        = apply { put("android_market_android_id", androidId) }

    fun setDeviceId(deviceId: String?): ActiveUploadParams
        = apply { put("android_market_device_id", deviceId) }

    fun setDeviceIdType(deviceIdType: String?): ActiveUploadParams
        = apply { put("android_market_device_id_type", deviceIdType) }

    fun setError(error: String?): ActiveUploadParams
        = apply { put("android_market_error", error) }

    fun setUuid(uuid: String?): ActiveUploadParams
        = apply { put("android_market_uuid", uuid) }

    /**
     * The scene is stored as its value string, not as the enum name.
     */
    fun setScene(scene: ActiveScene): ActiveUploadParams
        = apply { put("android_market_scene", scene.value) }
}
