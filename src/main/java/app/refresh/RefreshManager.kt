/*
 * Holds the refresh module's configuration and installs the default header and footer factories
 * for SmartRefreshLayout. configure changes the current config in place through a lambda, then
 * calls initialize. initialize stores the config, sets up ConfigureUiCache when enableConfigUi is
 * true, and registers creators that apply the optional loading resource to each new header and
 * footer. A null context stops initialize before any of this happens.
 */
package app.refresh

import android.content.Context
import app.configureimage.ConfigureUiCache
import app.emoji.EmojiResManager
import app.log6.LogFacade
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.daltavia.core.uikit.view.UiKitClassicsRefreshFooter
import com.daltavia.core.uikit.view.UiKitClassicsRefreshHeader

object RefreshManager {

    /**
     * loadingSvgResource and enableConfigUi are var so configure's lambda can change them, while
     * debug and memberAge are fixed when the object is built.
     */
    data class RefreshConfig(
            val debug: Boolean = false,
            val memberAge: Int = 25,
            var loadingSvgResource: String? = null,
            var enableConfigUi: Boolean = true,
    ) {
        override fun toString(): String {
            return "Config(debug=$debug, memberAge=$memberAge, loadingSvgResource=$loadingSvgResource, enableConfigUi=$enableConfigUi)"
        }
    }

    private val TAG =  RefreshManager::class.java.simpleName

    internal val logger = LogFacade.newModule("core:uikit")

    var config : RefreshConfig = RefreshConfig()
        private set

    /**
     * The creators are global to SmartRefreshLayout, so each call replaces those set earlier, and
     * with a null name setResources is skipped.
     */
    fun setRefreshAnimation(assetsResName: String? = null) {
        logger.i(TAG,"setRefreshLayout :: setRefresh anim res to $assetsResName")
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context,_  ->
            UiKitClassicsRefreshHeader(context)
                .apply {
                    assetsResName?.let {
                        // The same name is passed as both resource arguments.
                        setResources(it, it)
                    }
                }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            UiKitClassicsRefreshFooter(context).apply {
                assetsResName?.let {
                    setResources(it, it)
                }
            }
        }
    }

    fun configure(context: Context?, init: RefreshConfig.() -> Unit) {
        // This local is the same object as the stored property, so init changes the stored config
        // at once, even when a null context later stops initialize.
        val config = config
        config.init()
        initialize(context, config)
    }

    @JvmStatic
    fun initialize(context: Context?, config: RefreshConfig? = null) {

        logger.i(TAG,"initialize :: context = $context, config = $config")

        if (context == null) return

        config?.also {
            this.config = it
        }

        // This reads the stored config, not the parameter, so a null config argument falls back to
        // whatever was stored before.
        if (this.config.enableConfigUi) {
            ConfigureUiCache.getInstance().init(context)
        }

        // This uses the parameter, so a null config argument installs creators with no resource
        // even when the stored config names one.
        setRefreshAnimation(config?.loadingSvgResource)
    }

    @JvmStatic
    fun releaseResources() {
        EmojiResManager.downloadEmoticonList()
    }
}
