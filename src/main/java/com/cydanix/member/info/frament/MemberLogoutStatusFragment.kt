/*
 * Fragment that only shows the inflated member logout layout and has no logic of its own.
 */
package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.info.databinding.FragmentMemberLogoutBinding
import com.daltavia.core.uikit.containers.BaseFragment

class MemberLogoutStatusFragment : BaseFragment() {

    private var mBinding: FragmentMemberLogoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once and then kept, so a recreated view gets the same root back
        // instead of a new one.
        if (mBinding == null) {
            mBinding = FragmentMemberLogoutBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }
}
