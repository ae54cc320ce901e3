/*
 * Forwards each of the five log levels unchanged to the Logger given at construction; Router wraps
 * its console logger this way when logging is enabled.
 */
package app.router.config

import core.router.Logger

class ForwardingLogger(impl: Logger) : Logger {

    private var delegate: Logger = impl

    override fun d(TAG: String, msg: String) {
        delegate.d(TAG, msg)
    }

    override fun e(TAG: String, msg: String) {
        delegate.e(TAG, msg)
    }

    override fun i(TAG: String, msg: String) {
        delegate.i(TAG, msg)
    }

    override fun v(TAG: String, msg: String) {
        delegate.v(TAG, msg)
    }

    override fun w(TAG: String, msg: String) {
        delegate.w(TAG, msg)
    }
}
