/*
 * Runs a bottom-sheet panel for a live-room boss fight: a boss with blood, anger and defense bars,
 * the current member's HP and attack, top-damage, anger and defense rankings, attack tips, a
 * scrolling reward marquee, and normal or strong attack buttons. Each refresh copies the room
 * snapshot from LiveRoomStore.DranoLorState.peldeTiaMember into mData, then redraws from that
 * copy. Event-bus handlers re-read the snapshot and redraw only the parts their event touches. An
 * attack passes an optional confirmation dialog, then a BaojunApi request whose result is only
 * tracked. A main-thread countdown to the boss's close time dismisses the sheet, and an observer
 * on ReliveCountDownManager swaps the attack buttons for a relive panel while the member is down.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import app.session.AuthSession as AccountManager
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.config6.ConfigManager
import baojunapi.BaojunApi
import baojunevent.BaojunAttackEvent
import baojunevent.BaojunDefenseRefreshEvent
import baojunevent.BaojunHurtEvent
import baojunevent.BaojunViewChangedEvent
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaojunBottomDialogBinding
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBaoJunNumberView
import com.cydanix.dranolor.dranolor_api.view.baojun.adapter.PublicLiveBaojunAttackRankAdapter
import com.daltavia.business.gift.view.panel.view.GiftHintDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import danmu.BaojunDanmuAdapter
import danmu.BaojunDanmuModel
import app.util7.ScreenUtils as DisplayUtil
import app.event.bus.EventBusProxy as EventCenter
import app.image2.ImageLoader
import app.route.live.chat.expression.SpanImageBuilder as ImageSpanFactory
import kotlin.random.Random
import app.dranolor.state.RoomRepository as LiveRoomStore
import app.log6.Logger
import app.util.MainHandler
import marquee.MarqueeListener
import marquee.MarqueeQueue
import app.api4.RetrofitProvider as ApiService
import app.storage2.BeautyConfig as PrefUtil
import relive.ReliveCountDownManager
import app.common.request.HttpLauncher as RequestHelper
import router.Router
import app.time.ServerClock as ServerTime
import app.analytics3.AnalyticsSdk as ServiceLocator
import org.greenrobot.eventbus.Subscribe
import app.tracking3.TrackEvent
import analytics.AnalyticsTracker as TrackService
import uiutil.LiveUiConfig
import app.common3.ToastUtils as ToastUtil

/**
 * Registrations are paired across the lifecycle: the event bus in onCreate and onDestroy, the
 * relive observer in show and onDismiss, and the marquee queue, countdown and boss animation are
 * all stopped in onDismiss.
 */
class PublicLiveBaojunBottomDialog : BaseBottomDialogFragment() {

    private val TAG = PublicLiveBaojunBottomDialog::class.java.simpleName
    private var mBinding: PublicLiveBaojunBottomDialogBinding? = null
    /**
     * Wall-clock millis of the last attack-tip image change; with updateAttackTipsInterval it
     * limits tip swaps to one per 5 seconds.
     */
    private var mLastUpdateAttackTipsAt: Long = 0L
    private val updateAttackTipsInterval = 5000L
    private var mData: PeldeTiaMemberInfo? = null
    /**
     * Drawable id of the tip currently shown; 0 means none has been set yet.
     */
    private var mLastUpdateAttackRes: Int = 0
    private var isMyFamily = true
    /**
     * Count of boss-animation loop repeats, used to swap in a random clip on every third repeat.
     */
    private var repeatCounts = 0
    /**
     * Delays in ms indexed by the slot showNumberAnim picks: slot 0 is immediate, slot 1 waits 500
     * ms and slot 2 waits 900 ms.
     */
    private val animTs = arrayOf(0L, 500L, 900L).toLongArray()
    /**
     * Slot used by the previous number popup, so two popups in a row never share a delay.
     */
    private var lastRandom = -1
    /**
     * Number of damage popups scheduled or still animating; it goes up in showNumberAnim and down
     * when showAnim ends.
     */
    private var animCount = 0
    /**
     * Seconds left until the boss closes; set in initView and decremented by countDownRunnable.
     */
    private var mCountDownLastSeconds: Long = 0L
    /**
     * Used only for the exit countdown, so stopCountDown can clear every message on it without
     * touching other work.
     */
    private val mCountDownHandler: Handler = Handler(Looper.getMainLooper())

