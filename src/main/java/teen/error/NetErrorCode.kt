package teen.error

/**
 * 网络层错误码
 */
enum class NetErrorCode {
    /**
     * 网络请求失败
     */
    NET_ERROR,
}
