/*
 * Holds the members resource domain through one private DomainManager, which is built with a
 * relative path. Every public call forwards to it: initialize supplies the domains, checkDomain
 * and refresh run checks, and getDomain and switchDomain read or replace the current domain.
 */
package app.domain2

import android.content.Context

/**
 * MEMBERS_RES域名管理类
 */
object MembersResDomainManager : IDomainManager {
    private val delegate = DomainManager("MembersResDomainManager", "uploads/ping.txt")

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
     * 初始化默认域名及备用域名
     */
    fun initialize(
        context: Context,
        isPrintLog: Boolean,
        default: String,
        backups: List<String?>,
        callback: DomainCallback?
    ) {
        // filterNotNull drops null backups, so the delegate receives only non-null strings.
        delegate.initialize(context, isPrintLog, default, backups.filterNotNull(), callback)
    }

    /**
     * 切换接口域名
     */
    fun switchDomain(domain: String) {
        delegate.updateCurrentDomain(domain)
    }
}
