/*
 * Shows a dialog announcing that a member has become a close friend and lets the user pick friends
 * from a horizontal list to recommend that member to. onViewCreated runs initView to find the
 * views and wire the buttons, then bindData reads the recommended member and the friend list from
 * the constructor Bundle and builds the adapter. Each row tap adds the member to or removes it
 * from the shared selection list, then calls back to updateMatchBtnStatus, so the match button is
 * enabled only while something is selected. Pressing it sends the selected ids to the recommend
 * API, shows a toast and closes on success, and logs one analytics event per selected id.
 */
package com.daltavia.feature.moment.friend.ui.dialog

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.event2.AnalyticsEvent
import api2.ApiService
import com.cydanix.core.common.data.member.Member
import com.cydanix.disableWithAlpha
import com.cydanix.dpToPxInt
import com.cydanix.enableWithAlpha
import com.cydanix.glide.GlideUtils
import com.cydanix.view.SimpleRecyclerViewAdapter
import com.cydanix.view.SimpleRecyclerViewHolder
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.friend.R
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView
import com.daltavia.mvvm.ApiObserver
import analytics.AnalyticsTracker as EventTrackService
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import network.transform.ResultTransformer
import app.analytics3.AnalyticsSdk
import app.common3.ToastUtils
import app.tracking3.AnalyticsTracker
/**
 * The Bundle comes in through the constructor and is kept in extra; bindData reads only extra, not
 * the Fragment arguments, so data appears only when an instance is built with a non-null Bundle.
 */
class RecommendFriendToOtherDialog(extra: Bundle?) : BaseDialogFragment() {

    var extra: Bundle? = null
    private var mView: View? = null
    private var TAG: String = RecommendFriendToOtherDialog::class.java.simpleName
    private var mCancelBtn: View? = null
    private var mFriendAvatar: ImageView? = null
    private var mFriendTipTv: TextView? = null
    private var mShareFriendRv: RecyclerView? = null
    private var mMatchBtn: View? = null
    /**
     * Selection shared by the row click handlers, the match button state and the request body; it
     * is cleared at the start of bindData, and rows check contains before adding, so a member
     * equal to one already present is not added twice.
     */
    private val mSelectShareFriendsList: ArrayList<Member> by lazy {
        arrayListOf<Member>()
    }
    private var mFriendList: List<Member>? = null
    private var mMemberRecommend: Member? = null

    init {
        this.extra = extra
    }
    override fun getUniqueName(): String {
        return RecommendFriendToOtherDialog::class.java.name
    }

    /**
     * Navigates to a new instance built from the same extra rather than showing this instance.
     */
    override fun doShow() {
        NavigatorHolder.navigateTo(RecommendFriendToOtherDialog(extra))
    }

    override fun doDismiss() {
        NavigatorHolder.popBack()
    }

    /**
     * Always true, so this dialog never blocks its own display.
     */
    override fun canShow(): Boolean {
        return true
    }

    override fun getPriority(): Int {
        return 6
    }

    /**
     * notifyDismiss runs on every destroy, whether the dialog closed through the cancel button, a
     * successful recommendation or the navigator.
     */
    override fun onDestroy() {
        notifyDismiss()
        super.onDestroy()


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the base class creates no view, this layout is inflated instead; initView searches
        // mView, so it must be assigned here before onViewCreated runs.
        mView = view ?: inflater.inflate(R.layout.biz_friend_recommend_to_other_layout, container, false)
        return mView
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPageView(pageName = "recommend_to_friend")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog; only the cancel button or a
        // successful request calls dismiss.
        setCancelable(false)
        // initView must come first because bindData writes into the view fields it finds; if those
        // were still null, the safe calls in bindData would silently skip the avatar, the tip and
        // the list.
        initView()
        bindData()
    }

