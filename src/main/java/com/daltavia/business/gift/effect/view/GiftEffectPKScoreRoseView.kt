/*
 * Shows PK score gifts as sidebar "rose" views, at most one at a time, each sliding in and then
 * playing a count animation built from number images. showEffect takes the bean given to setData
 * and does one of three things: merges it into an equal gift already on screen, places it in the
 * empty wrapper, or queues it in two parallel wait lists. Every rose view carries its gift bean as
 * its tag, and each later step reads the gift back from there. When a shown view's removal
 * runnable fires, the head of the wait lists is promoted, while showEffectSync posts showEffect to
 * the main thread and blocks on roseLock until showEffect notifies it or the timeout passes.
 */
package com.daltavia.business.gift.effect.view


import com.daltavia.business.moment.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.children
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.common.bean.EffectGiftSameBean
import com.daltavia.business.gift.effect.databinding.GiftPkScoreRoseEffectBinding
import com.daltavia.business.gift.effect.databinding.GiftViewPkScoreSidebarBinding
import app.res.values.GiftConfig
import app.gift2.GiftNumberImages
import app.image2.ImageLoader
import app.gift3.GiftMemberRepository
import app.task3.Threads

class GiftEffectPKScoreRoseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GiftBaseEffect(context, attrs, defStyle) {
    private val TAG: String = GiftEffectPKScoreRoseView::class.java.simpleName
    /**
     * At most this many rose views sit in roseWrapper; with 1, a second distinct gift waits in the
     * lists until the shown one is removed.
     */
    private val MAX_SHOW_COUNTS = 1
    /**
     * One Animation shared by every rose view; each startCountAnimation call replaces its
     * listener, so the end callback acts on the view that started it most recently.
     */
    private val numberAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.moment_number_anim
        )
    }
    /**
     * Inflated into this view at construction; roseWrapper is the container whose child count
     * limits how many gifts show.
     */
    private val _binding = GiftPkScoreRoseEffectBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private val binding: GiftPkScoreRoseEffectBinding get() = _binding


    /**
     * Set by setData; the safe cast leaves it null for any other GiftSend type, and showEffect
     * then does nothing.
     */
    private var mGiftData: EffectGiftSameBean? = null

    /**
     * Kept in step with waitRoseView: index i of both lists holds the same gift, since each
     * waiting view is tagged with its message, and both are trimmed together at index 0 on
     * promotion.
     */
    private val waitRoseMsgs = ArrayList<EffectGiftSameBean>()
    private val waitRoseView = ArrayList<View>()  // 等待上场的view控件数组

    private val mRepository = GiftMemberRepository


    //当前显示礼物数量，多层礼物数量不能超过 1
    private var currShowRoseCount = 0

    interface FlashListener {
    }

    private var flashListener: FlashListener? = null


    /**
     * Monitor for showEffectSync's wait and releaseNextLock's notifyAll.
     */
    private val roseLock: Object = Object()


    /**
     * 监听是否需要切换到下一个礼物效果
     */
    private fun releaseNextLock() {
        synchronized(roseLock) {
            roseLock.notifyAll()
        }
    }

    override fun <T : GiftSend?> setData(data: T) {
        mGiftData = data as? EffectGiftSameBean
    }


    @SuppressLint("CheckResult")
    override fun showEffect() {
        GiftConfig.logger.i(
            TAG,
            "showEffect:: (mGiftData == null) == " + (mGiftData == null) + ", mGiftData=${mGiftData?.gift?.name}"
        )

        if (mGiftData == null) {
            return
        }

        super.showEffect()
        mGiftData?.let {
            // Merging goes by EffectGiftSameBean equality with the tag of a shown child, not by
            // identity.
            val oldRoseView = findViewByGift(it)
            GiftConfig.logger.i(
                TAG,
                "showEffect:: find oldRoseView,oldRoseView is null=${oldRoseView == null}"
            )
            if (oldRoseView != null) {   // 上场队伍中存在该 view
                val oldGift = (oldRoseView.tag as EffectGiftSameBean)
                GiftConfig.logger.i(
                    TAG,
                    "showEffect::oldGift=${oldGift?.gift?.name}"
                )
                // A bean marked removed by its removal runnable is not merged into; the new gift
                // goes through the normal show-or-queue path.
                if (oldGift?.isRemove == true) {
                    showEffectOrAddQueue(it)
                } else {
                    // Example: shown count 3 plus incoming count 2 gives 5; the incoming gift is
                    // also queued in cacheQueue, and each played count animation pops one entry.
                    oldGift?.gift?.count =
                        oldGift?.gift?.count?.plus(it.gift?.count ?: 0) ?: 0  // 礼物重复累加数量
                    it.gift?.let { cacheGift ->
                        oldGift?.cacheQueue?.add(cacheGift)  // 在队列加入未处理的新礼物
                    }
                    GiftConfig.logger.i(
                        TAG,
                        "showEffect::oldGift.numberAnimEnd=${oldGift?.numberAnimEnd},giftCount:${oldGift?.gift?.count}"
                    )
                    // With isSameGift true this returns early while the slide-in has not finished;
                    // the summed count is then shown when the slide-in ends.
                    startCountAnimation(context, oldRoseView, true)  // 对相同礼物播放数量动画
                }
            } else {
                showEffectOrAddQueue(it)
            }
        }

        // Every call restarts the stop timer, so teardown happens only after the latest gift's
        // duration has passed.
        scheduleStopEffect()   // 结束任务

        // Posted rather than called, so the waiting showEffectSync caller is woken after this
        // main-thread message finishes.
        mHandler.post { releaseNextLock() }
    }

    private fun scheduleStopEffect() {
        val mGiftData = mGiftData
        // Falls back to 5000 ms when there is no bean or no duration.
        val duration = mGiftData?.duration ?: 5000L
        GiftConfig.logger.i(
            TAG,
            "scheduleStopEffect::mGiftData?.duration= $duration,sendMember=${mGiftData?.member?.nickname} "
        )
        mHandler.removeCallbacks(stopRunnable)  // 要先移除上个消息，不然会导致优先结束掉一个正在进行的

        mHandler.postDelayed(stopRunnable, mGiftData?.duration ?: 5000L)
    }

    private fun showEffectOrAddQueue(data: EffectGiftSameBean) {
        GiftConfig.logger.i(
            TAG,
            "showEffectOrAddQueue:: data =${data.gift?.name}, binding.roseWrapper.childCount :${binding.roseWrapper.childCount}"
        )
        // With MAX_SHOW_COUNTS of 1, this holds only while the wrapper is empty; the view is
        // inserted at index 0.
        if (binding.roseWrapper.childCount < MAX_SHOW_COUNTS) {  // 上场队伍中不存在 view 且队伍数量小于最大显示数量
            val view = inflateRoseView(context, data)
            binding.roseWrapper.addView(view, 0)
            startSlideInEffect(context, data, view)
        } else {
            addToWaitMsg(data)
        }
    }

    private fun addToWaitMsg(customMsg: EffectGiftSameBean) {
        GiftConfig.logger.i(
            TAG,
            "addToWaitMsg::gift=${customMsg.gift?.name},waitRoseMsgs.size=${waitRoseMsgs.size}"
        )
        // When something is already waiting, an equal waiting gift absorbs the new one instead of
        // taking a second slot.
        if (waitRoseMsgs.size != 0) {
            var hasAddSameGift = false
            loop@ for (i in waitRoseView.indices) {  // 遍历已加入待显示队列的控件
                val tempGift = waitRoseView[i].tag as EffectGiftSameBean   // 待显示队列中的礼物
                if (tempGift == customMsg) {
                    GiftConfig.logger.i(
                        TAG,
                        "addToWaitMsg::isSame::tempGift=${tempGift.gift?.name}"
                    )
                    customMsg.gift?.let {
                        // Same summing as for a shown gift, e.g. waiting 4 plus incoming 1 becomes
                        // 5, with the incoming gift appended to cacheQueue.
                        tempGift.gift?.count = (tempGift.gift?.count ?: 0) + (it.count ?: 0)  // 礼物重复累加数量
                        tempGift.cacheQueue.add(it)
                    }
                    hasAddSameGift = true
                    break@loop
                }
            }

            if (!hasAddSameGift) {
                GiftConfig.logger.i(
                    TAG,
                    "addToWaitMsg::gift=${customMsg.gift?.name},hasAddSameGift=$hasAddSameGift"
                )
                waitRoseMsgs.add(customMsg)  // 不存在相同的礼物则加入 list 中进行等待，等待位置上有空才能显示
                // The view is inflated now and tagged with the message, so promotion later only
                // attaches and animates it.
                val view = inflateRoseView(context, customMsg)
                waitRoseView.add(view)
            }
        } else {
            // 不存在相同的礼物则加入 list 中进行等待，等待位置上有空才能显示
            waitRoseMsgs.add(customMsg)
            val view = inflateRoseView(context, customMsg)
            waitRoseView.add(view)
        }
    }


    /**
     * Blocks the calling thread: showEffect is posted to the main thread and this thread waits on
     * roseLock until releaseNextLock runs or timeout milliseconds pass; per Object.wait, a timeout
     * of 0 waits until notified.
     */
    override fun showEffectSync(timeout: Long) {
        GiftConfig.logger.i(
            TAG,
            "showEffectSync::id= ${this.hashCode()},timeout=$timeout "
        )

        Threads.runOnMainDelayed {
            showEffect()
        }

        synchronized(roseLock) {
            roseLock.wait(timeout)
        }
    }


    /**
     * Cancels every pending handler task, including the stop timer, removal runnables and posted
     * showWaitRose calls, then drops shown and waiting gifts and resets hasShow.
     */
    override fun stopEffect() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        binding.roseWrapper.removeAllViews()
        waitRoseMsgs.clear()
        waitRoseView.clear()
        mListener?.release()
        hasShow = false
    }


    /**
     * 显示数字透明度动画
     */
    private fun startCountAnimation(
        context: Context,
        oldRoseView: View,
        isSameGift: Boolean
    ) {
        // The gift is read back from the view's tag, set in inflateRoseView.
        val tempEffectGift = oldRoseView.tag as EffectGiftSameBean
        // hasStarted is set when the slide-in ends and calls this with isSameGift false; until
        // then merged gifts only add to the count.
        if (isSameGift && !tempEffectGift.hasStarted) {
            return
        }
        tempEffectGift.hasStarted = true
        if (isSameGift) {
            // Cancels the pending removal so the view stays on screen while the new count plays;
            // showWaitRose reposts it later.
            tempEffectGift.runnable?.let { mHandler.removeCallbacks(it) }
        }
        GiftConfig.logger.i(
            TAG,
            "startCountAnimation:: name=${tempEffectGift.gift?.name}, isSameGift=$isSameGift" +
                    ",tempGift.gift?.count=${tempEffectGift.gift?.count}"
        )
        if ((tempEffectGift.gift?.count ?: 0) > 0) {  // 有数量显示数字透明度动画
            getRoseBinding(oldRoseView)?.infoLayout?.visibility = View.VISIBLE
            showRoseNumber(tempEffectGift, oldRoseView, isSameGift)
            numberAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    tempEffectGift.numberAnimEnd = true
                    GiftConfig.logger.i(
                        TAG,
                        "startCountAnimation:: onAnimationEnd::tempGift.cacheQueue.size=${tempEffectGift.cacheQueue.size}"
                    )

                    // Posted so the removal timer is armed after the animation callback returns.
                    mHandler.post {
                        showWaitRose(context, oldRoseView, tempEffectGift)
                    }
                }
            })
            getRoseBinding(oldRoseView)?.let {  // 播放数字透明度动画
                // Each count animation consumes one merged gift from cacheQueue; the number
                // displayed is the full summed count, not that entry's.
                if (tempEffectGift.cacheQueue.size > 0) {
                    tempEffectGift.cacheQueue.removeAt(0)  // 处理缓存队列中第一个元素
                }
                it.infoLayout.startAnimation(numberAnimation)
                // Showing a new count also pushes back the overall stop timer.
                scheduleStopEffect()

            }
        } else {
            // With a zero or missing count no number is shown, and the removal timer is armed
            // right away.
            mHandler.post {
                showWaitRose(context, oldRoseView, tempEffectGift)
            }
        }
    }

    /**
     * 为了防止礼物消息并发，这里直接查看是否存在相同的礼物，存在则叠加
     */
    private fun findViewByGift(customMsg: EffectGiftSameBean): View? {
        val roseWrapper = binding.roseWrapper
        // Returns the first shown child whose tag equals the gift, or null when none does.
        for (child in roseWrapper.children) {
            val tag = child.tag
            if (tag is EffectGiftSameBean) {
                if (tag == customMsg) {
                    return child
                }
            }
        }
        return null
    }

    private fun inflateRoseView(context: Context, customMsg: EffectGiftSameBean): View {
        // Inflated without a parent; the caller attaches it to roseWrapper now or on promotion
        // from the wait lists.
        val binding = GiftViewPkScoreSidebarBinding.inflate(LayoutInflater.from(context))
        binding.root.tag = customMsg
        return binding.root
    }

    /**
     * 添加边框数字
     */
    private fun addImageNumber(count: Int, oldRoseView: View) {
        val tempEffectGift = oldRoseView.tag as EffectGiftSameBean
        // Gifts priced at most 18888 use white digit images, higher prices yellow; for example
        // price 20000 yields yellow.
        val numberImages = GiftNumberImages.createNumberImages(
            count,
            context,
            if ((tempEffectGift.gift?.price ?: 0) <= 18888) GiftNumberImages.GiftImageType.WHITE else GiftNumberImages.GiftImageType.YELLOW,
            16
        )
        numberImages?.let {
            // A null or empty result leaves the previous digit images in infoLayout.
            if (it.size > 0) {
                getRoseBinding(oldRoseView)?.let { roseBinding ->
                    roseBinding.infoLayout.removeAllViews()
                    for (i in 0 until it.size) {
                        roseBinding.infoLayout.addView(it[i])
                    }
                }
            }
        }
    }

    /**
     * Writes the full count as text like "X5" and as digit images, then clears numberAnimEnd until
     * the number animation ends; returns that count.
     */
    private fun showRoseNumber(
        tempEffectGift: EffectGiftSameBean,
        oldRoseView: View,
        isSameGift: Boolean
    ): Int {

        val addCount = tempEffectGift.gift?.count ?: 0

        getRoseBinding(oldRoseView)?.scoreText?.text = "X$addCount"
        GiftConfig.logger.i(TAG, "showRoseNumber :: addCount = $addCount")
        addImageNumber(addCount, oldRoseView)
        tempEffectGift.numberAnimEnd = false
        return addCount
    }

    private fun getRoseBinding(oldRoseView: View): GiftViewPkScoreSidebarBinding? {
        // Binds a new binding object to the existing view on each call; no inflation happens.
        return GiftViewPkScoreSidebarBinding.bind(oldRoseView)
    }

    /**
     * 显示待出现图片
     */
    fun showWaitRose(context: Context, view: View?, sameEffectGift: EffectGiftSameBean?) {
        GiftConfig.logger.i(TAG, "showWaitRose:: sameEffectGift=${sameEffectGift?.gift?.name}")
        val tempEffectGift = view?.tag as EffectGiftSameBean
        // The removal runnable is created once per gift and reused, so cancelling and reposting it
        // in startCountAnimation restarts the same countdown.
        if (tempEffectGift.runnable == null) {
            tempEffectGift.runnable = Runnable {
                tempEffectGift.isRemove = true
                binding.roseWrapper.removeView(view)
                // currShowRoseCount goes up when a slide-in starts and down here; placement
                // decisions use the wrapper's child count instead.
                currShowRoseCount -= 1
                //显示该数组中的头一个图片
                GiftConfig.logger.i(
                    TAG,
                    "showWaitRose:: waitRoseMsgs.size=${waitRoseMsgs.size},binding.roseWrapper.childCount=${binding.roseWrapper.childCount}"
                )
                // Promotion happens only when removal leaves room; the head of both wait lists is
                // attached, slid in and dropped from the lists together.
                if (binding.roseWrapper.childCount < MAX_SHOW_COUNTS && waitRoseMsgs.size > 0) {
                    GiftConfig.logger.i(
                        TAG,
                        "showWaitRose:: waitRoseMsgs[0]:${waitRoseMsgs[0].gift?.name}"
                    )
                    binding.roseWrapper.addView(waitRoseView[0], 0)
                    startSlideInEffect(context, waitRoseMsgs[0], waitRoseView[0])
                    waitRoseMsgs.removeAt(0)
                    waitRoseView.removeAt(0)
                }
            }
        }
        tempEffectGift.runnable?.let {
            // The delay comes from the gift passed in, defaulting to 4500 ms, which is shorter
            // than the 5000 ms stop fallback.
            mHandler.postDelayed(
                it,
                sameEffectGift?.duration ?: 4500L
            )
        }
    }

    /**
     * 显示头像动画
     */
    private fun startSlideInEffect(context: Context, data: EffectGiftSameBean?, view: View?) {
        // Texts, images and any initial count are filled before the animation so the view slides
        // in populated.
        fetchUserInfo(context, data, view)
        if (view == null) return
        val tempEffectGift = view.tag as EffectGiftSameBean
        // Gifts priced 500 or more use the large slide-in animation; e.g. price 499 gets the
        // normal one.
        val animation = if ((tempEffectGift.gift?.price ?: 0) >= 500) AnimationUtils.loadAnimation(
            context,
            R.anim.moment_slide_in_large
        ) else {
            AnimationUtils.loadAnimation(context, R.anim.moment_slide_in)
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                currShowRoseCount++
                GiftConfig.logger.i(
                    TAG,
                    "startSlideInEffect::onAnimationStart::gift=${tempEffectGift.gift?.name}"
                )
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The slide-in end starts the count step with isSameGift false, which marks the
                // gift started so later merges can replay the count.
                startCountAnimation(context, view, false)
                GiftConfig.logger.i(
                    TAG,
                    "startSlideInEffect::onAnimationEnd::gift=${tempEffectGift.gift?.name}"
                )
            }

        })
        view.startAnimation(animation)
        GiftConfig.logger.i(
            TAG,
            "startSlideInEffect:gift=${tempEffectGift.gift?.name},childCount = ${binding.roseWrapper.childCount}"
        )
    }

    /**
     * 填充头像信息
     */
    private fun fetchUserInfo(context: Context, data: EffectGiftSameBean?, roseView: View?) {
        if (roseView == null) return

        getRoseBinding(roseView)?.let { roseBinding ->
            roseBinding.nameText.text = data?.title1
            roseBinding.timeText.text = data?.title2

            // The avatar goes to badgeImage and the gift icon to iconImage, each with its own
            // placeholder.
            ImageLoader.loadUrl(roseBinding.badgeImage, data?.member?.avatar, R.drawable.moment_avatar_placeholder, true)
            ImageLoader.loadUrl(
                roseBinding.iconImage,
                data?.gift?.icon_url,
                R.drawable.moment_gift_icon_placeholder
            )

            roseBinding?.infoLayout?.visibility = View.VISIBLE
            val gift = data?.gift
            // Digits and the X text are set only for a positive count; zero or null leaves the
            // layout's existing content.
            if ((gift?.count ?: 0) > 0) {
                addImageNumber(gift?.count ?: 0, roseView)
                roseBinding.scoreText.text = "X${data?.gift?.count}"
            }
        }

    }


    /**
     * 结束的消息
     */
    private val stopRunnable = Runnable { stopEffect() }

}
