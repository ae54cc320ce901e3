/*
 * Forwards checkDomain and getDomain to one private DomainManager. Unlike the other managers, it
 * offers no initialize, refresh or switchDomain here.
 */
package app.domain2

/**
 * MESSAGES_RES域名管理类
 */
object MessagesResDomainManager : IDomainManager {
    private val delegate = DomainManager("MessagesResDomainManager", "uploads/ping.txt")

    /**
     * 测试所有ping接口域名,如果当前接口域名响应异常,则切换为正常域名
     */
    override suspend fun checkDomain(printMessage: (String) -> Unit) {
        delegate.checkDomain(printMessage)
    }

    /**
     * 获取当前接口域名
     */
    fun getDomain(): String {
        return delegate.currentDomain
    }
}
