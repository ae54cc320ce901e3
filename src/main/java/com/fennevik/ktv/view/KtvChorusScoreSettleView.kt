/*
 * Shows the chorus score settlement card. bindData fills the achievement and singer-avatar grids,
 * the top scorer's avatar, nickname and follow button, and the total score. The follow button
 * appears only after an async member lookup reports that the top scorer is not yet followed. A
 * main-thread countdown updates a label each second and then runs the caller's end action;
 * starting, stopping and detaching all cancel the pending tick.
 */
package com.fennevik.ktv.view

import app.session.AuthSession
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fennevik.ktv.bean.KtvAchievementCount
import com.fennevik.ktv.bean.KtvReceiveScoreInfo
import com.fennevik.ktv.score.KtvAchievementAdapter2
import com.fennevik.ktv.score.KtvMemberAvatarsAdapter
import app.util7.ScreenUtils
import app.display.dpToPx
import app.common.request.request
import im.zego.goenjoy.databinding.PublicLiveKtvScoreChrousViewBinding
import im.zego.ktv.chorus.protocol.KTVSongApi
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import app.router.config.Router
import result.LiveResult
import app.common.util.isNullish

/**
 * 合唱 - 分数结算view
 */
class KtvChorusScoreSettleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The runnable decrements before it displays. So startCountDown(5) shows 4 at once, then 3, 2,
     * 1 and 0 a second apart, and the end action runs on the 0 tick, about four seconds after
     * start.
     */
    private var mCountDownSeconds = 5
    private val mHandler = Handler(Looper.getMainLooper())
    private var mData: KtvReceiveScoreInfo? = null
    private var mEndAction: (() -> Unit)? = null
    private var mBinding: PublicLiveKtvScoreChrousViewBinding? = null

    private val mCountDownRunnable = object : Runnable {
        override fun run() {
            mCountDownSeconds--
            mBinding?.tvCountDown?.text = "分数结算完成（${mCountDownSeconds}S）"
            // A start value of 0 or less reaches the end action on the first tick.
            if (mCountDownSeconds > 0) {
                mHandler.postDelayed(this, 1000)
            } else {
                mEndAction?.invoke()
            }
        }
    }

    init {
        mBinding = PublicLiveKtvScoreChrousViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 查询关注状态，未关注时回调 true
     */
    private fun checkFollowState(targetId: String?, stateCallback: ((Boolean) -> Unit)) {
        // A null id returns without calling back, so the follow button is never made visible.
        if (targetId == null) return
        RetrofitProvider.instance.getInstanceForClass(KTVSongApi::class.java).getMemberInfo(targetId).request {
            // A follow_type of 1 or 3 counts as already followed. A null member yields true,
            // meaning not followed. Errors and failures yield false.
            onSuccess { _, member ->
                stateCallback.invoke(!(member?.follow_type == 1 || member?.follow_type == 3))
            }
            onError { _, _ ->
                stateCallback.invoke(false)
            }
            onFailure { _, _ ->
                stateCallback.invoke(false)
            }
        }
    }

    fun followTa(nodeId: String?) {
        // The result is observed only when the built call is a LiveResult<Boolean>. Only a true
        // result disables the button and dims it.
        val apiCall = Router.buildRoute("/follow/somebody").callFactory("target_id", nodeId).build()
        (apiCall as? LiveResult<Boolean>)?.observe {
            if (it == true) {
                mBinding?.tvFollow?.isClickable = false
                mBinding?.tvFollow?.text = "已关注"
                mBinding?.tvFollow?.alpha = 0.5f
            }
        }
    }

    /**
     * 绑定数据
     */
    fun bindData(data: KtvReceiveScoreInfo?) {
        this.mData = data
        mBinding?.let { binding ->
            binding.rvAchievementList?.layoutManager = GridLayoutManager(context, 2)
            val achievementAdapter = KtvAchievementAdapter2(dpToPx(82), dpToPx(26))
            binding.rvAchievementList?.adapter = achievementAdapter
            // Each tag entry becomes a count item. A key that is not a number falls back to
            // achievement 1.
            achievementAdapter.setData(data?.achievement_tags?.toList()?.map { pair ->
                KtvAchievementCount().apply {
                    achievement = pair.first.toIntOrNull() ?: 1
                    count = pair.second.toInt()
                }
            })

            binding.rvAvatars?.layoutManager = GridLayoutManager(context, 4)
            // 头像宽度 = （屏幕宽度 * 0.35 - 左右边距 - 间距 * 3）/ 4
            val screenWidth = ScreenUtils.getScreenWidth(context)
            // Example: with dpToPx(9)=27 and dpToPx(4)=12 on a 1080px screen, (378 - 54 - 36) / 4
            // = 72px per avatar.
            val avatarWidth = ((screenWidth * 0.35f - dpToPx(9) * 2 - dpToPx(4) * 3) / 4).toInt()
            val mMemberAvatarsAdapter = KtvMemberAvatarsAdapter(avatarWidth)
            binding.rvAvatars?.adapter = mMemberAvatarsAdapter
            mMemberAvatarsAdapter.setData(data?.singer_member_list)

            val highestMember = data?.top1_member
            // With no top scorer, or one whose id is nullish, the highest-score block is hidden,
            // including the follow button.
            if (highestMember == null || highestMember.id.isNullish()) {
                binding.ivAvatarHighest?.visibility = View.GONE
                binding.tvNickname?.visibility = View.GONE
                binding.tvFollow?.visibility = View.GONE
            } else {
                binding.ivAvatarHighest?.visibility = View.VISIBLE
                binding.tvNickname?.visibility = View.VISIBLE
                // 判断是否是本人
                if (highestMember.id != AuthSession.userId) {
                    // 判断是否已关注
                    checkFollowState(highestMember.id) {
                        // This runs when the lookup answers, and it is never reached for the
                        // signed-in user. The click follows the top scorer of the data held when
                        // it is tapped.
                        if (it) {
                            mBinding?.tvFollow?.visibility = View.VISIBLE
                            mBinding?.tvFollow?.text = "关注"
                            mBinding?.tvFollow?.alpha = 1f
                            mBinding?.tvFollow?.setOnClickListener { followTa(data?.top1_member?.id) }
                        }
                    }
                }
                ImageLoader.loadUrl(binding.ivAvatarHighest, highestMember.avatar_url ?: "", isCircle = true)
                binding.tvNickname?.text = highestMember.nickname ?: ""
            }

            binding.tvSongScore.text = "${data?.total_score ?: 0}"
        }
    }

    override fun onDetachedFromWindow() {
        // This only cancels the tick. Unlike stopCountDown, it does not call the end action.
        mHandler.removeCallbacks(mCountDownRunnable)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    fun startCountDown(mCountDownSeconds: Int, endAction: () -> Unit) {
        this.mCountDownSeconds = mCountDownSeconds
        this.mEndAction = endAction
        // Cancelling first keeps a restart from running two tick chains at once.
        mHandler.removeCallbacks(mCountDownRunnable)
        mHandler.post(mCountDownRunnable)
    }

    fun stopCountDown() {
        mHandler.removeCallbacks(mCountDownRunnable)
        // The end action runs whether or not a countdown is active, and again if it already
        // finished.
        mEndAction?.invoke()
    }

}
