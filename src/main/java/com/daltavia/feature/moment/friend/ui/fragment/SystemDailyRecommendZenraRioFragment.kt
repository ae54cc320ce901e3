/*
 * Shows a popup that recommends one member as a close friend, along with the mutual friends you
 * share, and lets the viewer apply, close it or ask not to see that member again. The popup queue
 * calls doShow, which stores a timestamp and navigates to a fresh instance that carries the same
 * extra bundle. That instance caches its views in initView, then reads the FriendsListBean in
 * bindData to fill the name, avatar, tip text and avatar list. Clicks call the view model, whose
 * observed results come back to the two result handlers. onDestroy reports the dismissal back to
 * the queue.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.disableWithAlpha
import com.cydanix.dpToPxInt
import com.cydanix.glide.GlideUtils
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.view.SimpleRecyclerViewAdapter
import com.cydanix.view.SimpleRecyclerViewHolder
import com.daltavia.feature.moment.friend.bean.FriendsListBean
import com.daltavia.feature.moment.friend.bean.SensorsBean
import com.daltavia.feature.moment.friend.databinding.MomentFragmentMaybeKnowBinding
import com.daltavia.feature.moment.friend.viewmodel.SystemRecommendFriendViewModel
import com.daltavia.mvvm.AbsBaseFragment
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common3.ToastUtils
import popup.QueuedPopup
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.dp2px
import resources.R

/**
 * Desc:系统推荐密友，每日一显
 */
