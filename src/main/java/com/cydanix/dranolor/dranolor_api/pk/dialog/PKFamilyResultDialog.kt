/*
 * Shows the result of a family PK: both sides' avatars and titles, a per-game score list with
 * summed totals, and a win, lose or draw layout chosen by the bound status. It then closes itself
 * when a per-second countdown runs out. bindData must be called before the view is created,
 * because onCreateView builds the view and reads the data only once. The countdown starts on a
 * main-thread handler, and onDismiss removes the pending tick.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkFamilyResultBinding
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKGameScoreListAdapter
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 家族PK结果框
 *
 */
class PKFamilyResultDialog : BaseDialogFragment() {

    /**
     * Plain holder filled by the caller. Status 1, 2 and 3 select the win, lose and draw layouts;
     * any other value leaves the default layout, but the countdown still runs.
     */
    class ResultData {
        var leftImageUrl: String? = null
        var rightImageUrl: String? = null
        var leftTitle: String? = null
        var rightTitle: String? = null
        var settleList: List<GameSettle>? = null
        var status: Int? = 0
        var totalAmount: Long? = 0
        var winAmount: Long? = 0
        var lossPercent: Float? = 0f
        var countDownSeconds: Long? = 0
    }

    private var mBinding: DialogPkFamilyResultBinding? = null
    private var mData: ResultData? = null
    private var mCountDownSeconds: Long = 0


    private val mCountDownHandler = Handler(Looper.getMainLooper())

    /**
     * Each tick writes the current value, then decrements and either reschedules one second later
     * or dismisses. With countDownSeconds 3 it shows 3, 2, 1 and 0, and it dismisses in the tick
     * that shows 0, about three seconds after start.
     */
    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            when (mData?.status) {
                1 -> {
                    mBinding?.thirdText?.text = "${mCountDownSeconds}s后开启红包雨"
                }
                // In the lose layout thirdText holds the loss percentage, so the countdown goes on
                // the confirm text instead.
                2 -> {
                    mBinding?.sixthText?.text = "确定(${mCountDownSeconds}s)"
                }
                3 -> {
                    mBinding?.sixthText?.text = "确定(${mCountDownSeconds}s)"
                }
            }
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initScores() {
        val binding = this.mBinding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter =
            PKGameScoreListAdapter().also { it.updateSettles(mData?.settleList) }
        // Null scores count as 0, and a null or empty list shows "0"; for example, scores of 120
        // and 80 show 200.
        binding.firstText.text = (mData?.settleList?.sumOf { it.cur_scores ?: 0 } ?: 0).toString()
        binding.secondText.text = (mData?.settleList?.sumOf { it.cur_target_scores ?: 0 } ?: 0).toString()
    }

    private fun initView() {
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val binding = this.mBinding ?: return
        // Tapping the close image or the confirm text dismisses at once, and onDismiss then stops
        // the countdown early.
        binding.fifthImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.sixthText?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        ImageLoader.loadUrl(binding.firstImage, mData?.leftImageUrl, isCircle = true)
        binding.fourthText?.text = mData?.leftTitle
        ImageLoader.loadUrl(binding.secondImage, mData?.rightImageUrl, isCircle = true)
        binding.fifthText?.text = mData?.rightTitle
        when (mData?.status) {
            1 -> {
                binding.seventhImage?.setImageResource(ResourceIds.pkFamilyResultWin)
                binding.thirdImage?.visibility = View.VISIBLE
                binding.fourthImage?.visibility = View.GONE
                binding.thirdText?.visibility = View.VISIBLE
                // The win layout keeps thirdText for the red-packet-rain countdown and hides the
                // confirm text, so only the close image can end it early.
                binding.sixthText?.visibility = View.GONE
            }
            2 -> {
                binding.seventhImage?.setImageResource(ResourceIds.pkFamilyResultLose)
                binding.thirdImage?.visibility = View.GONE
                binding.fourthImage?.visibility = View.VISIBLE
                binding.thirdText?.visibility = View.VISIBLE
                binding.thirdText?.text = "本局损失：${mData?.lossPercent ?: 0}%家族资产"
                binding.sixthText?.visibility = View.VISIBLE
            }
            3 -> {
                binding.seventhImage?.setImageResource(ResourceIds.pkFamilyResultDraw)
                binding.thirdImage?.visibility = View.GONE
                binding.fourthImage?.visibility = View.GONE
                binding.thirdText?.visibility = View.GONE
                binding.sixthText?.visibility = View.VISIBLE
            }
        }
        // Runs after the binding exists, so the countdown's first tick, posted at once, can write
        // into the views.
        initScores()
        startCountDown()
    }

    private fun startCountDown() {
        // Removing first keeps a repeated start from running two ticks per second.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    fun bindData(mData: ResultData?) {
        this.mData = mData
        // Null data or a null countDownSeconds gives 0, which dismisses on the first tick.
        mCountDownSeconds = mData?.countDownSeconds ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and initialises once per instance, so a bindData call made after this does not
        // reach an existing view.
        if (mBinding == null) {
            mBinding = DialogPkFamilyResultBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }
}
