/*
 * Single-method callback that reports whether an operation succeeded.
 */
package apm.uploader

fun interface BooleanCallback {
    fun onResult(success: Boolean)
}
