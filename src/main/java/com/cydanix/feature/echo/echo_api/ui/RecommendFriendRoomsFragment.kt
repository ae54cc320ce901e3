/*
 * Shows a titled screen whose body is a child fragment obtained from the router for the sub-rooms
 * route, using a fixed tab of type 24. The binding and child fragment are created only on the
 * first onCreateView, and later view creations reuse them. The back arrow pops navigation. If the
 * route does not yield a Fragment, the container stays empty.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.live.TtRoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentRecommendFriendRoomsBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder
import resources.R
import router.Router

class RecommendFriendRoomsFragment : BaseFragment() {
    private var mBinding: EchoFragmentRecommendFriendRoomsBinding? = null
    private val TAG = "RecommendFriendRoomsFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so initView, and with it the child
        // transaction, runs only once.
        if (mBinding == null) {
            mBinding = EchoFragmentRecommendFriendRoomsBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            titleBar.setMiddleTitle("推荐好友").leftImg.setOnClickListener {
                NavigatorHolder.popBack()
            }
        }
        val cardApi = Router.buildRoute("route://moment/tt_sub_rooms_fragment")
            .addParameter("tab_data", TtRoomTabItem(tab_type = 24, name = "找CP", needChangeRoomTab = true))
            .build()
        // A route result that is not a Fragment ends setup early, after the title bar is wired.
        val friendPresentationFragment = cardApi as? Fragment ?: return
        // commitAllowingStateLoss lets the replace go through even after state has been saved, and
        // then the transaction may be lost on restore.
        childFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer, friendPresentationFragment
        ).commitAllowingStateLoss()
    }

}
