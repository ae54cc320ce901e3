package app.share.core

/**
 * Implementations return null for service classes they cannot supply.
 */
interface ShareServiceProvider {

    /**
     * 根据业务方传入的 `serviceClass` 返回唯一的 分享的业务接口。
     */
    fun <T : ShareService> getService(serviceClass: Class<T>): ShareService?
}
