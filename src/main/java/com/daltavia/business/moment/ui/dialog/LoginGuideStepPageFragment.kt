/*
 * A four-step onboarding guide drawn around a target member's avatar. onCreate registers the
 * fragment on the event bus, and onCreateView inflates the binding once and runs initView, which
 * slides the card in and starts step ONE. Each step sets up the shared views, then hands off to
 * the next step, either through a buttonRow click listener attached after a delay or through
 * network callbacks that call setStep. Step three requests a gift and flies an image to imageView8
 * before step four, and step four requests a recommended room. Any path out of the guide posts a
 * TabSelectEvent for "tab_cydanix".
 */
package com.daltavia.business.moment.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import api.MomentApi
import app.common3.AppGlobals
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.LoginGuideStepPageBinding
import com.daltavia.business.moment.utils.DranoLorRoomStore
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.moment.common.bean.ApiEmojiBean
import app.event2.TabSelectEvent
import app.event.bus.EventBusProxy
import app.common.request.request
import app.image2.ImageLoader
import java.util.Timer
import java.util.TimerTask
import app.log6.LogFacade
import app.api4.RetrofitProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.JoinRoomFailedEvent as JoinRoomFailEvent
import app.event.model.RoomMiniEvent
import router.Router
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.moment.bean.RegisterGiftBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.config6.ConfigManager
import app.resources3.AvatarResources
import app.task3.Threads
import retrofit2.Call
import kotlin.jvm.internal.Ref

class LoginGuideStepPageFragment : BaseImmersiveFragment() {
    /**
     * Inflated once in onCreateView and reused after that. Every access in this class uses safe
     * calls, so a null binding makes any delayed or network callback skip its view change.
     */
    var mBinding: LoginGuideStepPageBinding? = null
    private val TAG = LoginGuideStepPageFragment::class.java.simpleName
    /**
     * The JvmName annotations rename the property's generated accessors. Without them,
     * getMTargetMember and setMTargetMember would have the same JVM signatures as the explicit
     * functions further down. Set it before the view is created, because initView reads it only
     * once.
     */
    @set:JvmName("setMTargetMemberValue") @get:JvmName("getMTargetMemberValue") var mTargetMember: Member? = null
    private var mCurrentMember: Member? = null

