package messages

import com.daltavia.feature.auth.R

/** The toasts the identity authentication shows, as string resources. */
object AuthMessages {
    @JvmField
    val UNBIND_SUCCESS_RES: Int = R.string.auth_unbind_success

    @JvmField
    val AUTH_SUCCESS_RES: Int = R.string.auth_success

    @JvmField
    val DEFAULT_ERROR_RES: Int = R.string.auth_default_error
}
