/*
 * Shows a collapsible panel of paid relation applications for the current room, with a count badge
 * that is capped at "99+". refreshApplyList loads pages from FriendLiveApi.paidRelationApply. Page
 * 1 replaces mList, or hides the whole view when it comes back empty, and later pages are
 * appended. After every success or error, initApplyList syncs the RecyclerView and adapter with
 * mList and initApplyCount redraws the badge. Tapping frameLayout toggles mIsOpenList, and
 * scrolling to the last row while hasMore is set and isLoading is clear requests the next page.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.adapter.AddFriendApplyAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveAddFriendApplyViewBinding
import http.enqueue
import liveapi.FriendLiveApi
import app.dranolor.state.DranoLorState
import app.session.AuthSession

class PublicLiveAddApplyView : ConstraintLayout {

    /**
     * Created only the first time the list is shown; after that, mList reaches it through setData.
     */
    private var mAdapter: AddFriendApplyAdapter? = null
    /**
     * Page number sent to the API, starting at 1; the scroll listener increments it before each
     * follow-up request.
     */
    private var mCurrentPage = 1
    private var mBinding: PublicLiveAddFriendApplyViewBinding? = null
    private var mList: MutableList<DranoLorMember>? = null
    /**
     * Set after each successful response, true only when that page returned items, so paging stops
     * after the first empty page.
     */
    private var hasMore: Boolean = false
    /**
     * Stays true from the start of a request until its success, error or failure callback runs,
     * which keeps the scroll listener from stacking requests.
     */
    private var isLoading = false
    private var mCurrentMember: Member? = null //当前用户
    /**
     * Whether the user has expanded the list; it is forced back to false when page 1 comes back
     * empty or fails.
     */
    private var mIsOpenList = false


    constructor(context: Context) : this(context, null)
    constructor(context: Context, mAttributeSet: AttributeSet?) : super(context, mAttributeSet) {
        mBinding =
            PublicLiveAddFriendApplyViewBinding.inflate(LayoutInflater.from(context), this, true)
        mCurrentMember = AuthSession.store.currentMember
        mBinding?.frameLayout?.setOnClickListener {
            //点击列表和隐藏列表
            mIsOpenList = !mIsOpenList
            initApplyList()
        }

        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //列表加载更多
                if (hasMore && !isLoading) {
                    val layoutManager =
                        mBinding?.recyclerView?.layoutManager as? LinearLayoutManager
                    // The next page is requested only when the last visible position equals the last index of
                    // mList (e.g. 19 for 20 loaded items) and no request is running.
                    if (layoutManager?.findLastVisibleItemPosition() == (mList?.size
                            ?: 0) - 1
                    ) {
                        mCurrentPage++
                        refreshApplyList(mCurrentPage)
                    }
                }
            }
        })
    }

    private fun initApplyCount() {
        // For example, 120 items show "99+" and 5 items show "5"; a null or empty list hides the
        // badge.
        if ((mList?.size ?: 0) > 0) {
            mBinding?.stateText?.visibility = View.VISIBLE
            val text = if ((mList?.size ?: 0) > 99) "99+" else "${mList?.size}"
            mBinding?.stateText?.text = text
        } else {
            mBinding?.stateText?.visibility = View.GONE
        }
    }

    /**
     * While the list is hidden, nothing is pushed to the adapter, so it catches up with mList only
     * the next time the list is shown.
     */
    private fun initApplyList() {
        mBinding?.recyclerView?.visibility = if (mIsOpenList) View.VISIBLE else View.GONE
        if (mBinding?.recyclerView?.visibility == View.VISIBLE) {
            if (mAdapter == null) {
                val adapter = AddFriendApplyAdapter(context, mList)
                this.mAdapter = adapter
                mBinding?.recyclerView?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                mBinding?.recyclerView?.adapter = adapter
                // Runs after the adapter removes an entry; it resyncs the list and badge, and
                // hides the whole panel once no entries remain.
                adapter.removeCallback = {
                    initApplyList()
                    initApplyCount()
                    if (mList.isNullOrEmpty()) {
                        visibility = View.GONE
                    }
                }
                //列表关闭监听
            } else {
                mAdapter?.setData(mList)
            }
        }
    }


    /**
     * The room id falls back to 0 when there is no current room or its id is not an integer.
     */
    fun refreshApplyList(mCurrentPage: Int = 1) {
        this.mCurrentPage = mCurrentPage
        isLoading = true
        val api = RetrofitProvider.create(FriendLiveApi::class.java)
        val room = DranoLorState.currentRoom
        val rid = room?.id?.toIntOrNull() ?: 0
        api.paidRelationApply(rid, mCurrentPage).enqueue {
            onSuccess { _, bean ->
                if (mCurrentPage == 1) {
                    val list = bean?.list
                    if (list.isNullOrEmpty()) {
                        visibility = View.GONE
                        mIsOpenList = false
                        mList?.clear()
                    } else {
                        visibility = View.VISIBLE
                        this@PublicLiveAddApplyView.mList = list as? MutableList<DranoLorMember>
                    }
                } else {
                    // Later pages extend the existing list, so positions already loaded keep their
                    // indexes.
                    bean?.list?.let { mList?.addAll(it) }
                }
                hasMore = !bean?.list.isNullOrEmpty()
                initApplyList()
                initApplyCount()
                isLoading = false
            }
            // Only a page-1 error clears and hides the panel; an error on a later page keeps the
            // rows already loaded.
            onError { _, _ ->
                if (mCurrentPage == 1) {
                    mIsOpenList = false
                    mList?.clear()
                    visibility = View.GONE
                }
                initApplyList()
                initApplyCount()
                isLoading = false
            }
            // Only the loading flag is reset here; the list, badge and visibility stay as they
            // were.
            onFailure { _, _ ->
                isLoading = false
            }
        }
    }

}
