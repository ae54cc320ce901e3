package ali.auth

import app.auth.callback.AuthCallback

/**
 * @Description
 * ali auth entrance interface
 */
interface AuthStarter : AuthCallback
