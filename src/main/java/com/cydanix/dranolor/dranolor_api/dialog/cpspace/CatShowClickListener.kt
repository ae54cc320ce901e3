/*
 * On a debounced tap, shows the native cat show dialog for the fragment's member and other ids. It
 * then animates the cat show label in the binding rather than the tapped view.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.view.View
import com.cydanix.animateClickScale
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCpSpaceCatBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.dialog.NavigatorHolder

class CatShowClickListener(
    private val binding: FragmentTabCpSpaceCatBinding,
    private val fragment: TabCpSpaceCatFragment
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        NavigatorHolder.showDialog(NativeCatShowDialog().apply {
            setData(fragment.memberId, fragment.otherId)
        })

        binding.tvCatShow.animateClickScale()
    }
}
