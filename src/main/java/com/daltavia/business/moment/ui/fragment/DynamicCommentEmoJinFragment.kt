/*
 * Shows a paged list of emoji reactions on a moment, one row per reaction with avatar, nickname
 * and emoji image. bindData reads the moment and a comment id from the arguments, observes the
 * view model's list and completion LiveData, and requests the first page with cursor 0. Refresh
 * resets the cursor and load-more reuses it. Each delivered page replaces or appends adapter items
 * depending on whether the cursor was 0, then moves the cursor to the last item's like_id and
 * posts a count event. The row whose like_id matches the comment id is highlighted once, then
 * cleared after three seconds.
 */
package com.daltavia.business.moment.ui.fragment


import com.daltavia.business.moment.R
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.AvatarResources
import app.router.config.Router
import app.task3.Threads
import com.cydanix.glide.GlideUtils
import com.cydanix.makeVisible
import com.cydanix.view.SimpleRecyclerViewAdapter
import com.cydanix.view.SimpleRecyclerViewHolder
import com.daltavia.business.moment.databinding.DynamicFragmentCommentEmojinBinding
import com.daltavia.business.moment.viewmodel.DynamicCommentEmoJinViewModel
import com.daltavia.core.uikit.view.UiKitLoadingView
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentCommentEmoJinBean
import com.daltavia.mvvm.AbsBaseFragment
import com.daltavia.mvvm.LiveDataRegistry
import moment.event.EmojiType
import moment.event.TypeCountEvent
/**
 *  emoJin列表
 */

class DynamicCommentEmoJinFragment : AbsBaseFragment<DynamicCommentEmoJinViewModel, DynamicFragmentCommentEmojinBinding>() {

    private var mLoadingView: UiKitLoadingView? = null
    private var mRefreshLayout: UiKitRefreshLayout? = null
    private var mEmptyView: View? = null
    private var mRv: RecyclerView? = null
    private var mAdapter: MomentCommentEmoJinAdapter? = null
    private var mMoment: Moment? = null
    /**
     * Set after the first highlight and never reset here, so later binds of the matching row draw
     * the normal background.
     */
    private var mhasShowHighLight: Boolean = false
    /**
     * Read from the "comment_id" argument and compared with each row's like_id to choose the
     * highlighted row.
     */
    private var click_id: String? = null
    /**
     * Paging cursor: 0 means the first page; after each non-empty page it holds the last item's
     * like_id.
     */
    private var page_like_id: Int = 0

    override fun initLayout(): Int {
        return R.layout.dynamic_fragment_comment_emojin
    }

    override fun initView() {
        super.initView()
        mBinding?.run {
            mLoadingView = loadingView
            mRefreshLayout = refreshLayout
            mEmptyView = linearLayout
            mRv = recyclerView
            mRv?.run {
                layoutManager = LinearLayoutManager(requireContext())
                MomentCommentEmoJinAdapter().also { mAdapter = it }
                adapter = mAdapter
            }

        }
    }

