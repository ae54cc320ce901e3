package base

import com.daltavia.business.moment.R

/**
 * String resources of the moment input views.
 */
object StringRes {
    @JvmField val defaultInputHint = R.string.moment_default_input_hint
}
