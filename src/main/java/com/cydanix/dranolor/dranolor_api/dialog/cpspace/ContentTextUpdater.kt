/*
 * Works as a no-argument function that shows or hides the fragment's action content text, based on
 * the PetAction it was built with.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.view.View
import com.cydanix.core.common.data.live.PetAction

internal class ContentTextUpdater(
    private val action: PetAction?,
    private val fragment: TabCpSpaceCatFragment
) : () -> Unit {
    override fun invoke() {
        updateContent()
    }

    // Hides the action text when the action has no content, otherwise shows it.
    private fun updateContent() {
        // A null action, null content and an empty string all take the hidden branch. Every
        // binding access is a safe call, so nothing happens when mBinding is null.
        if (action?.content.isNullOrEmpty()) {
            fragment.mBinding?.tvActionContent?.visibility = View.GONE
            // Clearing the text as well as hiding it keeps no earlier action's content in the
            // view.
            fragment.mBinding?.tvActionContent?.text = ""
        } else {
            fragment.mBinding?.tvActionContent?.visibility = View.VISIBLE
            fragment.mBinding?.tvActionContent?.text = action?.content
        }
    }
}
