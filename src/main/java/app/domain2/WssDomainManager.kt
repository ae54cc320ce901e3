/*
 * Wraps one process-wide DomainManager, tagged "WssDomainManager", in an object that implements
 * IDomainManager. Every method forwards to that instance, so configure, the suspend checks,
 * getActiveDomain and blockDomain all act on the same shared domain state. Unlike the webview
 * manager, it does not expose the backup or default domains.
 */
package app.domain2

import android.content.Context

object WssDomainManager : IDomainManager {
    val wssManager = DomainManager("WssDomainManager")
    override suspend fun checkDomain(printMessage : (String) -> Unit) {
        wssManager.checkDomain(printMessage)
    }

    suspend fun checkDomainsAndSwitchIfNeededConcurrent()  {
        wssManager.checkDomainsAndSwitchIfNeededConcurrent()
    }

    /** Checks the domains and switches to a working one, printing nothing. */
    suspend fun refresh() = wssManager.checkDomainsAndSwitchIfNeededConcurrent()

    fun getActiveDomain(): String = wssManager.currentDomain

    fun configure(
        context: Context,
        checkDomainValid: Boolean,
        default: String,
        backups: List<String>,
        callback: DomainCallback?
    ) {
        wssManager.initialize(context, checkDomainValid, default, backups, callback)

    }


     /**
      * Hands the domain to updateCurrentDomain unchanged.
      */
     fun blockDomain(domain: String) {
         wssManager.updateCurrentDomain(domain)
     }

}
