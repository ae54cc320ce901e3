/*
 * Sets up a button dialog with the given title, a location-matching positive action, a cancel
 * action and a fragment-bound dismiss handler.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.core.uikit.component.ButtonDialogApi

// Fills the hint dialog shown when location access is needed
internal class LocationHintDialog(
  private val title: String, private val fragment: PublicStickersFragment,
) : (ButtonDialogApi) -> Unit {
  /**
   * Lets the instance serve as the function itself; it just delegates.
   */
  override fun invoke(hintDialog: ButtonDialogApi) {
    buildDialog(hintDialog)
  }

  fun buildDialog(hintDialog: ButtonDialogApi) {
    hintDialog.run {
      setTitle(title)
      setPositiveButton("去定位", MatchLocationAction(fragment))
      setNegativeButton("取消", CancelAction)
      setOnDismissListener(HintDialogConfirmAction(fragment))
    }
  }
}
