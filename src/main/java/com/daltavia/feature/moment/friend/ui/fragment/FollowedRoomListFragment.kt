/*
 * Shows a paged list of followed rooms with pull-to-refresh and load-more, and lets each row be
 * unfollowed. onCreateView inflates the binding and calls initView; onStart and pull-to-refresh
 * reset paging and call requestData, which maps each response into adapter items. pageNumber and
 * hasMore are shared by the refresh, load-more and response callbacks, so a load-more uses
 * whatever page the last successful response left. An unfollow posts a JSON body and, on success,
 * removes the row locally.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.FriendFollowList
import com.daltavia.feature.moment.friend.databinding.FragmentFollowedRoomListBinding
import com.daltavia.feature.moment.friend.ui.adapter.FollowedRoomListAdapter
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import app.common3.ToastUtils
import api2.ApiService
import retrofit2.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 关注房间列表 Fragment
 */
class FollowedRoomListFragment : BaseFragment() {

    /**
     * Kept once inflated and only read through ?., so callbacks that arrive without a view leave
     * the UI untouched.
     */
    private var mBinding: FragmentFollowedRoomListBinding? = null
    private val mAdapter = FollowedRoomListAdapter()
    /**
     * Next page to request, starting at 1 and advanced only after a successful response that
     * reports more data.
     */
    private var pageNumber = 1
    /**
     * When false, load-more ends the indicator without sending a request.
     */
    private var hasMore = true

    companion object {
        fun createInstance(): FollowedRoomListFragment {
            return FollowedRoomListFragment()
        }
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.listener = object : FollowedRoomListAdapter.FollowedRoomListener {
            override fun onRoomClick(item: FollowedRoomListAdapter.FollowedRoomItem) {
            }

            override fun onActionClick(item: FollowedRoomListAdapter.FollowedRoomItem) {
                requestUnfollowRoom(item)
            }
        }
        // The first lambda resets paging and reloads page 1 as a refresh; the second appends the
        // next page.
        mBinding?.refreshLayout?.setListener({
            pageNumber = 1
            hasMore = true
            requestData(true, pageNumber)
        }, {
            if (!hasMore) {
                setRefreshed()
                return@setListener
            }
            requestData(false, pageNumber)
        })
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        mBinding?.refreshLayout?.setRefreshEnable(true)
        // Runs before any data arrives, so the header shows while the adapter is still empty.
        setEmptyDataView()
    }

    private fun requestData(isRefresh: Boolean, page: Int) {
        RetrofitProvider.getInstanceForClass(ApiService::class.java)
            .getFollowRoomList(page)
            .enqueue(object : ResponseCallback<FriendFollowList>() {
                override fun onSuccess(
                    call: Call<ResponseBaseBean<FriendFollowList>>,
                    data: FriendFollowList?
                ) {
                    // Null data or a null list becomes an empty list, so updateRooms always
                    // receives a list.
                    val rooms = data?.list?.map { followed ->
                        FollowedRoomListAdapter.FollowedRoomItem(
                            roomId = followed.member_id.toString(),
                            targetId = followed.id,
                            roomName = followed.name,
                            roomAvatar = followed.avatar
                        )
                    } ?: emptyList()

                    mAdapter.updateRooms(rooms, isRefresh)
                    // Example: page 1 succeeds with has_more true, so pageNumber becomes 2 and the
                    // next load-more asks for page 2. If has_more is false or missing, pageNumber
                    // stays and load-more is disabled.
                    hasMore = data?.has_more ?: false
                    if (hasMore) {
                        pageNumber++
                    }
                    mBinding?.refreshLayout?.setLoadMoreEnable(hasMore)
                    setRefreshed()
                    setEmptyDataView()
                }

                override fun onError(
                    call: Call<ResponseBaseBean<FriendFollowList>>,
                    errorBody: ApiResult?
                ) {
                    // Paging state is left unchanged, so the next load-more retries the same page.
                    setRefreshed()
                    setEmptyDataView()
                    ApiErrorHandler.handleApiError(AppGlobals.appContext, errorBody)
                }

                override fun onFail(
                    call: Call<ResponseBaseBean<FriendFollowList>>,
                    t: Throwable
                ) {
                    setRefreshed()
                    setEmptyDataView()
                    ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
                }
            })
    }

    private fun requestUnfollowRoom(item: FollowedRoomListAdapter.FollowedRoomItem?) {
        // Also true when item itself is null, so a null item shows the toast and returns.
        if (item?.targetId.isNullOrBlank()) {
            ToastUtils.showToast("操作失败，请稍后重试")
            return
        }

        // Example: roomId "123" adds room_id as the number 123, while a non-numeric roomId leaves
        // room_id out of the body.
        val roomIdNum = item?.roomId?.toIntOrNull()
        val json = if (roomIdNum != null) {
            "{\"target_id\":\"${item?.targetId}\", \"type\":2, \"room_id\":${roomIdNum}, \"scene\":\"$followScene\"}"
        } else {
            "{\"target_id\":\"${item?.targetId}\", \"type\":2, \"scene\":\"$followScene\"}"
        }
        val reqBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        val service = RetrofitProvider.getInstanceForClass(ApiService::class.java)

        service.follow(reqBody)
            .enqueue(object : ResponseCallback<Int>() {
                override fun onSuccess(call: Call<ResponseBaseBean<Int>>, data: Int?) {
                    // Removes the row without reloading, then rechecks the empty header.
                    mAdapter.removeRoom(item)
                    setEmptyDataView()
                    ToastUtils.showToast("取消关注成功")
                }

                override fun onError(call: Call<ResponseBaseBean<Int>>, errorBody: ApiResult?) {
                    ApiErrorHandler.handleApiError(AppGlobals.appContext, errorBody)
                }

                override fun onFail(call: Call<ResponseBaseBean<Int>>, t: Throwable) {
                    ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
                }
            })
    }

    private fun setEmptyDataView() {
        mBinding?.headerLayout?.let { header ->
            header.visibility = if (mAdapter.rooms.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once, but initView runs on every call and rebinds the
        // adapter and listeners.
        if (mBinding == null) {
            mBinding = FragmentFollowedRoomListBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    /**
     * Runs on every start, so returning to the fragment reloads from page 1.
     */
    override fun onStart() {
        super.onStart()
        pageNumber = 1
        hasMore = true
        requestData(true, pageNumber)
    }

    /**
     * Declared last but set during construction, before any unfollow request reads it.
     */
    private val followScene = "follow_room"
}
