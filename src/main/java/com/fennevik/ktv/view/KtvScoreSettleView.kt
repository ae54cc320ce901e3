/*
 * Shows a KTV score settlement panel and a countdown that closes it. bindData fills the result,
 * song name and score. It also fills an achievement grid whose column count and item size depend
 * on how many tags there are. startCountDown posts a main-thread runnable that lowers
 * mCountDownSeconds, updates the text each second and calls the stored end action when it reaches
 * zero. stopCountDown cancels the runnable and calls that action at once. Detaching from the
 * window only cancels it.
 */
package com.fennevik.ktv.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.spine.dp as dpToPx
import com.fennevik.ktv.bean.KtvAchievementCount
import com.fennevik.ktv.bean.KtvReceiveScoreInfo
import com.fennevik.ktv.score.KtvAchievementAdapter
import im.zego.goenjoy.databinding.PublicLiveKtvScoreViewBinding

class KtvScoreSettleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private var mBinding: PublicLiveKtvScoreViewBinding? = null

    private var mCountDownRunnable: Runnable
    private var mCountDownSeconds = 5
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private var mEndAction: (() -> Unit)? = null
    private var mData: KtvReceiveScoreInfo? = null

    init {
        mBinding = PublicLiveKtvScoreViewBinding.inflate(LayoutInflater.from(context), this, true)
        // 倒计时
        mCountDownRunnable = object : Runnable {
            override fun run() {
                // The value is lowered before it is shown. For a start of 5 the text reads 4S at
                // once, then 3, 2, 1 and 0 a second apart, and the end action runs on the 0 tick
                // about four seconds after start. A start of 0 or below ends on the first tick.
                mCountDownSeconds --
                mBinding?.tvCountDown?.text = "分数结算完成（${mCountDownSeconds}S）"
                if (mCountDownSeconds > 0) {
                    mHandler.postDelayed(this, 1000)
                } else {
                    mEndAction?.invoke()
                }
            }
        }

    }

    /**
     * Binding does not touch the countdown. Each bind with tags creates a new layout manager and
     * adapter.
     */
    fun bindData(info: KtvReceiveScoreInfo?) {
        mData = info
        mBinding?.let { binding ->

            if (info?.achievement_tags.isNullOrEmpty()) {
                mBinding?.clAchievement?.visibility = View.GONE
            } else {
                mBinding?.clAchievement?.visibility = View.VISIBLE
                val size = info?.achievement_tags?.size ?: 0
                var itemWidth = 82.dpToPx()
                var itemHeight = 26.dpToPx()
                // Five or more tags give 3 columns of 68x22 dp. Three or four give 2 columns of
                // 82x26 dp. One or two give a single column of 110x33 dp.
                val spanCount = when {
                    size >= 5 -> {
                        itemWidth = 68.dpToPx()
                        itemHeight = 22.dpToPx()
                        3
                    }
                    size >= 3 -> {
                        itemWidth = 82.dpToPx()
                        itemHeight = 26.dpToPx()
                        2
                    }
                    else -> {
                        itemWidth = 110.dpToPx()
                        itemHeight = 33.dpToPx()
                        1
                    }
                }
                mBinding?.rvAchievement?.layoutManager = GridLayoutManager(context, spanCount)
                val adapter = KtvAchievementAdapter(itemWidth, itemHeight)
                mBinding?.rvAchievement?.adapter = adapter

                // Each tag entry's pair becomes one KtvAchievementCount, in the tags' iteration
                // order. The second value is used as the count.
                val data = info?.achievement_tags?.let { tags -> tags.toList()?.map {
                    // key 为成就编号，无法解析时按 1 处理
                    val achievement = KtvAchievementCount()
                    achievement.achievement = it.first.toIntOrNull() ?: 1
                    achievement.count = it.second
                    return@map achievement
                } }

                adapter.setData(data)
            }


            // 结果
            binding.tvBeat.text = "${info?.result ?: "0%"}"
            // 歌名
            binding.tvSongName.text = "${info?.song_name ?: ""}"
            // 分数
            binding.tvSongScore.text = "${info?.total_score ?: 0}"
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This cancels only the pending tick. The end action is not called, so a view detached
        // mid-countdown never reports completion.
        mHandler.removeCallbacks(mCountDownRunnable)
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * 分数结算倒计时
     */
    fun startCountDown(value: Int, endAction: () -> Unit) {
        mCountDownSeconds = value
        mEndAction = endAction
        // Cancelling first keeps a restart from leaving two chains of the same runnable running,
        // which would tick twice per second.
        mHandler.removeCallbacks(mCountDownRunnable)
        mHandler.post(mCountDownRunnable)
    }

    fun stopCountDown() {
        mHandler.removeCallbacks(mCountDownRunnable)
        // mEndAction is never cleared, so this calls the action from the most recent
        // startCountDown, even if that countdown already ended.
        mEndAction?.invoke()
    }


}
