/*
 * A header view for a dialog that shows two gold figures: the total gold from the shared garden
 * state flow, and the wallet balance fetched once over HTTP. Callers attach it to a lifecycle
 * through initView, and onCreate then starts the collection, the request and the recharge tap
 * handler. The gold-related taps fire host-supplied callbacks.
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
import com.velneto.game.mining.databinding.GardenGameTopLayoutInDialogBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import app.garden.api2.GardenApi
import app.garden.ui.NumberFormatter
import app.jalverix.GardenGameDataRepository
import app.common.request.launchHttp
import router.Router
import app.session.AuthSession

class GardenGameTopViewInDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {
    val binding =
        GardenGameTopLayoutInDialogBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nothing is loaded until this runs, since all loading starts in onCreate.
     */
    fun initView(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // This scope is tied to the owner's lifecycle, so the collection stops when that lifecycle
        // is destroyed. A null state leaves the last shown total in place.
        owner.lifecycle.coroutineScope.launchSafe {
            GardenGameDataRepository.gardenInfoState.collect { bean ->
                bean?.let {
                    binding.textMine.text = NumberFormatter.format4(it.currentTotalGoldCount())
                }
            }
        }
        // Loads the wallet gold balance shown next to the recharge entry
        owner.lifecycle.coroutineScope.launchHttp {
            val api = GardenApi.create()
            val walletInfo = api.walletInfo(AuthSession.getUserId() ?: "")
            walletInfo?.let {
                // A missing gold value is shown as zero.
                binding.textViewFirst.text = NumberFormatter.format4(it.gold ?: 0L)
            }
        }
        binding.containerCoin.setOnNoDoubleClickListenerWithEffect {
            Router.buildRoute("/pay/recharge").navigate()
        }
    }

    /**
     * The host sets this callback. While it is null, the taps wired in init do nothing.
     */
    var showGoldInstructionDialog: (() -> Unit)? = null
    var showUpgradeInstructionDialog: (() -> Unit)? = null

    /**
     * These listeners are wired at construction, so they work even before initView is called.
     */
    init {
        binding.addMine.setOnNoDoubleClickListenerWithEffect {
            showGoldInstructionDialog?.invoke()
        }
        binding.textMine.setOnNoDoubleClickListenerWithEffect {
            showGoldInstructionDialog?.invoke()
        }
    }

}
