package storage.config

/**
 * 偏好存储的模式
 */
enum class PreferenceMode {

    /**
     * 安卓系统提供的默认模式
     */
    NATIVE,

    /**
     * 腾讯提供的高性能存储框架
     */
    MMKV;
}
