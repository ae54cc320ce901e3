/*
 * Counts null, blank, "null", "nul" and "nil" as null-like.
 */
package app.util4

fun String?.isNullLike() : Boolean = "null" == this ||
                                "nul" == this ||
                                "nil" == this ||
                                isNullOrBlank()
