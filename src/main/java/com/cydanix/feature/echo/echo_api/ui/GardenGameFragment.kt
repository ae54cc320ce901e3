/*
 * Hosts a garden game screen. The fragment inflates its binding once, gives a
 * GardenGameRootComponent two animation callbacks and places the component's view in the rounded
 * container. Claim callbacks fly a mineral image to the top bar, raise the gold total shown there
 * and pulse its container, while red packet callbacks fly a red packet view. An app bar offset
 * listener starts or cancels a coroutine that collects GardenGameDataRepository.claimState to
 * drive the notify view.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.cydanix.feature.echo.echo_api.databinding.FragmentGardenGameBinding
import com.velneto.game.mining.component.GardenGameRootComponent
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.containers.BaseFragment
import app.garden.ui.GardenAnimator
import app.jalverix.GardenGameDataRepository
import app.viewmodel.ComponentBinder
import app.spine.ViewLocationUtil
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference

class GardenGameFragment : BaseFragment(true) {
    /**
     * onCreateView inflates and wires everything only while this is null, so later calls return
     * the same root view without adding callbacks or listeners again.
     */
    var binding: FragmentGardenGameBinding? = null

    /**
     * Each new collector cancels this job first, so this listener never leaves two collectors
     * running.
     */
    private var miningGameNotifyJob: Job? = null

    private val rootComponent = GardenGameRootComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        INSTANCE = WeakReference(this)
        ComponentBinder.bind(rootComponent, this.requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentGardenGameBinding.inflate(inflater, container, false)
            initView()
            onCreateComponent()
        }
        binding?.root?.apply {
            // Set on every call; getInt gives 0 when the key is absent, and the tag is null only
            // when there are no arguments.
            tag = arguments?.getInt("fragment_type")
        }
        return binding?.root
    }

    private fun initView() {
        binding?.topView?.initView(lifecycle)
        // Does nothing once binding is null.
        val claimAnimCb: suspend (View, String, Long) -> Unit = claimAnimCb@{ view, imageUrl, goldAmount ->
            val binding = this.binding ?: return@claimAnimCb
            binding.mineralFlyView.flyMineToV2(
                imageUrl, view, binding.topView.binding.containerMine
            )
            // The shown total is the repository total plus the claimed amount; for example, 1200
            // plus 50 shows "1250".
            binding.topView.binding.textMine.text =
                (GardenGameDataRepository.getGardenInfo().currentTotalGoldCount() + goldAmount).toString()
            GardenAnimator.playScalePulse(binding.topView.binding.containerMine).start()
        }
        val hbBackCb: suspend (ViewLocationUtil.ViewLocationData?, ViewLocationUtil.ViewLocationData, Long) -> Unit = { from, to, amount ->
            binding?.redPackageFlyView?.flyRedPackageTo(amount, to)
        }
        rootComponent.setClaimAnimCallback(claimAnimCb)
        rootComponent.setRedPacketAnimCallback(hbBackCb)
        initMiningGameNotify()
    }

    private fun onCreateComponent() {
        // Without an attached context the container is left untouched.
        context ?: return
        binding?.roundedLayout?.apply {
            // Clearing first keeps the container holding only the component's view.
            removeAllViews()
            addView(this@GardenGameFragment.rootComponent.getView())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        INSTANCE = null
    }

    private fun initMiningGameNotify() {
        binding?.appBarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                var expanded = true
                // A value of -1 means the range is not read yet; it is captured on the first
                // callback and kept after that.
                var totalScrollRange = -1
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (totalScrollRange == -1) {
                        totalScrollRange = appBarLayout.totalScrollRange
                    }
                    // Notifications are observed only while the app bar is fully collapsed
                    if (totalScrollRange + verticalOffset == 0) {
                        // With a range of 300, an offset of -300 gives 0 and starts collecting; an
                        // offset of -120 gives 180 and goes to the else branch.
                        expanded = true
                        miningGameNotifyJob?.cancel()
                        miningGameNotifyJob = this@GardenGameFragment.lifecycleScope.launchSafe {
                            GardenGameDataRepository.claimState
                                .collect {
                                    binding?.notifyView?.update(
                                        it.isFull, this@GardenGameFragment, binding?.appBarLayout
                                    )
                                }
                        }
                    } else if (expanded) {
                        // The flag limits cancel and dismiss to the first offset change after
                        // collecting started.
                        expanded = false
                        miningGameNotifyJob?.cancel()
                        binding?.notifyView?.dismiss()
                    }
                }
            })
    }

    companion object {
        private var INSTANCE: WeakReference<GardenGameFragment>? = null
    }
}
