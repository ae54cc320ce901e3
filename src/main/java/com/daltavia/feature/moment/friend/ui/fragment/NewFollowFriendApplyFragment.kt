/*
 * Shows a paged list of users who follow the current user and lets the user follow back, unfollow
 * after a confirmation dialog, or open a profile. onCreateView builds the binding, presenter and
 * list once, then requests the first page. The presenter reports back through notifyApplyList and
 * notifyFollowStatusChanged, which update the adapter, the empty view and the refresh indicators.
 * pageNum is shared by the refresh listeners and notifyApplyList.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.zenrario.FollowApplyPresenter
import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneA
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import callback.FollowStatusCallback
import com.daltavia.core.uikit.component.ButtonDialogApi
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.friend.bean.FollowMeBean
import com.daltavia.feature.moment.friend.databinding.MomentFragmentNewFollowFriendApplyBinding
import com.daltavia.feature.moment.friend.ui.adapter.NewFollowApplyFriendListAdapter

class NewFollowFriendApplyFragment : BaseFragment(false), FollowStatusCallback {

    private var mBinding: MomentFragmentNewFollowFriendApplyBinding? = null
    private var mPresenter: FollowApplyPresenter? = null
    private val mAdapter = NewFollowApplyFriendListAdapter()

    /**
     * Next page to request. Pull-to-refresh resets it to 1, and notifyApplyList advances it after
     * refresh results arrive, so the first load of page 1 leaves it at 2.
     */
    var pageNum = 1

    companion object {
        fun createInstance(): NewFollowFriendApplyFragment {
            return NewFollowFriendApplyFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because of this guard, the binding, presenter and first-page request are created only
        // once per fragment instance; a recreated view returns the same root.
        if (mBinding == null) {
            mBinding =
                MomentFragmentNewFollowFriendApplyBinding.inflate(inflater, container, false)
            // The presenter gets this fragment as its FollowStatusCallback, so its results come
            // back through the notify methods below.
            mPresenter = FollowApplyPresenter(context, this)

            initView()

            mPresenter?.loadFollowMeList(true, pageNum)
        }

        return mBinding?.root
    }


    /**
     * Fills the unfollow confirmation dialog for one item and keeps the fragment so the negative
     * button can reach its presenter.
     */
    class HintDialogAction(
        private val fragment: NewFollowFriendApplyFragment,
        private val bean: FollowMeBean?
    ) : (ButtonDialogApi) -> Unit {
        object ContinueFollowAction : () -> Unit {
            override fun invoke() {
                // Keeps the follow; nothing to do.
            }
        }

        class CancelFollowAction(
            private val fragment: NewFollowFriendApplyFragment,
            private val bean: FollowMeBean?
        ) : () -> Unit {
            override fun invoke() {
                val presenter = fragment.mPresenter ?: return
                // Action 2 is sent here, while following back sends 1; if the presenter is already
                // null, nothing happens.
                presenter.applyFollow(bean?.user?.id, 2)
            }
        }

        override fun invoke(hintDialog: ButtonDialogApi) {
            hintDialog.setTitle("确定取消关注吗？")
            hintDialog.setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
            hintDialog.setPositiveButton("继续关注", ContinueFollowAction)
            hintDialog.setNegativeButton("不关注", CancelFollowAction(fragment, bean))
        }
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.listener = object :
            NewFollowApplyFriendListAdapter.FollowApplyClickListener {
            override fun onFollowClick(bean: FollowMeBean) {
                // Items without a follow_type are ignored.
                val followType = bean?.follow_type ?: return
                // Types 2 and 0 follow back at once, and type 3 asks for confirmation first; any
                // other value does nothing.
                if (2 == followType || 0 == followType) {
                    mPresenter?.applyFollow(bean.user?.id, 1)
                } else if (3 == followType) {
                    NavigatorHolder.instance.showDialog(
                        DialogFactory.hintDialog(
                            builder = HintDialogAction(
                                this@NewFollowFriendApplyFragment,
                                bean
                            )
                        )
                    )
                }
            }

            override fun onAvatarClick(bean: FollowMeBean) {
                Router.buildRoute("/member/info").addParameter("id", bean?.user?.id)
                    .build()
            }
        }


        // The first lambda handles refresh and restarts at page 1; the second handles load-more
        // with the current pageNum.
        mBinding?.refreshLayout?.setListener({
            pageNum = 1
            mPresenter?.loadFollowMeList(true, pageNum)
        }, {
            mPresenter?.loadFollowMeList(false, pageNum)
        })
    }

    override fun notifyApplyList(isRefresh: Boolean, isSync: Boolean, recomList: MutableList<FollowMeBean>?) {
        if (isRefresh) {
            // Only refresh results reach the adapter, which also receives isSync.
            mAdapter.replaceData(recomList, isSync)
            pageNum++
        }

        if (isSync) {
            // Synced results also post a TeenEventNoneA on the event bus.
            EventBusProxy.post(TeenEventNoneA())
        }

        // These run for every result, so the refresh and load-more indicators always stop.
        setRefreshed()
        setEmptyDataView()
    }

    private fun setEmptyDataView() {
        // A null or empty list shows the empty-state layout.
        mBinding?.linearLayout?.visibility =
            if ((mAdapter.followMes?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun notifyFollowStatusChanged(targetId: String?, followType: Int?) {
        // Updates one item's follow type by target id without reloading the list.
        mAdapter.updateFollowType(targetId, followType)
    }
}
