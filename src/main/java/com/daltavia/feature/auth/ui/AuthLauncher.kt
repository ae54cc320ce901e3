/*
 * Declares how callers start identity authentication for a scene, with optional provider, name and
 * ID number, and how they cancel it.
 */
package com.daltavia.feature.auth.ui

import android.content.Context
import app.auth.provider.AuthProvider
import room.AuthScene

interface AuthLauncher {
    fun startAuth(
        context: Context?,
        authScene: AuthScene,
        provider: AuthProvider? = null,
        realName: String? = null,
        idCardNo: String? = null,
        source: Int = 0
    )

    fun cancel(exitView: Boolean = false)
}
