/*
 * Callbacks the presenter uses to drive loading, error and exit states.
 */
package com.daltavia.feature.auth.ui

interface AuthView {
    fun isUnBind(): Boolean

    fun setLoading(show: Boolean)

    fun setError(show: Boolean)

    fun exit(success: Boolean)
}
