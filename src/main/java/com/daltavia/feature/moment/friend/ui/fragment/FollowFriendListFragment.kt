/*
 * Shows a paged list of follow relations, either the people the user follows or the people
 * following the user, chosen by an int argument. onStart and pull-to-refresh reset the page to 1
 * and call requestData, which asks the presenter for fans or follows. The presenter reports back
 * through the FollowCallback methods notifyFollowList and notifyOpFollowFriend. A follow-button
 * click branches on follow_type: 2 follows at once, while 1 and 3 open a one-entry bottom menu
 * that unfollows directly (1) or after a confirmation dialog (3). The binding and presenter are
 * created on the first onCreateView and reused afterwards.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import callback.FollowCallback
import com.daltavia.core.uikit.component.ButtonDialogApi
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import com.daltavia.feature.moment.common.bean.FriendFollow
import com.daltavia.feature.moment.friend.databinding.FragmentMyFollowFriendListBinding
import com.daltavia.feature.moment.friend.ui.adapter.InviteFollowFriendListAdapter
import app.dranolor.dialog.NavigatorHolder
import app.zenrario.InviteFollowFriendListPresenter
import app.router.config.Router
import router.addParameter

/**
 * 关注与被关注好友列表
 */
class FollowFriendListFragment :  BaseFragment(), FollowCallback {

