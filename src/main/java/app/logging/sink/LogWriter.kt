/*
 * Log sink contract that adds leveled writes, upload, open/close and flush to ContextInitializer.
 */
package app.logging.sink

import app.logging.ContextInitializer

interface LogWriter :ContextInitializer {
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun e(tag: String, message: String)
    fun upload()
    fun open()
    fun close()
    fun flush(sync: Boolean)
}
