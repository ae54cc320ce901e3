/*
 * Declares a single no-argument callback for reacting to an action.
 */
package com.daltavia.feature.moment.friend.ui.dialog

interface ActionCallback {
    fun onAction()
}
