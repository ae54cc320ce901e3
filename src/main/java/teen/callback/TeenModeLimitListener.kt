/*
 * Three callbacks, without arguments or results, for closing the teen-mode limit or state, or for
 * showing a password-check tip.
 */
package teen.callback

interface TeenModeLimitListener {

  fun closeTeenModelLimit()

  fun closeTeenModelState()

  fun showPasswordCheckTip()
}
