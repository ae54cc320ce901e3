/*
 * Runs a queued popup that plays a friend-making sequence in one of two modes picked by type. With
 * type 0, bindData takes a new friend pair and a list of recommended members, drops in the
 * friend's avatar (area 1), then reveals a swipeable card stack where each card can be liked or
 * disliked. Other types show a received recommendation (area 0): the middle member's avatar
 * shrinks as the target's grows, wave text follows (area 2), and applying asks the view model for
 * recommendations that re-enter the card path. Five LiveData observers turn results into analytics
 * events and dismissals.
 */
package com.daltavia.feature.moment.friend.ui.fragment
import com.cydanix.AnimationHelper

import app.session.AuthSession as AccountManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dpToPxInt
import com.cydanix.glide.GlideUtils
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.cydanix.view.SimpleRecyclerViewAdapter
import com.cydanix.view.SimpleRecyclerViewHolder
import com.daltavia.feature.moment.friend.R
import com.daltavia.feature.moment.friend.bean.FriendCircleBean
import com.daltavia.feature.moment.friend.bean.SensorsBean
import com.daltavia.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendBinding
import com.daltavia.feature.moment.friend.ui.view.card.CardItemTouchHelperCallback
import com.daltavia.feature.moment.friend.ui.view.card.CardLayoutManager
import com.daltavia.feature.moment.friend.viewmodel.RecommendBeFriendViewModel
import com.daltavia.mvvm.AbsBaseFragment
import app.util7.ScreenUtils as DensityUtil
import app.image2.ImageLoader
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import navigation.PopupNavigator
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import popup.QueuedPopup
import app.router.config.Router
import analytics.AnalyticsTracker as SensorsService
import app.tracking3.TrackEvent as SensorsEvent
import app.tracking3.AnalyticsRegistry as ServiceManager
import list.callback.ItemTouchListener
import app.common3.AppGlobals as AppUtil
import app.common3.ToastUtils as ToastUtil
import app.util.StringUtils as StringUtil
/**
 * type 0 selects the new-friend path in bindData and every other value selects the
 * received-recommendation path; extra carries the serialized members both paths read, and with a
 * null extra bindData sets up no mode, no listeners and no page view.
 */
