/*
 * Shows the garden mining game in a full-screen bottom dialog. It binds two components to its
 * lifecycle in onCreate, inflates the view binding once, and places the game component's view into
 * a container. A weak companion reference records whether a dialog exists. Claim and red-packet
 * callbacks from the game component start fly-in animations on the dialog's own views. The dialog
 * closes itself when a GameState.Idle event arrives on the event bus, and it requests fresh game
 * info after it is destroyed.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.garden.ui.GardenAnimator
import app.viewmodel.ComponentBinder
import com.velneto.game.mining.component.GardenGameRootComponent
import com.velneto.game.mining.component.gamedialog.GardenGameDialogRootComponent
import com.velneto.game.mining.databinding.DialogMiningGameBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.dranolor.dialog.NavigatorHolder
import garden.event.GameState
import app.event.bus.FlowEventBus
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.jalverix.GardenGameDataRepository

class GardenGameDialog : BaseBottomDialogFragment() {

    companion object {
        /**
         * Weak so the companion does not keep a destroyed dialog alive; it is set in onCreate and
         * cleared in onDestroy, so isActive is true from creation until destruction, not only
         * while the dialog is visible.
         */
        private var instance: WeakReference<GardenGameDialog>? = null

        fun newInstance(): GardenGameDialog {
            return GardenGameDialog().apply {
                arguments = Bundle()
            }
        }

        fun isActive(): Boolean {
            return instance?.get() != null
        }

        /**
         * The playmate entry of the garden belongs to this dialog: the garden page lists the
         * playmates itself, so the entry shows only while the dialog is up.
         */
        fun isPlaymateEntryEnabled(): Boolean = isActive()

        fun show(childFragmentManager: FragmentManager): GardenGameDialog {
            return newInstance().apply { NavigatorHolder.showDialog(this, childFragmentManager) }
        }
    }

    /**
     * Kept after onDestroyView, so a recreated view reuses the same inflated layout and initView
     * runs only once per dialog.
     */
    private var binding: DialogMiningGameBinding? = null

    private val rootComponent = GardenGameRootComponent()

    private val rootDialogComponent = GardenGameDialogRootComponent()

    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setOnBackListener {
            // Nothing to do on back press.
        }
        binding?.run {
            closeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    dismissAllowingStateLoss()
                }
            })
            dismissView.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // Flies the claimed mineral into the gold container, then refreshes the total and bounces the container.
        rootComponent.setClaimAnimCallback { sourceView, mineText, goldAmount ->
            binding?.run {
                val mineral = mineralFlyView
                val bottomGold = topView.binding.containerMine
                mineral.flyMineToV2(mineText, sourceView, bottomGold)
                // The repository total is read unchanged and the claimed amount is added for
                // display, e.g. a total of 120 and goldAmount 5 show 125.
                topView.binding.textMine.text =
                    (GardenGameDataRepository.gardenInfo.currentTotalGoldCount() + goldAmount).toString()
                GardenAnimator.playTranslateBounce(topView.binding.containerMine).start()
            }
        }
        rootComponent.setRedPacketAnimCallback { _, target, redPacketAmount ->
            binding?.redPackageFlyView?.flyRedPackageTo(redPacketAmount, target)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = WeakReference(this)
        ComponentBinder.bind(rootComponent, requireContext(), this)
        ComponentBinder.bind(rootDialogComponent, requireContext(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DialogMiningGameBinding.inflate(inflater, container, false)
            initView()
        }
        // Runs on every view creation and pairs with destroy in onDestroyView, so the dialog
        // component follows the view lifecycle while rootComponent follows the fragment.
        rootDialogComponent.attachBinding(binding)
        rootDialogComponent.create()
        onCreateComponent()
        return binding?.layoutRoot
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
        // MainScope is not tied to this fragment, so the refresh still runs after the dialog is
        // gone.
        MainScope().launch { GardenGameDataRepository.requestGameInfo() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootDialogComponent.destroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    private fun onCreateComponent() {
        context?.apply {
            binding?.componentContainer?.run {
                // With the reused binding, clearing first keeps the container from holding a
                // second copy of the component view when the view is recreated.
                removeAllViews()
                addView(rootComponent.createView())
            }
            // Collection runs in the fragment's lifecycleScope and stops when the fragment is
            // destroyed; any Idle event received meanwhile closes the dialog.
            lifecycleScope.launch {
                FlowEventBus.subscribe(GameState.Idle::class).collect {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Skips dismissing when the fragment is not added or has no fragment manager, as when an
        // Idle event or a click arrives after detaching.
        if (isAdded && null != fragmentManager) {
            super.dismissAllowingStateLoss()
        }
    }

}
