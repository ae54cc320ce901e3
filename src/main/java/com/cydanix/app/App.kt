/*
 * Application subclass that hands itself to helper singletons as soon as a base context is
 * attached, then in onCreate starts the core, dialog and desktop-message services in that order.
 * On every getResources call it picks a resource scaling mode from the active configuration, and
 * it forwards memory callbacks to MainApplication.
 */
package com.cydanix.app

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.config6.ConfigManager
import com.cydanix.ApplicationUtils
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.home.DeskTopMsgHandler
import core.CoreHolder
import app.dialog3.DialogManager
import app.init.MainApplication
import app.ui.adapter.ScreenAdapter

class App : Application() {

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Done here rather than in onCreate so code reached earlier in process startup can already
        // look up the application.
        MainApplication.setApplication2(this)
        ApplicationUtils.setApplication(this)
    }

    override fun getResources(): Resources {
        val adapter = (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.ui_adapter_cfg
        return when {
            // With no configuration loaded or no adapter section, width adaptation to a 360 design
            // width is the default; use_pt_as_dp is only consulted when use_pt_adapter is not
            // true.
            adapter == null || adapter.use_pt_adapter == true -> {
                ScreenAdapter.adaptWidth(super.getResources(), 360, true)
            }
            adapter.use_pt_as_dp == true -> {
                ScreenAdapter.adaptToSystem(super.getResources(), true)
            }
            else -> {
                super.getResources()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        MainApplication.start(this)

        // 初始化 Core 层
        CoreHolder.setAppContext(this)

        // 初始化对话框管理
        DialogManager.init(this)
        DialogManager.setTimeouts(20000L, 300000L)

        // 消息通知处理
        DeskTopMsgHandler.register()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        MainApplication.onLowMemory()
    }

    /**
     * Android does not call onTerminate on production devices, so this unregistration only runs in
     * emulated processes.
     */
    override fun onTerminate() {
        super.onTerminate()

        // 解注册消息通知处理
        DeskTopMsgHandler.unregister()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        MainApplication.onTrimMemory(level)
    }
}
