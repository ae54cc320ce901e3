/*
 * Shows the current room's background choices in a three-column grid and lets the user switch to
 * one. The binding is inflated once, and initView then sets up the back button, the grid and the
 * adapter before the first loadData. The list comes from the app configuration, filtered by the
 * room's allowed decorate levels. The item in use is the one matching the room's decorate level in
 * the shared DranoLorState. Picking an item sends the level to the server, and on success the list
 * is rebuilt so the in-use mark moves.
 */
package com.cydanix.dranolor.dranolor_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFragmentCpRoomBgBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.config6.ConfigManager
import live.room.model.CpRoomBgItem
import app.dranolor.state.DranoLorState
import app.api.room.DranoLorApi
import app.display.dpToPx as dp2px
import app.api4.RetrofitProvider
import network.request
import app.common3.showToast
import app.dranolor.dialog.NavigatorHolder

/**
 * CP 房间背景管理
 */
class CpRoomBgManageFragment : BaseFragment() {

    private var mBinding: PublicLiveFragmentCpRoomBgBinding? = null
    private var mAdapter: CpRoomBgAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so setup and the first load run only once
        // and later calls return the same root.
        if (mBinding == null) {
            mBinding = PublicLiveFragmentCpRoomBgBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar
            ?.setMiddleTitle("房间背景")
            ?.leftImg?.setOnClickListener {
                NavigatorHolder.popBack()
            }

        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(3, dp2px(8), false))
        mAdapter = CpRoomBgAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        // The selection is only reflected after the server accepts it; a click itself changes
        // nothing locally.
        mAdapter?.setOnItemClickListener { item ->
            setDecorateLevel(item.decorateLevel)
        }

        loadData()
    }

    fun loadData() {
        val appConfig = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val cpHouseList = appConfig?.tt_res_config?.cp_sweet_decorate_resource_list

        val room = DranoLorState.currentRoom
        // With no room or ext, the allowed list is empty and the grid shows no items.
        val allowDecorateLevel = room?.ext?.allow_decorate_level ?: emptyList()
        val currentLevel = room?.ext?.decorate_level ?: 0
        val deadline = room?.deadline ?: 0L
        // For example, config levels 1, 2 and 3 with allowed [1, 3] and current level 3 give two
        // items, and only the second is in use.
        val dataList = cpHouseList?.filter { item ->
            allowDecorateLevel.contains(item.decorate_level)
        }?.map { config ->
            CpRoomBgItem(
                decorateLevel = config.decorate_level ?: 0,
                imgUrl = config.background_url ?: "",
                isInUse = config.decorate_level == currentLevel
            )
        } ?: emptyList()
        mAdapter?.deadline = deadline
        mAdapter?.setData(dataList)
    }

    private fun setDecorateLevel(level: Int) {

        val call = RetrofitProvider.getApi(DranoLorApi::class.java).setCpHouseDecorateLevel(level)

        call.request {
            setOnSuccess { _, _ ->
                DranoLorState.currentRoom?.ext?.decorate_level = level
                loadData()
            }
            setOnError { _, result ->
                val msg = result?.msg ?: "设置失败"
                showToast(msg)
            }
        }
    }
}
