package app.core.common.privacy.store

/** The page a pay flow was entered from (source) and the page that opened it (entry), for its tracking. */
object PrivacyStore {
    private var sourcePage: String? = null
    private var entryPage: String? = null

    fun setSourcePage(page: String?) {
        sourcePage = page
    }

    fun setEntryPage(page: String?) {
        entryPage = page
    }
}
