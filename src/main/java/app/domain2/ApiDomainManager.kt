/*
 * Exposes the API domain as a singleton by forwarding every call to one private DomainManager:
 * initialize sets it up, checkDomain and refresh run its checks, and getDomain, getBackupDomain
 * and switchDomain read or set its domains.
 */
package app.domain2

import android.content.Context

/**
 * Api域名管理类
 */
object ApiDomainManager : IDomainManager {
    private val delegate = DomainManager("ApiDomainManager")

    /**
     * 测试所有ping接口域名,如果当前接口域名响应异常,则切换为正常域名
     */
    override suspend fun checkDomain(printMessage: (String) -> Unit) {
        delegate.checkDomain(printMessage)
    }

    suspend fun refresh() {
        delegate.checkDomainsAndSwitchIfNeededConcurrent()
    }

    /**
     * 获取当前接口域名
     */
    fun getDomain(): String {
        return delegate.currentDomain
    }

    /**
     * 获取指定的备用地址
     */
    fun getBackupDomain(): String {
        // Returns the delegate's defaultDomain, the one passed as default to initialize.
        return delegate.defaultDomain
    }

    /**
     * 切换接口域名
     */
    fun switchDomain(domain: String) {
        delegate.updateCurrentDomain(domain)
    }

    /**
     * 初始化默认域名及备用域名
     */
    fun initialize(
        context: Context,
        isPrintLog: Boolean,
        default: String,
        backups: List<String?>,
        callback: DomainCallback?
    ) {
        // Null entries are dropped from backups before the delegate sees them, so a list of only
        // nulls arrives empty.
        delegate.initialize(context, isPrintLog, default, backups.filterNotNull(), callback)
    }

}
