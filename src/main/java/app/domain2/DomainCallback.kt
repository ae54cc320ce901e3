/*
 * Callback for domain check results; onComplete has an empty default, so implementers may leave it
 * out.
 */
package app.domain2

interface DomainCallback {
    /**
     * 域名检测回调
     */
    fun onSuccess(domain: String, isBackup: Boolean, source: String)

    /**
     * 域名检测成功
     */
    fun onComplete() {}

    /**
     * 域名检测失败
     */
    fun onError(msg: String)
}
