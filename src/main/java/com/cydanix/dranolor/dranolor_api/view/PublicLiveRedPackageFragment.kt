/*
 * Fragment that inflates the red-package container once and reuses that binding. On the first view
 * creation, it marks the package view with setIsInPublicLive(false) and calls
 * MicRedPacketManager.checkShowDialog(2).
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRedPackageContainerBinding
import com.daltavia.core.uikit.containers.BaseFragment
import dranolor.room.MicRedPacketManager
import app.session.AuthSession

class PublicLiveRedPackageFragment : BaseFragment() {
    private var mBinding: FragmentRedPackageContainerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across onCreateView calls, so this setup and the dialog check run
        // only the first time. Later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentRedPackageContainerBinding.inflate(inflater, container, false)
            mBinding?.redPackageView?.setIsInPublicLive(false)
            AuthSession.currentMember()
            MicRedPacketManager.checkShowDialog(2)
        }
        return mBinding?.root
    }
}
