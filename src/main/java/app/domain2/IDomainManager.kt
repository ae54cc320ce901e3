/*
 * Shared contract: each manager runs its own domain check and reports progress through
 * printMessage.
 */
package app.domain2

interface IDomainManager {
    /**
     * 测试所有ping接口域名,如果当前接口域名响应异常,则切换为正常域名
     */
    suspend fun checkDomain(printMessage: (String) -> Unit)
}