class SystemDailyRecommendZenraRioFragment @JvmOverloads constructor(var extra: Bundle? = null) :
    AbsBaseFragment<SystemRecommendFriendViewModel, MomentFragmentMaybeKnowBinding>(), QueuedPopup {


    /**
     * Read from the "friend_list" Serializable in extra during bindData; it stays null when extra
     * is missing or holds another type.
     */
    private var mFriendsListBean: FriendsListBean? = null
    /**
     * The bean's recommender, whose id is passed to every action: apply, unlike, profile route and
     * analytics. A null member sends a null id.
     */
    private var mRecommendMember: Member? = null

    /**
     * 密友列表
     */
    private val mCommonFriendList: ArrayList<Member> by lazy { arrayListOf() }

    /**
     * 关闭按钮
     */
    private var mCancelBtn: View? = null

    /**
     * 密友列表
     */
    private var mCommentFriendRv: RecyclerView? = null


    /**
     * 推荐用户头像
     */
    private var mMayBeKnowAvatar: ImageView? = null

    /**
     * 推荐用户昵称
     */
    private var mMayBeKnowNickName: TextView? = null

    /**
     * 申请密友按钮
     */
    private var mApplyFriendBtn: TextView? = null

    /**
     * 密友的文字显示
     */
    private var mFriendListTip: TextView? = null

    /**
     * 不再为你推荐
     */
    private var mUnLikeBtn: View? = null

    /**
     * Layout resource for this popup, matching the MomentFragmentMaybeKnowBinding used as
     * mBinding.
     */
    override fun initLayout(): Int {
        return R.layout.moment_fragment_maybe_know
    }

    /**
     * Copies the binding's views into the nullable fields before wiring listeners, because
     * initListener only reaches views through those fields. A null mBinding leaves every field
     * null, so no listener is attached.
     */
    override fun initView() {
        super.initView()
        mBinding?.let {
            mCancelBtn = it.contentFrame
            mMayBeKnowAvatar = it.knowImage
            mMayBeKnowNickName = it.knowTitleText
            mApplyFriendBtn = it.knowActionText
            mCommentFriendRv = it.knowList
            mFriendListTip = it.knowNameText
            mUnLikeBtn = it.knowMoreText
        }
        initListener()
    }

    /**
     * The close action is attached to contentFrame, so a tap anywhere on that view pops the
     * navigator, the same as the back key.
     */
    private fun initListener() {
        /**
         * 用户在全局弹窗点击返回键
         */
        setOnBackListener {
            NavigatorHolder.instance.popBack()
        }
        mCancelBtn?.setOnClickListener {
            NavigatorHolder.instance.popBack()
        }
        // Applying only sends the request; the button text, toast and closing happen later in
        // onGetApplyFriendResult when recommendResult emits.
        mApplyFriendBtn?.setOnClickListener {
            viewModel?.loadRecommendFriends(mRecommendMember?.id)
        }
        // The popup is popped straight after the request is sent, without waiting for
        // deleteResult.
        mUnLikeBtn?.setOnClickListener {
            viewModel?.deleteFriend(mRecommendMember?.id)
            NavigatorHolder.instance.popBack()
        }
        mMayBeKnowAvatar?.setOnClickListener {
            Router.buildRoute("/member/info")
                .withParam("id", mRecommendMember?.id)
                .build()
        }
    }

    /**
     * Runs for each recommendResult emission. Success relabels the button. An error payload with
     * code 12000 shows the server's own message. Whatever the outcome, the tap is logged with its
     * success flag, the button is dimmed and the popup is closed.
     */
    private fun onGetApplyFriendResult(bean: SensorsBean) {
        TAG
        if (bean.isSuccess) {
            mApplyFriendBtn?.text = "已申请"
        }
        val error = bean.data
        if (error != null && error.code == 12000) {
            ToastUtils.show(error.error)
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", "system_recommend_popup")
                .put(
                    "\$element_content",
                    "add_friend"
                )
                .put(
                    "mutual_click_is_success", bean.isSuccess
                )
                .put(
                    "mutual_object_id", mRecommendMember?.id
                )
        )
        mApplyFriendBtn?.disableWithAlpha()
        NavigatorHolder.instance.popBack()
    }

    /**
     * Runs for each deleteResult emission. The toast appears whatever the value, and the value is
     * sent only as the analytics success flag.
     */
    private fun onGetShieldUserResult(it: Boolean) {
        TAG
        ToastUtils.show("将不会再为你推荐该用户")

        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", "system_recommend_popup")
                .put(
                    "\$element_content",
                    "add_friend"
                )
                .put(
                    "mutual_click_is_success", it
                )
                .put(
                    "mutual_object_id", mRecommendMember?.id
                )
        )
    }


    /**
     * The LiveData observers use the fragment as owner, so results stop arriving once it is
     * destroyed. Everything else in this method depends on extra, so a null bundle leaves the
     * views with their layout defaults.
     */
    override fun bindData() {
        super.bindData()
        viewModel?.apply {
            deleteResult?.observe(this@SystemDailyRecommendZenraRioFragment) { onGetShieldUserResult(it) }
            recommendResult
                ?.observe(this@SystemDailyRecommendZenraRioFragment) { onGetApplyFriendResult(it) }

        }
        TAG
        "SystemDaily extra  =$extra"
        extra?.let { extra ->
            mFriendsListBean = extra.getSerializable("friend_list") as? FriendsListBean
            TAG
            "SystemDaily extra  =$extra, mFriendsListBean =$mFriendsListBean"
            // The list is refilled only when common_friends is non-empty. A null or empty list
            // leaves mCommonFriendList empty, which hides the tip and the list further down.
            mFriendsListBean?.common_friends?.takeIf { it.isNotEmpty() }?.apply {
                mCommonFriendList.apply {
                    clear()
                    addAll(mFriendsListBean?.common_friends!!)
                }
            }

            mRecommendMember = mFriendsListBean?.recommender
            val nickname = mRecommendMember?.nickname
            val avatarUrl = mRecommendMember?.avatar_url
            mMayBeKnowNickName?.text = nickname
            // The text is set before this check, so an empty name simply hides the view rather
            // than showing blank space.
            if (nickname.isNullOrEmpty()) {
                mMayBeKnowNickName?.gone()
            }
            GlideUtils.loadRoundedImage(
                context,
                avatarUrl,
                mMayBeKnowAvatar,
                R.dimen.moment_know_avatar_radius
            )
            // Five or more mutual friends use a five-column grid. Fewer use one horizontal row
            // whose width wraps its content, so the row is not stretched across the screen.
            if (mCommonFriendList.isEmpty()) {
                mFriendListTip?.gone()
                mCommentFriendRv?.gone()
            } else {

                // 设置密友TextView内容
                val sb = StringBuilder()
                // Builds the tip from each name shortened by transformNickNameLength. For example,
                // friends "Anna" and "Christopher" give the tip prefix followed by " Anna
                // Chris...".
                sb.append("你们的共同密友有")
                mCommonFriendList.forEach {
                    sb.append(" ")
                    sb.append(transformNickNameLength(it.nickname))
                }
                mFriendListTip?.text = sb.toString()
                mFriendListTip?.makeVisible()

                mCommentFriendRv?.apply {
                    makeVisible()
                    if (mCommonFriendList.size >= 5) {
                        layoutManager = GridLayoutManager(requireContext(), 5)
                        // The count check stops a repeated bindData from stacking a second
                        // decoration, which would double the offsets.
                        if (itemDecorationCount == 0) addItemDecoration(
                            AverageGridItemDecoration()
                        )
                    } else {
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration())
                        requestLayout()
                    }
                    val adapter =
                        CommonFriendListAdapter()
                    adapter.setData(mCommonFriendList)
                    this.adapter = adapter
                }
            }
            AnalyticsSdk.getService(AnalyticsTracker::class.java)
                ?.handleEvent(
                    AnalyticsEvent("cydanix_page_view")
                        .put(
                            "\$title",
                            "system_recommend_popup"
                        )
                        .put(
                            "\$is_login_id", AuthSession.isLoggedIn()
                        )
                )
        }
    }


    /**
     * Keeps the first five characters and appends "..." when there are more, then leaves the also
     * block early. "abcdefg" becomes "abcde...", "abcde" stays unchanged, and null or empty gives
     * "".
     */
    private fun transformNickNameLength(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        return StringBuilder().also { sb ->
            name.toCharArray().mapIndexed { index, c ->
                "mapIndexed index = $index"
                if (index > 4) {
                    sb.append("...")
                    return@also
                }
                sb.append(c)
            }
        }.toString()
    }

    /**
     * Always ready to show; the queue orders popups by the priority of 8 and identifies this one
     * by its class name.
     */
    override fun canShow(): Boolean {
        return true
    }

    override fun getPriority(): Int = 8

    override fun getUniqueName(): String = SystemDailyRecommendZenraRioFragment::class.java.name

    /**
     * Writes the current time under "check_daily_recommend_friend" in the storage that is not
     * cleared, then shows a new instance built from the same extra, so that instance's bindData
     * sees the same bean.
     */
    override fun doShow() {
        StorageManager.notClearStorage.putLong("check_daily_recommend_friend", System.currentTimeMillis())
        NavigatorHolder.instance.navigate(
            NavigationRequest().fragment(SystemDailyRecommendZenraRioFragment(extra))
                .customAnimations(R.anim.dialog_enter, R.anim.dialog_exit, 0, 0)
        )
    }

    override fun doDismiss() {
        NavigatorHolder.instance.popBack()
    }

    /**
     * Tells the popup queue this popup is gone, whether it closed by button, back key or unlike.
     */
    override fun onDestroy() {
        super.onDestroy()
        notifyDismiss()
    }

    /**
     * 平均的 GridLayoutManager 布局
     */
    inner class AverageGridItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Shifts each cell left by its column index times marginAverage, minus the same number of
         * item widths. Take a width of 500 after padding, 5 spans and a 20 spacing dimension:
         * itemWidth is 100 and marginAverage is 20 + (500 - 100) / 4 = 120. Column 2 then gets 240
         * - 200 = 40 px, and column 0 gets 0.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            val gridWidth = parent.measuredWidth - parent.paddingStart - parent.paddingEnd
            val marginEnd = view.resources.getDimension(R.dimen.moment_common_friend_avatar_space)//单位头像之间的距离

            val itemWidth = gridWidth / spanCount
            "spanCount =$spanCount"
            // A single span would divide by zero in spanCount - 1, so it returns before any offset
            // is set.
            if (spanCount == 1) {
                return
            }
            val spanSizeLookup = layoutManager.spanSizeLookup

            val position = parent.getChildAdapterPosition(view)
            val spanSize = spanSizeLookup.getSpanIndex(position, spanCount)
            val marginAverage = (marginEnd + (gridWidth - spanCount * marginEnd) / (spanCount - 1))
            val itemLeft = spanSize * marginAverage
            val realItemLeft = itemLeft - itemWidth * spanSize
            outRect.left = realItemLeft.toInt()
            // Despite its name, spanIndex holds the row index here. Only rows after the first get
            // a 15dp top gap.
            val spanIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
            if (spanIndex > 0) {
                outRect.top = 15f.dp2px()
            }
        }
    }

    /**
     *
     * 密友item间的大小
     */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Every item, the last one included, gets 16dp on its right whenever the adapter holds at
         * least one item.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            parent.adapter?.itemCount?.takeIf {
                it != 0
            }?.apply {
                outRect.right = 16.dpToPxInt()
            }
        }
    }

    /**
     * 常用密友的holder
     */
    inner class CommonFriendListHolder(itemView: View) : SimpleRecyclerViewHolder<Member>(itemView) {

        val avatarView: ImageView = itemView.findViewById(R.id.moment_item_common_friends_item_avatar)
        /**
         * Loads the member's avatar, sized to the avatar dimension in pixels, into the single
         * image view of the item layout.
         */
        override fun bind(bean: Member, i: Int) {
            super.bind(bean, i)
            val imgSize = itemView.resources.getDimensionPixelSize(R.dimen.moment_common_friend_avatar_size)
            ImageLoader.load(
                avatarView,
                bean.avatar_url,
                width = imgSize
            )
        }
    }

    /**
     * 常用密友容器
     */
    inner class CommonFriendListAdapter :
        SimpleRecyclerViewAdapter<Member>() {
        /**
         * Inflates each row against parent without attaching it, so RecyclerView can add it and
         * the layout params come from parent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleRecyclerViewHolder<Member> {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.moment_item_common_friends_item, parent, false)
            return CommonFriendListHolder(view)
        }
    }
}
