/*
 * Mutable storage settings; preferences default to NATIVE and debug to off.
 */
package storage.config

data class StorageConfig(

    /**
     * 偏好存储模式
     */
    var preferenceMode: PreferenceMode = PreferenceMode.NATIVE,

    var debug: Boolean = false,
)
