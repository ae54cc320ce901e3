package app.domain2

import android.content.Context

/**
 * Holds its own DomainManager tagged "WssDomainManager", so its current domain is tracked apart
 * from the webview one.
 */
object WssDomainManager : DomainManager2 {
    val wssManager = DomainManager("WssDomainManager")
    override suspend fun checkDomain(printMessage : (String) -> Unit) {
        wssManager.checkDomain(printMessage)
    }

    override suspend fun checkDomainsAndSwitchIfNeededConcurrent()  {
        wssManager.checkDomainsAndSwitchIfNeededConcurrent()
    }

    fun getActiveDomain(): String = wssManager.getCurrentDomain()

    override fun configure(
        context: Context,
        checkDomainValid: Boolean,
        default: String,
        backups: List<String>,
        callback: DomainCallback?
    ) {
        wssManager.initialize(context, checkDomainValid, default, backups, callback)

    }


     override fun blockDomain(domain: String) {
         wssManager.setCurrentDomain(domain)
     }

}
