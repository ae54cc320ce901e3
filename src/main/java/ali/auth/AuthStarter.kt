package ali.auth

import app.auth.model2.AuthParam

/**
 * @Description
 * ali auth entrance interface
 */
interface AuthStarter {
    fun start(param: AuthParam, cb: (Boolean, String?) -> Unit)
}