    // 0: blood, 1: defense, 2: anger
    private var mSelectAttackReduceType = 0
    /**
     * Holds the most recent attack confirmation dialog; each new confirmation replaces the
     * reference.
     */
    private var dialog: GiftHintDialog? = null
    /**
     * Queue that feeds reward messages to the danmu view at a fixed pace; initMarqueueView
     * rebuilds it and onDismiss releases it.
     */
    private var mMarqueueMesssageQueue: MarqueeQueue<BaojunDanmuModel>? = null
    /**
     * Ticks once a second: it decrements first, then writes the remaining time, and it keeps
     * rescheduling while the value is zero or more. Once the count drops below zero it closes the
     * sheet instead.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            mCountDownLastSeconds--
            mBinding?.tvExitTime?.text = "撤退时间：" + getExitTimeStr(mCountDownLastSeconds)
            if (mCountDownLastSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }
    private var reliveCost: Int? = 99

    /**
     * While the member is waiting to revive, the normal and strong attack buttons are hidden and
     * the relive layout is shown; the layout is hidden again when the count reaches zero or stops.
     */
    private val reliveCountDownObserver = object : ReliveCountDownManager.Observer {
        override fun onStartCountDown(countDown: Long) {
            Logger.d(TAG, "reliveCountDownObserver::onStartCountDown:$countDown")
            mBinding?.btnNormalAttack?.visibility = View.GONE
            mBinding?.btnStrongAttack?.visibility = View.GONE
            mBinding?.layoutRelive?.visibility = View.VISIBLE
            // The relive label is the text, then an inline coin image, then the configured relive
            // price from getReliveCost.
            mBinding?.tvReliveNow?.text = SpannableStringBuilder().append("立即复活")
                .append(
                    ImageSpanFactory.buildImageSpan(
                        BitmapFactory.decodeResource(context?.resources, R.drawable.public_live_ic_baojun_relive_coin)
                    )
                ).append(getReliveCost().toString())
            // This click only sends a tracking event; no relive request is made from here.
            mBinding?.tvReliveNow?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorsMutualClickEvent("立即复活")
                }
            })
        }

        override fun onReliveCountDown(countDown: Long) {
            Logger.d(TAG, "reliveCountDownObserver::onReliveCountDown:$countDown")
            // A count above zero refreshes the waiting text in mm:ss form. Zero or below restores
            // the buttons, the same as onStopCountDown.
            if (countDown > 0) {
                mBinding?.tvReliveCountDown?.text = "等待复活 ${getExitTimeStr(countDown)}"
            } else {
                mBinding?.btnNormalAttack?.visibility = View.VISIBLE
                mBinding?.btnStrongAttack?.visibility = View.VISIBLE
                mBinding?.layoutRelive?.visibility = View.GONE
            }
        }

        override fun onStopCountDown() {
            Logger.d(TAG, "reliveCountDownObserver::onStopCountDown")
            mBinding?.btnNormalAttack?.visibility = View.VISIBLE
            mBinding?.btnStrongAttack?.visibility = View.VISIBLE
            mBinding?.layoutRelive?.visibility = View.GONE
        }
    }

    /**
     * Sends one attack request for the selected reduce type (0 blood, 1 defense, 2 anger) and
     * strength (attackType 1 is strong). It then tracks the click with a success or failure flag.
     */
    private fun apiRedPacketAssist(attackType: Int) {
        // The equipped mount id comes from the router; if the result is not an Int, 0 is sent.
        val data = Router.buildRoute("/dress_up/used_mount_id").call()
        val id = data as? Int
        val isStrong = attackType == 1
        // Maps strength plus reduce type to a tracking label. For example, a strong attack (1) on
        // defense (1) gives the prevention_strong label, and an unmatched pair gives an empty
        // label.
        val attackAction = if (attackType == 0 && mSelectAttackReduceType == 0) {
            "click_ouni_loss_blood_normal"
        } else if (attackType == 1 && mSelectAttackReduceType == 0) {
            "click_ouni_loss_blood_strong"
        } else if (attackType == 0 && mSelectAttackReduceType == 2) {
            "click_ouni_loss_anger_normal"
        } else if (attackType == 1 && mSelectAttackReduceType == 2) {
            "click_ouni_loss_anger_strong"
        } else if (attackType == 0 && mSelectAttackReduceType == 1) {
            "click_ouni_loss_prevention_normal"
        } else if (attackType == 1 && mSelectAttackReduceType == 1) {
            "click_ouni_loss_prevention_strong"
        } else ""
        val api = ApiService.getService(BaojunApi::class.java)
        val room = LiveRoomStore.getCurrentRoom()
        RequestHelper.request(
            api.redPacketAssist(room?.id, isStrong, id ?: 0, mSelectAttackReduceType),
            false
        ) {
            // Both outcomes only record tracking; the displayed values change only when later bus
            // events arrive.
            onSuccess {
                sensorsMutualClickEvent(attackAction)
            }

            onError {
                sensorsMutualClickEvent(attackAction, false)
            }
        }
    }

    /**
     * Picks one tip image from the boss's current ratios, at most once per 5 seconds. rewardFloat
     * is passed as true by the attack event so the reward tip can win over the anger and defense
     * tips.
     */
    private fun checkShowAttackTips(rewardFloat: Boolean = false) {
        if (System.currentTimeMillis() - mLastUpdateAttackTipsAt < updateAttackTipsInterval) {
            return
        }
        val maxRage = mData?.rain_data?.max_rage ?: 0
        // A zero maximum yields 0 instead of dividing by zero; the same guard is used for defense
        // and blood.
        val baojunAngerProgress = if (maxRage == 0) 0.0f else (mData?.rain_data?.rage_value?.toFloat()
            ?: 0.0f) / maxRage.toFloat()
        val maxDefense = mData?.rain_data?.max_defense ?: 0
        val baojunDefenseProgress = if (maxDefense == 0) 0.0f else (mData?.rain_data?.defense_value?.toFloat()
            ?: 0.0f) / maxDefense.toFloat()
        val progressMax = mData?.rain_data?.progress_max ?: 0
        // Clamps damage to the maximum so the remaining-blood ratio never drops below 0.
        val current = (mData?.rain_data?.current_progress ?: 0).let { if (it > progressMax) progressMax else it }
        // Blood progress is the fraction remaining. With progress_max 1000 and current_progress
        // 250 it is 750/1000 = 0.75, so 1.0 means untouched and 0 means defeated.
        val baojunBloodProgress = if (progressMax == 0) 0f
        else (progressMax - current).toFloat() / progressMax.toFloat()

        Logger.d(TAG, "checkShowAttackTips::baojunBloodProgress:$baojunBloodProgress, baojunAngerProgress:$baojunAngerProgress, baojunDefenseProgress:$baojunDefenseProgress")

        // The first matching branch wins, so the order sets priority. A dead boss (0) beats a full
        // boss (1.0), which beats the reward tip, then anger at or above 0.8, then blood at or
        // above 0.9, then the defense bands from high to low. For example, blood 0.75, anger 0.85
        // and defense 0.6 give tip_1.
        val tip = when {
            baojunBloodProgress == 0.0f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_3")
                R.drawable.public_live_ic_baojun_attack_tip_3
            }

            baojunBloodProgress == 1.0f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_5")
                R.drawable.public_live_ic_baojun_attack_tip_5
            }

            rewardFloat -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_10")
                R.drawable.public_live_ic_baojun_attack_tip_10
            }

            baojunAngerProgress >= 0.8f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_1")
                R.drawable.public_live_ic_baojun_attack_tip_1
            }

            baojunBloodProgress >= 0.9f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_8")
                R.drawable.public_live_ic_baojun_attack_tip_8
            }

            baojunDefenseProgress >= 0.9f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_2")
                R.drawable.public_live_ic_baojun_attack_tip_2
            }

            baojunDefenseProgress >= 0.8f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_6")
                R.drawable.public_live_ic_baojun_attack_tip_6
            }

            baojunDefenseProgress >= 0.5f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_9")
                R.drawable.public_live_ic_baojun_attack_tip_9
            }

            baojunDefenseProgress <= 0.15f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_4")
                R.drawable.public_live_ic_baojun_attack_tip_4
            }

            baojunDefenseProgress < 0.5f -> {
                Logger.d(TAG, "checkShowAttackTips:public_live_ic_baojun_attack_tip_7")
                R.drawable.public_live_ic_baojun_attack_tip_7
            }

            else -> {
                Logger.d(TAG, "checkShowAttackTips:0")
                0
            }
        }
        // A result of 0 leaves the image as it is. The tip view is made visible here but never
        // hidden by this method.
        if (tip != 0) {
            mBinding?.ivAttackTip?.visibility = View.VISIBLE
            // The timestamp moves only when the image actually changes, so an unchanged tip does
            // not restart the 5-second window.
            if (tip != mLastUpdateAttackRes) {
                mBinding?.ivAttackTip?.setImageResource(tip)
                mLastUpdateAttackTipsAt = System.currentTimeMillis()
                mLastUpdateAttackRes = tip
            }
        }
    }

    /**
     * 掉落奖励时，在弹幕中飘一条获奖消息
     */
    private fun checkShowRewardFloat(topPlayer: DranoLorMember?, isAbnormal: Boolean?) {
        // Runs only when the top player's drop item has a non-empty reward name.
        if (topPlayer?.drop_item?.rewardName.isNullOrEmpty().not()) {
            // The bitmap loads asynchronously and the message is queued inside the callback. If
            // the load gives no bitmap, the icon span is replaced by an empty string and the text
            // still goes out.
            ImageLoader.loadBitmap(context, topPlayer?.drop_item?.icon) { bitmap ->
                val rewardIcon = bitmap?.let {
                    ImageSpanFactory.buildImageSpan(it, DisplayUtil.dp2px(10), DisplayUtil.dp2px(10))
                }
                val message = BaojunDanmuModel()
                // avatar_url is preferred, with avatar as the fallback.
                message.avatar = topPlayer?.avatar_url ?: topPlayer?.avatar
                val builder = SpannableStringBuilder()
                    .append("${topPlayer?.nickname} 对欧尼使用 ")
                    .append(if (isAbnormal == true) "强力攻击," else "普通攻击,")
                    .append("获得").append(rewardIcon ?: "")
                // The message ends with the reward name and count, for example "x3" for a
                // rewardNum of 3.
                message.content =
                    builder.append("${topPlayer?.drop_item?.rewardName}x${topPlayer?.drop_item?.rewardNum}")
                mMarqueueMesssageQueue?.addMessage(message)
            }
        }
    }

    /**
     * Formats seconds as a zero-padded mm:ss string. For example, 125 gives minute 2 and second 5,
     * so "02:05", and 59 gives "00:59".
     */
    private fun getExitTimeStr(time: Long): String {
        val minute = time / 60
        val second = time % 60
        val minuteS = if (minute < 10L) "0$minute" else minute.toString()
        val secondS = if (second < 10L) "0$second" else second.toString()
        val exitTime: String = if (minute == 0L) {
            "00:$secondS"
        } else {
            "$minuteS:$secondS"
        }
        return exitTime
    }

    /**
     * Picks one of the nine boss idle clips uniformly; repeats are allowed.
     */
    private fun getRandomSvga(): String {
        val svgaRes = listOf(
            "baojun_random_1.svga",
            "baojun_random_2.svga",
            "baojun_random_3.svga",
            "baojun_random_4.svga",
            "baojun_random_5.svga",
            "baojun_random_6.svga",
            "baojun_random_7.svga",
            "baojun_random_8.svga",
            "baojun_random_9.svga"
        )
        val random = Random.nextInt(svgaRes.size)
        return svgaRes[random]
    }

    /**
     * The relive price comes from the remote app config and falls back to 99 when the config or
     * field is missing.
     */
    private fun getReliveCost(): Int {
        return (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.red_packet_rain_cfg?.reborn_gold_val ?: 99
    }

    /**
     * Each rank list gets its own adapter. The damage adapter uses the default constructor and the
     * anger and defense ones pass false. The full lists set here are then replaced in
     * updateRankList.
     */
    private fun initAttackRankList() {
        mBinding?.rvDamageRank?.layoutManager = LinearLayoutManager(context)
        mBinding?.rvDamageRank?.adapter = PublicLiveBaojunAttackRankAdapter().apply {
            setData(mData?.damage_list ?: emptyList())
        }
        mBinding?.rvRageRank?.layoutManager = LinearLayoutManager(context)
        mBinding?.rvRageRank?.adapter = PublicLiveBaojunAttackRankAdapter(false).apply {
            setData(mData?.rage_list ?: emptyList())
        }
        mBinding?.rvDefenseRank?.layoutManager = LinearLayoutManager(context)
        mBinding?.rvDefenseRank?.adapter = PublicLiveBaojunAttackRankAdapter(false).apply {
            setData(mData?.defense_list ?: emptyList())
        }

        updateRankList()
    }

    /**
     * Marks the selected reduce icon, then shows the normal and strong costs for that type. Type 0
     * uses the assisted and attack-skill gold values, 1 the defense costs and 2 the rage costs. A
     * missing config shows 0.
     */
    private fun initAttackReduceSelectState() {
        mBinding?.apply {
            ivReduceBlood.setImageResource(
                if (mSelectAttackReduceType == 0) {
                    R.drawable.public_live_ic_baojun_reduce_blood_selected
                } else {
                    R.drawable.public_live_ic_baojun_reduce_blood_normal
                }
            )
            ivReduceAnger.setImageResource(
                if (mSelectAttackReduceType == 2) {
                    R.drawable.public_live_ic_baojun_reduce_anger_selected
                } else {
                    R.drawable.public_live_ic_baojun_reduce_anger_normal
                }
            )
            ivReduceDefense.setImageResource(
                if (mSelectAttackReduceType == 1) {
                    R.drawable.public_live_ic_baojun_reduce_defense_selected
                } else {
                    R.drawable.public_live_ic_baojun_reduce_defense_normal
                }
            )

            // The same type-to-cost mapping is repeated in showAttackCheckDialog; both places must
            // change together or the button and dialog prices will disagree.
            val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
            val nomalAttackBtnCount = when (mSelectAttackReduceType) {
                0 -> config?.red_packet_rain_cfg?.assisted_gold_val
                1 -> config?.red_packet_rain_cfg?.defense_attack_cost
                2 -> config?.red_packet_rain_cfg?.rage_attack_cost
                else -> config?.red_packet_rain_cfg?.assisted_gold_val
            } ?: 0
            val strongAttackBtnCount = when (mSelectAttackReduceType) {
                0 -> config?.red_packet_rain_cfg?.attack_skill_gold_val
                1 -> config?.red_packet_rain_cfg?.defense_strong_attack_cost
                2 -> config?.red_packet_rain_cfg?.rage_strong_attack_cost
                else -> config?.red_packet_rain_cfg?.attack_skill_gold_val
            } ?: 0
            mBinding?.tvNormalAttackCost?.text = "$nomalAttackBtnCount"
            mBinding?.tvStrongAttackCost?.text = "$strongAttackBtnCount"
        }
    }

    private fun initListeners() {
        mBinding?.ivClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.btnIntimacyRank?.setOnClickListener {
            Router.buildRoute("/dranolor/gift_wall").call()
        }

        // These blood-type costs are overwritten right away by initAttackReduceSelectState with
        // the costs for the current selection.
        val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        mBinding?.tvNormalAttackCost?.text = "${config?.red_packet_rain_cfg?.assisted_gold_val ?: 0}"
        mBinding?.tvStrongAttackCost?.text = "${config?.red_packet_rain_cfg?.attack_skill_gold_val ?: 0}"
        initAttackReduceSelectState()
        mBinding?.btnNormalAttack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                attack(0)
            }
        })
        // The touch listener is added after the click listener and returns false, so clicks still
        // fire.
        setAlphaChange(mBinding?.btnNormalAttack)
        mBinding?.btnStrongAttack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                attack(1)
            }
        })
        setAlphaChange(mBinding?.btnStrongAttack)
        // Changing the reduce type only updates icons and costs; the type is sent with the next
        // attack request.
        mBinding?.ivReduceBlood?.setOnClickListener {
            mSelectAttackReduceType = 0
            initAttackReduceSelectState()
        }
        mBinding?.ivReduceAnger?.setOnClickListener {
            mSelectAttackReduceType = 2
            initAttackReduceSelectState()
        }
        mBinding?.ivReduceDefense?.setOnClickListener {
            mSelectAttackReduceType = 1
            initAttackReduceSelectState()
        }
    }

    /**
     * Sets up the danmu view once and builds a fresh message queue on every call, because initView
     * can run again through refreshAllUI.
     */
    private fun initMarqueueView() {
        context?.let {
            // The view tag true marks that the adapter and speed are already set, so a second call
            // does not replace the adapter.
            if (mBinding?.danmuContainer?.tag != true) {
                mBinding?.danmuContainer?.setAdapter(BaojunDanmuAdapter(it))
                mBinding?.danmuContainer?.setSpeed(6)
                mBinding?.danmuContainer?.setTag(true)
            }
        }
        // The old queue is released before it is replaced, so two queues never feed the same view.
        mMarqueueMesssageQueue?.release()
        mMarqueueMesssageQueue = MarqueeQueue(
            context,
            Handler(Looper.getMainLooper()),
            BaojunDanmuModel()
        )
        mMarqueueMesssageQueue?.setListener(object : MarqueeListener<BaojunDanmuModel> {
            override fun onNext(data: BaojunDanmuModel?) {
                mBinding?.danmuContainer?.addDanmu(data)
            }
        })
        // The queue hands one message to the view every 2 seconds.
        mMarqueueMesssageQueue?.setInterval(2 * 1000)
        mMarqueueMesssageQueue?.start()
    }

    /**
     * Redraws the boss bars and then the member's own HP and attack.
     */
    private fun initProgress(isAbnormal: Boolean = false) {
        updateBaojunProgress()
        updateMyProgress()
    }

    private fun initTips() {
        // The warning shows only when the room id does not match the member's family id.
        mBinding?.tvNotMyFamilyTip?.visibility = if (isMyFamily()) View.GONE else View.VISIBLE
    }

    /**
     * Full redraw from mData: background, bars, ranks, tips, attack costs, marquee, family warning
     * and boss animation. It then restarts the countdown and rebinds the listeners.
     */
    private fun initView() {
        mBinding?.let {
            ImageLoader.loadResource(it.ivBackground, R.drawable.public_live_bg_baojun_dialog)
        }
        initProgress()
        initAttackRankList()
        checkShowAttackTips()
        initAttackReduceSelectState()
        initMarqueueView()
        initTips()
        playBaoJunEffect()

        // close_timestamp is read as seconds and compared with server time, not device time. For
        // example, a close time of 1000300 with a server clock of 1000000000 ms leaves 300
        // seconds.
        mCountDownLastSeconds =
            (mData?.rain_data?.close_timestamp ?: 0L) - ServerTime.currentTimeMillis() / 1000
        startCountDown()
        initListeners()
    }

    /**
     * The room id is a string and is parsed to Int. A missing room, a non-numeric id or a member
     * with no family (treated as 0) gives false unless the parsed id is also 0.
     */
    private fun isMyFamily(): Boolean {
        val room = LiveRoomStore.getCurrentRoom()
        val id = room?.id ?: return false
        val myFamilyId = AccountManager.getInstance().getCurrentMember().family?.id ?: 0
        val roomId = id.toIntOrNull()
        return roomId != null && myFamilyId == roomId
    }

    /**
     * Does nothing when effects are disabled in LiveUiConfig. Errors from the animation view are
     * logged rather than thrown, so the rest of the sheet still draws.
     */
    private fun playBaoJunEffect() {
        if (!LiveUiConfig.isEffectEnabled()) {
            return
        }
        mBinding?.let { binding ->
            try {
                binding.svgaBaojun.setmLoops(-1)
                binding.svgaBaojun.showEffect("baojun_new_enter.svga", null)
                binding.svgaBaojun.setCallback(object : SVGACallback {
                    override fun onFinished() {
                    }

                    override fun onPause() {
                    }

                    // Every third repeat switches to a random idle clip. The counter returns to 0
                    // after passing 10000 so it stays small, and 0 also counts as a multiple of 3.
                    override fun onRepeat() {
                        repeatCounts++
                        if (repeatCounts > 10000) {
                            repeatCounts = 0
                        }
                        if (repeatCounts % 3 == 0) {
                            binding.svgaBaojun.showEffect(getRandomSvga(), null)
                        }
                    }

                    override fun onStep(p0: Int, p1: Double) {
                    }
                })
            } catch (e: Throwable) {
                Logger.e("showEffect", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Sends one mutual_click_template event tagged with the current room id; when no tracker
     * service is registered, nothing is sent.
     */
    internal fun sensorsMutualClickEvent(
        element_content: String,
        is_success: Boolean = true
    ) {
        val sensor = ServiceLocator.getService(TrackService::class.java)
        sensor?.track(TrackEvent("mutual_click_template").apply {
            put("\$title", "FamilyAudio")
            put("\$element_content", element_content)
            put("mutual_click_is_success", is_success)
            put(
                "attachment_id", LiveRoomStore.getCurrentRoom()?.id
            )
        })
    }

    /**
     * Dims the view to half opacity while it is pressed and restores it on release or cancel.
     */
    private fun setAlphaChange(zatButton: View?) {
        zatButton?.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            false
        }
    }

    /**
     * Over 1.5 s the popup rises by the container's full height, swells from 0.8 to 1.2 and back,
     * and fades in and then out, all at the same time.
     */
    private fun showAnim(view: PublicLiveBaoJunNumberView, containerHeight: Int) {
        val translationY =
            ObjectAnimator.ofFloat(view, "translationY", 0f, -containerHeight.toFloat())
        translationY.interpolator = AccelerateDecelerateInterpolator()

        val scaleX =
            ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f, 1.2f, 1.0f, 0.8f)
        val scaleY =
            ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f, 1.2f, 1.0f, 0.8f)
        val alpha =
            ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.5f, 0.8f, 1.0f, 0.6f, 0.0f)

        val anim = AnimatorSet()
        anim.duration = 1500
        anim.playTogether(translationY, scaleX, scaleY, alpha)
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Ending is the only place the popup view is removed and animCount is decremented.
            override fun onAnimationEnd(animation: Animator) {
                mBinding?.layoutNumberContainer?.removeView(view)
                animCount--
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        anim.start()
    }

    /**
     * Shows the cost confirmation for a normal (0) or strong (1) attack. The callback runs only on
     * the positive button and gets the checkbox state.
     */
    private fun showAttackCheckDialog(type: Int, callback: ((type: Int, isSelect: Boolean) -> Unit)) {
        val context = context
        // Without an Activity context no dialog appears, so the attack request is never sent for
        // this click.
        if (context is Activity) {
            dialog = GiftHintDialog(context, object : GiftHintDialog.ConfirmCallback {
                override fun onPositiveClick(isChecked: Boolean) = callback(type, isChecked)
            })
            dialog?.show()
            dialog?.setTitleText("提示")
            // The do-not-ask checkbox always starts unchecked.
            dialog?.getCheckBox()?.isChecked = false
            val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
            when (type) {
                0 -> {
                    dialog?.setPositiveText("普通攻击")
                    // The displayed cost follows the currently selected reduce type, using the
                    // same mapping as the cost labels under the buttons.
                    val msgCount = when (mSelectAttackReduceType) {
                        1 -> config?.red_packet_rain_cfg?.defense_attack_cost
                        2 -> config?.red_packet_rain_cfg?.rage_attack_cost
                        else -> config?.red_packet_rain_cfg?.assisted_gold_val
                    } ?: 0
                    dialog?.setContentText("普通攻击将消耗${msgCount}小猪券")
                }

                1 -> {
                    dialog?.setPositiveText("强力攻击")
                    val msgCount = when (mSelectAttackReduceType) {
                        1 -> config?.red_packet_rain_cfg?.defense_strong_attack_cost
                        2 -> config?.red_packet_rain_cfg?.rage_strong_attack_cost
                        else -> config?.red_packet_rain_cfg?.attack_skill_gold_val
                    } ?: 0
                    dialog?.setContentText("强力攻击将消耗${msgCount}小猪券")
                }
            }
        }
    }

    /**
     * Plays the strong or normal hit clip on the attack layer, separate from the looping boss
     * clip.
     */
    private fun showAttackSvga(isAbnormalAttack: Boolean) {
        val effect =
            if (isAbnormalAttack) "baojun_attack_strong.svga" else "baojun_attack_normal.svga"
        mBinding?.svgaAttack?.showEffect(effect)
    }

    /**
     * Schedules one damage or intimacy popup. The first one, when none is active, shows at once.
     * Later ones alternate between the 500 ms and 900 ms delays so overlapping popups are spread
     * out.
     */
    internal fun showNumberAnim(isHurt: Boolean, count: Int, avatar: String? = null, icon: String? = null) {
        var random = 0
        // The range holds only 1 and 2, and the loop redraws whenever it hits the last slot. If
        // the last slot was 1, the result is always 2, and the reverse.
        if (animCount > 0) {
            do {
                val tempRandom = IntRange(1, 2).random(Random)
                random = if (tempRandom == -1 || tempRandom == lastRandom) {
                    -1
                } else {
                    tempRandom
                }
            } while (random == -1)
        }
        Logger.d(TAG, "random:$random")
        lastRandom = random

        animCount++
        MainHandler.postDelayed(animTs[random]) {
            showNumberAnimImpl(isHurt, count, avatar, icon)
        }
    }

    /**
     * Adds a number view pinned to the bottom of the container and starts its rise-and-fade
     * animation.
     */
    private fun showNumberAnimImpl(isHurt: Boolean, count: Int, avatar: String? = null, skill: String? = null) {
        context?.let { context ->
            mBinding?.let { binding ->
                PublicLiveBaoJunNumberView(context).also { view ->
                    binding.layoutNumberContainer.addView(view)
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params.setMargins(0, 0, DisplayUtil.dp2px(10), 0)
                    // A random bias between 0 and 1 places each popup at a random horizontal spot
                    // across the container.
                    params.horizontalBias = Random.nextFloat()
                    view.layoutParams = params
                    if (isHurt) {
                        view.showHurt(avatar, skill, count)
                    } else {
                        view.showIntimacy(count)
                    }
                    // The container height is read when the popup is added, so the popup climbs
                    // exactly to the top edge.
                    showAnim(view, binding.layoutNumberContainer.height)
                }
            }
        }
    }

    /**
     * Removing a pending tick before posting keeps repeated initView calls from running two
     * countdowns in parallel.
     */
    private fun startCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    /**
     * Clears every callback on the countdown handler, including the pending tick.
     */
    private fun stopCountDown() {
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Converts the three boss values into whole percentages with integer division.
     */
    private fun updateBaojunProgress() {
        mBinding?.let {
            // 血量
            val progressMax = mData?.rain_data?.progress_max ?: 0
            val current = (mData?.rain_data?.current_progress ?: 0).let { value ->
                if (value > progressMax) progressMax else value
            }
            val currentHp = progressMax - current
            // For example, progress_max 1000 and current 250 give HP 750 and 75%, and 333 of 1000
            // gives 66% because the remainder is dropped.
            val bloodPercent = if (progressMax == 0) 0 else (currentHp * 100) / progressMax

            // 怒气
            val maxRage = mData?.rain_data?.max_rage ?: 0
            val ragePercent = if (maxRage == 0) 0 else ((mData?.rain_data?.rage_value ?: 0) * 100) / maxRage

            // 防御
            val maxDefense = mData?.rain_data?.max_defense ?: 0
            val defensePercent =
                if (maxDefense == 0) 0 else ((mData?.rain_data?.defense_value ?: 0) * 100) / maxDefense

            it.ivBaojunAvatar.setImageResource(R.drawable.public_live_ic_baojun_avatar)
            it.progressBaojunBlood.setProgressDrawable(R.drawable.public_live_progress_baojun_blood)
            it.progressBaojunBlood.setProgress(bloodPercent, "$bloodPercent%")
            it.progressBaojunAnger.setProgressDrawable(R.drawable.public_live_progress_baojun_anger)
            it.progressBaojunAnger.setProgress(ragePercent, "$ragePercent%")
            it.progressBaojunDefense.setProgressDrawable(R.drawable.public_live_progress_baojun_defense)
            it.progressBaojunDefense.setProgress(defensePercent, "$defensePercent%")
        }
    }

    /**
     * The member's HP percentage comes from role hp over max_hp. Shown attack is the equipped
     * mount's bonus plus the role attack, for example 20 + 100 = 120.
     */
    private fun updateMyProgress() {
        mBinding?.let {
            // 生命值
            val maxHp = mData?.role?.max_hp ?: 0
            val percent = if (maxHp == 0) 0 else ((mData?.role?.hp ?: 0) * 100) / maxHp

            // A non-Int router result counts as a bonus of 0.
            val data = Router.buildRoute("/dress_up/used_mount_hurt_val").call()
            var ss = data as? Int ?: 0
            val attack = ss + (mData?.role?.attack ?: 0)
            ImageLoader.loadImage(
                it.ivMyAvatar, AccountManager.getInstance().getCurrentMember().avatar
                    ?: AccountManager.getInstance().getCurrentMember().avatar_url,
                isCircle = true
            )
            it.progressMyHp.setProgressDrawable(R.drawable.public_live_progress_my_hp)
            it.progressMyHp.setProgress(percent, "$percent%")
            it.tvMyAttack.text = "$attack"
        }
    }

    /**
     * Each section shows only the first entry of its list and is hidden when the list is null or
     * empty.
     */
    private fun updateRankList() {
        // subList(0, 1) is reached only for a non-empty list, so index 1 is always in range.
        val damageList = if (mData?.damage_list.isNullOrEmpty()) null else mData?.damage_list?.subList(0, 1)
        if (damageList.isNullOrEmpty()) {
            mBinding?.layoutDamageRank?.visibility = View.GONE
        } else {
            mBinding?.layoutDamageRank?.visibility = View.VISIBLE
            (mBinding?.rvDamageRank?.adapter as? PublicLiveBaojunAttackRankAdapter)?.setData(damageList)
        }

        val rageList = if (mData?.rage_list.isNullOrEmpty()) null else mData?.rage_list?.subList(0, 1)
        if (rageList.isNullOrEmpty()) {
            mBinding?.layoutRageRank?.visibility = View.GONE
        } else {
            mBinding?.layoutRageRank?.visibility = View.VISIBLE
            (mBinding?.rvRageRank?.adapter as? PublicLiveBaojunAttackRankAdapter)?.setData(rageList)
        }

        val defenseList = if (mData?.defense_list.isNullOrEmpty()) null else mData?.defense_list?.subList(0, 1)
        if (defenseList.isNullOrEmpty()) {
            mBinding?.layoutDefenseRank?.visibility = View.GONE
        } else {
            mBinding?.layoutDefenseRank?.visibility = View.VISIBLE
            (mBinding?.rvDefenseRank?.adapter as? PublicLiveBaojunAttackRankAdapter)?.setData(defenseList)
        }
    }

    /**
     * Returns empty creation extras, so view models built through this fragment's default factory
     * get no arguments or saved state from it.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * Another member's attack can change this member's numbers, so only the member's own bars are
     * redrawn. The true flag lets the reward tip take priority.
     */
    @Subscribe
    fun onBaojunAttack(event: BaojunAttackEvent) {
        Logger.d(TAG, "BaojunAttackEvent::$event")
        mData = LiveRoomStore.DranoLorState.peldeTiaMember
        updateMyProgress()
        checkShowAttackTips(true)
    }

    /**
     * A defense change redraws only the boss bars and the tip.
     */
    @Subscribe
    fun onBaojunDefenseRefresh(event: BaojunDefenseRefreshEvent) {
        Logger.d(TAG, "onBaojunDefenseRefesh::$event")
        mData = LiveRoomStore.DranoLorState.peldeTiaMember
        updateBaojunProgress()
        checkShowAttackTips()
    }

    /**
     * A hit triggers a popup, possibly the member's own attack clip, updated ranks, tip and bars,
     * and possibly a reward message.
     */
    @Subscribe
    fun onBaojunHurt(event: BaojunHurtEvent) {
        Logger.d(TAG, "onBaojunHurt::$event")
        val topPlayer = event.member
        mData = LiveRoomStore.DranoLorState.peldeTiaMember
        topPlayer?.let {
            // Popups appear only for attack_mode 0 with positive damage; other hits still update
            // the rest of the sheet.
            if (it.attack_mode == 0) {
                if (it.hurt_val > 0) {
                    showNumberAnim(true, it.hurt_val, it.avatar_url, it.skill_url)
                    // The hit clip plays only when the attacker is the signed-in member, and a
                    // missing strength flag counts as normal.
                    if (it.id == AccountManager.getMemberId()) {
                        showAttackSvga(isAbnormalAttack = event.isStrong ?: false)
                    }
                }
            }
        }
        updateRankList()
        checkShowAttackTips()
        initProgress(isAbnormal = event.isStrong ?: false)
        checkShowRewardFloat(topPlayer, isAbnormal = event.isStrong ?: false)
    }

    @Subscribe
    fun onBaojunViewChanged(event: BaojunViewChangedEvent) {
        // The server signalled that the boss view closed, so the sheet closes too.
        if (event.isClosed) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate means events can arrive before the view exists; each handler
        // uses the binding null-safely.
        EventCenter.register(this)
    }

    /**
     * The binding is created once and kept. A later onCreateView returns the same root without
     * rebuilding it or reloading data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PublicLiveBaojunBottomDialogBinding.inflate(inflater, container, false)
            mData = LiveRoomStore.DranoLorState.peldeTiaMember
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventCenter.unregister(this)
    }

    /**
     * Stopping the animation, countdown, relive observer and marquee here stops work tied to a
     * sheet the user no longer sees.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mBinding?.svgaBaojun?.stopEffect()
        stopCountDown()
        ReliveCountDownManager.removeObserver(reliveCountDownObserver)

        mMarqueueMesssageQueue?.release()
    }

    /**
     * Re-reads the room snapshot and runs the full initView again, restarting the countdown and
     * rebuilding the marquee queue.
     */
    fun refreshAllUI() {
        mData = LiveRoomStore.DranoLorState.peldeTiaMember
        initView()
        Logger.d(TAG, "refreshAllUI")
    }

    /**
     * The relive observer is attached only when the sheet is shown through this method.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        ReliveCountDownManager.addObserver(reliveCountDownObserver)
    }

    /**
     * Blocks attacks unless the boss is in progress_status 1, and shows the defeat toast
     * otherwise. Each strength has its own "do not ask again" flag, saved only when the dialog's
     * positive button is pressed.
     */
    private fun attack(attackType: Int) {
        val canAttack = mData?.rain_data != null && mData?.rain_data?.progress_status == 1
        if (!canAttack) {
            ToastUtil.show(LiveUiConfig.getDefeatTipPrefix() + "欧尼已被击败")
            return
        }
        if (attackType == 0) {
            val hasCheck =
                PrefUtil.getInstance().getBoolean("ignore_attack_dialog", false)
            if (!hasCheck) {
                showAttackCheckDialog(0) { _, isSelect ->
                    PrefUtil.getInstance().putBoolean("ignore_attack_dialog", isSelect)
                    apiRedPacketAssist(0)
                }
            } else {
                apiRedPacketAssist(0)
            }
        } else if (attackType == 1) {
            val hasCheck =
                PrefUtil.getInstance().getBoolean("ignore_attack2_dialog", false)
            if (!hasCheck) {
                showAttackCheckDialog(1) { _, isSelect ->
                    PrefUtil.getInstance().putBoolean("ignore_attack2_dialog", isSelect)
                    apiRedPacketAssist(1)
                }
            } else {
                apiRedPacketAssist(1)
            }
        }
    }
}
