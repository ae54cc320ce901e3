/*
 * Mask states that dispatchState passes to the service and to onDispatch.
 */
package app.mask

enum class MaskState {
    ADD, REMOVE, TIMEOUT
}