    /**
     * The guide runs in the order ONE to FOUR. setStep sends each value to its own method.
     */
    enum class Step {
        ONE, TWO, THREE, FOUR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册事件总线
        EventBusProxy.register(this)
        Router.inject(this)
        mCurrentMember = AuthSession.store.getCurrentMember()
        LogFacade.d(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the view is created again, it reuses the existing binding, so initView, and with it
        // step ONE, runs only once per fragment instance.
        if (mBinding == null) {
            mBinding = LoginGuideStepPageBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册事件总线
        EventBusProxy.unregister(this)
        LogFacade.d(TAG, "onDestroy")
    }

    /**
     * A failed room join or a room being minimised both send the user to the cydanix tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinRoomFail(event: JoinRoomFailEvent) {
        // 切换到贴贴tab
        EventBusProxy.post(TabSelectEvent("tab_cydanix"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomClose(event: RoomMiniEvent) {
        // 切换到贴贴tab
        EventBusProxy.post(TabSelectEvent("tab_cydanix"))
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // The avatar and nickname are bound only here. Changing mTargetMember later does not
        // refresh them.
        ImageLoader.loadAvatar(mBinding?.imageView1, mTargetMember?.avatar_url, isCircle = true)
        mBinding?.avatarView?.apply {
            setColor(Color.parseColor("#66FAFF"))?.refresh()
        }
        mBinding?.textView8?.text = mTargetMember?.nickname
        setOnBackListener {
            false
        }
        // 初始入场状态
        mBinding?.linearContainer?.post {
            // 从屏幕底部移动到中间显示
            startEnterAnim()
        }
        // 步骤1
        setStep(Step.ONE)
    }

    /**
     * 设置指引的执行步骤。
     *
     * @param step 指定指引的步骤：ONE, TWO, THREE, FOUR。
     */
    fun setStep(step: Step) {
        // Each step method sets the visibility of cardLayout, buttonRow and the containers itself,
        // so the result depends only on the step passed in.
        when (step) {
            Step.ONE -> stepOne()
            Step.TWO -> stepTwo()
            Step.THREE -> stepThree()
            Step.FOUR -> stepFour()
        }
    }

    companion object {
        var isVisible = false
    }

    /**
     * 第四步：推荐房间
     */
    private fun stepFour() {
        mBinding?.cardLayout?.visibility = View.VISIBLE
        setTextWithAnimation("这里可以和好友一起游戏开黑，K歌抢唱...不用担心没人陪你玩，小伙伴们都在等你～")
        // 步骤4隐藏按钮
        mBinding?.buttonRow?.visibility = View.GONE
        mBinding?.linearContainer?.visibility = View.VISIBLE
        mBinding?.constraintContainer?.visibility = View.GONE
        mBinding?.relativeContainer?.visibility = View.VISIBLE
        // emptyRoomUI runs for a null body, an error or a failure. A non-null body leaves the room
        // card as it is laid out.
        val recomRoom = RetrofitProvider.instance
            .getInstanceForClass(MomentApi::class.java).getRecomRoom()
        recomRoom.request {
            onSuccess { bean ->
                if (bean == null) {
                    emptyRoomUI()
                }
            }
            onError { emptyRoomUI() }
            onFailure { emptyRoomUI() }
        }
        // This click and the actionButton set up by emptyRoomUI post the same tab event.
        // emptyRoomUI also hides textView9.
        mBinding?.textView9?.setOnClickListener {
            EventBusProxy.post(TabSelectEvent("tab_cydanix"))
        }
    }

    /**
     * 第三步：领取礼物
     */
    private fun stepThree() {
        // This empty listener replaces step two's listener, which called setStep(THREE). Further
        // taps while the request and the fly animation run therefore do nothing.
        mBinding?.buttonRow?.setOnClickListener {}
        mBinding?.cardLayout?.visibility = View.VISIBLE
        mBinding?.textView4?.text = "作为玩伴，送你一份礼物，希望你能喜欢"
        // 步骤3显示按钮
        mBinding?.buttonRow?.visibility = View.VISIBLE
        mBinding?.linearContainer?.visibility = View.GONE
        mBinding?.relativeContainer?.visibility = View.GONE
        mBinding?.imageView2?.visibility = View.INVISIBLE
        mBinding?.svgaImageView1?.visibility = View.VISIBLE
        // The looping gift-box SVGA from step two is stopped and replaced by a static drawable,
        // which is the image animateViewToPackage then shrinks toward imageView8.
        mBinding?.svgaImageView1?.stopEffect()
        mBinding?.svgaImageView1?.setImageResource(R.drawable.custom_dot_heart)
        mBinding?.textView1?.text = "一键领取"
        val registerGift =
            RetrofitProvider.instance
                .getInstanceForClass(MomentApi::class.java)
                .getRegisterGift()
        registerGift.request {
            // The body is not read on success. The fly animation's end callback moves on to step
            // four, while error and failure go to step four at once without any animation.
            onSuccess {
                // 礼物飞入背包后进入下一步
                animateViewToPackage(mBinding?.svgaImageView1, { setStep(Step.FOUR) }, {})
            }
            onError { setStep(Step.FOUR) }
            onFailure { setStep(Step.FOUR) }
        }
    }

    /**
     * 第二步：展示礼物
     */
    private fun stepTwo() {
        mBinding?.cardLayout?.visibility = View.VISIBLE
        // The text is typed into textView4. Step three later writes the same sentence straight
        // into textView4 without the typing effect.
        setTextWithAnimation("作为玩伴，送你一份礼物，希望你能喜欢")
        // 步骤2显示按钮
        mBinding?.buttonRow?.visibility = View.VISIBLE
        mBinding?.constraintContainer?.visibility = View.GONE
        mBinding?.linearContainer?.visibility = View.GONE
        mBinding?.svgaImageView1?.visibility = View.VISIBLE
        mBinding?.relativeContainer?.visibility = View.GONE
        mBinding?.svgaImageView1?.showEffect("moment_button_gift_box.svga")
        mBinding?.svgaImageView1?.setmLoops(-1)
        mBinding?.imageView2?.setImageResource(R.drawable.gift_icon)
        mBinding?.textView1?.text = "一键领取"
        // 2000 ms is the same time that setTextWithAnimation spreads the sentence over, so the new
        // listener arrives when typing ends.
        Threads.runOnMainDelayed(2000) {
            // 领取礼物
            mBinding?.buttonRow?.setOnClickListener { setStep(Step.THREE) }
        }
    }

    /**
     * 第一步
     */
    private fun stepOne() {
        // 新手步骤1 第一句话
        mBinding?.cardLayout?.visibility = View.VISIBLE
        // The app name is appended, so the typing speed depends on its length, because the period
        // is 2000 ms divided by the character count.
        setTextWithAnimation("红尘茫茫纷争不休，我带你驰骋" + AppGlobals.getAppName())
        mBinding?.constraintContainer?.visibility = View.GONE
        // 步骤1隐藏按钮
        mBinding?.buttonRow?.visibility = View.GONE
        mBinding?.linearContainer?.visibility = View.GONE
        mBinding?.relativeContainer?.visibility = View.GONE
        // Step one's timeline, counted from this call: the emoji plays at 1000 ms, the button area
        // appears at 3100 ms and becomes clickable at 5000 ms. context?.let skips the emoji if the
        // fragment no longer has a context by then.
        mBinding?.imageView1?.postDelayed({
            context?.let {
                DranoLorRoomStore.showEmojiAnim(
                    it,
                    mBinding?.imageView1,
                    listOf(
                        ApiEmojiBean().apply {
                            emoticon_id = 12
                            num = 1
                            loopCount = 2
                        }
                    ),
                    null,
                    ApiEmojiBean().apply {
                        emoticon_id = 12
                        num = 1
                        loopCount = 2
                    }
                )
            }
        }, 1000)
        // The gift-box or 666 SVGA loops while buttonRow is visible. imageView2 gets a drawable
        // but stays INVISIBLE.
        Threads.runOnMainDelayed(3100) {
            mBinding?.buttonRow?.visibility = View.VISIBLE
            mBinding?.linearContainer?.visibility = View.GONE
            mBinding?.relativeContainer?.visibility = View.GONE
            mBinding?.svgaImageView1?.visibility = View.VISIBLE
            mBinding?.svgaImageView1?.showEffect("moment_emoji_666.svga")
            mBinding?.svgaImageView1?.setmLoops(-1) // 无限循环
            mBinding?.imageView2?.visibility = View.INVISIBLE
            mBinding?.imageView2?.setImageResource(R.drawable.voice_uploading)
        }
        // The listener arrives 1900 ms after the row becomes visible, so taps during that window
        // do nothing.
        Threads.runOnMainDelayed(5000) {
            mBinding?.buttonRow?.setOnClickListener { setStep(Step.TWO) }
        }
    }

    /**
     * 将视图缩小并移动到背包位置
     */
    fun animateViewToPackage(
        view: View?,
        onAnimationEnd: () -> Unit,
        onAnimationStart: () -> Unit
    ) {
        // The scale goes from 1 to 0 around the view's own centre.
        val scaleAnimation = ScaleAnimation(
            1f, 0f, 1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        // Get the location of the view on the screen
        val viewLocation = IntArray(2)
        // With a null view the array stays {0, 0}, and so does the target's array if imageView8 is
        // missing.
        view?.getLocationOnScreen(viewLocation)
        // Specify the location of target view
        val targetLocation = IntArray(2)
        mBinding?.imageView8?.getLocationOnScreen(targetLocation)
        // Calculate the translation of the view to the target view
        val translateX = (targetLocation[0] + (mBinding?.imageView8?.width ?: 0) / 2 -
            viewLocation[0] - (view?.width ?: 0) / 2).toFloat()
        val translateY = (targetLocation[1] + (mBinding?.imageView8?.height ?: 0) / 2 -
            viewLocation[1] - (view?.height ?: 0) / 2).toFloat()
        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            translateX,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            translateY
        )
        // true makes the children share the set's interpolator. The duration set on the set is
        // applied to both the scale and the translation.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.duration = 1000
        // This is a view animation, so only the drawing is shrunk and moved. The view's real
        // position and size are unchanged.
        animationSet.fillAfter = true // 设置动画结束后保持在结束状态
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                onAnimationStart.invoke()
            }

            // In both callers, the end callback is what moves the guide on or hides views, so the
            // step change depends on the animation finishing.
            override fun onAnimationEnd(animation: Animation?) {
                onAnimationEnd.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view?.startAnimation(animationSet)
    }

    /**
     * 逐字显示文字，约2秒显示完整
     */
    private fun setTextWithAnimation(text: String) {
        // The period uses integer milliseconds. Example: 30 characters give 2000/30 = 66 ms per
        // character, about 1980 ms in all. Empty text divides by zero and throws
        // ArithmeticException. Text longer than 2000 characters gives a period of 0, which
        // Timer.schedule rejects with IllegalArgumentException.
        val period: Long = 2000L / text.length
        var timer: Timer? = Timer()
        var index = 0
        // The task runs on the Timer's own background thread, so each prefix is built there and
        // handed to runOnUiThread. If activity is null, the update is dropped but ticking goes on.
        // One extra tick after the last character cancels the timer. Each call creates a new
        // Timer.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (index >= text.length) {
                    timer?.cancel()
                    timer = null
                    return
                }
                index++
                val shown = text.substring(0, index)
                activity?.runOnUiThread {
                    mBinding?.textView4?.text = shown
                }
            }
        }, 0L, period)
    }

    private fun startEnterAnim() {
        // The container starts one full height below its place and slides up by that height. The
        // footer fades in at the same time, and the divider fades to 0.95 alpha, all over 300 ms.
        val objectAnimator = ObjectAnimator.ofFloat(
            mBinding?.linearContainer, "translationY",
            mBinding?.linearContainer?.measuredHeight?.toFloat() ?: 0f,
            0f
        )
        val objectAnimatorFooter = ObjectAnimator.ofFloat(
            mBinding?.footerLayout, "alpha",
            0f,
            1f
        )
        val objectAnimatorDivider = ObjectAnimator.ofFloat(
            mBinding?.divider1, "alpha",
            0f,
            0.95f
        )
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300L
        animatorSet.playTogether(objectAnimator, objectAnimatorFooter, objectAnimatorDivider)
        animatorSet.start()
    }

    /**
     * Reads and writes the same backing field as the mTargetMember property. Call it before the
     * view is created so initView sees the value.
     */
    fun setMTargetMember(mTargetMember: Member?) {
        this.mTargetMember = mTargetMember
    }

    fun getMTargetMember(): Member? {
        return mTargetMember
    }

    /**
     * 触发空房UI
     */
    fun emptyRoomUI() {
        // ui处理
        mBinding?.textView9?.visibility = View.GONE
        mBinding?.stateLayout?.visibility = View.GONE
        mBinding?.actionButton?.text = "先逛逛"
        mBinding?.actionButton?.setOnClickListener {
            EventBusProxy.post(TabSelectEvent("tab_cydanix"))
        }
    }

    /**
     * Adapts two lambdas to Animation.AnimationListener. Repeats are ignored.
     */
    private class AnimationEndListener(
        private val onStart: () -> Unit,
        private val onEnd: () -> Unit
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(p0: Animation?) {
        }

        override fun onAnimationEnd(p0: Animation?) {
            onEnd()
        }

        override fun onAnimationStart(p0: Animation?) {
            onStart()
        }
    }

    /**
     * A shared no-op for parameters of type () -> Unit.
     */
    private object UnitAction : () -> Unit {
        override fun invoke() {
        }
    }

    // Reveals the text one more character per tick and stops the timer once it is complete.
    private class TypingTimerTask(
        private val count: Ref.IntRef,
        private val text: String,
        private val fragment: LoginGuideStepPageFragment,
        private val timer: Ref.ObjectRef<Timer?>
    ) : TimerTask() {

        /**
         * Each tick is handed to the main thread before the count changes. The count is capped at
         * text.length, so late ticks keep showing the full text, and the timer is cancelled
         * through the shared ObjectRef once the count reaches the end. IntRef and ObjectRef are
         * boxes, so the creator and this task share the same count and timer.
         */
        override fun run() {
            Threads.runOnMainDelayed {
                count.element++
                if (count.element >= text.length) {
                    count.element = text.length
                }

                fragment.mBinding?.textView4?.text = text.subSequence(0, count.element)

                if (count.element == text.length) {
                    timer.element?.cancel()
                    timer.element = null
                }
            }
        }
    }

    private class GiftResultCallback(
        private val fragment: LoginGuideStepPageFragment
    ) : (Call<ResponseBaseBean<RegisterGiftBean>>, ApiResult?) -> Unit {
        /**
         * Ignores both the call and the result and always moves on to step four, the same as
         * stepThree's onError and onFailure.
         */
        override fun invoke(call: Call<ResponseBaseBean<RegisterGiftBean>>, result: ApiResult?) {
            fragment.setStep(Step.FOUR)
        }
    }

    private class GiftLoadCallback(
        private val fragment: LoginGuideStepPageFragment
    ) : (Call<ResponseBaseBean<RegisterGiftBean>>, RegisterGiftBean?) -> Unit {
        /**
         * Fills the gift card from the result. A null gift shows no image URL and a count of "x0".
         * A missing light config shows "x1".
         */
        override fun invoke(call: Call<ResponseBaseBean<RegisterGiftBean>>, gift: RegisterGiftBean?) {
            showGiftInfo(call, gift)
        }

        private fun showGiftInfo(call: Call<ResponseBaseBean<RegisterGiftBean>>, gift: RegisterGiftBean?) {
            fragment.mBinding?.constraintContainer?.visibility = View.VISIBLE
            ImageLoader.loadUrl(fragment.mBinding?.imageView6, gift?.gift_url, AvatarResources.defaultPlaceholder)
            fragment.mBinding?.textView7?.text = gift?.name
            fragment.mBinding?.textView6?.text = "x" + (gift?.num ?: 0)
            fragment.mBinding?.textView2?.text = "x" + (ConfigManager.moduleConfigHolder.get()?.tryst2_activity_config?.free_light_num ?: 1)
            fragment.mBinding?.svgaImageView2?.showEffect("moment_gift_light.svga")
            fragment.mBinding?.svgaImageView2?.setmLoops(-1)
            val config = ConfigManager.moduleConfigHolder.get()
            // Comparing with == true treats a null config, a null activity config or a null switch
            // as off.
            val isSwitchOn = config?.tryst2_activity_config?.switch == true

            if (isSwitchOn) {
                fragment.mBinding?.imageView4?.visibility = View.VISIBLE
                fragment.mBinding?.textView3?.visibility = View.VISIBLE
                fragment.mBinding?.textView2?.visibility = View.VISIBLE
            } else {
                fragment.mBinding?.imageView4?.visibility = View.GONE
                fragment.mBinding?.textView3?.visibility = View.GONE
                fragment.mBinding?.textView2?.visibility = View.GONE
            }

            // The card pops from 0 to full size over 500 ms. When it ends, a 1000 ms pause
            // follows, then contentLayout flies to imageView8.
            val scaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 500
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    Threads.runOnMainDelayed(1000) {
                        // animateViewToPackage takes the end callback second and the start
                        // callback third. So this hiding block runs when the flight ends, and the
                        // next block runs when it starts.
                        fragment.animateViewToPackage(fragment.mBinding?.contentLayout, {
                            fragment.mBinding?.svgaImageView2?.visibility = View.INVISIBLE
                            fragment.mBinding?.textView7?.visibility = View.INVISIBLE
                            fragment.mBinding?.textView6?.visibility = View.INVISIBLE
                            // When the switch is on, the light views only become INVISIBLE and
                            // keep their space. When it is off, they stay GONE, as set above.
                            val visible = if (isSwitchOn) {
                                View.INVISIBLE
                            } else {
                                View.GONE
                            }
                            fragment.mBinding?.textView3?.visibility = visible
                            fragment.mBinding?.textView2?.visibility = visible
                        }, {
                            fragment.mBinding?.stateText?.visibility = View.VISIBLE
                            // The state badge shows "2" when the switch is on, and the gift count
                            // otherwise, with 0 for a null gift or count.
                            fragment.mBinding?.stateText?.text = if (isSwitchOn) "2" else (gift?.num ?: 0).toString()
                            Threads.runOnMainDelayed(200) {
                                // Step four starts 200 ms after the flight begins, so it arrives
                                // while the 1000 ms flight is still running.
                                fragment.setStep(Step.FOUR)
                            }
                        })
                    }
                }
            })
            fragment.mBinding?.contentLayout?.startAnimation(scaleAnimation)
        }
    }
}
