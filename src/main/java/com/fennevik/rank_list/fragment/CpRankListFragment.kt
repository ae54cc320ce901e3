/*
 * Shows a couple intimacy ranking: a RecyclerView list fed by RankListViewModel plus a header
 * block for the current user's own entry. The view binding is built once in onCreateView and kept
 * for later view recreations. initView sets up the title bar, adapter and refresh callbacks, and
 * onViewCreated then starts observing the view model and asks for the first page. Each loaded
 * RankListBean goes through onBindRankData, which passes items to the adapter, fills the self
 * block and stops the refresh indicator.
 */
package com.fennevik.rank_list.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import image.loadAvatar
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.session.AuthSession
import app.spine.StatusBarUtils
import app.util.MainHandler as AsyncRunner
import com.fennevik.rank_list.adapter.CpRankListAdapter
import com.fennevik.rank_list.bean.RankItemBean
import com.fennevik.rank_list.bean.RankListBean
import com.fennevik.rank_list.databinding.FragmentRankListBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class CpRankListFragment : BaseImmersiveFragment() {
    private var mBinding: FragmentRankListBinding? = null
    private var mListAdapter: CpRankListAdapter? = null
    private var rankViewModel: RankListViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is reused when the view is recreated, so initView runs only on the first
        // inflation.
        if (mBinding == null) {
            mBinding = FragmentRankListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
        loadData(true)
    }

    @SuppressLint("SetTextI18n")
    private fun bindSelfData(item: RankItemBean?) {
        mBinding?.run {
            // The user counts as ranked only when both users are present. An item with firstUser
            // set but secondUser null falls to the unranked branch.
            if (item?.firstUser != null && item.secondUser != null) {
                // 自己在情侣榜上
                tvSelfScore.visibility = View.VISIBLE
                // A null rank is shown as "-".
                tvSelfRank.text = "${item.rank ?: "-"}"

                layoutSelfFirst.visibility = View.VISIBLE
                layoutSelfSecond.visibility = View.VISIBLE
                ivFirstAvatar.loadAvatar(item.firstUser?.avatar_url, isCircle = true)
                ivSecondAvatar.loadAvatar(item.secondUser?.avatar_url, isCircle = true)
                tvSelfScore.text = "亲密度：${item.addingScore}"

                // The gap hint is hidden only for rank 1. A null rank still shows it, with
                // levelUpScore defaulting to 0.
                if (item.rank != 1) {
                    tvGap.text = "距离上一名还差${item.levelUpScore ?: 0L}亲密度"
                    tvGap.visibility = View.VISIBLE
                } else {
                    tvGap.visibility = View.GONE
                }

                // Both avatars open the same couple space for this pair.
                layoutSelfFirst.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        mListAdapter?.openCpSpace(item.firstUser, item.secondUser)
                    }
                })

                layoutSelfSecond.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        mListAdapter?.openCpSpace(item.firstUser, item.secondUser)
                    }
                })
            } else {
                // 自己未上榜
                if (AuthSession.getStore().getCurrentUser().cp == null) {
                    tvSelfScore.text = "你还没有CP,快去找CP吧~"
                } else {
                    tvSelfScore.text = ""
                }

                tvSelfRank.text = "-"

                // INVISIBLE keeps the gap line's space, while the second avatar is removed with
                // GONE and the first stays visible.
                tvGap.visibility = View.INVISIBLE
                layoutSelfSecond.visibility = View.GONE
                // Listeners are cleared so a pair from an earlier bind can no longer be opened.
                layoutSelfFirst.setOnClickListener(null)
                layoutSelfSecond.setOnClickListener(null)
                // A null item passes a null url here.
                ivFirstAvatar.loadAvatar(item?.firstUser?.avatar_url, isCircle = true)
            }
        }
    }

    private fun initView() {
        // If there is no context, nothing is set up, and because mBinding is already set,
        // onCreateView will not retry.
        val context = this.context ?: return

        mBinding?.run {
            val layoutParams = titleBar.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                // The top margin equals the status bar height, which pushes the title bar below
                // the status bar.
                this@CpRankListFragment.context?.let {
                    layoutParams.setMargins(
                        0,
                        StatusBarUtils.getStatusBarHeight(it),
                        0,
                        0
                    )
                }
                titleBar.setLayoutParams(layoutParams)
            }
            titleBar.setMiddleTitle("CP亲密榜")
            titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    NavigatorHolder.popBack()
                }
            })

            mListAdapter = CpRankListAdapter()
            val manager = LinearLayoutManager(context)
            recyclerView.layoutManager = manager
            recyclerView.adapter = mListAdapter

            // On a rank type switch, the list is first reset to one placeholder item of view type
            // 0 as a refresh. Because self is null, the header shows the unranked state. The new
            // type is then loaded.
            mListAdapter?.setRankClickListener {
                onBindRankData(
                    RankListBean().apply {
                        isRefresh = true
                        list = arrayListOf<RankItemBean>().apply {
                            add(RankItemBean().apply {
                                itemViewType = 0
                            })
                        }
                    }
                )
                loadData(true)
            }

            // Pull-to-refresh reloads the first page. The load-more callback is wired, but
            // load-more is disabled right after.
            refreshLayout.setListener(
                { loadData(true) },
                { loadData(false) }
            )
            refreshLayout.setLoadMoreEnable(false)
        }
    }

    private fun initViewModelObserver() {
        // The view model is scoped to the fragment and created once.
        if (rankViewModel == null) {
            rankViewModel = ViewModelProvider(this)[RankListViewModel::class.java]
        }
        rankViewModel?.run {
            // The observer is tied to viewLifecycleOwner, and binding is posted through
            // AsyncRunner instead of running inside the callback.
            rankList?.observeSelectively(false, viewLifecycleOwner) {
                AsyncRunner.runDelayed { onBindRankData(it) }
            }
        }
    }

    private fun loadData(refresh: Boolean) {
        // Falls back to type 1 when the adapter does not exist yet.
        val viewType = mListAdapter?.getRankViewType() ?: 1
        rankViewModel?.loadRankList(viewType, refresh)
    }

    /**
     * A null bean passes a null list with refresh false and shows the header in its unranked
     * state.
     */
    fun onBindRankData(bean: RankListBean? = null) {
        mBinding?.run {
            mListAdapter?.setItems(bean?.list, bean?.isRefresh ?: false)
            bindSelfData(bean?.self)

            refreshLayout.stopRefreshAndLoadMore()
        }
    }
}
