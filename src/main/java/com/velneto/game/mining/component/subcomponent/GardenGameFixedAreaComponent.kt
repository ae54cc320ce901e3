/*
 * Groups four game child components under one parent view: onInit registers them as children,
 * onBindView attaches each to its own part of the bound layout, and onBind starts collecting game
 * info from the shared root view model.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.ViewModel
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.databinding.ViewMiningGameFixBinding
import kotlinx.coroutines.launch
import app.jalverix.GardenGameDataRepository

class GardenGameFixedAreaComponent :
    MVVMComponent<ViewMiningGameFixBinding, GardenGameDataRepository, GardenGameFixedAreaComponent.MyViewModel>() {
    ////////////////////生命周期方法

    private val viewModel2: GardenGameRootComponentViewModel by lazy { componentContext.getRootViewModel<GardenGameRootComponentViewModel>() }

    var upgradeComponent = GardenGameUpgradeComponent()

    //Entry进入
    var entryComponent = GardenGameEntryComponent()

    //种植种子
    var plantComponent = GardenGamePlantComponent()

    //红包
    var redPackageComponent = GardenGameRedPacketComponent()

    override fun onInit() {
        super.onInit()
        addChild(redPackageComponent)
        addChild(plantComponent)
        addChild(upgradeComponent)
        addChild(entryComponent)
    }

    override fun onBindView() {
        super.onBindView()
        val view = view ?: return
        redPackageComponent.attachView(view)
        // The red packet child takes the whole binding, while the other three get a sub-view or
        // stub of it.
        plantComponent.attachView(view.stub)
        upgradeComponent.attachView(view.upgradeView)
        entryComponent.attachView(view.entryView)
    }

    override fun onBind() {
        super.onBind()
        subscribeData()
    }

    private fun subscribeData() {
        // Collection runs in lifecycleScope, so it follows this component's lifecycle.
        lifecycleScope.launch {
            viewModel2.gameInfoFlow.collect { value ->
                if (value != null) {
                    val binding = view
                }
            }
        }
    }

    class MyViewModel : ViewModel()
}
