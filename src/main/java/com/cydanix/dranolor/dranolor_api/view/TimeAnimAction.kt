/*
 * Wraps one view.timeAnim call as a callback, passing count minus one. For example, count 3 calls
 * timeAnim with 2.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.widget.ImageView

class TimeAnimAction(
    private val view: PublicLiveHeartQuickMatchView,
    private val imageView: ImageView,
    private val count: Int,
    private val flag: Boolean
) : Function0<Unit> {

    override fun invoke() {
        view.timeAnim(imageView, count - 1, flag)
    }
}
