/*
 * A stack of swipeable cards inside a ConstraintLayout: each card is a CustomSwipeCardView in
 * cardGroupFl, filled with an item from mList, and the last child is the top card. setList (and
 * optionally setPreloadList) must be called before bindCards, because bindCards builds the first
 * cards from mList and returns early when it is empty. Each like or unlike exit runs
 * handleCardExit, which removes the card and calls addCardView to put a new one at the bottom.
 * addCardView then runs insertPreloadCards, which merges mPreloadList into mList and rebases
 * mIndex. The withdraw button sends a request through LikeCallback, which puts the last exited
 * member back on top with an enter animation.
 */
package cn.com.elradex.home.swipecard.card

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import feature.member.detail.data.DetailModel
import app.session.AuthSession as AppSession
import app.module.common.feature.swipe.listener.SwipeCardListener
import app.module.common.feature.swipe.listener.SwipeCardsViewListener
import cn.com.elradex.home.common.bean.CardSwipeBottomEvent
import cn.com.elradex.home.swipecard.databinding.CardViewParentBinding
import cn.com.elradex.member.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.LikeOrNotResponseBody
import cn.com.elradex.member.bean.Member
import app.log6.LogUtil
import com.daltavia.core.common.api.ResponseBaseBean
import app.util7.ScreenUtils as DensityUtils
import app.router.config.Router
import app.common.request.ApiErrorHandler
import app.util.MainHandler
import app.common3.ToastUtils
import app.event.bus.EventBusProxy as EventBusHelper
import app.view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * 刷卡视图组件
 */
class SwipeCardsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mTag = SwipeCardsView::class.java.simpleName
    private var mBinding: CardViewParentBinding? = null

    /**
     * Runs before the fields declared below are initialised, so the like and unlike buttons are
     * bound here with an exit rate of 0. bindCards binds them again with the configured rate.
     */
    init {
        if (mBinding == null) {
            mBinding = CardViewParentBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true,
            )
            initClickListeners()
        }
    }

    /**
     * Position in mList of the next item to bind. insertPreloadCards resets it to the stack size
     * after it rebuilds mList.
     */
    protected var mIndex = 0                    // 当前待绑定的卡片集合索引
    protected var mList: ArrayList<Any>? = null       // 当前待绑定的卡片集合
    protected var mPreloadList: ArrayList<Any>? = null// 预加载数据集合
    private var mListener: SwipeCardsViewListener? = null   // 刷卡视图交互监听器
    /**
     * Set by every like or unlike exit. The withdraw button and sendLikeRequest read it, and it
     * stays null until the first exit.
     */
    private var mCurrentMember: Member? = null  // 最近退出的卡片
    /**
     * Cards read this through getLastExitTime in the listener that attachCardListener installs.
     */
    private var mLastExitTime = 0L                      // 最后一张卡片退出的时间
    /**
     * Copied into each new card, and used as the debounce interval of the like and unlike buttons.
     */
    private var mCardExitRate = 0L                     // 卡片退出速度

    private var mHorizontalMargin: Int = DensityUtils.dp2px(10)        // 左右间隙
    private var mVisibleCount = 2                     // 可见卡片数
    private var mCardRadius = DensityUtils.dp2px(30).toFloat()        // 卡片圆角

    /**
     * 由卡片数据绑定集合而来
     */
    fun bindCards(
            cardChildViews: List<View>,
            horizontalMargin: Int,
            cardRadius: Float,
            cardExitRate: Long,
            @ColorInt cardBackgroundColor: Int
    ) {
        if (cardChildViews.isEmpty()) {
            return
        }
        if (horizontalMargin > 0) {
            mHorizontalMargin = horizontalMargin
        }
        // The number of supplied views decides how many cards the initial stack holds.
        mVisibleCount = cardChildViews.size
        if (cardRadius > 0) {
            mCardRadius = cardRadius
        }
        mCardExitRate = cardExitRate
        // The buttons are rebound so that their debounce interval uses the mCardExitRate set just
        // above.
        bindActionButton(true)
        bindActionButton(false)

        mBinding?.cardGroupFl?.removeAllViews()

        mIndex = 0
        // With no data, the caller's list is cleared when it is an ArrayList, and the listener
        // gets no onCardViews call.
        if (mList.isNullOrEmpty()) {
            if (cardChildViews is ArrayList<View>) {
                cardChildViews.clear()
            }
            return
        }
        // With 3 views and 1 item, only one card is built. With 3 views and 2 items, the third
        // addCardView returns null and attachCardListener ignores it.
        if ((mList?.size ?: 0) == 1) {
            mVisibleCount = 1
        }

        // Each card goes in at child index 0, so the first view ends up as the top card and later
        // views sit beneath it.
        for (i in 0 until mVisibleCount) {
            attachCardListener(addCardView(cardChildViews[i], cardBackgroundColor))
        }
        mListener?.onCardViews(cardChildViews.toList())
    }

    /**
     * 传递数据源
     */
    fun setList(list: ArrayList<Any>?) {
        mList = list
    }

    /**
     * 传递预加载数据源
     */
    fun setPreloadList(list: ArrayList<Any>?) {
        mPreloadList = list
    }

    /**
     * 创建卡片
     */
    private fun addCardView(view: View, @ColorInt cardBackgroundColor: Int = Color.parseColor("#FFFFFF")): CustomSwipeCardView? {
        // Once every item is bound, the listener gets only the number of cards still on screen,
        // and no card is created.
        if (mIndex >= (mList?.size ?: 0)) {
            mBinding?.let {
                mListener?.onRestCardCount(it.cardGroupFl.childCount)
            }
            return null
        }

        val cardView = CustomSwipeCardView(context)
        cardView.let {
            it.setCardBackgroundColor(cardBackgroundColor)
            it.radius = mCardRadius
            it.cardElevation = 0f
            it.mCardExitRate = mCardExitRate

            // mNextData holds the following item when one exists, so exit callbacks can report
            // both the exiting item and the next one.
            val listSize = mList?.size ?: 0
            if (mIndex in 0 until listSize) {
                it.mData = mList?.get(mIndex)
                if ((mIndex + 1) < (mList?.size ?: 0)) {
                    it.mNextData = mList?.get(mIndex + 1)
                }
                mIndex++
            }
        }

        // Index 0 places the new card underneath all existing cards, because FrameLayout draws
        // later children on top.
        mBinding?.cardGroupFl?.addView(cardView, 0)

        // The layout params exist only after addView. The vertical margins are the horizontal
        // margin plus 5dp.
        val params = cardView.layoutParams as? FrameLayout.LayoutParams
        val topMargin = mHorizontalMargin + DensityUtils.dp2px(5)
        params?.setMargins(mHorizontalMargin, topMargin, mHorizontalMargin, topMargin)

        cardView.addView(view)
        cardView.addSwipeIndicator(true)
        cardView.addSwipeIndicator(false)

        // Runs after mIndex has advanced and the card has been added, because insertPreloadCards
        // derives the stack's start from both values.
        insertPreloadCards()

        mListener?.onBindCard(view, cardView.mData)
        mBinding?.let {
            // Remaining count is the unbound items plus the cards in the stack. Example: 10 items,
            // mIndex 5 and 3 cards give 10 - 5 + 3 = 8.
            val allCount = (mList?.size ?: 0) - mIndex + (mListener?.let { _ -> it.cardGroupFl.childCount } ?: 0)
            mListener?.onRestCardCount(allCount)
        }
        return cardView
    }


    /**
     * Builds a card for one given member and adds it as the last child, so it becomes the top
     * card. It leaves mIndex and mList unchanged and sets no mNextData.
     */
    private fun buildMemberCard(view: View, member: Member): CustomSwipeCardView {
        val cardView = CustomSwipeCardView(context)
        cardView.apply {
            setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            radius = mCardRadius
            cardElevation = 0f
            mCardExitRate = this@SwipeCardsView.mCardExitRate
        }

        mBinding?.cardGroupFl?.addView(cardView, mBinding?.cardGroupFl?.childCount ?: 0)

        val params = cardView.layoutParams as? FrameLayout.LayoutParams
        val topMargin = mHorizontalMargin + DensityUtils.dp2px(5)
        params?.setMargins(mHorizontalMargin, topMargin, mHorizontalMargin, topMargin)

        cardView.addView(view, 0)
        cardView.addSwipeIndicator(true)
        cardView.addSwipeIndicator(false)
        cardView.mData = member
        mListener?.onBindCard(view, member)

        return cardView
    }

    /**
     * A null card, as addCardView returns at the end of the list, gets no listener.
     */
    private fun attachCardListener(cardView: CustomSwipeCardView?) {
        cardView?.setCustomSwipeCardViewListener(object : SwipeCardListener<CustomSwipeCardView> {

            override fun isSwipeBlocked(): Boolean {
                return mListener?.isSwipeBlocked() ?: false
            }

            override fun onScroll(scrollProgressPercent: Float, isTouching: Boolean, fingerMoveAngle: Float) {
                // The card beneath is scaled only when the reported angle is exactly 0. Other
                // angles are passed on to the listener without scaling.
                if (fingerMoveAngle == 0F) {
                    // 同步缩放下一张卡片
                    applyBackCardScale(scrollProgressPercent)
                }
                mListener?.onScroll(scrollProgressPercent, fingerMoveAngle)
            }

            override fun onUnlikeExit(view: CustomSwipeCardView) {
                // handleCardExit must run before isRollBackCard is reset. For a restored card the
                // flag is still true there, so no extra card is added. mData must be a Member or
                // null, or the cast throws.
                handleCardExit(view, false)
                mCurrentMember = view.mData as Member?
                mCurrentMember?.isSwipeLike = false
                mCurrentMember?.isRollBackCard = false
                mListener?.onUnlike(view.mData, view.mNextData)
                // Shows the buttons again after a CardSwipeBottomEvent hid them.
                mBinding?.controlButtonLayout?.let {
                    if (it.visibility != View.VISIBLE) {
                        mBinding?.controlButtonLayout?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onLikeExit(view: CustomSwipeCardView) {
                handleCardExit(view, true)
                mCurrentMember = view.mData as Member?
                mCurrentMember?.isSwipeLike = true
                mCurrentMember?.isRollBackCard = false
                mListener?.onLike(view.mData, view.mNextData)
                mBinding?.controlButtonLayout?.let {
                    if (it.visibility != View.VISIBLE) {
                        mBinding?.controlButtonLayout?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onCardClick() {
                mListener?.onCardClick()
            }

            override fun getLastExitTime(): Long {
                return mLastExitTime
            }
        })
    }



    private fun initClickListeners() {
        bindActionButton(true)
        bindActionButton(false)
        // 送花
        mBinding?.flowerIv?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mBinding?.flowerIv?.let { startScaleAnimation(it) }
                // The top card is the last child. With no children the index is -1, getChildAt
                // returns null, and no flower is sent.
                val childAt = mBinding?.cardGroupFl?.getChildAt(mBinding?.cardGroupFl?.childCount?.minus(1) ?: 0)
                if (childAt is CustomSwipeCardView) {
                    val member = childAt.mData
                            as? Member
                    mListener?.onSendFlower(member)
                }
            }
        })

        mBinding?.withdrawIv?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mBinding?.withdrawIv?.let { startScaleAnimation(it) }
                // Only one withdraw is allowed per exited card. A member already restored has
                // isRollBackCard true, so a second press shows the toast instead.
                if (mCurrentMember != null) {
                    if (mCurrentMember?.isRollBackCard == false) {
                        // 请求完成前禁止重复撤回
                        mBinding?.withdrawIv?.isEnabled = false
                        sendLikeRequest()
                    } else {
                        ToastUtils.show("只能撤回上一张卡片")
                    }
                } else {
                    ToastUtils.show("没有可以撤回的卡片")
                }
            }
        })
    }

    /**
     * Both buttons debounce with mCardExitRate. That value is 0 when bindActionButton is called
     * from init, and the configured rate when it is called from bindCards.
     */
    private fun bindActionButton(isTypeLike: Boolean) {
        val view: ImageView? = if (isTypeLike) {
            mBinding?.likeIv
        } else {
            mBinding?.unlikeIv
        }
        view?.let { button ->
            button.setOnClickListener(object : DebouncedClickListener(mCardExitRate) {
                override fun onDebouncedClick(v: View?) {
                    //点击喜欢时判断是否需要开通会员
                    if (AppSession.instance().getData(Member::class.java)?.isVipOrSvip() != true && isTypeLike) {
                        val postcard = Router.build("/pay/buy_normal_vip_dialog")
                        postcard.withParam("rightType", 2)
                        postcard.navigate()
                    } else {
                        startScaleAnimation(button)
                        // Both calls act on the current top card. One runs its exit animation, and
                        // the other animates its like or unlike indicator.
                        if (mListener?.isSwipeBlocked() != true) {
                            swipeTopCard(isTypeLike)
                            triggerTopCardSwipe(isTypeLike)
                        }
                    }
                }
            })
        }
    }

    fun release() {
        mBinding?.withdrawTipTv?.visibility = View.GONE
    }

    /** Shows the bubble over the withdraw button; release() takes it down. */
    fun showWithdrawTip() {
        mBinding?.withdrawTipTv?.visibility = View.VISIBLE
    }

    private fun insertPreloadCards() {
        LogUtil.d(mTag, "insertPreloadData :: mPreloadList size = ${mPreloadList?.size}")
        if (mPreloadList.isNullOrEmpty()) {
            return
        }
        val newList = ArrayList<Any>()
        // childCount already includes the card that addCardView has just added.
        val childCount: Int = mBinding?.cardGroupFl?.childCount ?: 0

        // mIndex是下一个index，childCount就是摞卡片的数量，当前index
        val startIndex = mIndex - childCount
        LogUtil.d(mTag, "insertPreloadData :: childCount = " + childCount + ", mIndex = " + mIndex + ", startIndex = " + startIndex)
        // newList keeps the items on screen and the unbound ones, in order, and then appends the
        // preload items. With 10 items, mIndex 5 and 3 cards, it holds items 2..9 followed by the
        // preload items.
        if (startIndex in 0 until (mList?.size ?: 0)) {
            for (i in startIndex until (mList?.size ?: 0)) {
                newList.add(mList!![i])
            }
        }

        mPreloadList?.let { newList.addAll(it) }

        mList = newList
        // 将mIndex更新为当前展示的index
        mIndex = childCount
        LogUtil.d(mTag, "insertPreloadData :: mIndex = " + mIndex + ", mList size = " + mList?.size)
        // Cleared so that the same preload items are merged only once.
        mPreloadList = null
    }

    private fun applyBackCardScale(scrollProgressPercent: Float) {
        // 当前卡片的下一个卡片缩放比例
        mBinding?.let {
            val childCount = it.cardGroupFl.childCount
            if (childCount > 1) {
                // The child just below the top card.
                val scaleBack = it.cardGroupFl.getChildAt(childCount - 2)
                // The factor is the drag progress doubled and capped at 1. The scale runs from
                // 0.98 to 1: progress 0 gives 0.98, 0.25 gives 0.99, and 0.5 or more gives 1.
                var factor = Math.abs(scrollProgressPercent) * 2
                if (factor > 1) {
                    factor = 1f
                }
                var scale = 1f - (1f - factor) * 0.02f
                // A zero duration applies the scale at once, so it follows the finger.
                scaleBack?.animate()?.scaleX(scale)?.scaleY(scale)?.setDuration(0)?.start()
            }
        }
    }

    /**
     * 绑定下一个步骤所需卡片Layout
     */
    private fun handleCardExit(view: CustomSwipeCardView, isTypeLike: Boolean) {
        LogUtil.d(mTag, "notifyViewWithCardExit ::")
        // Cards compare against this time through getLastExitTime.
        mLastExitTime = System.currentTimeMillis()

        mBinding?.let {
            val indicator =
                    if (isTypeLike) mBinding?.cardLikeTypeIv else mBinding?.cardUnlikeTypeIv
            indicator?.animate()?.setInterpolator(LinearInterpolator())?.scaleX(1f)?.scaleY(1f)
                    ?.alpha(0f)?.setDuration(100)?.start()
            it.cardGroupFl.removeView(view)
        }

        mListener?.let { listener ->
            mBinding?.let {
                // Child 0 is the bottom card. Its first child is the content view, which is
                // reported as the last card view.
                if (it.cardGroupFl != null && it.cardGroupFl.childCount > 0) {
                    val child = it.cardGroupFl.getChildAt(0)
                    if (child is CustomSwipeCardView && child.childCount > 0) {
                        listener.onLastCardView(child.getChildAt(0))
                    }
                }
            }

            // A restored card was added on top by buildMemberCard without using up mList. When it
            // leaves, the stack is back to its former size, so no replacement is built.
            if (view.mData is Member && (view.mData as Member).isRollBackCard) {
                LogUtil.d(mTag, "撤回卡片不新建卡片")
                return
            }

            // The listener supplies a fresh content view. At the end of the list addCardView
            // returns null, and the stack shrinks.
            attachCardListener(addCardView(listener.obtainCardView()))
        }
    }

    fun resetState() {

    }

    fun setSwipeCardsViewListener(listener: SwipeCardsViewListener) {
        mListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregister in onDetachedFromWindow, so events reach this
        // view only while it is attached.
        EventBusHelper.register(this)
    }

    /**
     * 控制底部按钮的显示
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun avatarAuditEvent(event: CardSwipeBottomEvent) {
        // isSwipeBottom hides the control buttons, and any other event shows them. The next like
        // or unlike exit also shows them again.
        if (event.isSwipeBottom) {
            mBinding?.controlButtonLayout?.run {
                if (visibility == View.VISIBLE) {
                    mBinding?.controlButtonLayout?.visibility = View.GONE
                }
            }
        } else {
            mBinding?.controlButtonLayout?.run {
                if (visibility != View.VISIBLE) {
                    mBinding?.controlButtonLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    /**
     * 撤回上一次操作
     */
    fun sendLikeRequest() {
        // Does nothing when no card has exited yet. The callback holds the member and this view,
        // because it rebuilds the card when the response arrives.
        mCurrentMember?.let {
            DetailModel().api
                    .likeOrNot(LikeOrNotRequestBody(3, it.id))
                    .enqueue(LikeCallback(it, this))
        }
    }

    /**
     * A nested class rather than an inner class, so it reaches this view's private members only
     * through cardsView.
     */
    internal class LikeCallback(val member: Member, val cardsView: SwipeCardsView) : Callback<ResponseBaseBean<LikeOrNotResponseBody?>?> {

        override fun onFailure(call: Call<ResponseBaseBean<LikeOrNotResponseBody?>?>, t: Throwable) {
            // 请求出错后可以重新点击撤回按钮
            cardsView.mBinding?.withdrawIv?.isEnabled = true
            ApiErrorHandler.handleFailure(
                    MainHandler.getContext(),
                    t,
                    "请求失败",
            )
        }

        override fun onResponse(
            call: Call<ResponseBaseBean<LikeOrNotResponseBody?>?>,
            response: Response<ResponseBaseBean<LikeOrNotResponseBody?>?>,
        ) {
            // 请求结束后可以重新点击撤回按钮
            cardsView.mBinding?.withdrawIv?.isEnabled = true
            // Only the HTTP status is checked here, and the response body is not read.
            if (response.isSuccessful) {
                // Marks the member as restored. A second withdraw is then refused, and its next
                // exit adds no replacement card.
                member.isRollBackCard = true
                val view = cardsView.mListener?.obtainCardView()

                // Without a listener there is no content view, so no card is restored.
                val card = view?.let { cardsView.buildMemberCard(it, member) }
                cardsView.attachCardListener(card)

                // Posted so that the card has been laid out and its width and height are known for
                // the pivot and start offset.
                card?.post(cardEnterRunnable(card, this))
            } else {
                ApiErrorHandler.handleResponseError(
                        MainHandler.getContext(),
                        response,
                        "page_swipe",
                        "undo_swipe",
                )
            }
        }

        // 卡片进入动画
        class cardEnterRunnable(val card: CustomSwipeCardView, val callback: LikeCallback) :
            Runnable {
            /**
             * Enters from the side the member was swiped to. The card rotates from plus or minus
             * ROTATION_DEGREES to 0, fades from 0.5 to 1 and slides back to translationX 0, all
             * over 200ms with deceleration.
             */
            override fun run() {
                val anim1 = ObjectAnimator.ofFloat(
                        card,
                        "rotation",
                        if (callback.member.isSwipeLike) {
                            card.ROTATION_DEGREES
                        } else {
                            -card.ROTATION_DEGREES
                        },
                        0.0f,
                )
                val anim2 = ObjectAnimator.ofFloat(card, "alpha", 0.5f, 1.0f)
                val anim3 = ObjectAnimator.ofFloat(
                        card,
                        "translationX",
                        if (callback.member.isSwipeLike) {
                            card.width.toFloat()
                        } else {
                            -card.width.toFloat()
                        } / 2,
                        0.0f,
                )
                // Pivot at the bottom centre, so the rotation swings the card about its lower
                // edge.
                card.pivotX = card.width / 2.0f
                card.pivotY = card.height.toFloat()
                val animatorSet = AnimatorSet()
                animatorSet.interpolator = DecelerateInterpolator()
                animatorSet.duration = 200
                animatorSet.play(anim1).with(anim2).with(anim3)
                animatorSet.start()
            }
        }
    }

    /**
     * true shows the unlike button and hides the flower and withdraw buttons. false does the
     * reverse. The like button is left unchanged.
     */
    fun toggleActionButtons(showWithdraw: Boolean) {
        if (showWithdraw) {
            mBinding?.unlikeIv?.visibility = View.VISIBLE
            mBinding?.flowerIv?.visibility = View.GONE
            mBinding?.withdrawIv?.visibility = View.GONE
        } else {
            mBinding?.unlikeIv?.visibility = View.GONE
            mBinding?.flowerIv?.visibility = View.VISIBLE
            mBinding?.withdrawIv?.visibility = View.VISIBLE
        }
    }

    private fun startScaleAnimation(view: View) {
        // Grows to 110% about the centre over 200ms. Without fillAfter, the view returns to its
        // normal size at the end.
        val animation = ScaleAnimation(1f, 1.1f, 1f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 200
        animation.fillBefore = true
        animation.interpolator = LinearInterpolator()
        // Clearing first restarts the pulse on rapid presses instead of stacking animations.
        view.clearAnimation()
        view.startAnimation(animation)
    }

    /**
     * Acts only on the top card. With no children, or a top child that is not a card, nothing
     * happens. The delay is passed through to startAnimateWithUp.
     */
    fun swipeTopCard(swipeLike: Boolean, delay: Long = 500L) {
        mBinding?.cardGroupFl?.let {
            if (it.childCount != 0) {
                val childAt = it.getChildAt(it.childCount - 1)
                if (childAt is CustomSwipeCardView) {
                    val customSwipeCardView = childAt
                    // The like target adds twice the card's x to its width plus mRotationX. The
                    // unlike target is the negated width plus mRotationX.
                    var endX = customSwipeCardView.width + customSwipeCardView.mRotationX + customSwipeCardView.x * 2
                    var rotation = customSwipeCardView.ROTATION_DEGREES
                    if (!swipeLike) {
                        endX = -(customSwipeCardView.width + customSwipeCardView.mRotationX).toFloat()
                        rotation = -customSwipeCardView.ROTATION_DEGREES
                    }
                    customSwipeCardView.startAnimateWithUp(endX, rotation, delay)
                }
            }
        }
    }

    /**
     * Only calls animateIndicator on the top card. The card itself is not moved here.
     */
    fun triggerTopCardSwipe(isTypeLike: Boolean) {
        mBinding?.cardGroupFl?.let {
            if (it.childCount != 0) {
                val childAt = it.getChildAt(it.childCount - 1)
                if (childAt is CustomSwipeCardView) {
                    childAt.animateIndicator(isTypeLike)
                }
            }
        }
    }
}
