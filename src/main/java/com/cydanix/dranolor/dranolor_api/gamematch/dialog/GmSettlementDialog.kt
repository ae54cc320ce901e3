/*
 * Shows a non-cancelable end-of-match settlement dialog that lists each player's result and closes
 * itself after a countdown. The caller hands over the result through bindData before the view is
 * created, and bindData works out how long the countdown runs. onViewCreated then picks the result
 * image, fills the player list, observes follow updates from GameMatchViewModel and starts the
 * timer. The dialog closes when the countdown ends (posting "game_time_out"), when secondText is
 * tapped (posting "game_not_play"), or when a GameStartPlayingEvent arrives on the event bus. Each
 * of these closes goes through the guarded dismissAllowingStateLoss override.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dpToPxInt
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogGmSettlementBinding
import com.cydanix.dranolor.dranolor_api.gamematch.adapter.GmSettlementAdapter
import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmSettlementResult
import com.cydanix.dranolor.dranolor_api.gamematch.viewmodel.GameMatchViewModel
import com.cydanix.makeVisible
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.effect.IEffectView
import app.event.bus.EventBusProxy
import event.GameStartPlayingEvent
import app.event.model.SourceEvent
import app.dranolor.state.DranoLorState
import router.Router
import app.session.AuthSession
import app.task3.Threads
import kotlin.concurrent.thread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GmSettlementDialog : BaseDialogFragment() {

    private var mSettlementBean: GmSettlementResult? = null
    private var mAdapter: GmSettlementAdapter? = null
    var mBinding: DialogGmSettlementBinding? = null
    private var timer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds; it stays at 15000 unless bindData computes a later
     * deadline.
     */
    private var mCountDownTime: Long = 15000
    var gameMatchViewModel: GameMatchViewModel? = null

    /**
     * Must run before onViewCreated, because initView reads the bean and startCountDown reads
     * mCountDownTime. Example: count_down = now + 10 s gives a difference of 10, which becomes
     * 10000 ms; a null, zero or past count_down gives 15000 ms.
     */
    fun bindData(mSettlementBean: GmSettlementResult?) {
        this.mSettlementBean = mSettlementBean
        // count_down 为结束时间戳（秒），已过期时使用默认 15 秒
        val deadlineSec = mSettlementBean?.count_down ?: 0L
        // The deadline is in seconds, so the current time is divided down to seconds and the
        // difference is also in seconds.
        val remainMs = deadlineSec - (System.currentTimeMillis() / 1000)
        mCountDownTime = if (remainMs > 0) remainMs * 1000 else 15000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation and inflated only on the first call.
        if (mBinding == null) {
            mBinding = DialogGmSettlementBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    /**
     * Delivered on the main thread, so the dialog can be dismissed directly when play starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGameStartPlaying(event: GameStartPlayingEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Tapping outside or pressing back never closes the dialog, so only the timer, the
            // buttons or the bus event can close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModelObserver()
        startCountDown()
    }

    private fun initView() {
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setOnBackListener {

        }
        val context = context ?: return
        val binding = mBinding ?: return
        Log.i(TAG, "init $mSettlementBean")
        // 根据 user_result 中当前用户的 isWin 设置图片
        val myResult = mSettlementBean?.user_result?.firstOrNull { it?.id == AuthSession.userId }
        // An is_win of 2 selects gm_settlement_win and 1 selects gm_settlement_lose; any other
        // value, or null, falls to gm_settlement_draw.
        when (myResult?.is_win) {
            2 -> binding.image.setImageResource(ResourceIds.gm_settlement_win)
            1 -> binding.image.setImageResource(ResourceIds.gm_settlement_lose)
            else -> binding.image.setImageResource(ResourceIds.gm_settlement_draw)
        }

        mAdapter = GmSettlementAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        mAdapter?.setData(mSettlementBean?.user_result, true)

        // Tapping a row asks the view model to follow that user, and the adapter is updated later
        // through the targetIdLive observer.
        mAdapter?.setItemClickListener { item -> gameMatchViewModel?.followUser(item.id) }

        binding.secondText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                EventBusProxy.post(SourceEvent("game_not_play"))
                dismissAllowingStateLoss()
            }
        })

        binding.thirdText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Both buttons are hidden before the leave request, so neither can be tapped again
                // while it is in progress.
                binding.secondText.visibility = View.GONE
                binding.thirdText.visibility = View.GONE
                // With no current room, 0 and an empty string are sent as the pk id and room id.
                val pkId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
                val roomId = DranoLorState.currentRoom?.id ?: ""
                gameMatchViewModel?.leaveMatch(pkId,roomId)
            }
        })
    }

    private fun initViewModelObserver() {
        // Uses a view model assigned from outside if there is one; otherwise it gets one scoped to
        // this fragment.
        if (gameMatchViewModel == null) {
            gameMatchViewModel = ViewModelProvider(this).get(GameMatchViewModel::class.java)
        }
        gameMatchViewModel?.targetIdLive?.observeSelectively(
            false, viewLifecycleOwner, Observer { targetId ->
                mAdapter?.markFollowed(targetId.orEmpty())
            }
        )
    }
    private fun showCoinRewardAnim(coinAmount: Long) {
        // The asset is opened off the main thread, and the stream is then handed to the effect
        // view on the main thread.
        thread {
            val input = context?.assets?.open("gm_rg_reward_coins.svga") ?: return@thread
            Threads.runOnMainDelayed {
                mBinding?.apply {
                    val view = svgaReward
                    makeVisible(view)
                    view.showEffectWithInputStream(
                        input, "gm_rg_reward_coins.svga",
                        arrayOf("coins"), arrayOf("" + coinAmount),
                        arrayListOf(TextPaint().apply {
                            textSize = dpToPxInt(16).toFloat()
                            typeface = Typeface.DEFAULT_BOLD
                            color = Color.parseColor("#FFD600")
                        }), intArrayOf(1),
                        false,
                        object : IEffectView.EffectCallback {
                            override fun onFinished() {
                                Log.i(TAG, "onAnimalFinished")
                            }

                            override fun onLoadError(errMsg: String) {
                                Log.i(TAG, "onLoadError" + errMsg)
                            }
                        }
                    )
                }
            }
        }
    }
    private fun startCountDown() {
        timer = object : CountDownTimer(mCountDownTime, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, so 14500 ms reads as 14.
                Threads.runOnMainDelayed { mBinding?.firstText?.text = "${millisUntilFinished / 1000}秒后自动离开房间" }
            }
            override fun onFinish() {
                EventBusProxy.post(SourceEvent("game_time_out"))
                dismissAllowingStateLoss()
            }
        }
        timer?.start()
    }

    /**
     * Unregistering and cancelling the timer stop bus events and onFinish from reaching a
     * destroyed dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        timer?.cancel()
        timer = null
    }

    override fun dismissAllowingStateLoss() {
        // The timer, the bus event and the buttons can each call this, so it returns early when
        // the fragment is not added or has no fragment manager.
        if (!isAdded || fragmentManager == null){
            return
        }
        super.dismissAllowingStateLoss()
    }
    companion object {
        private const val TAG = "GmSettlementDialog"
    }
}
