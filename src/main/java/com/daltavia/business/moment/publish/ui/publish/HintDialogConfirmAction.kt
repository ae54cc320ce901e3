/*
 * Callback that clears and hides the soft keyboard in the fragment's host activity.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.util7.KeyboardUtils

internal class HintDialogConfirmAction(private val fragment: PublicStickersFragment) :
  () -> Unit {
  override fun invoke() {
    KeyboardUtils.clearAndHideKeyboard(fragment.requireActivity(), null)
  }
}
