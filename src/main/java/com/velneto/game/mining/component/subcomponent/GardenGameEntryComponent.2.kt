package com.velneto.game.mining.component.subcomponent

import androidx.core.view.isVisible
import com.google.gson.reflect.TypeToken
import com.velneto.game.mining.view.GardenGameEntryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.wss.WssMessageManager

class GardenGameEntryComponent : SubComponent<GardenGameEntryView>() {

    //////////////////////
    //// 生命周期step1 lifeCycle

    override fun onInit() {
        super.onInit()
    }

    override fun onBind() {
        super.onBind()
        // 订阅push
        subscribeData()
    }

    ///////////////////////////
    // 改变UI等内聚操作

    private fun updateOnMicView(isOnMic: Boolean) {
        // Runs on lifecycleScope, so the animation calls are dropped once the component's scope is
        // cancelled.
        lifecycleScope.launch {
            if (isOnMic) {
                view?.stopScaleAnim()
            } else {
                view?.startScaleAnim(this@GardenGameEntryComponent)
            }
        }
    }

    private fun tryShowWeakGuide() {
        lifecycleScope.launch {
            launch {
                // Repeats until lifecycleScope is cancelled: after each guide it waits 22 s, then
                // checks visibility again before the next one.
                while (isActive) {
                    // 等入口文字可见后再展示引导
                    while (view?.binding?.entryText?.isVisible != true) {
                        // Polls once a second. A null view or binding counts as not visible, so
                        // the wait goes on.
                        delay(1000L)
                    }
                    showWeakGuide()
                    delay(22000L)
                }
            }
        }
    }

    private fun showWeakGuide() {
        view?.showMicGuide()
    }

    ////////////订阅数据
    private fun subscribeData() {
        lifecycleScope.launch {
            // Collection keeps the subscription open until lifecycleScope is cancelled; flowOn
            // moves only the upstream subscribe work to IO.
            WssMessageManager.subscribe("POP_FIRST_PAY", object : TypeToken<Any?>() {}.type)
                .flowOn(Dispatchers.IO)
                .collect { }
        }
    }
}
