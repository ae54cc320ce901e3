/*
 * Receives an AuthParam and answers through a Boolean and String callback.
 */
package app.auth.callback

import app.auth.model2.AuthParam

interface AuthCallback {
    fun onResult(authParam: AuthParam, callback: (Boolean, String) -> Unit)
}
