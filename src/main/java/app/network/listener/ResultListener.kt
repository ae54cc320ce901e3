package app.network.listener

import auth.bean.AuthBean

/**
 * Callback interface for receiving authentication results.
 */
interface ResultListener {
    /**
     * Called with an authentication result.
     *
     * @param result The [AuthBean] holding the token, codes and related information.
     */
    fun onResult(result: AuthBean)
}
