/*
 * Shows a full-height bottom sheet where the user picks friends, loading the relation-friends list
 * page by page through UiKitRecyclerViewPage, with this fragment acting as its ItemSource. A
 * caller calls setData first, passing the ids that were selected earlier and a result callback.
 * getItemType marks the matching members as selected. Every item shares mSelectedMapMembers and
 * mItemListener, and the listener adds or removes members as their rank changes. Submit hands the
 * map to the callback and dismisses; empty or failed loads show the placeholder view, which
 * refreshes when tapped.
 */
package com.daltavia.business.moment.publish.ui.publish


import com.daltavia.business.moment.R
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.api.MomentApi
import app.callback.DataCallback
import com.cydanix.core.common.data.member.Member
import com.cydanix.view.bottomSheet.BaseFullBottomSheetFragment
import com.daltavia.business.moment.publish.bean.RequestMemberList
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublishFriendsItemType
import com.daltavia.core.uikit.view.UiKitLoadingView
import com.daltavia.core.uikit.view.UiKitPlaceholderView
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import app.recycler.base.RecyclerItem
import app.moment.listener.ViewResultCallback
import app.moment.publish.AppResIdsStyles
import app.moment.publish.MomentPublishUtils
import app.api4.RetrofitProvider
import io.reactivex.Observable
import app.common.request.ApiErrorHandler
import app.recycler.source.ItemSource
import app.task3.Threads
import app.util7.AppUtils

class SelectFriendsFragment : BaseFullBottomSheetFragment(), ItemSource {
    private val TAG = "SelectorFriendsFragment"

    /**
     * Consumed as items are built: each id is removed once its member has been marked, so a later
     * item for the same id is not marked again from this set.
     */
    private var mSelectedSetIds: HashSet<String>? = null //需要传入之前存在的选中记录

    private var mListener: ViewResultCallback<HashMap<String, Member>>? = null

    /**
     * Starts at 1, is reset to 1 on refresh in getDataObservable, and goes up after each
     * successful load, so it always names the next page to request.
     */
    private var mPage = 1

    private var mRefreshLayout: UiKitRefreshLayout? = null

    private var mLoadingView: UiKitLoadingView? = null

    private var mPlaceholderView: UiKitPlaceholderView? = null

    var mUiPage: UiKitRecyclerViewPage? = null

    private var mDialogClose: TextView? = null

    private var mDialogSubmit: TextView? = null

    private var mDialogList: RecyclerView? = null

    /**
     * Keyed by member id; the same instance is given to every item type and passed to mListener on
     * submit.
     */
    private val mSelectedMapMembers = HashMap<String, Member>()

    private val mItemListener: ViewResultCallback<Member?> =
        object : ViewResultCallback<Member?> {
            override fun onResult(view: View, member: Member?) {
                MomentPublishUtils.logger.i(
                    TAG,
                    "mItemListener :: OnClickViewListener -> onClick :: member_rank = ${member?.member_rank}"
                )
                if (member == null) {
                    return
                }
                // A nonzero rank means selected. An unselected member is added, and a selected
                // member that now has rank 0 is removed. Repeating either state changes nothing
                // and leaves the submit button as it was.
                if (member.member_rank != 0 && !mSelectedMapMembers.containsKey(member.id)) {
                    mSelectedMapMembers[member.id!!] = member
                    setSubmitButtonClickable(true)
                } else if (member.member_rank == 0 && mSelectedMapMembers.containsKey(member.id)) {
                    mSelectedMapMembers.remove(member.id)
                    setSubmitButtonClickable(true)
                }
                MomentPublishUtils.logger.i(
                    TAG,
                    "mItemListener :: OnClickViewListener -> onClick :: selected size = ${mSelectedMapMembers.size}"
                )
            }
        }

    override val layoutId: Int
        get() = R.layout.fragment_select_friends

    override fun initDataAndView() {
        initView()
    }

    /**
     * Call this before the first load so getItemType can see the previous ids; the listener may be
     * left null, and then submit only dismisses.
     */
    fun setData(
        list: HashSet<String>?,
        listener: ViewResultCallback<HashMap<String, Member>>? = null
    ) {
        mListener = listener
        mSelectedSetIds = list
    }

    private fun initView() {
        mDialogList = mView?.findViewById(R.id.dialog_list)
        mRefreshLayout = mView?.findViewById(R.id.refresh_layout)
        mLoadingView = mView?.findViewById(R.id.loading_view)
        mDialogClose = mView?.findViewById(R.id.dialog_close)
        mDialogSubmit = mView?.findViewById(R.id.dialog_submit)
        mPlaceholderView = mView?.findViewById(R.id.placeholder_view)
        // The views must be looked up first: initRecyclerView returns early if the context, list
        // or refresh layout is null, which leaves mUiPage null.
        initRecyclerView()
        initListener()
        // Submit stays disabled until the first selection change.
        setSubmitButtonClickable(false)
    }

