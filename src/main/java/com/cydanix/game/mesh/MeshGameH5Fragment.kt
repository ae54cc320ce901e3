/*
 * Hosts an H5 game in a WebView and acts as the GameH5View that a MeshGame reports to. The game
 * bean travels through the fragment arguments into onCreate. Then onCreateView inflates the
 * binding once, configures the WebView and attaches meshGame with the lifecycle, the web view,
 * this fragment and the bean. The loading-view callbacks swap what a tap on the container does,
 * and onDestroy empties and destroys the WebView. Analytics hooks wrap several lifecycle calls.
 */
package com.cydanix.game.mesh

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import mesh.bridge.MeshGameJsBridge
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cydanix.feature.common.bean.bean.MeshGameBean
import com.cydanix.game.mesh.databinding.FragmentGameMeshH5Binding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common3.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log6.LogFacade

class MeshGameH5Fragment : Fragment(), GameH5View {
    /**
     * Created on the first onCreateView and kept afterwards, so a later onCreateView returns the
     * same root without configuring it again.
     */
    private var mBinding: FragmentGameMeshH5Binding? = null

    /**
     * The JavaScript bridge, the click handlers and setSelfGameRole all use this one instance, so
     * page calls and taps reach the same game.
     */
    internal var meshGame: MeshGame = MeshGame()

    private val TAG: String = "MeshGameH5Fragment"

    private var gameBean: MeshGameBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or the stored value is not a MeshGameBean; that null is
        // still passed on to meshGame.attach.
        gameBean = arguments?.getSerializable(KEY_GAME_BEAN) as? MeshGameBean
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == mBinding) {
            mBinding = FragmentGameMeshH5Binding.inflate(inflater, container, false)

            // A setup failure is only logged, so initView below still attaches the game.
            try {
                initWebViewSetting()
            } catch (e: Throwable) {
                LogFacade.error(TAG, "init webview error ${e.message}")
            }
            initView()
        }

        return mBinding?.root
    }

    private fun initView() {
        meshGame.attach(lifecycle,mBinding?.webView, this,gameBean)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSetting() {
        // Without an attached context nothing is configured here, yet initView still runs
        // afterwards.
        val context = context ?: return
        mBinding?.root?.setBackgroundColor(0)
        mBinding?.webView?.run {
            // This is the fragment's lifecycleScope, so the work is cancelled with the fragment's
            // lifecycle. The coroutine suspends at the IO hop below, so the settings and the
            // bridge are applied only after this method has returned and initView has attached the
            // game.
            lifecycleScope.launch {
                launch {
                    // Shows the web view one second after setup starts, independently of the
                    // settings work in the parent coroutine.
                    delay(1000L)
                    mBinding?.webView?.visibility = View.VISIBLE
                }
                // filesDir is read on the IO dispatcher, and the result becomes databasePath
                // below.
                val dataBase = withContext(Dispatchers.IO) {
                    context.filesDir.absolutePath
                }

                webViewClient = WebViewClient()

                // Remote debugging of the page is turned on only when AppGlobals reports test
                // mode.
                if (AppGlobals.isTestEnabled()) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
                setBackgroundColor(0)

                settings.apply {
                    javaScriptEnabled = true
                    defaultTextEncodingName = "UTF-8"
                    allowFileAccess = true
                    allowUniversalAccessFromFileURLs = true
                    // Cached content is used when present, and the network only when it is not.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    domStorageEnabled = true
                    databaseEnabled = true
                    databasePath = dataBase
                    setSupportZoom(true)
                    useWideViewPort = true
                    mediaPlaybackRequiresUserGesture = false
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                // Page scripts reach meshGame through the object exposed under the name
                // NativeBridge.
                addJavascriptInterface(
                    MeshGameJsBridge(meshGame),
                    "NativeBridge"
                )
            }
        }
    }

    /**
     * Empty: errors, download start and download end have no visible effect here.
     */
    override fun showError(string: String) {

    }

    override fun startDownload() {

    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // Each tracked lifecycle override calls super first and then reports the event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun downloadProgress(progress: Int) {
        // Appends the percentage to the loading label. For example, progress 42 shows 加载中42%.
        mBinding?.loadingView?.setLoadingText("加载中$progress%")
    }

    override fun endDownload(success: Boolean) {

    }

    override fun onDestroy() {

        // The page is replaced with an empty document twice, once through the JSHookAop helper and
        // once directly, and then its history is cleared.
        mBinding?.run {
            webView.let { view ->
                JSHookAop.loadDataWithBaseURL(
                    view, null, "", "text/html", "utf-8", null
                )
                view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                view.clearHistory()
                (view.parent as? ViewGroup)?.removeAllViews()
                // Destroyed only after it has been emptied and its parent has removed all of its
                // children, so the view is out of the layout when it is freed.
                view.destroy()
            }
        }
        super.onDestroy()

    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onHideLoadingView() {
        mBinding?.run {
            loadingView.hide()
            // Once loading ends, taps on the container go to an empty handler instead of emitting
            // the exit event set in onShowLoadingView.
            containerLayout.setOnClickListener(ContainerClickListener())
            loadingView.setOnClickListener(HideLoadingViewClickListener())
        }
    }

    override fun onShowLoadingView() {
        mBinding?.run {
            loadingView.show("加载中...")
            // While loading is shown, a tap on the container asks meshGame to emit its exit event.
            containerLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    meshGame.emitExitEvent()
                }
            })
            loadingView.setOnClickListener(ShowLoadingViewClickListener())
        }
    }

    companion object {
        /**
         * Stores the bean under KEY_GAME_BEAN, and onCreate reads it back from there, so gameBean
         * is set only for fragments created through this method.
         */
        fun newInstance(gameBean: MeshGameBean): MeshGameH5Fragment {
            val fragment = MeshGameH5Fragment()
            val args = Bundle().apply {
                putSerializable(KEY_GAME_BEAN, gameBean) // 存储数据到 Bundle
            }
            fragment.arguments = args
            return fragment
        }

        // 定义存入 Bundle 的键名
        private const val KEY_GAME_BEAN = "key_game_bean"
    }

    /**
     * All three listeners have empty bodies. They replace earlier click handlers without adding
     * any behavior.
     */
    private class ShowLoadingViewClickListener : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
        }
    }

    private class HideLoadingViewClickListener : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
        }
    }

    private class ContainerClickListener : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
        }
    }

    fun setSelfGameRole(role:Int) {
        // Forwards the role unchanged to meshGame; this fragment does not store it.
        meshGame.sendRoleUpdate(role)
    }

}
