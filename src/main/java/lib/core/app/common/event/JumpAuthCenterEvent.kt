package lib.core.app.common.event

/** The user goes to the auth centre from the page named [fromPage]; that page steps aside. */
class JumpAuthCenterEvent(private val fromPage: String?) {
    fun getFromPage(): String? = fromPage
}
