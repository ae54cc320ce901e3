/*
 * Rewrites URLs onto the domain that each manager currently holds. Six prefixes, set through
 * setPrefixes, decide which manager owns a URL. Each rewrite method checks that the URL starts
 * with its prefix and that the manager's domain is not nullish. It then hands off to
 * replaceDomain, which keeps the path and query and swaps the scheme and host.
 */
package app.domain2

import android.net.Uri
import app.common.util.isNullish
import app.log6.LogFacade
import app.task3.Threads

object DomainUtil {
    /**
     * Only setPrefixes writes these prefixes; the rewrite methods and isDomainUrl read them to
     * route a URL.
     */
    private var apiPrefix = ""
    private var wssPrefix = ""
    private var webPrefix = ""
    private var imgPrefix = ""
    private var messageResPrefix = ""
    private var membersResPrefix = ""


    /**
     * Dispatches only when url and newDomain share a scheme family; an http URL with a wss domain,
     * or the reverse, comes back unchanged. The test is startsWith("http"), so https inputs also
     * go down the http path.
     */
    fun replaceDomain(url: String, newDomain: String): String {
        val isHttp = url.startsWith("http") && newDomain.startsWith("http")
        val isWss = url.startsWith("wss") && newDomain.startsWith("wss")
        if (isHttp) {
            return replaceHttpDomain(url, newDomain)
        } else if (isWss) {
            return replaceWssDomain(url, newDomain)
        }
        return url
    }

    fun replaceHttpDomain(url: String, newDomain: String): String {
        // Returns the input unchanged when either argument is nullish, as judged by isNullish.
        if (url.isNullish() || newDomain.isNullish()) return url

        val isHttp = url.startsWith("http") && newDomain.startsWith("http")
        if (!isHttp) {
            return url
        }
        // A URL that already begins with the new domain is returned as is, which skips the parse.
        if (url.startsWith(newDomain)) {
            return url
        }

        try {
            val uri = Uri.parse(url)
            val path: String = uri.encodedPath ?: ""
            val query = uri.encodedQuery?.let { "?${it}" } ?: ""
            val newHost = Uri.parse(newDomain).host ?: ""
            val newUrl = "https://${newHost}${path}${query}"
            Threads.doNothing {
                LogFacade.info("DomainUtil", "replaceDomain: http: oldUrl:$url, newUrl:$newUrl")
            }
            return newUrl
        } catch (ignored: Throwable) {
        }

        // Reached only when parsing threw; the original url is returned.
        return url
    }

    fun replaceWssDomain(url: String, newDomain: String): String {
        if (url.isNullish() || newDomain.isNullish()) return url

        val isWss = url.startsWith("wss") && newDomain.startsWith("wss")
        if (!isWss) {
            return url
        }
        if (url.startsWith(newDomain)) {
            return url
        }

        try {
            val uri = Uri.parse(url)
            val path: String = uri.encodedPath ?: ""
            val query = uri.encodedQuery?.let { "?${it}" } ?: ""
            val newHost = Uri.parse(newDomain).host ?: ""
            val newUrl = "wss://${newHost}${path}${query}"
            Threads.doNothing {
                LogFacade.info("DomainUtil", "replaceDomain: wss: oldUrl:$url, newUrl:$newUrl")
            }
            return newUrl
        } catch (ignored: Throwable) {
        }

        return url
    }

    /**
     * 重定向接口地址(设置最新的api域名)
     */
    fun rewriteApiUrl(retUrl: String): String {
        if (retUrl.isNullish()) {
            return retUrl
        }

        // Swaps the domain only for URLs under apiPrefix; URLs for other hosts pass through
        // unchanged.
        if (!ApiDomainManager.getDomain().isNullish() && retUrl.startsWith(apiPrefix)) {
            return replaceDomain(retUrl, ApiDomainManager.getDomain())
        }
        return retUrl
    }


    /**
     * 重定向wss地址(设置最新的wss域名)
     */
    fun rewriteWssUrl(retUrl: String): String {
        if (retUrl.isNullish()) {
            return retUrl
        }

        if (!WssDomainManager.getActiveDomain().isNullish() && retUrl.startsWith(wssPrefix)) {
            return replaceDomain(retUrl, WssDomainManager.getActiveDomain())
        }
        return retUrl
    }

    /**
     * 重定向白名单内的资源站地址(设置最新的资源站域名)
     */
    fun rewriteWebUrl(retUrl: String): String {
        if (retUrl.isNullish()) {
            return retUrl
        }

        if (!WebviewDomainManager.getActiveDomain().isNullish() && retUrl.startsWith(webPrefix)) {
            return replaceDomain(retUrl, WebviewDomainManager.getActiveDomain())
        }
        return retUrl
    }

    /**
     * 重定向静态资源站地址(设置最新的静态域名)
     */
    fun rewriteResUrl(retUrl: String): String {
        if (retUrl.isNullish()) {
            return retUrl
        }

        // Checks run in the order img, messages, members. A URL matching several prefixes goes to
        // the first manager whose prefix matches and whose domain is not nullish.
        if (!ImgResDomainManager.getDomain().isNullish() && retUrl.startsWith(imgPrefix)) {
            return replaceDomain(retUrl, ImgResDomainManager.getDomain())
        }

        if (!MessagesResDomainManager.getDomain().isNullish() && retUrl.startsWith(messageResPrefix)) {
            return replaceDomain(retUrl, MessagesResDomainManager.getDomain())
        }

        if (!MembersResDomainManager.getDomain().isNullish() && retUrl.startsWith(membersResPrefix)) {
            return replaceDomain(retUrl, MembersResDomainManager.getDomain())
        }
        return retUrl
    }

    /**
     * 是否在常用域名白名单内部
     */
    fun isWhitelistedHost(host: String): Boolean {
        if (host.isNullish()) {
            return false
        }
        // The candidates are all Webview domains plus its backup domain. Each is parsed, and only
        // its host is compared by exact string equality, so subdomains do not match.
        val urls = WebviewDomainManager.getDomains() + listOf(WebviewDomainManager.getBackupDomain())
        for (domain in urls) {
            val trustedUri = Uri.parse(domain)
            val trustedHost = trustedUri.host
            if (trustedHost == host) {
                return true
            }
        }
        return false
    }

    /**
     * 是否是指定的其中一个图片地址
     */
    fun isDomainUrl(retUrl: String): Boolean {
        if (retUrl.isNullish()) {
            return false
        }

        // Checks prefixes only, not whether any manager currently holds a domain.
        return retUrl.startsWith(imgPrefix) ||
                retUrl.startsWith(messageResPrefix) ||
                retUrl.startsWith(membersResPrefix)
    }


    /**
     * Call this before the rewrite methods and isDomainUrl, since they match URLs against these
     * prefixes.
     */
    fun setPrefixes(
        apiPrefix: String,
        wssPrefix: String,
        webPrefix: String,
        imgPrefix: String,
        messageResPrefix: String,
        membersResPrefix: String,
    ) {
        this.apiPrefix = apiPrefix
        this.wssPrefix = wssPrefix
        this.webPrefix = webPrefix
        this.imgPrefix = imgPrefix
        this.messageResPrefix = messageResPrefix
        this.membersResPrefix = membersResPrefix
    }
}
