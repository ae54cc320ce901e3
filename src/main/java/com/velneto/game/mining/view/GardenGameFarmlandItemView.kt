/*
 * Displays one farmland tile that switches between a locked layout and an unlocked layout. Each
 * layout is inflated lazily from its own view stub the first time update needs it, then reused.
 * Callers drive the tile through update, which records the land bean, hides both layouts and shows
 * the one matching isLocked. The progress, plant, light and claim calls act only on the unlocked
 * layout and do nothing until update has inflated it. Clicks on the unlocked root pass the last
 * recorded land bean to onClickUnlockItem.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common3.ToastUtils
import app.garden.route.R
import com.cydanix.gone
import com.cydanix.makeVisible
import com.velneto.game.mining.bean.GardenGameInfoBean.GardenLand
import com.velneto.game.mining.databinding.ViewMiningGameItemBinding
import com.velneto.game.mining.databinding.ViewMiningGameItemNormalLockBinding
import com.velneto.game.mining.databinding.ViewMiningGameItemNormalUnlockBinding
import com.daltavia.core.common.kotlin_ext.setOnClickListenerWithDelay
import com.daltavia.core.uikit.view.UiKitSVGARecycledImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GardenGameFarmlandItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewMiningGameItemBinding
    /**
     * Null until first inflated. A stub can be inflated only once, so these bindings are kept and
     * reused rather than rebuilt.
     */
    private var vsNormalLockBinding: ViewMiningGameItemNormalLockBinding? = null
    private var vsNormalUnlockBinding: ViewMiningGameItemNormalUnlockBinding? = null
    /**
     * Running lock-animation loop. It is cancelled before a new one starts so two loops never
     * drive the same image.
     */
    private var normalLockJob: Job? = null
    /**
     * Starts as the XML attribute text and is later overwritten by setItemText.
     */
    private var miningItemText: String? = null

    private var mLandBean: GardenLand? = null

    var onClickUnlockItem: ((GardenLand) -> Unit)? = null

    init {
        binding = ViewMiningGameItemBinding.inflate(LayoutInflater.from(context), this)
        initAttr(attrs)
        // In the layout editor no update call happens, so the locked layout is inflated here to
        // preview the attribute text.
        if (isInEditMode && vsNormalLockBinding == null) {
            vsNormalLockBinding = ViewMiningGameItemNormalLockBinding.bind(binding.firstStub.inflate())
            setItemText(miningItemText)
        }
    }

    private fun initAttr(set: AttributeSet?) {
        context.obtainStyledAttributes(set, R.styleable.MiningGameItemView, 0, 0).run {
            miningItemText = getString(R.styleable.MiningGameItemView_mining_item_text)
            recycle()
        }
    }

    // Replays the lock animation every two seconds while the scope is active
    private fun playLockAnimation(coroutineScope: CoroutineScope, svga: UiKitSVGARecycledImageView?, scale: View?) = if (svga != null && scale != null) {
        // Returns null and starts nothing if either view is missing. Each pass reloads the asset,
        // plays it once and waits 2000 ms, so the loop ends only when the scope or the returned
        // job is cancelled.
        coroutineScope.launch {
            while (this.isActive) {
                svga.apply {
                    loops = 1
                    init("mining_game_lock.svga") {
                        svga.startAnimation()
                    }
                }
                delay(2_000)
            }
        }
    } else {
        null
    }

    /**
     * Hides both layouts without discarding them, so update can re-show whichever matches the new
     * state.
     */
    private fun release() {
        vsNormalLockBinding?.run {
            root.gone()
        }
        vsNormalUnlockBinding?.run {
            root.gone()
        }
    }

    private fun setItemText(text: String?) {
        miningItemText = text
        vsNormalLockBinding?.run {
            lockText.text = miningItemText
        }
    }

    /**
     * Same steps as the progress calls, except the flower view's visibility is left unchanged.
     */
    fun showClaimAnim(rewardCyc1RawRes: Int) {
        vsNormalUnlockBinding?.run {
            animationViewFlower.run {
                setAnimation(rewardCyc1RawRes)
            }
            root.setOnClickListener(null)
            redPacketView.gone()
        }
    }

    /**
     * A locked land with blank condDesc shows the fixed placeholder text in one color. A land with
     * a condDesc shows that text in a different color.
     */
    fun update(coroutineScope: CoroutineScope, landBean: GardenLand, needAnim: Boolean = false) {
        mLandBean = landBean
        release()
        if (landBean.isLocked) {
            val lockBinding = vsNormalLockBinding ?: run {
                ViewMiningGameItemNormalLockBinding.bind(binding.firstStub.inflate()).apply {
                    vsNormalLockBinding = this
                }
            }
            lockBinding.root.makeVisible()
            if (landBean.condDesc.isNullOrBlank()) {
                lockBinding.lockText.setTextColor(Color.parseColor("#FFC2C2C2"))
                setItemText("未开放")
            } else {
                lockBinding.lockText.setTextColor(Color.parseColor("#FFFCED3E"))
                setItemText(landBean.condDesc)
            }
            // When needAnim is false, the lock image is parked on frame 0 and any running loop is
            // stopped.
            if (needAnim) {
                normalLockJob?.cancel()
                normalLockJob = playLockAnimation(coroutineScope, lockBinding.lockImage, lockBinding.lockText)
            } else {
                lockBinding.lockImage.init("mining_game_lock.svga") {
                    it.stepToFrame(0, false)
                }
                normalLockJob?.cancel()
            }
            lockBinding.overlayView.setOnClickListenerWithDelay {
                val condDesc = landBean.condDesc
                if (!condDesc.isNullOrBlank()) {
                    // The level suffix is appended only if condDesc lacks it. For example, "10"
                    // becomes "10级", while "10级" is kept as is.
                    ToastUtils.showToast("达到${if (!condDesc.endsWith("级")) "${condDesc}级" else condDesc}解锁")
                }
            }
        } else {
            // Click handling and animations for the unlocked layout are set later by the progress
            // and plant calls.
            val unlockBinding = vsNormalUnlockBinding ?: run {
                ViewMiningGameItemNormalUnlockBinding.bind(binding.secondStub.inflate()).apply {
                    vsNormalUnlockBinding = this
                }
            }
            unlockBinding.root.makeVisible()
        }
    }

    /**
     * Shows the given animation, removes the root click handler and hides the red packet view.
     * updateProgress50_100 performs exactly the same steps.
     */
    fun updateProgress0_50(glowAnimation: Int) {
        vsNormalUnlockBinding?.run {
            this.animationViewFlower.makeVisible()
            this.animationViewFlower.setAnimation(glowAnimation)
            root.setOnClickListener(null)
            this.redPacketView.gone()
        }
    }

    fun updateProgress50_100(glowAnimation: Int) {
        vsNormalUnlockBinding?.run {
            this.animationViewFlower.makeVisible()
            this.animationViewFlower.setAnimation(glowAnimation)
            root.setOnClickListener(null)
            this.redPacketView.gone()
        }
    }

    /**
     * At full progress the red packet appears, and a root click passes the current land bean to
     * onClickUnlockItem if one is set.
     */
    fun updateProgress100(glowAnimation: Int) {
        vsNormalUnlockBinding?.run {
            this.animationViewFlower.makeVisible()
            this.animationViewFlower.setAnimation(glowAnimation)
            root.setOnClickListenerWithDelay {
                mLandBean?.let { onClickUnlockItem?.invoke(it) }
            }
            this.redPacketView.makeVisible()
        }
    }

    /**
     * Both the flower and the red packet are hidden, yet the root still forwards clicks as in the
     * full-progress state.
     */
    fun updateUnPlant() {
        vsNormalUnlockBinding?.run {
            animationViewFlower.gone()
            redPacketView.gone()
            root.setOnClickListenerWithDelay {
                mLandBean?.let { onClickUnlockItem?.invoke(it) }
            }
        }
    }

    /**
     * Hiding also cancels the spark animation so it does not keep running while gone.
     */
    fun updateLight(isShow: Boolean) {
        vsNormalUnlockBinding?.run {
            if (isShow) {
                sparkAnimation.makeVisible()
                sparkAnimation.playAnimation()
            } else {
                sparkAnimation.gone()
                sparkAnimation.cancelAnimation()
            }
        }
    }
}
