/*
 * Shows a bottom-sheet dialog listing fleet rooms for the current room, fetched page by page from
 * FleetApi using a cursor id. onCreateView inflates the binding once, wires the list and refresh
 * layout in initView, then sends the first request. Pull-to-refresh resets the cursor to 0, and
 * load-more continues from the cursor while the server reports more. mLastId and mHasMore are the
 * paging state shared by these paths.
 */
package com.cydanix.dranolor.dranolor_api.fleet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.api4.RetrofitProvider
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveFleetRoomListBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.fleet.api.FleetApi
import quararix.QuaraRixManager
import http.request
import app.dranolor.state.DranoLorState
import app.task3.Threads
import app.common3.ToastUtils

class PublicLiveFleetRoomListDialog :
    BaseBottomDialogFragment() {
    private var mBinding: DialogPublicLiveFleetRoomListBinding? = null
    private var mAdapter: PublicLiveFleetRoomListAdapter? = null

    /**
     * Cursor sent as id. At 0 the response replaces the adapter's data; otherwise it is appended.
     */
    private var mLastId = 0
    private var mHasMore = true

    /**
     * 请求车队列表
     */
    private fun getFleetListFromServer() {
        val api = RetrofitProvider.getInstanceForClass(FleetApi::class.java)
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()

        api.getMotorcadeList(roomId = roomId, id = mLastId).request {
            onSuccess { _, success ->
                val adapter = mAdapter

                if (mLastId == 0) {
                    adapter?.setData(success?.list)
                } else {
                    adapter?.addData(success?.list)
                }

                // Takes the pk_id of the last returned item: pk_ids 12, 9, 7 give 7. A null or
                // empty list, or a null pk_id, yields 0.
                mLastId = success?.list?.map { it.ext?.pk_id ?: 0 }?.lastOrNull() ?: 0
                mHasMore = success?.has_more ?: false

                mBinding?.refreshLayout?.stopRefreshAndLoadMore()

                setEmptyView()
            }
            // Error and failure only stop the indicators, so mLastId and mHasMore stay as they
            // were and a retry repeats the same request.
            onError { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
            onFailure { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = context?.let { PublicLiveFleetRoomListAdapter(it) }
        mBinding?.recyclerView?.adapter = mAdapter

        mAdapter?.setOnRoomClickListener { room ->
            QuaraRixManager.launchRoom(
                activity,
                DranoLorState.currentRoom?.id?.toIntOrNull(),
                room.ext?.pk_id
            ) {
                // The dialog closes only when the launch reports success.
                if (it) {
                    dismissAllowingStateLoss()
                }
            }
        }

        mBinding?.refreshLayout?.setListener({
            mLastId = 0
            getFleetListFromServer()
        }, {
            if (mHasMore) {
                getFleetListFromServer()
            } else {
                // With no more pages, no request is made; after 500 ms a toast shows and the
                // load-more indicator stops.
                Threads.runOnMainDelayed(500L) {
                    ToastUtils.showText("暂时没有更多车队了")

                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                }
            }
        })
    }

    private fun setEmptyView() {
        // The container is visible when the adapter is null or holds no rooms.
        mBinding?.listContainer?.isVisible = mAdapter?.rooms.isNullOrEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding that already exists is returned as is, so initView and the first fetch run
        // only once.
        if (mBinding != null) return mBinding?.root

        mBinding = DialogPublicLiveFleetRoomListBinding.inflate(inflater, container, false)


        initView()

        getFleetListFromServer()

        return mBinding?.root
    }


}
