/*
 * Carries an optional AuthProvider chosen for authentication, null when none.
 */
package com.daltavia.feature.auth.common.bean

import androidx.annotation.Keep
import app.auth.provider.AuthProvider

@Keep
class AuthServiceResponse {
    var service: AuthProvider? = null
}
