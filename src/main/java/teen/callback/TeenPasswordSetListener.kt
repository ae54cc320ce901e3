/*
 * Two callbacks: one opens the teen-mode state, the other moves to the password-setting page.
 */
package teen.callback

interface TeenPasswordSetListener {

  fun openTeenModelState()

  fun skipToPasswordSetPage()

}
