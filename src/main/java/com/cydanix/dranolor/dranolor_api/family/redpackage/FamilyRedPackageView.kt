package com.cydanix.dranolor.dranolor_api.family.redpackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fennevik.ktv.ApplauseGiftHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.LayoutFamilyRedpackageBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.res.values.GiftConfig
import router.Router
import util.isNullish

/**
 * Shows the family red-packet entry and maps an integer state to its images, progress ring and
 * looping SVGA effect. States 1 to 3 show the view, and 0 or any other value hides it. Rooms whose
 * show_type is 12 hide it whatever the state. A click acts on the stored state: state 1 shows a
 * "not open" toast, state 2 opens the detail page, and both pass through the family asset check
 * first. State 3 opens the page at once. Each click then asks FamilyRedPacketManager to fetch the
 * packet info again. The state is applied again on onResume and when the window becomes visible,
 * because effects are only started while the app is in the foreground.
 */
class FamilyRedPackageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var mBinding: LayoutFamilyRedpackageBinding? = null
    private var state = 0

    init {
        mBinding = LayoutFamilyRedpackageBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onViewClick()
            }
        })
    }

    /**
     * Runs onEnough only when assets are at least the limit (equal passes). Otherwise it shows a
     * toast that includes the limit.
     */
    private class AssetsLimitCallback(private val limit: Long, private val onEnough: () -> Unit) :
            (Long) -> Unit {
        override fun invoke(assets: Long) {
            if (assets >= limit) {
                onEnough.invoke()
            } else {
                ToastUtils.showToast("家族资产小于${limit},无法参与家族红包")
            }
        }
    }

    private object ShowNotOpenAction : () -> Unit {
        override fun invoke() {
            ToastUtils.showToast("活动暂未开启")
        }
    }

    private fun checkFamilyAssets(callback: () -> Unit) {
        val config = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
        val assetsLimit = config?.family_red_packet_cfg?.family_assets_limit ?: 10000L
        FamilyRedPacketManager.fetchFamilyAssets(AssetsLimitCallback(assetsLimit, callback))
    }

    private fun enterDetail() {
        val room = DranoLorState.getCurrentRoom()
        val roomId = room?.id
        if (isNullish(roomId)) {
            ToastUtils.showToast("未获取到房间信息，请稍后再试")
            return
        }
        // A null member list is sent as a count of 0.
        val member_list = room?.member_list
        val count = member_list?.size ?: 0
        // The page host is chosen by whether the test environment is enabled.
        val host = if (AppGlobals.isTestEnabled()) "https://h5-test.social.example" else "https://h5.social.example"
        // is_playing_game is true when the room is playing a game or ApplauseGiftHelper reports
        // the mic on.
        val url = "$host/webview/page/social/view/family/hongbao/index.html?room_id=$roomId&num=$count&is_playing_game=${room != null && (room.isPlayingGame() || ApplauseGiftHelper.isMicOn())}"
        Router.buildRoute("/webview")
                .addParameter("url", url)
                .addParameter("show_title_bar", false)
                .send()
    }

    private fun onViewClick() {
        when (state) {
            1 -> checkFamilyAssets(ShowNotOpenAction)
            2 -> checkFamilyAssets { enterDetail() }
            3 -> enterDetail()
            else -> {}
        }
        // Runs for every state, including hidden ones, right after the click is dispatched,
        // without waiting for the asset check.
        FamilyRedPacketManager.fetchRedPacketInfo(true)
    }

    private fun showAwardingSvga() {
        // When the app is in the background no effect starts; onResume or a visibility change
        // calls updateByState again to start it.
        if (!AppGlobals.isForeground()) return
        mBinding?.let {
            GiftConfig.getLogger().i("SVGA_RPG_TEST", "showAwardingSvga")
            // The running effect is stopped first so the new file replaces it rather than
            // overlapping it.
            it.svgaImage.stopEffect()
            it.svgaImage.setmLoops(-1)
            it.svgaImage.showEffect("family_red_packet_awarding.svga", null)
        }
    }

    private fun showInProgressSvga() {
        if (!AppGlobals.isForeground()) return
        mBinding?.let {
            GiftConfig.getLogger().i("SVGA_RPG_TEST", "showInProgressSvga")
            it.svgaImage.stopEffect()
            it.svgaImage.setmLoops(-1)
            it.svgaImage.showEffect("family_red_packet_open.svga", null)
        }
    }

    private fun stopSvga() {
        mBinding?.svgaImage?.stopEffect()
    }

    fun onResume() {
        updateByState(state)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            updateByState(state)
        }
    }

    fun updateByState(state: Int) {
        // The state is stored before the early returns, so a later onResume or visibility change
        // applies the latest value.
        this.state = state
        val isLiveStrand = DranoLorState.getCurrentRoom()?.show_type == 12
        if (isLiveStrand) {
            visibility = View.GONE
            return
        }
        val binding = mBinding ?: return
        when (state) {
            0 -> {
                visibility = View.GONE
            }
            1 -> {
                visibility = View.VISIBLE
                // INVISIBLE keeps the ring's layout space, so the idle images don't shift.
                binding.progressView.visibility = View.INVISIBLE
                binding.secondImage.setImageResource(ResourceIds.family_red_packet_idle)
                binding.firstImage.visibility = View.VISIBLE
                binding.firstImage.setImageResource(ResourceIds.family_red_packet_ready_icon)
                binding.svgaImage.visibility = View.GONE
                stopSvga()
            }
            2 -> {
                visibility = View.VISIBLE
                binding.progressView.visibility = View.VISIBLE
                binding.secondImage.setImageResource(ResourceIds.family_red_packet_in_progress_image)
                binding.firstImage.visibility = View.GONE
                binding.svgaImage.visibility = View.VISIBLE
                showInProgressSvga()
            }
            3 -> {
                visibility = View.VISIBLE
                binding.progressView.visibility = View.VISIBLE
                binding.secondImage.setImageResource(ResourceIds.family_red_packet_awarding_image)
                binding.firstImage.visibility = View.GONE
                binding.svgaImage.visibility = View.VISIBLE
                showAwardingSvga()
            }
            else -> {
                visibility = View.GONE
            }
        }
    }

    /**
     * Forwards a percentage to the ring; 100 shows no progress arc.
     */
    fun updateProgress(progress: Int) {
        mBinding?.progressView?.setProgress(progress)
    }

    fun updateTime(timeString: String) {
        mBinding?.textView?.text = timeString
    }

}
