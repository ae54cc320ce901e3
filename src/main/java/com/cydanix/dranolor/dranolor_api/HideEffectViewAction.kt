/*
 * Hides the effect text view as INVISIBLE, so it keeps its layout space.
 */
package com.cydanix.dranolor.dranolor_api

import android.view.View

class HideEffectViewAction(
    private val fragment: PublicLiveFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.mBinding?.textView2?.visibility = View.INVISIBLE
    }
}
