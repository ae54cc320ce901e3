/*
 * Shows the garden mining game's top bar: the player's avatar, nickname, mined gold and wallet
 * coins, with taps leading to recharge, the member profile, a rank web page and a task web page.
 * The host must call initView with its lifecycle, because the tap handlers and the data loading
 * only start in the onCreate and onResume callbacks. onCreate sets the tap handlers and keeps the
 * gold text in step with the shared garden info flow. Each onResume starts the rank effect,
 * reloads the avatar and nickname, and fetches the coin balance. Taps on the gold controls go to a
 * callback the host supplies.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.cydanix.feature.config.bean.AppConfiguration
import com.velneto.game.mining.databinding.GardenGameTopLayoutBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import app.config6.ConfigManager
import app.common3.AppGlobals
import app.garden.ui.NumberFormatter
import app.garden.api2.GardenApi
import app.jalverix.GardenGameDataRepository
import app.image2.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.common.request.launchHttp
import router.Router
import app.session.AuthSession as AppSession

class GardenGameTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {

    /**
     * Because attachToParent is true, the inflated views become children of this FrameLayout as
     * soon as the view is built.
     */
    val binding =
        GardenGameTopLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both the add button and the gold text call this; while it is null, those taps do nothing.
     */
    var showGoldInstructionDialog: (() -> Unit)? = null
    var showUpgradeInstructionDialog: (() -> Unit)? = null

    /**
     * Holds the avatar load in progress, so a new load cancels the old one and only one retry loop
     * runs at a time.
     */
    private var avatarJob: Job? = null

    /**
     * Runs in the owner's lifecycleScope, so it stops when the owner is destroyed. If all 9 tries
     * return null or empty, the loader still runs with that value after about 9 seconds of
     * waiting.
     */
    private fun loadAvatar(lifecycleOwner: LifecycleOwner) {
        avatarJob?.cancel()
        avatarJob = lifecycleOwner.lifecycleScope.launchSafe {
            var avatar: String? = null
            // The avatar may not be available yet: retry once per second, up to 9 times
            for (attempt in 0 until 9) {
                avatar = AppSession.getMember().realAvatar
                if (!avatar.isNullOrEmpty()) {
                    break
                }
                delay(1000)
            }
            ImageLoader.loadUrl(binding.ivAvatar, avatar, circle = true)
        }
    }

    init {
        binding.addMine.setOnNoDoubleClickListenerWithEffect {
            showGoldInstructionDialog?.invoke()
        }
        binding.textMine.setOnNoDoubleClickListenerWithEffect {
            showGoldInstructionDialog?.invoke()
        }
    }

    fun initView(lifecycle: Lifecycle) {
        //绑定hostLifecycle
        lifecycle.addObserver(this)
    }


    /**
     * The tap handlers are set here, not in init, so they exist only once the host lifecycle
     * reaches CREATED.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        binding.containerCoin.setOnNoDoubleClickListenerWithEffect {
            Router.buildRoute("/pay/recharge").build()
        }
        binding.ivAvatar.setOnNoDoubleClickListenerWithEffect {
            Router.buildRoute("/member/info")
                .addParameter("id", AppSession.getUserId())
                .build()
        }

        binding.rankIV.setOnNoDoubleClickListenerWithEffect {
            // If the config is missing or gives an empty link, one of two fixed pages is used,
            // picked by test mode.
            val appConfiguration = ConfigManager.getConfig().get() as AppConfiguration?
            val startLink = appConfiguration?.ktv_score?.ktv_week_rank_link.takeIf {
                !it.isNullOrEmpty()
            } ?: if (AppGlobals.isTestEnabled())
                "https://h5-test.service.example/webview/page/social/view/rank/index.html"
            else
                "https://h5.service.example/webview/page/social/view/rank/index.html"
            Router.buildRoute("/webview")
                .addParameter("url", startLink)
                .build()
        }
        binding.taskIV.setOnNoDoubleClickListenerWithEffect {
            val appConfiguration = ConfigManager.getConfig().get() as AppConfiguration?
            val familyTaskRewardUrl =
                appConfiguration?.tt_ab_switch?.anchor_settlement_set?.family_task_reward_url ?: ""
            var finalUrl = familyTaskRewardUrl
            // For example, a config URL that already has "?a=1" gets "&member_id=<id>" added, and
            // one with no query gets "?member_id=<id>". With no configured URL, the result is just
            // "?member_id=<id>".
            val symbol = if (familyTaskRewardUrl.contains("?")) {
                "&"
            } else {
                "?"
            }
            finalUrl += "${symbol}member_id=${AppSession.getUserId()}"
            Router.buildRoute("/webview")
                .addParameter("url", finalUrl)
                .build()
        }
        // The collection lasts for the owner's lifecycle scope. Null emissions are skipped, so the
        // last gold count shown stays on screen.
        owner.lifecycle.coroutineScope.launchSafe {
            GardenGameDataRepository.gardenInfoState
                .collect {
                    it?.apply {
                        binding.textMine.text = NumberFormatter.format4(currentTotalGoldCount())
                    }
                }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        binding.rankIV.setmLoops(-1)
        binding.rankIV.showEffect("echo_top_rank_enter.svga")
        // Reloading on every resume makes avatar, nickname and balance changes made on other
        // screens appear when the user returns.
        loadAvatar(owner)
        binding.tvNickname.text = AppSession.getMember().nickname
        updateCoinView(owner)
    }

    fun updateCoinView(owner: LifecycleOwner) {
        // Sends a new request on each call, with a missing user id sent as an empty string. A null
        // response leaves the old text, and a null gold value shows as 0.
        owner.lifecycle.coroutineScope.launchHttp {
            val default =
                GardenApi.create().walletInfo(AppSession.getUserId() ?: "")
            default?.apply {
                val goldCount = gold ?: 0L
                binding.tvCoin.text = NumberFormatter.format4(goldCount)
            }
        }
    }
}