class RecommendBeFriendCardListFragment(var type: Int = 0, var extra: Bundle? = null) :
    AbsBaseFragment<RecommendBeFriendViewModel, MomentFragmentRecommendBeFriendBinding>(), QueuedPopup {

    /**
     * Set in bindData for type 0 and overwritten with the area-1 member when that avatar sequence
     * ends; card tips, likes, congratulation text and the receive-mode analytics read it.
     */
    private var mTargetMember: Member? = null // 要添加好友的对方
    private var mToBeFriendMember: Member? = null // 要成为好友的被推荐对方
    /**
     * Read from the make_friend_user extra and compared with the logged-in account to decide which
     * side of the pair becomes mTargetMember.
     */
    private var mMakeFriendMember: Member? = null
    private var mRecommendMember: Member? = null // 推荐的对方
    /**
     * Receive-mode member from target_user; its id goes into the apply request, and its avatar
     * grows during the swap.
     */
    private var mTargetMember1: Member? = null // 要添加好友的对方
    private var mMiddleMember: Member? = null // 中介人
    /**
     * The view references below are filled by initView or showAnimateArea0 and stay null until
     * then, so the safe calls that read them do nothing before that.
     */
    private var mSelectAfterView: View? = null
    private var mAniamtorArea0: View? = null
    private var mAniamtorArea1: View? = null
    private var mAniamtorArea3: View? = null
    private var mAniamtorArea4: View? = null
    private var mToBeFriendAvatar: ImageView? = null
    private var mMiddleAvatar: ImageView? = null
    private var mTargetAvatar: ImageView? = null
    private var mRv: RecyclerView? = null
    private var mRvView: View? = null
    private var mLikeView: View? = null
    private var mDislikeView: View? = null
    private var mArea4TitleTv: TextView? = null
    private var mCommentFriendRv: RecyclerView? = null
    private var mFriendListTip: TextView? = null
    private var mTipsView: TextView? = null
    private var mTargetNameTv: TextView? = null
    private var mCongratulationTip: TextView? = null
    private var mUnLikeBtn: View? = null
    private var mApplyBtn: TextView? = null
    private var mAnimate1_child1: View? = null
    private var mAnimate2_child2: View? = null
    /**
     * The card currently on top: it starts as the first list entry, changes whenever onItemMoved
     * runs, and is the member the like and dislike buttons act on.
     */
    private var mCurrentRecommendMember: Member? = null
    /**
     * Card data. The same list object is handed to CardItemTouchHelperCallback, so sizes read here
     * reflect whatever that callback does to it.
     */
    private var mMemberList: ArrayList<Member>? = null
    /**
     * Receive-mode common friends, cleared and refilled by bindData; when it is empty, the
     * common-friend tip and list are hidden.
     */
    private val mCommonFriendList = arrayListOf<Member>()
    /**
     * Entrance animations, started one per interval tick, with the tick value used as the index
     * into this list.
     */
    private val mAnimatorArrayList = arrayListOf<AnimatorSet>()
    /**
     * Subscription of the staggered launch; each startLaunch disposes the previous one before
     * replacing it.
     */
    private var mCountDownDisposable: Disposable? = null
    private var mRecommendAdapter: RecommendBeFriendAdapter? = null
    private var cardCallback: CardItemTouchHelperCallback<Member>? = null
    /**
     * Source codes sent with like, dislike and apply requests and read back as bean.type: 0 is the
     * card buttons, 1 is the received-recommendation page.
     */
    private var CLICK_FROM_CARD_LIKE_OR_UNLICK = 0
    private var CLICK_FROM_RECEIVE_PAGE = 1

    /**
     * Builds a slide-up and fade-in for target without starting it, or returns null for a null
     * target so callers can skip it. Setting duration and interpolator on the AnimatorSet applies
     * them to every child, so time replaces the children's own durations. The view becomes visible
     * only in onAnimationStart, so it stays hidden until its turn in the staggered launch.
     */
    private fun enterAnimation0(target: View?, time: Long, targetInterpolator: Interpolator): AnimatorSet? {
        return if (target == null) null
        else {
            val ObjectAnimator0 =
                AnimationHelper.createObjectAnimator(target, "translationY", 0, null, 400L, null, 800f, 0f)
            val ObjectAnimator1 = AnimationHelper.createObjectAnimator(target, "alpha", 0, null, 500L, null, 0f, 1f)
            AnimatorSet().apply {
                interpolator = targetInterpolator
                duration = time
                playTogether(
                    ObjectAnimator0,
                    ObjectAnimator1
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        target?.visibility = View.VISIBLE
                    }

                })
            }
        }
    }

    /**
     * Swaps the receive-mode avatars: the middle one scales from 1 down to 0.4 while the target
     * one scales up from 0, and when the set ends area 2 is shown for mTargetMember1. Both
     * animator pairs are built inside post blocks because the pivot uses width and height, which
     * are known only after layout; a pivot at (width, height) anchors the scaling at the
     * bottom-right corner.
     */
    private fun exChangeAvatarAnimation(l: Long) {
        if (mMiddleAvatar == null || mTargetAvatar == null) {
            return
        }
        var scaleToSmallAnimatorX: ObjectAnimator? = null // 中间变小
        var scaleToSmallAnimatorY: ObjectAnimator? = null
        var scaleMin = 0.4F

        val middle = mMiddleAvatar!!
        middle.post {
            middle.pivotX = middle.width.toFloat()
            middle.pivotY = middle.height.toFloat()
            scaleToSmallAnimatorX =
                AnimationHelper.createObjectAnimator(
                    middle,
                    "scaleX",
                    0,
                    null,
                    l,
                    OvershootInterpolator(),
                    1f,
                    scaleMin
                )
            scaleToSmallAnimatorY =
                AnimationHelper.createObjectAnimator(
                    middle,
                    "scaleY",
                    0,
                    null,
                    l,
                    OvershootInterpolator(),
                    1f,
                    scaleMin
                )
        }

        // Tapping the target avatar opens that member's profile through the router.
        mTargetAvatar?.setOnClickListener {
            Router.build("/member/info").withParam("id", mTargetMember1?.id).navigate()
        }

        val target = mTargetAvatar!!
        target.post {
            target.pivotX = target.width.toFloat()
            target.pivotY = target.height.toFloat()
            val ObjectAnimator1 =
                AnimationHelper.createObjectAnimator(
                    target,
                    "scaleX",
                    0,
                    null,
                    l,
                    OvershootInterpolator(),
                    0f,
                    1f
                )
            val ObjectAnimator2 =
                AnimationHelper.createObjectAnimator(
                    target,
                    "scaleY",
                    0,
                    null,
                    l,
                    OvershootInterpolator(),
                    0f,
                    1f
                )


            // The combined set starts only if the middle avatar's posted block has already
            // assigned its two animators; otherwise no swap plays and area 2 is not reached from
            // here.
            if (scaleToSmallAnimatorX != null && scaleToSmallAnimatorY != null) {
                AnimatorSet().apply {
                    interpolator = OvershootInterpolator()
                    duration = l
                    playTogether(
                        scaleToSmallAnimatorX,
                        scaleToSmallAnimatorY,
                        ObjectAnimator1,
                        ObjectAnimator2
                    )
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            showAnimateArea2(mTargetMember1)
                        }
                    })
                    start()
                }
            }
        }

    }

    /**
     * Slides target down by 200 and fades it out, starting area 2 for member as soon as the exit
     * begins rather than when it ends, so the two overlap. With a null target nothing runs, area 2
     * included.
     */
    internal fun exitAnimation(
        member: Member?,
        target: View?,
        l: Long,
        interpolator: Interpolator
    ) {
        if (target == null) return
        val ObjectAnimator0 = AnimationHelper.createObjectAnimator(target, "translationY", 0, null, 400L, null, 0f, 200f)
        val ObjectAnimator1 = AnimationHelper.createObjectAnimator(target, "alpha", 0, null, 500L, null, 1f, 0f)
        AnimatorSet().apply {
            this.interpolator = interpolator
            duration = l
            playTogether(
                ObjectAnimator0,
                ObjectAnimator1
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    showAnimateArea2(member) // 1 -> 2
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

            })
        }.start()
    }

    /**
     * Maps a click source to the analytics title: 0 gives friend_recommend_popup, 1 gives
     * receive_recommend_popup, and anything else, null included, gives an empty string. For
     * example, with type 2 a page view reports an empty title even though bindData treats 2 as
     * receive mode.
     */
    private fun getSensorsTitle(currentType: Int?): String {
        return when (currentType) {
            CLICK_FROM_CARD_LIKE_OR_UNLICK, 0 -> "friend_recommend_popup" // 好友推荐弹窗
            CLICK_FROM_RECEIVE_PAGE, 1 -> "receive_recommend_popup" // 收到的推荐弹窗
            else -> ""
        }
    }

    /**
     * Builds the card stack from mMemberList: a fresh adapter, a swipe callback sharing that list,
     * an ItemTouchHelper and a CardLayoutManager; it then makes the first member current and
     * titles area 4 with that member and targetMember. A null or empty list leaves the stack and
     * title untouched. The callback captures targetMember, so later title updates keep naming the
     * member passed in here.
     */
    private fun handleRecommendCardData(targetMember: Member?) {
        if (mMemberList.isNullOrEmpty()) {
        } else {
            mRv?.apply {
                itemAnimator = DefaultItemAnimator()
                val mRecommendAdapter = RecommendBeFriendAdapter()
                mRecommendAdapter.setData(mMemberList)
                this@RecommendBeFriendCardListFragment.mRecommendAdapter = mRecommendAdapter
                adapter = mRecommendAdapter

                // The listener updates the current card and title, fades the dragged card, and
                // dismisses the popup when told the list is cleared.
                val cardCallback = CardItemTouchHelperCallback(mRecommendAdapter, mMemberList!!,
                    object : ItemTouchListener<Member> {
                        override fun onItemMoved(
                            viewHolder: RecyclerView.ViewHolder?,
                            dataList: ArrayList<Member>?,
                            direction: Int
                        ) {
                            // A null holder falls back to position 0. The bounds check skips the
                            // update when the position is past the end of dataList, for example
                            // position 3 with 3 items left.
                            val pos = viewHolder?.layoutPosition ?: 0
                            if (!dataList.isNullOrEmpty() && pos <= dataList.size - 1) {
                                mCurrentRecommendMember = dataList[pos]
                                TAG
                                buildString {
                                    append("onSwiped ")
                                    append("layoutPosition =")
                                    append(pos)
                                    append(", mMemberList size =")
                                    append(mMemberList?.size)
                                    append(", mCurrentRecommendMember name ")
                                    append(mCurrentRecommendMember?.nickname)
                                }
                                mArea4TitleTv?.text =
                                    "${mCurrentRecommendMember?.nickname} 和 ${targetMember?.nickname} 是好友吗？"
                                // With exactly one member left, mRvView is hidden; the same check
                                // also runs once right after setup.
                                if (mMemberList?.size == 1) {
                                    mRvView?.visibility = View.GONE
                                }
                            }
                        }

                        override fun onItemSwiped(
                            viewHolder: RecyclerView.ViewHolder?,
                            ratio: Float,
                            direction: Int,
                        ) {
                            TAG
                            buildString {
                                append("onSwiped ")
                                append("into onSwiping ")
                                append(" ratio =")
                                append(ratio)
                            }
                            // Fades the dragged card by how far it has moved, ignoring the sign: a
                            // ratio of -0.3 or 0.3 gives alpha 0.7, and a ratio of 1 makes the
                            // card fully transparent.
                            viewHolder?.itemView?.alpha = 1 - ratio.absoluteValue
                        }

                        override fun onListCleared() {
                            // The dismissal is posted to the RecyclerView, so it runs after the
                            // current callback returns instead of tearing down the popup from
                            // inside it.
                            mRv?.post { PopupNavigator.dismiss() }
                        }
                    })
                this@RecommendBeFriendCardListFragment.cardCallback = cardCallback

                // The card layout manager also receives the helper, and the helper is attached
                // only after the layout manager is set.
                val helper = ItemTouchHelper(cardCallback)
                val cardLayoutManager = CardLayoutManager(this, helper)
                layoutManager = cardLayoutManager
                helper.attachToRecyclerView(mRv)

                if (mMemberList?.size == 1) {
                    mRvView?.visibility = View.GONE
                }
            }
            // The first member becomes the current card; get(0) cannot go out of range here
            // because the list was checked non-empty above.
            mCurrentRecommendMember = mMemberList?.get(0)
            mArea4TitleTv?.text =
                "${mCurrentRecommendMember?.nickname} 和 ${targetMember?.nickname} 是好友吗？"
        }


        buildString {
            append("targetMember =")
            append(targetMember?.nickname)
            append(", mToBeFriendMember name =")
            append(mToBeFriendMember?.nickname)
            append(", mMakeFriendMember name - ")
            append(mMakeFriendMember?.nickname)
        }
    }

    /**
     * Wires the buttons. Like and dislike act on the card stack, and later works in both modes;
     * the unlike and apply fields are set only by showAnimateArea0, so in type 0 those two
     * listeners are never attached.
     */
    private fun initListener() {
        setOnBackListener { }
        mBinding?.apply {
            btnLike.setOnClickListener {
                (rvArea4Card.adapter)?.apply {
                    if (itemCount > 0) {
                        // The card at adapter position 0 is animated off to the right; the like
                        // request below then uses mCurrentRecommendMember as it stands when the
                        // button is pressed.
                        cardCallback?.animateDismissRight(rvArea4Card, rvArea4Card.findViewHolderForAdapterPosition(0))
                    }
                }
                buildString {
                    append("currentMember = ")
                    append(mCurrentRecommendMember?.nickname)
                    append(",mTargetMember = ")
                    append(mTargetMember?.nickname)
                }
                // Sends the target's id and the current card's id with source 0; the result comes
                // back through likeResult.
                viewModel?.sendLike(
                    mTargetMember?.id,
                    mCurrentRecommendMember?.id,
                    CLICK_FROM_CARD_LIKE_OR_UNLICK
                )
            }
            btnDislike.setOnClickListener {
                (rvArea4Card.adapter)?.apply {
                    if (itemCount > 0) {
                        cardCallback?.animateDismissLeft(rvArea4Card, rvArea4Card.findViewHolderForAdapterPosition(0))
                    }
                }
                // Dislike sends member_id rather than id, and only the current card's member; the
                // result comes back through dislikeResult, which always shows a toast.
                viewModel?.sendDislike(
                    mCurrentRecommendMember?.member_id,
                    CLICK_FROM_CARD_LIKE_OR_UNLICK
                )
            }

            // Later reports the choice with the fixed friend-recommend title and dismisses the
            // popup without any view-model call.
            mSelectAfterView?.setOnClickListener {
                ServiceManager.getService(SensorsService::class.java)?.track(
                    SensorsEvent("mutual_click_template")
                        .put("\$title", "friend_recommend_popup")
                        .put("\$element_content", "later")
                        .put("mutual_click_is_success", true)
                        .put("mutual_object_id", AccountManager.getInstance().getMember().id)
                        .put("attachment_id", mCurrentRecommendMember?.id)
                )

                PopupNavigator.dismiss()
            }

            // 不喜欢
            mUnLikeBtn?.setOnClickListener {
                // Dismisses right after sending, without waiting for dislikeResult.
                viewModel?.sendDislike(mTargetMember1?.member_id, CLICK_FROM_RECEIVE_PAGE)
                PopupNavigator.dismiss()
            }

            mApplyBtn?.setOnClickListener {
                buildString {
                    append("mTargetMember = ")
                    append(mTargetMember1?.id)
                    append(", target Name = ")
                    append(mTargetMember1?.nickname)
                    append("mRecommendMember = ")
                    append(mRecommendMember?.id)
                    append(", recom name = ")
                    append(mRecommendMember?.nickname)
                    append("middleMember = ")
                    append(mMiddleMember?.id)
                    append(", middle name = ")
                    append(mMiddleMember?.nickname)
                }
                // Requests recommendations for mTargetMember1 through mMiddleMember with source 1;
                // the observers route friendComposeResult to onGetFriendComposeData and
                // loadingFinished to onGetFriendComposeFail.
                viewModel?.loadRecommendFriends(
                    mTargetMember1?.id,
                    mMiddleMember?.id,
                    2,
                    CLICK_FROM_RECEIVE_PAGE
                )
            }
        }
    }

    /**
     * On success the button text changes, but the button is made invisible at the end in every
     * case. The analytics event is sent only when the popup's type is 1, with its title taken from
     * bean.type.
     */
    private fun onGetApplyFriendResult(bean: SensorsBean) {
        if (bean.isSuccess) {
            mApplyBtn?.text = "已申请"
        }
        val code = bean.data?.code

        if (type == CLICK_FROM_RECEIVE_PAGE) {
            ServiceManager.getService(SensorsService::class.java)?.track(
                SensorsEvent("mutual_click_template")
                    .put("\$title", getSensorsTitle(bean.type)) // 收到的推荐弹窗 - receive_recommend_popup
                    .put("\$element_content", "add_friend")
                    .put("mutual_click_is_success", bean.isSuccess)
                    .put("mutual_object_id", mTargetMember?.id)
            )
        }

        mApplyBtn?.makeInvisible()
    }

    /**
     * Handles the apply answer. When the FriendCircleBean carries members, they replace
     * mMemberList, the card stack is rebuilt for mTargetMember1, and area 1 plays, which hides
     * area 0 and later reveals area 3 and the cards. An answer with no data, a different data type
     * or an empty member list dismisses the popup.
     */
    private fun onGetFriendComposeData(bean: SensorsBean) {
        TAG
        buildString {
            append("onGetFriendComposeData ")
            append(",mTargetMember =")
            append(mTargetMember1)
        }
        val recommendResponse = bean.data?.data as? FriendCircleBean
        TAG
        buildString {
            append("onGetRecommendResult ")
            append("memberlist =")
            append(recommendResponse)
        }
        if (!(bean.data?.data as? FriendCircleBean)?.member_list.isNullOrEmpty()) {
            mMemberList = bean.data?.data?.let { (it as FriendCircleBean).member_list }
            mCongratulationTip?.text = "已申请贴贴"
            handleRecommendCardData(mTargetMember1)
            showAnimateArea1(mTargetMember1)
        } else {
            PopupNavigator.dismiss()
        }
    }

    /**
     * Reached from loadingFinished: logs a failed add_friend click against the current card and
     * dismisses the popup.
     */
    private fun onGetFriendComposeFail(bean: SensorsBean) {
        ServiceManager.getService(SensorsService::class.java)?.track(
            SensorsEvent("mutual_click_template")
                .put("\$title", getSensorsTitle(bean.type)) // 好友推荐弹窗 - friend_recommend_popup - 收到的推荐弹窗 - receive_recommend_popup
                .put("\$element_content", "add_friend")
                .put("mutual_click_is_success", false)
                .put("mutual_object_id", AccountManager.getInstance().getMember().id)
                .put("attachment_id", mCurrentRecommendMember?.id)
        )
        PopupNavigator.dismiss()
    }

    /**
     * The like result only records an accept event with its success flag; the card was already
     * animated away when the button was pressed.
     */
    private fun onGetRecommendResult(bean: SensorsBean) {
        TAG
        ServiceManager.getService(SensorsService::class.java)?.track(
            SensorsEvent("mutual_click_template")
                .put("\$title", getSensorsTitle(bean.type)) // 好友推荐弹窗 - friend_recommend_popup - 收到的推荐弹窗 - receive_recommend_popup
                .put("\$element_content", "accept")
                .put("mutual_click_is_success", bean.isSuccess)
                .put("mutual_object_id", AccountManager.getInstance().getMember().id)
                .put("attachment_id", mCurrentRecommendMember?.id)
        )
    }

    /**
     * Every dislike result shows the toast. Source 0 logs deny against the current card, source 1
     * logs later against mTargetMember, and any other type logs nothing.
     */
    private fun onGetShieldUserResult(bean: SensorsBean) {
        TAG
        ToastUtil.show("将不会再为你推荐该用户")
        when (bean.type) {
            CLICK_FROM_CARD_LIKE_OR_UNLICK -> {
                ServiceManager.getService(SensorsService::class.java)?.track(
                    SensorsEvent("mutual_click_template")
                        .put("\$title", getSensorsTitle(bean.type)) // 好友推荐弹窗 - friend_recommend_popup - 收到的推荐弹窗 - receive_recommend_popup
                        .put("\$element_content", "deny") // deny - 拒绝 later - 稍后再说
                        .put("mutual_click_is_success", bean.isSuccess)
                        .put("mutual_object_id", AccountManager.getInstance().getMember().id)
                        .put("attachment_id", mCurrentRecommendMember?.id)
                )
            }
            CLICK_FROM_RECEIVE_PAGE -> {
                ServiceManager.getService(SensorsService::class.java)?.track(
                    SensorsEvent("mutual_click_template")
                        .put("\$title", getSensorsTitle(bean.type)) // 好友推荐弹窗 - friend_recommend_popup - 收到的推荐弹窗 - receive_recommend_popup
                        .put("\$element_content", "later") // deny - 拒绝 later - 稍后再说
                        .put("mutual_click_is_success", bean.isSuccess)
                        .put("mutual_object_id", mTargetMember?.id)
                )
            }
        }
    }

    /**
     * Loads mTargetMember's avatar into area 1. The congratulation text is replaced only for a
     * non-empty nickname; otherwise the layout's own text stays.
     */
    private fun refreshCongratulationTextInfo() {
        GlideUtils.loadRoundedImage(
            context,
            mTargetMember?.avatar_url,
            mToBeFriendAvatar,
            R.dimen.moment_avatar_corner
        )
        if (!StringUtil.isEmpty(mTargetMember?.nickname)) {
            mCongratulationTip?.text =
                "恭喜你和 ${mTargetMember?.nickname} 成为密友"
        }
    }

    /**
     * Receive-mode entry: caches the receive layout's views, fills the avatars, tip, name and
     * common-friend list, then starts the staggered entrance. The views must be cached first,
     * because startAnimation and exChangeAvatarAnimation read these fields and skip their work
     * while they are null.
     */
    private fun showAnimateArea0() {
        mBinding?.layoutReceiveRecommend?.apply {
            mMiddleAvatar = ivMiddleAvatar
            mTargetAvatar = ivTargetAvatar
            mCommentFriendRv = rvCommonFriend
            mFriendListTip = tvFriendListTip
            mTipsView = tvTips
            mTargetNameTv = tvTargetName
            mAnimate1_child1 = layoutAnimateChild1
            mAnimate2_child2 = layoutAnimateChild2
            mUnLikeBtn = tvUnlike
            mApplyBtn = tvApply
        }
        GlideUtils.loadRoundedImage(
            context,
            mMiddleMember?.avatar_url,
            mMiddleAvatar,
            R.dimen.moment_avatar_corner
        )

        GlideUtils.loadRoundedImage(
            context,
            mTargetMember1?.avatar_url,
            mTargetAvatar,
            R.dimen.moment_avatar_corner
        )

        buildString {
            append("targetMember =")
            append(mTargetMember1?.nickname)
            append(", mToBeFriendMember name =")
            append(mRecommendMember?.nickname)
            append(", mMakeFriendMember name - ")
            append(mTargetMember?.nickname)
        }

        mTipsView?.text = "${mMiddleMember?.nickname} 觉得你认识"
        mTargetNameTv?.text = "${mTargetMember1?.nickname}"
        // With no common friends, both the tip and the list are hidden.
        if (mCommonFriendList.isEmpty()) {
            mFriendListTip?.gone()
            mCommentFriendRv?.gone()
        } else {
            // The tip lists each friend's nickname cut by transformNickNameLength; for example,
            // friends Alexander and Bo add " Alexa... Bo" after the lead text.
            StringBuilder().apply {
                append("你们的共同密友有")
                mCommonFriendList?.forEach {
                    append(" ")
                    append(transformNickNameLength(it?.nickname))
                }
            }.run {
                mFriendListTip?.text = this.toString()
            }

            mFriendListTip?.makeVisible()
            mCommentFriendRv?.apply {
                makeVisible()
                // Five or more friends use a five-column grid, so 7 friends fill a row of 5 and a
                // row of 2; fewer use a single wrap-content horizontal row. The
                // itemDecorationCount check keeps repeated calls from stacking decorations.
                if (mCommonFriendList.size >= 5) {
                    layoutManager = GridLayoutManager(requireContext(), 5)
                    if (itemDecorationCount == 0) {
                        addItemDecoration(AverageGridItemDecoration())
                    }
                } else {
                    layoutManager =
                        LinearLayoutManager(
                            requireContext(),
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    if (itemDecorationCount == 0) {
                        addItemDecoration(SpaceItemDecoration())
                    }
                    requestLayout()
                }

                val adapter = CommonFriendListAdapter()
                adapter.setData(mCommonFriendList)
                setAdapter(adapter)
            }
        }

        startAnimation()
    }

    /**
     * Area 1 shows the new friend's avatar. The avatar drops from -500 to 0 over 800 ms; when that
     * ends, the badge scales from 4x to 1x on both axes over 600 ms, then wobbles between -10 and
     * 10 degrees over another 600 ms before settling at 0. Only after the whole sequence does
     * target become mTargetMember and area 3 start.
     */
    private fun showAnimateArea1(target: Member?) {
        TAG
        buildString {
            append("showAnimateArea1 = ")
            append("target = ")
            append(target)
            append(", ")
            append("avatar_url = ")
            append(target?.avatar_url)
        }
        mBinding?.apply {
            mAniamtorArea1?.makeVisible()
            mAniamtorArea0?.gone()

            GlideUtils.loadRoundedImage(
                context,
                target?.avatar_url,
                layoutBecomeFriend.ivAvatar,
                R.dimen.moment_avatar_corner
            )

            val ObjectAnimator1 =
                ObjectAnimator.ofFloat(layoutBecomeFriend.ivAvatar, "translationY", -500f, 0f).apply {
                    duration = 800
                }
            val ObjectAnimatorX =
                ObjectAnimator.ofFloat(layoutBecomeFriend.ivBecomeFriend, "scaleX", 4f, 1f)
                    .apply { duration = 600 }
            val ObjectAnimatorY =
                ObjectAnimator.ofFloat(layoutBecomeFriend.ivBecomeFriend, "scaleY", 4f, 1f)
                    .apply { duration = 600 }
            val ObjectAnimatorRotation =
                ObjectAnimator.ofFloat(
                    layoutBecomeFriend.ivBecomeFriend,
                    "rotation",
                    -10f,
                    10f,
                    -10f,
                    10f,
                    0f,
                )
                    .apply { duration = 600 }

            val animatorSet2 = AnimatorSet()
            // play().with().before() runs the two scales together and the rotation after both.
            animatorSet2.play(ObjectAnimatorX).with(ObjectAnimatorY).before(ObjectAnimatorRotation)
            animatorSet2.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // In receive mode, this is where mTargetMember first gets a value, taken from
                    // mTargetMember1.
                    mTargetMember = target

                    showAnimateArea3()
                }
            })

            // The end listener is added right after start, in the same main-thread call; the 800
            // ms animation cannot end before that, so the badge sequence still follows it.
            ObjectAnimator1.start()
            ObjectAnimator1.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animatorSet2.start()
                }
            })
        }
    }

    /**
     * Area 2 hides area 1 and types invitation text naming member and the app into the wave text
     * view, in black at size 22; the wave view's listener then moves on to area 3. It is reached
     * both from the end of the avatar swap and from the start of exitAnimation.
     */
    fun showAnimateArea2(member: Member?) {
        buildString {
            val text =
                "让我们帮助 ${member?.nickname} 找到更多一起${AppUtil.getAppName()}的密友吧~".also {
                    append("showAnimateArea2 =")
                    append(member?.nickname)
                    append(", text name =")
                    append(it)
                }

            mBinding?.apply {
                tvWave?.run {
                    makeVisible()
                    mAniamtorArea1?.gone()
                    setWaveTextViewAnimaListener { showAnimateArea3() } // 2 -> 3
                    val textConfig = TextConfig()
                    textConfig.setTextColor(Color.parseColor("#ff000000"))
                    textConfig.setTextSize(22f)
                    setTextConfig(textConfig)
                    setText(text, 50)
                }
            }
        }
    }

    /**
     * Area 3 shows area 4 and flies the two side cards in. The left card starts 200 px to the
     * right, tilted 20 degrees, at 0.2 alpha; the right card mirrors it from -200 px and -20
     * degrees. Each settles over 600 ms with deceleration and becomes visible only when its set
     * starts.
     */
    private fun showAnimateArea3() {
        mBinding?.apply {
            val leftCard = layoutCard1.cvItem

            val scaleLeftX1 =
                AnimationHelper.createObjectAnimator(leftCard, "translationX", 0, null, 500L, null, 200f, 0f)
            val alphaLeftX1 =
                AnimationHelper.createObjectAnimator(leftCard, "alpha", 0, null, 500L, null, 0.2f, 1f)
            val alphaTopRotation1 =
                AnimationHelper.createObjectAnimator(leftCard, "rotation", 0, null, 500L, null, 20f, 0f)
            val scaleLeftSet1 =
                AnimatorSet().apply {
                    playTogether(
                        scaleLeftX1,
                        alphaLeftX1,
                        alphaTopRotation1
                    )
                    duration = 600
                    interpolator = DecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            leftCard.visibility = View.VISIBLE
                        }
                    })
                }

            val rightCard = layoutCard2.cvItem

            val scaleRightX2 =
                AnimationHelper.createObjectAnimator(rightCard, "translationX", 0, null, 500L, null, -200f, 0f)
            val alphaRightX2 =
                AnimationHelper.createObjectAnimator(rightCard, "alpha", 0, null, 500L, null, 0.2f, 1f)
            val alphaTopRotation2 =
                AnimationHelper.createObjectAnimator(rightCard, "rotation", 0, null, 500L, null, -20f, 0f)
            val scaleRightSet2 =
                AnimatorSet().apply {
                    playTogether(
                        scaleRightX2,
                        alphaRightX2,
                        alphaTopRotation2
                    )
                    duration = 600
                    interpolator = DecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            rightCard.visibility = View.VISIBLE
                        }
                    })
                }

            val alphaMiddleX =
                AnimationHelper.createObjectAnimator(rvRl, "translationX", 0, null, 400L, null, -10f, 0f)
            val alphaMiddleRotation =
                AnimationHelper.createObjectAnimator(rvRl, "rotation", 0, null, 500L, null, -20f, 0f)
            val alphaMidddleSet =
                AnimatorSet().apply {
                    playTogether(
                        alphaMiddleX,
                        alphaMiddleRotation
                    )

                    duration = 500
                    interpolator = DecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {})
                }

            animateArea4.makeVisible()
            scaleLeftSet1.start()
            scaleRightSet2.start()
        }
    }

    /**
     * Receive-mode entrance: rebuilds the animator list from the two child views, skipping any
     * that are null, shows area 0 and launches the animators in order. The list is cleared first,
     * so the interval's tick indices refer to this run only.
     */
    private fun startAnimation() {
        mAnimatorArrayList.clear()
        val enterAnimation1 = enterAnimation0(mAnimate1_child1, 400L, DecelerateInterpolator())
        val enterAnimation2 = enterAnimation0(mAnimate2_child2, 400L, DecelerateInterpolator())
        enterAnimation1?.apply { mAnimatorArrayList.add(this) }
        enterAnimation2?.apply { mAnimatorArrayList.add(this) }
        mAniamtorArea0?.makeVisible()
        startLaunch(mAnimatorArrayList.size)
    }

    /**
     * Starts one animator per tick of an 800 ms interval that begins at once, limited by take to
     * totalInt ticks and observed on the main thread. For totalInt 2, tick 0 at 0 ms starts the
     * first animator, and tick 1 at 800 ms starts the second plus the 400 ms avatar swap. With
     * totalInt 0 no tick fires, so the swap and the later areas never run; with 1 the swap starts
     * together with the only entrance.
     */
    private fun startLaunch(totalInt: Int) {
        TAG
        StringBuilder().apply {
            append("startLaunch ")
            append("start Long =")
            append(totalInt.toLong())
        }.run {
            // Disposing the earlier subscription keeps two runs from indexing the same list at
            // once.
            mCountDownDisposable?.dispose()
            // 每 800ms 依次启动一个入场动画，最后一个启动时开始交换头像
            mCountDownDisposable =
                Flowable.interval(
                    0L,
                    800L,
                    TimeUnit.MILLISECONDS
                )
                    .take(totalInt.toLong())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { along ->
                        StringBuilder().apply {
                            append("along =")
                            append(along)
                        }.run {
                            mAnimatorArrayList[along.toInt()].start()
                            if (along.toInt() == totalInt - 1) {
                                exChangeAvatarAnimation(400L)
                            }
                        }
                    }
                    .doOnComplete { }
                    .subscribe()
        }
    }

    /**
     * Adapter for the common-friend list, whose rows show only an avatar.
     */
    inner class CommonFriendListAdapter :
        SimpleRecyclerViewAdapter<Member>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleRecyclerViewHolder<Member> {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.moment_item_common_friend, parent, false)
            return CommonFriendListHolder(view)
        }
    }

    inner class CommonFriendListHolder(itemView: View) :
        SimpleRecyclerViewHolder<Member>(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.iv_common_friend_avatar)
        override fun bind(bean: Member, position: Int) {
            super.bind(bean, position)
            // The avatar is loaded using the common-friend avatar dimension, in pixels, as its
            // width.
            ImageLoader.loadImage(
                imageView = avatarView,
                url = bean.avatar_url,
                width = itemView.resources.getDimensionPixelSize(R.dimen.moment_common_friend_avatar_size)
            )
        }
    }

    inner class RecommendBeFriendAdapter() :
        SimpleRecyclerViewAdapter<Member>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleRecyclerViewHolder<Member> {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.moment_item_recommend_be_friend, parent, false)
            return RecommendBeFriendViewHolder(itemView)
        }
    }

    /**
     * Card row: avatar, nickname, and a tip naming mTargetMember. The tip reads that field when
     * the row is bound, so it shows the field's value at bind time.
     */
    inner class RecommendBeFriendViewHolder(itemView: View) :
        SimpleRecyclerViewHolder<Member>(itemView) {
        val avatarView = itemView.findViewById(R.id.iv_recommend_avatar) as ImageView
        val nameView = itemView.findViewById(R.id.tv_recommend_name) as TextView
        val tipView = itemView.findViewById(R.id.tv_recommend_tip) as TextView
        var placeholderRes = R.dimen.moment_avatar_corner
        override fun bind(bean: Member, position: Int) {
            super.bind(bean, position)
            buildString {
                append("bean =")
                append(bean)
                append(", text name =")
                append(bean.nickname)
            }

            GlideUtils.loadRoundedImage(
                itemView.context,
                bean.avatar_url,
                avatarView,
                placeholderRes
            )

            nameView.text = bean.nickname
            tipView.run {
                text = "把Ta推荐给${mTargetMember?.nickname}，一起贴贴~"
            }

            // Tapping the card avatar opens that member's profile.
            avatarView.setOnClickListener {
                Router.build("/member/info").withParam("id", bean.id).navigate()
            }
        }
    }

    /**
     * Spreads grid items evenly: each item has the fixed item width, the first and last columns
     * touch the edges, and the remaining width becomes equal gaps. Example: an inner width of 300,
     * an item width of 50 and 5 spans give a 60 px slot per column (integer division) and a gap of
     * (300 - 250) / 4 = 12.5. Column 2 then gets a left offset of (50 + 12.5) * 2 - 2 * 60 = 5,
     * and column 4 gets 10, putting its right edge at 300.
     */
    inner class AverageGridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Any layout manager other than a grid gets no offsets.
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            // Read from measuredWidth, which is zero before the parent's first measure.
            val totalWidth = parent.measuredWidth - parent.paddingStart - parent.paddingEnd
            val itemWidth = view.resources.getDimension(R.dimen.moment_common_friend_item_width)
            val average = totalWidth / spanCount
            buildString {
                append("spanCount =")
                append(spanCount)
            }

            // A single span returns here, before the division by spanCount - 1.
            if (spanCount == 1) {
                return
            }
            val spanSizeLookup = layoutManager.spanSizeLookup
            val itemPosition = parent.getChildAdapterPosition(view)
            val spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount)
            // 把剩余宽度均分成列间距，算出当前列相对平均宽度的左偏移
            val left = (itemWidth + (totalWidth - itemWidth * spanCount) / (spanCount - 1)) * spanIndex - spanIndex * average
            outRect.left = left.toInt()

            // Every row after the first gets 15 dp above it; the first row keeps a top offset of
            // 0.
            val posY = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount)

            if (posY > 0) {
                outRect.top = DensityUtil.dp2px(15f)
            }
        }
    }

    /**
     * Gives every item, the last one included, a 16 dp right offset whenever the adapter has any
     * items.
     */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemCount = parent.adapter?.itemCount

            if (itemCount != null && itemCount != 0) {
                outRect.right = 16.dpToPxInt()
            }
        }
    }

    /**
     * 昵称长度处理，超过 5 个字符时后面展示成"..."
     */
    private fun transformNickNameLength(nickName: String?): String {
        // A null or empty nickname returns an empty string.
        if (nickName.isNullOrEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        nickName.mapIndexed { index, c ->
            buildString {
                append("mapIndexed index = ")
                append(index)
            }
            // This return leaves the whole function from inside the inline mapIndexed lambda, so
            // characters after index 4 are never visited: "ABCDEFG" gives "ABCDE...", while a
            // five-character name comes back unchanged.
            if (index > 4) {
                builder.append("...")
                return builder.toString()
            } else {
                builder.append(c)
            }
        }
        return builder.toString()
    }

    /**
     * Registers the view-model observers; then, only when extra is present, sets up the mode
     * chosen by type, attaches listeners and reports a page view. A null extra leaves the popup
     * without data, listeners or a page-view event.
     */
    override fun bindData() {
        super.bindData()
        viewModel?.apply {
            dislikeResult?.observe(this@RecommendBeFriendCardListFragment) { bean ->
                onGetShieldUserResult(bean)
            }
            likeResult?.observe(this@RecommendBeFriendCardListFragment) { bean ->
                onGetRecommendResult(bean)
            }
            applyFriendResult?.observe(this@RecommendBeFriendCardListFragment) { bean ->
                onGetApplyFriendResult(bean)
            }
            friendComposeResult?.observe(this@RecommendBeFriendCardListFragment) { bean ->
                onGetFriendComposeData(bean)
            }
            loadingFinished?.observe(this@RecommendBeFriendCardListFragment) { bean ->
                onGetFriendComposeFail(bean)
            }
        }

        extra?.run {
            if (type == 0) {
                mMakeFriendMember = (this.getSerializable("make_friend_user") as? Member)
                mToBeFriendMember = (this.getSerializable("to_recommend_user") as? Member)
                mMemberList = this.getSerializable("member_list") as? ArrayList<Member>

                // The target is whichever side of the pair is not the logged-in account, compared
                // by member_id: if the account is make_friend_user, the target is
                // to_recommend_user; otherwise it is make_friend_user.
                mTargetMember =
                    if (AccountManager.getInstance().getMember().member_id == mMakeFriendMember?.member_id) mToBeFriendMember else mMakeFriendMember

                // The cards are built before area 1 plays, so they already exist when the end of
                // area 1 reveals area 3.
                handleRecommendCardData(mTargetMember)
                refreshCongratulationTextInfo()
                showAnimateArea1(mTargetMember)

                TAG
                buildString {
                    append("bindData ")
                    append(",mMakeFriendMember =")
                    append(mMakeFriendMember)
                    append(", mToBeFriendMember =")
                    append(mToBeFriendMember)
                    append(",, mMemberList size =")
                    append(mMemberList?.size)
                }
            } else {
                mMiddleMember = (this.getSerializable("member") as? Member)
                mTargetMember1 = (this.getSerializable("target_user") as? Member)
                mRecommendMember = (this.getSerializable("recommend_user") as? Member)
                var commonFriendList: ArrayList<Member>? =
                    this.getSerializable("common_friends") as? ArrayList<Member>
                // Cleared before refilling so a repeated bind does not duplicate friends; a
                // missing list leaves it empty.
                mCommonFriendList.clear()
                if (!commonFriendList.isNullOrEmpty()) {
                    mCommonFriendList.addAll(commonFriendList)
                }

                showAnimateArea0()

                TAG
                buildString {
                    append("bindData ")
                    append(",mTargetMembe1r =")
                    append(mTargetMember1?.nickname)
                }

                TAG
                buildString {
                    append("bindData ")
                    append(",mRecommendMember =")
                    append(mRecommendMember)
                }

                TAG
                buildString {
                    append("bindData ")
                    append(",mMiddleMember =")
                    append(mMiddleMember)
                }
                TAG
                buildString {
                    append("bindData ")
                    append(",commonFriendList =")
                    append(commonFriendList)
                }
            }

            // Called after both branches, so the receive-mode buttons cached by showAnimateArea0
            // are already set when listeners are attached.
            initListener()

            // The page-view title comes from type, so only types 0 and 1 yield a non-empty title.
            ServiceManager.getService(SensorsService::class.java)?.track(
                SensorsEvent("cydanix_page_view")
                    .put(
                        "\$title",
                        getSensorsTitle(type)
                    ) // 好友推荐弹窗 - friend_recommend_popup 收到的推荐弹窗 - receive_recommend_popup
                    .put(
                        "\$is_login_id",
                        AccountManager.isLoggedIn()
                    )
            )
        }
    }

    /**
     * Always allowed to show.
     */
    override fun canShow(): Boolean {
        return true
    }

    override fun doDismiss() {
        PopupNavigator.dismiss()
    }

    /**
     * Shows a new instance built from this one's type and extra, not this object itself, with the
     * moment popup enter and exit animations; the other two animation arguments are 0.
     */
    override fun doShow() {
        buildString {
            append("type = ")
            append(type)
            append(", bundle = ")
            append(extra)
        }
        PopupNavigator.navigate {
            setFragment(
                RecommendBeFriendCardListFragment(
                    this@RecommendBeFriendCardListFragment.type,
                    this@RecommendBeFriendCardListFragment.extra
                )
            )
            setCustomAnimations(
                R.anim.moment_popup_enter,
                R.anim.moment_popup_exit,
                0,
                0
            )
        }
    }

    /**
     * Returns the class name, so every instance reports the same name.
     */
    override fun getUniqueName(): String {
        return RecommendBeFriendCardListFragment::class.java.name
    }

    /**
     * Fixed priority of 9, reported to the popup queue.
     */
    override fun getPriority(): Int {
        return 9
    }

    override fun initLayout(): Int {
        return R.layout.moment_fragment_recommend_be_friend
    }

    /**
     * Caches the binding's views into the fields read by the animation and card methods;
     * receive-only views are cached later by showAnimateArea0.
     */
    override fun initView() {
        super.initView()
        isInitView = false
        mBinding?.apply {
            mSelectAfterView = tvSelectAfter

            mToBeFriendAvatar = layoutBecomeFriend.ivAvatar
            mCongratulationTip = layoutBecomeFriend.tvCongratulation
            mAniamtorArea0 = layoutReceiveRecommend.layoutAnimateArea0
            mAniamtorArea1 = layoutBecomeFriend.layoutAnimateArea1
            mAniamtorArea3 = tvWave
            mAniamtorArea4 = animateArea4
            mArea4TitleTv = tvArea4Title
            mRv = rvArea4Card
            mRvView = viewCardStack
            mDislikeView = btnDislike
            mLikeView = btnLike
        }
    }

    /**
     * Calls notifyDismiss after the base cleanup on every destroy, whatever closed the popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        notifyDismiss()
    }
}