    private fun initListener() {
        mDialogClose?.setOnClickListener {
            dismiss()
        }
        mDialogSubmit?.setOnClickListener {
            // Passes the fragment's own map instance rather than a snapshot of it.
            mListener?.onResult(it, mSelectedMapMembers)
            dismiss()
        }
    }

    private fun setSubmitButtonClickable(boolean: Boolean) {
        // A disabled button is shown at half opacity.
        mDialogSubmit?.alpha = if (boolean) 1F else 0.5F
        mDialogSubmit?.isClickable = boolean
    }

    /**
     * 初始化 RecyclerView
     * */
    private fun initRecyclerView() {
        val context = context ?: return
        val recyclerView = mDialogList ?: return
        val refreshLayout = mRefreshLayout ?: return
        val layoutManager = LinearLayoutManager(context)
        mUiPage =
            UiKitRecyclerViewPage(recyclerView, layoutManager, this@SelectFriendsFragment)
                .setRefreshLayout(refreshLayout)
                .setDebugMode(false)
                .setListener(object : UiKitRecyclerViewPage.PageListener {
                    override fun onStart() {
                        // The loading view is shown only for the first page, so loading more does
                        // not cover the list.
                        if (mPage == 1) {
                            mLoadingView?.show()
                        }
                    }

                    override fun onSuccess(items: List<Any>) {
                        // 隐藏加载
                        mLoadingView?.hide()
                        // 无数据
                        val isEmpty = mUiPage?.adapter?.dataItems.isNullOrEmpty() && items.isNullOrEmpty()
                        showEmptyDataView(isEmpty, null)
                        // 页码更新
                        mPage++
                    }

                    override fun onError(e: Throwable) {
                        // 隐藏加载
                        mLoadingView?.hide()
                        // 无数据
                        if (!AppUtils.isContextAlive(context)) return
                        val tip = ApiErrorHandler.getExceptionMessage(context, e!!, "请求失败")
                        // If items are already shown, the list stays visible; the placeholder with
                        // the tip appears only when nothing has loaded.
                        val isEmpty = mUiPage?.adapter?.dataItems.isNullOrEmpty()
                        showEmptyDataView(isEmpty, tip)
                    }
                })
        mUiPage?.refresh()
    }

    fun showEmptyDataView(isEmpty: Boolean, tips: String?) {
        if (isEmpty) {
            // 根据不同的场景，设置不同的 Placeholder type
            val type = if (TextUtils.isEmpty(tips)) {
                0
            } else if (context?.getString(R.string.network_error_tip) == tips
                || context?.getString(R.string.request_error_tip) == tips
            ) {
                1
            } else {
                1
            }
            mPlaceholderView?.setPlaceholderType(type)
            // Tapping the placeholder retries with a full refresh.
            mPlaceholderView?.setOnClickListener { mUiPage?.refresh() }
        } else {
            mPlaceholderView?.visibility = View.GONE
        }
    }

    override fun getDataObservable(
        context: Context,
        isRefreshOrLoadMore: Boolean,
        forceLoadFromNet: Int,
        param: Any?,
        callback: DataCallback<Unit>?,
    ): Observable<out List<Any>> {
        // A refresh, or forceLoadFromNet equal to 0, restarts at page 1 and clears the current
        // selections. Any other call fetches the current mPage.
        val call = if (isRefreshOrLoadMore || forceLoadFromNet == 0) {
            mPage = 1
            mSelectedMapMembers.clear()
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getRelationFriends(mPage)
        } else {
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getRelationFriends(mPage)
        }
        return call.map { response ->
            val array = arrayListOf<Any>()
            var errorMessage = ""
            if (response.isSuccessful) {
                // Members are added only for an HTTP success whose body code is 0. A success with
                // any other code yields an empty list and no error message.
                response.body()?.takeIf { it.code == 0 }?.data?.member_list?.let { array.addAll(it) }
            } else {
                ApiErrorHandler.handleApiResponse(context, response)
                // After the handler has processed the response, this message makes
                // showEmptyDataView choose placeholder type 1.
                errorMessage = "请求失败"
            }
            // Runs as a separate task, with zero delay, after the mapping step. Here the emptiness
            // check also requires an empty adapter.
            Threads.runDelayed(0) {
                // 无数据
                val isEmpty = mUiPage?.adapter?.dataItems.isNullOrEmpty() && array.isEmpty()
                showEmptyDataView(isEmpty, errorMessage)
            }
            array
        }
    }

    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): RecyclerItem<out Any?, out RecyclerView.ViewHolder> {
        // Data of any other type yields a null member, which is still passed to the item type.
        val member = (data as? RequestMemberList.MemberData)?.member
        // 恢复之前已选中的成员状态
        if (member?.id != null && mSelectedSetIds?.contains(member.id!!) == true) {
            member.member_rank = 1
            mSelectedSetIds?.remove(member.id!!)
        }
        return MomentPublishFriendsItemType(member, mSelectedMapMembers, mItemListener)
    }
}
