/*
 * Shows one of two stub layouts for a locked or unlocked state, loading avatars into it and
 * forwarding clicks with the current bean. update hides both layouts, inflates the needed stub on
 * first use, caches its binding and shows it. For Locked with animate set, a coroutine on the main
 * dispatcher replays a lock animation and scale pulse until it is replaced or destroy cancels the
 * scope. Set onClickCpView to receive clicks, and call destroy when the view is discarded.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.garden.ui.GardenAnimator
import app.image2.ImageLoader
import app.session.AuthSession
import com.cydanix.gone
import com.cydanix.makeVisible
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameCpBinding
import com.velneto.game.mining.databinding.ViewMiningGameItemCpLockBinding
import com.velneto.game.mining.databinding.ViewMiningGameItemCpUnlockBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGARecycledImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GardenGameCpView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defRes: Int = 0) :
    FrameLayout(context, attrs, defStyle, defRes) {

    private val binding: ViewMiningGameCpBinding = ViewMiningGameCpBinding.inflate(LayoutInflater.from(context), this)
    private var vsCpLockBinding: ViewMiningGameItemCpLockBinding? = null
    private var vsCpUnlockBinding: ViewMiningGameItemCpUnlockBinding? = null

    /**
     * The scope is never recreated, so after destroy cancels it, later animated updates start no
     * animation.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main)
    /**
     * Kept so that an animated Locked update cancels the previous loop instead of running a second
     * one beside it.
     */
    private var cpLockJob: Job? = null
    var onClickCpView: ((GardenGameInfoBean) -> Unit)? = null

    init {
        clipChildren = false
    }

    // ========== CP锁动画 ==========
    private fun playLockAnimation(svga: UiKitSVGARecycledImageView?, scaleView: View?): Job? {
        // Either view missing means no coroutine is launched and cpLockJob becomes null.
        if (svga == null || scaleView == null) return null
        return viewScope.launch {
            while (isActive) {
                svga.loops = 1
                svga.init("mining_game_lock.svga") {
                    svga.startAnimation()
                }
                GardenAnimator.playScalePulse(scaleView).start()
                // Each pass restarts the one-loop animation and the pulse, so they repeat every
                // 2000 ms until cancelled.
                delay(2000)
            }
        }
    }

    private fun release() {
        vsCpLockBinding?.root?.gone()
        vsCpUnlockBinding?.root?.gone()
    }

    fun destroy() {
        viewScope.cancel()
    }

    fun update(type: CpState, bean: GardenGameInfoBean, animate: Boolean = false) {
        // Hiding both first leaves only the layout for the new state visible.
        release()
        when (type) {
            CpState.Locked -> {
                // A ViewStub inflates only once, so the binding is cached; inside this expression,
                // binding still means the field, because the local is not yet declared.
                val binding = vsCpLockBinding ?: ViewMiningGameItemCpLockBinding.bind(binding.firstStub.inflate()).also {
                    vsCpLockBinding = it
                }
                binding.root.makeVisible()
                // The listener is set again on each update, so clicks report the latest bean.
                binding.lockIcon.setOnNoDoubleClickListener { onClickCpView?.invoke(bean) }
                ImageLoader.load(binding.keyIcon, AuthSession.store.currentUser.realAvatar, isCircle = true)
                if (animate) {
                    cpLockJob?.cancel()
                    cpLockJob = playLockAnimation(binding.svgImage, binding.lockContainer)
                }
            }
            CpState.Unlocked -> {
                val binding = vsCpUnlockBinding ?: ViewMiningGameItemCpUnlockBinding.bind(binding.secondStub.inflate()).also {
                    vsCpUnlockBinding = it
                }
                binding.root.makeVisible()
                binding.lockIcon.setOnNoDoubleClickListener { onClickCpView?.invoke(bean) }
                ImageLoader.load(binding.glowIcon, AuthSession.store.currentUser.realAvatar, isCircle = true)
                // A null cpMember passes a null avatar to ImageLoader.
                ImageLoader.load(binding.sparkIcon, bean.cpMember?.avatar, isCircle = true)
            }
        }
    }

    sealed interface CpState {
        object Locked : CpState
        object Unlocked : CpState
    }
}
