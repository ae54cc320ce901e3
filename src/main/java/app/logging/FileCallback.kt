/*
 * Callback that receives a possibly null File; LogManager keeps one in fileCallback.
 */
package app.logging

import java.io.File

interface FileCallback {
    fun accept(t: File?)
}
