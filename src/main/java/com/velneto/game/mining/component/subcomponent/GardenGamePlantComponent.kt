/*
 * Lets the player pick a seed and plant it, using a view inflated from a ViewStub on first use.
 * showPlantView loads the player's seeds, has MyViewModel pick which one to preselect, shows the
 * list and wires its click handlers. Clicking a seed calls plantFlower, which sends the plant
 * request, closes the view and refreshes the root game info. Each request shows the root loading
 * indicator, and both its success path and its error handler dismiss it again.
 */
package com.velneto.game.mining.component.subcomponent

import android.view.ViewStub
import androidx.lifecycle.ViewModel
import com.cydanix.gone
import com.cydanix.makeVisible
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.GardenSeedsBean
import com.velneto.game.mining.component.GardenGameRootComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.view.GardenGamePlantView
import com.daltavia.base.network.converter.bean.ResultBean
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.common3.ToastUtils
import kotlinx.coroutines.launch
import app.garden.api2.GardenApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.jalverix.GardenGameDataRepository
import app.common.request.launchHttp

class GardenGamePlantComponent : MVVMComponent<ViewStub, GardenGameDataRepository, GardenGamePlantComponent.MyViewModel>() {

    private val rootComponentLazy: Lazy<GardenGameRootComponent> = lazy {
        componentContext.getRootComponent<GardenGameRootComponent>()
    }
    private val rootViewModelLazy: Lazy<GardenGameRootComponentViewModel> = lazy {
        componentContext.getRootViewModel<GardenGameRootComponentViewModel>()
    }


    private val rootComponent: GardenGameRootComponent
        get() = rootComponentLazy.value

    /**
     * The first read of plantView inflates the stub and hands it lifecycleScope; every later read
     * reuses that same inflated view.
     */
    private val plantViewLazy: Lazy<GardenGamePlantView> = lazy {
        val inflate = view?.inflate() as GardenGamePlantView
        inflate.scope = lifecycleScope
        inflate
    }

    private val plantView: GardenGamePlantView
        get() = plantViewLazy.value

    private val rootViewModel: GardenGameRootComponentViewModel
        get() = rootViewModelLazy.value

    override fun onBind() {
        super.onBind()
    }


    /**
     * The red packet animation runs only for a positive amount; null earnings count as 0 and skip
     * it.
     */
    private fun plantFlower(seed: GardenSeedsBean.GardenSeed) {
        rootComponent.showLoading()
        lifecycleScope.launchHttp(httpExceptionHandler = ::onPlantError) {
            val response = GardenApi.create().plantSeed(seed.id)

            destroyPlantView()
            if ((response?.earnings?.redPacket ?: 0) > 0) {
                rootComponent.flyRedPacketAnim(response?.earnings?.redPacket ?: 0)
            }
            rootViewModel.requestGameInfo()
            rootComponent.dismissLoading()
        }
    }

    /**
     * Dismissing the loading indicator does not wait for the launched coroutine that closes the
     * view and refreshes game info.
     */
    private fun onPlantError(coroutineContext: CoroutineContext, e: Throwable, bean: ResultBean<*>?) {
        ToastUtils.showText("种植失败")
        lifecycleScope.launch {
            destroyPlantView()
            rootViewModel.requestGameInfo()
        }
        rootComponent.dismissLoading()
    }

    fun destroyPlantView() {
        plantView.gone()
        plantView.destroy()
    }

    /**
     * The selected index is computed before update, so the list opens on the preselected seed;
     * tapping the empty view closes the panel.
     */
    fun showPlantView() {
        lifecycleScope.launchHttp(httpExceptionHandler = ::onSeedListError) {
            rootComponent.showLoading()
            val bean = GardenApi.create().mySeeds()

            val selectedIndex = viewModel.handleSeedList(bean)

            plantView.makeVisible()
            plantView.binding.emptyView.setOnNoDoubleClickListener {
                destroyPlantView()
            }
            plantView.update(bean, this@GardenGamePlantComponent, selectedIndex)
            plantView.onItemClickPlantListener = {
                plantFlower(it)
            }
            rootComponent.dismissLoading()
        }
    }

    private fun onSeedListError(coroutineContext: CoroutineContext, throwable: Throwable, bean: ResultBean<*>?) {
        rootComponent.dismissLoading()
    }


    class MyViewModel : ViewModel() {
        /**
         * The scan runs on Dispatchers.IO, and the last unlocked seed wins: for locked flags
         * [false, true, false] the result is index 2. With no unlocked seed or a null bean, it
         * returns 0 and sets no tips.
         */
        suspend fun handleSeedList(bean: GardenSeedsBean?) = withContext(Dispatchers.IO) {
            var selectedSeed: GardenSeedsBean.GardenSeed? = null
            var selectedIndex: Int = 0

            bean?.seeds?.forEachIndexed { index, s ->
                if (!s.isLocked) { // 没有锁定
                    selectedSeed = s
                    selectedIndex = index
                }
            }
            // 只有一个我才 显示解锁tips
            selectedSeed?.showTips = true
            return@withContext selectedIndex
        }

    }
}
