/*
 * A test screen that takes a gift id, plays that gift's MP4 effect in a transparent video view and
 * reports whether the gift and the device support low-resolution effects. A button click runs two
 * independent paths: startEffect finds a playable file and hands it to playMp4, while
 * GiftRepository looks up the gift and toasts whether its low-resolution URL can be downloaded.
 * The device and config flags are toasted once, when the view is first built.
 */
package com.daltavia.business.gift.api.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.gift.download2.GiftDownloadManager
import app.gift.effect.GiftMp4Resolver
import app.gift.repository.GiftRepository
import app.gift.resource.GiftResUtil
import app.gift.resource.H265DownloadHelper
import app.logging.LogManager
import app.logging.sink.LogWriter
import com.daltavia.business.gift.api.databinding.TestGiftEffectFragmentBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2

class TestGiftEffectFragment : BaseFragment() {

    private var mBinding: TestGiftEffectFragmentBinding? = null
    private val TAG = "TestGiftEffectFragment"
    val repository = GiftRepository()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so inflation and listener setup happen only
        // once per fragment instance.
        if (mBinding == null) {
            mBinding = TestGiftEffectFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView because the binding, and so the video
        // view, lives as long as the fragment.
        mBinding?.videoView?.release()
    }

    private fun checkConfig(){
        ToastUtils.showShortText(
            """
            **检查配置**：
            是否检测为低分辨率设备：${H265DownloadHelper.isLowResolutionDevice()}
            配置是否支持低分辨率：${H265DownloadHelper.isSupportLowResolutionEffects()}
        """.trimIndent()
        )
    }
    private fun initView() {
        val binding = mBinding
        if (binding != null) {
            binding.button.setOnClickListener(object : NoDoubleClickListener() {

                override fun onNoDoubleClick(v: View?) {
                    // The click handler captures this binding, not mBinding, so it keeps working
                    // with the view it was attached to.
                    val id = binding.editText.text.toString()
                    if (id.isEmpty()) {
                        ToastUtils.showShortText("请输入礼物id")
                        return
                    }
                    startEffect(id)
                    // Runs even when startEffect found no file; if the gift is null, name and id
                    // show as null in the toast.
                    repository.getGiftInfo(id){_,gift,_ ->
                        val name = gift?.name
                        val id = gift?.id
                        // let is called on the nullable URL, so a missing gift or URL passes null
                        // to canDownloadLowResolution.
                        val result = gift?.compress_lower_url.let { H265DownloadHelper.canDownloadLowResolution(it)  }
                        ToastUtils.showShortText("$name($id) 是否支持低分辨率资源:$result")
                    }
                }
            })
        }
        checkConfig()
    }


    private fun playMp4(mountPath: String) {
        mBinding?.apply {
            videoView.setOnVideoEndedListener {
                ToastUtils.showShortText("播放结束")
            }
            videoView.setErrorListener(VideoErrorListener())
            // Loading runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
            // ends.
            lifecycleScope.launchSafe {
                videoView.setVideoFromUri(
                    AppGlobals.appContext,
                    Uri.parse(mountPath)
                )
            }
        }
    }

    fun startEffect(effectId: String) {
        mBinding ?: return
        // A mounted path takes priority over the downloader's cached resource.
        val mountPath =  GiftMp4Resolver.getMountFullPath(effectId)
        ttlog("startEffect::mountPath::$mountPath")
        if (mountPath != null) {
            playMp4(mountPath)
        } else {
            val mp4EffectPath = GiftDownloadManager.getDownloaderRef().getResPath(effectId)
            val mp4EffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext,mp4EffectPath)
            ttlog("startEffect::mp4EffectPath::$mp4EffectPath, mp4EffectAbsPath = $mp4EffectAbsPath")
            // A missing file starts a download of this one gift and stops here, so playback needs
            // another click once it finishes.
            if (mp4EffectAbsPath.isNullOrEmpty()) {
                GiftDownloadManager.getDownloaderRef().downSingleGiftResById(effectId, true)

                ToastUtils.showShortText("（$effectId）礼物不存在")
                return
            }
            // Any existing file whose path does not end in .mp4 is rejected instead of played.
            if (!mp4EffectAbsPath.endsWith(".mp4")) {
                ToastUtils.showShortText("礼物类型不匹配$mp4EffectAbsPath")
                return
            }
            // 播放
            playMp4(mp4EffectAbsPath)
        }

    }

    private fun ttlog(msg: String) {
        // Logging is skipped when no LogWriter service is registered.
        LogManager.getService(LogWriter::class.java)?.i(
            TAG,
            msg
        )
    }

    class VideoErrorListener : GiftTransparentVideoViewV2.ErrorListener {
        override fun onError(msg: String) {
            ToastUtils.showShortText("onError:$msg")
        }

        /**
         * Size changes are deliberately ignored; only errors are surfaced.
         */
        override fun onVideoSizeChanged(width: Int, height: Int) {

        }
    }
}