    private fun bindData() {
        val arguments = arguments
        "bindData, arguments =$arguments"
        if (extra != null) {
            mSelectShareFriendsList.clear()
            // as? turns a missing or wrongly typed entry into null instead of throwing; a null
            // friend list is passed to the adapter as is.
            mMemberRecommend = (extra?.getSerializable("member_recommended") as? Member)
            mFriendList = (extra?.getSerializable("friendList") as? List<Member>)
            "bindData, memberRecommended =$mMemberRecommend,friendList size ${mFriendList?.size}"

            // set data
            GlideUtils.loadImageWithPlaceholder(context, mMemberRecommend?.avatar_url, mFriendAvatar)
            mFriendTipTv?.text = "${mMemberRecommend?.nickname}已成为你的密友"

            // The adapter is rebuilt on every bindData, and its callback keeps the match button in
            // step with each row tap.
            mShareFriendRv?.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = ShareFriendAdapter(object : ActionCallback {
                    override fun onAction() {
                        updateMatchBtnStatus()
                    }
                }).apply {
                    setData(mFriendList)
                }
                // This guard stops a second bindData on the same RecyclerView from stacking
                // another decoration, which would double the spacing.
                if (it.itemDecorationCount == 0) {
                    it.addItemDecoration(SpaceItemDecoration())
                }
            }
        }
    }

    private fun initView() {
        mView?.run {
            mCancelBtn = findViewById(R.id.biz_friend_recommend_cancel_btn)
            mFriendAvatar = findViewById(R.id.biz_friend_recommend_friend_avatar_iv)
            mFriendTipTv = findViewById(R.id.biz_friend_recommend_friend_tip_tv)
            mShareFriendRv = findViewById(R.id.biz_friend_recommend_share_rv)
            mMatchBtn = findViewById(R.id.biz_friend_recommend_match_btn)

            mCancelBtn?.setOnClickListener {
                dismiss()
            }

            // Runs once while the selection is still empty, so the button starts disabled.
            updateMatchBtnStatus()
            mMatchBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    "bindData, recommendMembers  mMemberRecommend=$mMemberRecommend,mSelectShareFriendsList size ${mSelectShareFriendsList.size}"
                    // Collects the ids of the selected members; null ids are dropped by
                    // filterNotNull before sending, and a missing recommended member id is sent as
                    // an empty string.
                    val recommendMembers = mSelectShareFriendsList.map {
                        it.id
                    }
                    // 密友推荐
                    val recommendMembersRsp = RetrofitProvider.getInstanceForClass(ApiService::class.java).recommendMembers(
                        mMemberRecommend?.id.orEmpty(), recommendMembers.filterNotNull().toMutableList()
                    )
                    recommendMembersRsp
                        .compose(ResultTransformer())
                        .subscribe(object : ApiObserver<ResponseBaseBean<BaseBean>>(null) {
                            override fun onNext(t: ResponseBaseBean<BaseBean>) {
                                super.onNext(t)
                                // On an unsuccessful response the dialog stays open with the
                                // selection intact, so the user can press again; analytics below
                                // is logged in both cases.
                                if (t.isSuccess) {
                                    ToastUtils.showToast("推荐成功")
                                    dismiss()
                                }
                                // One event per selected id, for example three selected friends
                                // give three events, each carrying the same success flag and the
                                // recommended member's id as attachment_id.
                                recommendMembers?.forEach {
                                    AnalyticsSdk.getService(EventTrackService::class.java)?.handleEvent(
                                        AnalyticsEvent(
                                            "mutual_click_template"
                                        )
                                            .put("\$element_content", "recommend")
                                            .put("mutual_click_is_success", t.isSuccess)
                                            .put("mutual_object_id", it)
                                            .put("attachment_id", mMemberRecommend?.id))
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // A transport or parse error logs one event per selected id with
                                // the success flag forced to false; the dialog stays open.
                                recommendMembers?.forEach {
                                    AnalyticsSdk.getService(EventTrackService::class.java)?.handleEvent(
                                        AnalyticsEvent(
                                            "mutual_click_template"
                                        )
                                            .put("\$element_content", "recommend")
                                            .put("mutual_click_is_success", false)
                                            .put("mutual_object_id", mMemberRecommend?.id))
                                }
                            }
                        })
                }
            })
        }
    }


    private fun updateMatchBtnStatus() {
        // Example: selecting one friend enables the button, and deselecting it again empties the
        // list and disables the button.
        if (mSelectShareFriendsList.isEmpty()) {
            mMatchBtn?.disableWithAlpha()
        } else {
            mMatchBtn?.enableWithAlpha()
        }
    }

    /**
     * Declared inner so that it and its holders can reach the dialog's selection list and context;
     * the callback is handed to every holder it creates.
     */
    inner class ShareFriendAdapter(listener: ActionCallback?) :
        SimpleRecyclerViewAdapter<Member>() {
        var listener: ActionCallback? = listener

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleRecyclerViewHolder<Member> {
            val view = LayoutInflater.from(context).inflate(
                R.layout.biz_fri_item_share_friend_layout,
                parent,
                false
            )
            return ShareFriendViewHolder(view, listener)
        }
    }

    inner class ShareFriendViewHolder(view: View, listener: ActionCallback?) :
        SimpleRecyclerViewHolder<Member>(view) {
        var listener: ActionCallback? = listener

        val avatarIv: ImageView = view.findViewById(R.id.biz_friend_item_friend_avatar_iv)
        val nameTv: TextView = view.findViewById(R.id.biz_friend_item_friend_name_tv)
        val selectedIv: ImageView = view.findViewById(R.id.biz_friend_item_friend_selected_iv)
        val avatarCircleView: AvatarCircleView = view.findViewById(R.id.biz_friend_item_avatar_circle_v)
        val clickView: View = view.findViewById(R.id.biz_friend_item_click_view)
        /**
         * Binds avatar, ring and name, and installs a click handler that toggles this member in
         * the dialog's selection.
         */
        override fun bind(member: Member, position: Int) {
            super.bind(member, position)
            if (member != null) {
                GlideUtils.loadImageWithPlaceholder(
                    view!!.context,
                    member.avatar_url,
                    avatarIv
                )
                avatarCircleView?.setColor(Color.parseColor("#CCE7FF"))?.setWidth(6F)?.refresh()

                nameTv.text = member.nickname
                // The flag lives in the closure created by this bind call and starts false every
                // time bind runs, independent of whether mSelectShareFriendsList already holds the
                // member.
                var isSelected = false
                selectedIv.isSelected = isSelected

                // Each tap flips the flag and the selected icon, adds or removes the member to
                // match, then notifies the dialog so the match button is re-evaluated.
                clickView.setOnClickListener {
                    isSelected = !isSelected
                    selectedIv.isSelected = isSelected
                    if (isSelected) {
                        if (!mSelectShareFriendsList.contains(member)) {

                            mSelectShareFriendsList.add(member)

                        }
                    } else {
                        if (mSelectShareFriendsList.contains(member)) {
                            mSelectShareFriendsList.remove(member)
                        }
                    }
                    listener?.onAction()
                }
            }
        }
    }

    /**
     * Spaces the horizontal row: for three items, position 0 gets 30dp on the left, position 1
     * gets 24dp on the left, and position 2 gets 24dp on the left plus 30dp on the right; a single
     * item gets only 30dp on the left.
     */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view with no adapter position returns RecyclerView.NO_POSITION (-1), which matches
            // neither end case and gets the middle spacing.
            val position = parent.getChildAdapterPosition(view)

            val itemCount = parent.adapter?.itemCount

            // With no adapter or no items there is nothing to space, so outRect keeps its zero
            // insets.
            if (itemCount == null || itemCount == 0) {
                return
            }

            if (itemCount == 1) {
                outRect.left = 30.dpToPxInt()
                return
            }

            if (position == 0) {
                // 第一个
                outRect.left = 30.dpToPxInt()
                return
            }
            if (position == itemCount - 1) {
                // 最后一个
                outRect.left = 24.dpToPxInt()
                outRect.right = 30.dpToPxInt()
                return
            }
            outRect.left = 24.dpToPxInt()
        }
    }
}
