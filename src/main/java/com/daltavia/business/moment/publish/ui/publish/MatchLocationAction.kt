/*
 * Callback that asks the fragment to match its location using GPS.
 */
package com.daltavia.business.moment.publish.ui.publish

internal class MatchLocationAction(private val fragment: PublicStickersFragment) :
  () -> Unit {
  override fun invoke() {
    fragment.matchingLocationWithGPS()
  }
}
