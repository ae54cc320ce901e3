/*
 * Shows a family PK countdown whose length in seconds is set by bindData, and opens a rules dialog
 * when the state text is tapped. bindData stores the seconds and then either starts a tick on the
 * main looper or hides the view. Each tick shows the count, lowers it by one and posts itself
 * again one second later. Once the count goes below zero, release stops the ticks and hides the
 * view. bindData and the runnable share the seconds counter, and both run on the main thread.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePkFamilyCountDownViewBinding
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKRulesDialog
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.member.common.utils.NoDoubleClickListener

class PKFamilyCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Remaining seconds. bindData sets it and each tick lowers it by one, so it ends at -1 when
     * the countdown finishes.
     */
    private var mCountDownSeconds = 0L // 倒计时秒数
    /**
     * Bound to the main looper so the runnable can update the text views directly.
     */
    private val mCountDownHandler: Handler = Handler(Looper.getMainLooper()) // 倒计时Handler

    private var mBinding: PublicLivePkFamilyCountDownViewBinding? = null

    init {
        mBinding = PublicLivePkFamilyCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        mBinding?.stateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // 跳转到游戏规则
                NavigatorHolder.showDialog(
                    PKRulesDialog().apply {
                        // The rules text comes from the module config when present. The literal
                        // below is used whenever the config, its switch branch or the text field
                        // is null.
                        val configuration = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                        bindData(
                            "游戏PK规则",
                            configuration?.tt_ab_switch?.ab_live_pk?.pk_family_rules_text2
                                ?: ("1.家族游戏PK每日开启2次（11：00和19：00），每次会提前10分钟告知PK对手，若在开始时家族房间不存在或家族长未在线，则直接判为失败，该种形式的失败将损失0.5%的家族资产，对手则直接胜利，开启红包雨。\n" +
                                    "若双方均存在家族房间不存在或家族长未在线情况，则双方均扣除0.5%的家族资产，勇敢战斗吧~\n" +
                                    "2.家族游戏PK当前PK的游戏为消消乐，之后仍会拓展更多游戏；    \n" +
                                    "    PK规则：\n" +
                                    "    PK双方家族每个家族选出3位参赛选手，参加消消乐游戏，3位选手的总分和游戏过程中家族收到礼物的金币*100作为家族的总分数，总分高的家族获胜\n" +
                                    "3.家族游戏PK奖惩机制：\n" +
                                    "    获胜的家族有红包雨，仅获胜家族成员可以抢红包，红包雨瓜分1%获胜家族资产+1%败方家族的家族资产，过时不候哦~\n" +
                                    "    失败的家族将扣除1%的家族资产，但也不要气馁，胜负乃兵家常事~")
                        )
                    }
                )
            }
        })
    }

    /**
     * Reached both when the count runs out and when bindData gets a time that is zero or less.
     */
    private fun release() {
        stopCountDown()
        gone(this)
    }

    private fun startCountDown() {
        // Clearing pending ticks first means a second bindData call restarts from the new time
        // instead of running two ticks at once.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * 倒计时Runnable
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // The first field is seconds / 60 (whole minutes) and the second is the leftover
            // seconds, so 125 shows as "02:05".
            val hours = mCountDownSeconds / 60
            val minutes = mCountDownSeconds % 60
            mBinding?.firstText?.text = String.format("%02d:%02d", hours, minutes)
            // With time 3 the view shows 00:03, 00:02, 00:01 and 00:00, one second apart. After
            // 00:00 the counter becomes -1 and the view hides at once.
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                release()
            }
        }
    }

    /**
     * 设置倒计时时间
     * @param time 倒计时时间（秒）
     */
    fun bindData(title: String?, time: Long) {
        mBinding?.secondText?.text = title
        mCountDownSeconds = time
        // A time of zero or less hides the view without posting any tick.
        if (time > 0) {
            startCountDown()
            visible(this)
        } else {
            release()
        }
    }
}
