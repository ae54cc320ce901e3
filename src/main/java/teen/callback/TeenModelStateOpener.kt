/*
 * A single callback, without arguments or result, that opens the teen-mode state.
 */
package teen.callback

interface TeenModelStateOpener {

  fun openTeenModelState()

}