    override fun bindData() {
        super.bindData()
        viewModel?.run {
            emoJinCommentsLiveData?.observe(this@DynamicCommentEmoJinFragment){ onGetSuccessData(it) }
            // One completion signal stops both the refresh and the load-more indicators, whichever
            // was started.
            completeLiveData?.observe(this@DynamicCommentEmoJinFragment){
                onRestData()
            }
            val bundle = arguments
            bundle?.run {

                mMoment = getSerializable("moment") as? Moment
                click_id = getString("comment_id")
                // Starting at 0 makes the first delivered page call setData rather than addData.
                page_like_id = 0
                fetchEmoJinComments(page_like_id.toString(), click_id, mMoment?.moment_id)

            }

        }

        mRefreshLayout?.setOnRefreshListener(object :
            UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                super.onLoadMore()
                viewModel?.run {

                    // Sends the current cursor, so it depends on onGetSuccessData having advanced
                    // it after the previous page.
                    fetchEmoJinComments(page_like_id.toString(), click_id, mMoment?.moment_id)
                }
            }

            override fun onRefresh() {
                super.onRefresh()
                // With the cursor back at 0, the next delivered page replaces the old items
                // instead of appending.
                page_like_id = 0
                viewModel?.run {

                    fetchEmoJinComments(page_like_id.toString(), click_id, mMoment?.moment_id)
                }
            }
        })

    }

    private fun onRestData() {
        mRefreshLayout?.run {
            finishLoadMore()
            finishRefresh()
        }
    }

    override fun showLoading() {
        mLoadingView?.show()
    }

    override fun hideLoading() {
        mLoadingView?.hide()
    }

    override fun showEmpty() {
        // The empty view is shown only when the adapter holds no items, and nothing here hides it
        // again.
        if (mAdapter?.items?.isEmpty() == true) {
            mEmptyView?.makeVisible()
        }
    }

    private fun onGetSuccessData(list: List<MomentCommentEmoJinBean>?) {
        // A null or empty page returns early, so the cursor stays unchanged and no count event is
        // posted.
        if (list.isNullOrEmpty()) {
            return
        }
        val mCount = mMoment?.like_count
        TAG
        "onGetSuccessData .. ,page_like_id = $page_like_id"
        if (page_like_id == 0) {
            mAdapter?.setData(list)
        } else {
            mAdapter?.addData(list)
        }
        // The like_id of the last loaded item is the cursor for the next page
        page_like_id = list.last().like_id?.toInt() ?: 0
        TAG
        "onGetSuccessData .. mCount = $mCount,page_like_id = $page_like_id"
        // The event carries the moment's like_count from the arguments, not the number of loaded
        // rows.
        Threads.runOnMainDelayed {
            LiveDataRegistry.getInstance().getLiveData(TypeCountEvent::class.java).postValue(
                TypeCountEvent(EmojiType.LIKE_EMOJIN, mMoment?.like_count ?: 0))
        }
    }


    inner class MomentCommentEmoJinAdapter :
        SimpleRecyclerViewAdapter<MomentCommentEmoJinBean>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleRecyclerViewHolder<MomentCommentEmoJinBean> {
            return MomentCommentEmoJinViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.dynamic_item_comment_emojin, parent, false)
            )
        }
    }

    inner class MomentCommentEmoJinViewHolder(view: View) :
        SimpleRecyclerViewHolder<MomentCommentEmoJinBean>(view) {

        val avatarImage: ImageView = view.findViewById(R.id.iv_avatar)
        val nicknameText: TextView = view.findViewById(R.id.tv_nickname)
        val emojiImage: ImageView = view.findViewById(R.id.iv_emoji)
        val highlightView: View = view.findViewById(R.id.layout_item)
        override fun bind(bean: MomentCommentEmoJinBean, i: Int) {
            super.bind(bean, i)
            TAG
            "cropCircleAvatarByPath, URL = ${bean?.member?.avatar_url},like id = ${bean?.like_id}, click_id = ${click_id}"
            bean?.run {
                GlideUtils.loadImageWithPlaceholder(
                    this@DynamicCommentEmoJinFragment.view!!.context,
                    member?.avatar_url,
                    avatarImage
                )
                GlideUtils.loadImage(
                    this@DynamicCommentEmoJinFragment.view!!.context,
                    emoji_like_url,
                    emojiImage
                )
                nicknameText.text = member?.nickname
                // The highlight is drawn only when the row matches the comment id and no row has
                // been highlighted yet.
                if (like_id == click_id && mhasShowHighLight.not()) {
                    highlightView.setBackgroundResource(AvatarResources.bg_comment_emojin_highlight)
                    // After 3000 ms the background of this holder is reset to normal.
                    Handler().postDelayed({
                        clearHighlight(this@MomentCommentEmoJinViewHolder)
                    }, 3000)
                    mhasShowHighLight = true
                } else {
                    // Needed because recycled holders could otherwise keep a highlight background
                    // from an earlier bind.
                    highlightView.setBackgroundResource(AvatarResources.bg_comment_emojin_normal)
                }
                avatarImage.setOnClickListener {
                    // The check is on the moment's member, while the route parameter is the id of
                    // this row's member.
                    if (mMoment?.member != null) {
                        Router.buildRoute("/member/info")
                            .addParameter("id", member?.id).build()
                    }
                }
            }
        }

        private fun clearHighlight(holder: MomentCommentEmoJinViewHolder) {
            holder.highlightView.setBackgroundResource(AvatarResources.bg_comment_emojin_normal)
        }
    }

}
