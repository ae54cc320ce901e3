/*
 * Double-tap-guarded handler that opens the cat feed history dialog. The dialog gets the cat tab
 * fragment's current pet info, member id and other id. The tapped view then plays a scale
 * animation.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.view.View
import com.cydanix.animateClickScale
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCpSpaceCatBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog.CPSpaceCatFeedHistoryDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.dialog.NavigatorHolder

class CatFeedHistoryClickListener(
    private val binding: FragmentTabCpSpaceCatBinding,
    private val fragment: TabCpSpaceCatFragment
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        NavigatorHolder.showDialog(
            CPSpaceCatFeedHistoryDialog().apply {
                // These values are read when the tap happens, not when the listener is built, so
                // later view model updates are picked up.
                bindData(
                    fragment.mViewModel.petInfo.value,
                    fragment.memberId,
                    fragment.otherId
                )
            })

        v?.animateClickScale()

    }
}