    /**
     * Set once in onCreate from arguments; PAGE_TYPE_FOLLOW_ME loads fans and any other value
     * loads the follow list.
     */
    private var pageFollowType = 0
    private val mAdapter = InviteFollowFriendListAdapter()
    /**
     * Page passed to the next load. It is reset to 1 by onStart, by pull-to-refresh and by a
     * follow action on the my-follow page, and it is incremented in notifyFollowList after a
     * refresh result, so after a refresh of page 1, load-more requests page 2.
     */
    private var pageNumber = 1
    private var mPresenter: InviteFollowFriendListPresenter? = null
    var mBinding: FragmentMyFollowFriendListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            pageFollowType = getInt(KEY_PAGE_FOLLOW_TYPE, PAGE_TYPE_MY_FOLLOW)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and presenter creation run only while no binding exists, so a later
        // onCreateView returns the same root and keeps the same presenter, which gets this
        // fragment as its callback.
        mBinding ?: apply {
            mBinding = FragmentMyFollowFriendListBinding.inflate(inflater, container, false)
            mPresenter = InviteFollowFriendListPresenter(context, this)
        }
        // Runs on every onCreateView, so the layout manager, adapter and listeners are set again
        // on a reused binding.
        initView()
        return mBinding?.root
    }

    private fun requestData(isRefresh: Boolean, page: Int) {
        if (pageFollowType == PAGE_TYPE_FOLLOW_ME) {
            mPresenter?.loadFanList(isRefresh, page)
        } else {
            mPresenter?.loadFollowList(isRefresh, page)
        }
    }

    private fun setEmptyDataView() {
        // The header layout serves as the empty state and is visible only while the adapter holds
        // no friends.
        mBinding?.headerLayout?.visibility = if ((mAdapter.friends.size ?: 0) > 0)
            View.GONE
        else
            View.VISIBLE
    }

    /**
     * Called after every list result; it ends both the refresh and the load-more indicators.
     */
    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.listener = object : InviteFollowFriendListAdapter.FollowClickListener {
            override fun onAvatarClick(item: FriendFollow) {
                Router.buildRoute("/member/info")
                    .addParameter("id", item?.id)
                    .build()
            }

            override fun onFollowClick(item: FriendFollow) {
                item ?: return
                // 1 and 3 lead to the unfollow menu and 2 sends action "1" (follow); any other
                // type is ignored. These action strings are the ones notifyOpFollowFriend later
                // checks.
                when (item.follow_type) {
                    3 -> {
                        showUnFollowDialog(item)
                    }
                    1 -> {
                        showUnFollowDialog(item)
                    }
                    2 -> {
                        mPresenter?.applyFollow(item.id, "1")
                    }
                }
            }
        }
        // The first lambda handles refresh and restarts at page 1; the second handles load-more
        // and reuses the current pageNumber.
        mBinding?.refreshLayout?.setListener({
            pageNumber = 1
            requestData(true, pageNumber)
        }, {
            requestData(false, pageNumber)
        })
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        mBinding?.refreshLayout?.setRefreshEnable(true)
    }

    private fun showUnFollowDialog(item: FriendFollow) {
        NavigatorHolder.instance
            .showDialog(
                UikitBottomMenuDialog(
                    arrayListOf("取消关注"),
                    onMenuClick = UnfollowMenuAction(item, this)
                )
            )
    }

    /**
     * On a refresh result the non-null items replace the adapter data together with hasMore, and
     * the page advances; other results leave the adapter unchanged here. The indicators stop and
     * the empty state is rechecked in both cases.
     */
    override fun notifyFollowList(isRefresh: Boolean, hasMore: Boolean, list: MutableList<FriendFollow?>?) {
        if (isRefresh) {
            if ((list?.size ?: 0) >= 0) {
                mAdapter.replaceData(list?.filterNotNull(), hasMore)
            }
            pageNumber++
        }
        setRefreshed()
        setEmptyDataView()
    }

    /**
     * On the my-follow page, action "2" removes the friend locally and rechecks the empty state,
     * while "1" reloads from page 1; on the fan page only that friend's follow type is updated
     * from the action.
     */
    override fun notifyOpFollowFriend(friendId: String?, action: String?) {
        if (pageFollowType == PAGE_TYPE_MY_FOLLOW) {
            if (action == "2") {
                mAdapter.removeFriend(friendId)
                mAdapter.notifyDataSetChanged()
                setEmptyDataView()
            } else if (action == "1") {
                pageNumber = 1
                requestData(true, 1)
            }
        } else if (pageFollowType == PAGE_TYPE_FOLLOW_ME) {
            mAdapter.updateFollowType(friendId, action)
        }
    }

    override fun onDestroy() {
        // Releases the presenter's event bus registration before the fragment goes away.
        mPresenter?.unregisterEventBus()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Each start reloads from page 1, so returning to this fragment refreshes the list.
        pageNumber = 1
        requestData(true, 1)
    }

    /**
     * Bottom-menu callback that reacts only to the "取消关注" entry. follow_type 3 asks for
     * confirmation first, and 1 sends the unfollow at once.
     */
    private class UnfollowMenuAction(
        private val item: FriendFollow,
        private val fragment: FollowFriendListFragment,
    ) : (String) -> Unit {

        override fun invoke(text: String) {
            if (text == "取消关注") {
                when (item.follow_type) {
                    3 -> {
                        // 展示取关确认弹窗
                        val unfollowHintDialog =
                            DialogFactory.createTextHintDialog(init = UnfollowHintDialogAction(fragment, item))
                        NavigatorHolder.instance.showDialog(unfollowHintDialog)
                    }
                    1 -> {
                        // 直接取消关注
                        fragment.mPresenter?.applyFollow(item.id, "2")
                    }
                }
            }
        }

        private class UnfollowHintDialogAction(
            private val fragment: FollowFriendListFragment,
            private val item: FriendFollow,
        ) : (ButtonDialogApi) -> Unit {

            /**
             * The positive button "继续关注" does nothing and closes nothing itself; the negative
             * button "不关注" sends action "2" through the fragment's presenter.
             */
            override fun invoke(dialog: ButtonDialogApi) {
                dialog.apply {
                    setTitle("确定取消关注吗？")
                    setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
                    setPositiveButton("继续关注", ContinueFollowAction)
                    setNegativeButton("不关注", CancelFollowAction(fragment, item))
                }
            }

            /**
             * [取消弹窗]：取消操作
             */
            private object ContinueFollowAction : () -> Unit {
                override fun invoke() {
                    // 取消操作
                }
            }

            /**
             * [取消弹窗]：点击取关按钮，触发取关方法
             */
            private class CancelFollowAction(
                private val fragment: FollowFriendListFragment,
                private val item: FriendFollow,
            ) : () -> Unit {
                override fun invoke() {
                    fragment.mPresenter?.applyFollow(item.id, "2")
                }
            }

        }

    }

    companion object {

        /**
         * Read in onCreate and written by newInstance.
         */
        const val KEY_PAGE_FOLLOW_TYPE = "KEY_PAGE_FOLLOW_TYPE"
        const val PAGE_TYPE_MY_FOLLOW = 0
        const val PAGE_TYPE_FOLLOW_ME = 1

        /**
         * The type goes into the arguments Bundle, so a framework-recreated instance still reads
         * the same page type in onCreate.
         */
        fun newInstance(type: Int): FollowFriendListFragment {
            val fragment = FollowFriendListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_PAGE_FOLLOW_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
