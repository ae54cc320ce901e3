package playmate

/**
 * What a playmate route hands back when the dialog it opened reports its outcome: the callback gets
 * true once the playmate request went through.
 */
interface ApiCall {
    fun setResultCallback(callback: (Boolean) -> Unit)
}
