/*
 * Debounced tap handler for the single feed button. It animates that button's layout first and
 * then asks the cat fragment to feed with a count of 1.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.view.View
import com.cydanix.animateClickScale
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCpSpaceCatBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

internal class FeedOneClickListener(
    private val binding: FragmentTabCpSpaceCatBinding,
    private val fragment: TabCpSpaceCatFragment
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        binding.layoutEat1.animateClickScale()
        fragment.feedCat(1)
    }
}
