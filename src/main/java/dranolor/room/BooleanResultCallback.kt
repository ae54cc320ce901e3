package dranolor.room

/**
 * Runs [callback] whatever the boolean result is.
 */
class BooleanResultCallback(
    private val callback: (() -> Unit)?,
) : Function1<Boolean, Unit> {
    /**
     * The result is ignored; a null callback makes this a no-op.
     */
    override fun invoke(result: Boolean) {
        callback?.invoke()
    }
}
