/*
 * Exposes one process-wide DomainManager, tagged "WebviewDomainManager", behind an object that
 * implements IDomainManager. Every method forwards to that single instance, so all callers share
 * its current, default and backup domains. configure passes the setup to initialize, the suspend
 * methods run its checks, and the getters read its fields.
 */
package app.domain2

import android.content.Context

 object WebviewDomainManager : IDomainManager {
    val webviewManager = DomainManager("WebviewDomainManager")
    override suspend fun checkDomain(printMessage : (String) -> Unit) {
        webviewManager.checkDomain(printMessage)
    }

    suspend fun checkDomainsAndSwitchIfNeededConcurrent()  {
        webviewManager.checkDomainsAndSwitchIfNeededConcurrent()
    }

    /** Checks the domains and switches to a working one, printing nothing. */
    suspend fun refresh() = webviewManager.checkDomainsAndSwitchIfNeededConcurrent()


     fun getDomains(): List<String> = webviewManager.backupDomains

     fun getActiveDomain(): String = webviewManager.currentDomain

     fun configure(
         context: Context,
         checkDomainValid: Boolean,
         default: String,
         backups: List<String>,
         callback: DomainCallback?
     ) {
         webviewManager.initialize(context, checkDomainValid, default, backups, callback)
     }

     /**
      * Returns defaultDomain, not an entry from backupDomains.
      */
     fun getBackupDomain(): String {
         return webviewManager.defaultDomain
     }

     /**
      * Passes the given domain straight to updateCurrentDomain.
      */
     fun blockDomain(domain: String) {
         webviewManager.updateCurrentDomain(domain)
     }
}
