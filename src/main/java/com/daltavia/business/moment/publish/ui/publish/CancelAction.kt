/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.daltavia.business.moment.publish.ui.publish

internal object CancelAction : () -> Unit {
  override fun invoke() {
  }
}
