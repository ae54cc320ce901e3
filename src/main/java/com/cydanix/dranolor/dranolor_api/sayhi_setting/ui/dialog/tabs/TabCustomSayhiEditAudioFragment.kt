/*
 * Lets the user record a short voice greeting for one category and target sex, preview it, and
 * upload it. bindData sets the category and sex, which are read each time the activity-scoped view
 * model's settingFlow emits, to pick the stored audio item. The record button's listener stores a
 * local file, and notifyAudioView shows either that recording or the stored item. submit uploads
 * the recording, then clears it and requests the setting again.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.dialog.tabs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.common3.ToastUtils
import common.launchCoroutine
import app.log6.LogFacade
import app.msg.util.AudioPlayer
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabSayhiEditAudioBinding
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiItemBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayhiRequestBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.vm.SayHiSettingViewModel
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.msg.msg_api.view.AudioRecordButton
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import java.io.File

class TabCustomSayhiEditAudioFragment : BaseFragment() {
    private val TAG = "TabCustomSayhiEditAudioFragment"
    /**
     * Kept across view recreation, so initView and initData run once per fragment instance and
     * later calls return the same root.
     */
    private var mBinding: FragmentTabSayhiEditAudioBinding? = null
    private var mCategory: Int? = null
    private var mTargetSex: Int? = null
    private val mViewModel by activityViewModels<SayHiSettingViewModel>()
    private val mMsgType = "audio"
    /**
     * A fresh local recording; while set, it takes priority over the stored item.
     */
    private var mAudioFile: File? = null
    private var mAudioDuration: Int? = null
    private var mServerAudioItem: CustomSayHiItemBean? = null
    private val mMusicPlayer: AudioPlayer by lazy { AudioPlayer(context) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentTabSayhiEditAudioBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initData() {
        launchCoroutine {
            launch {
                mViewModel.settingFlow.collect {
                    mBinding?.run {
                        // Matches on the current category and sex, so bindData should run before
                        // the flow emits, or the first match uses nulls.
                        mServerAudioItem = it?.findListByCategoryAndSex(mCategory, mTargetSex)?.find {
                            it.msg_type == mMsgType
                        }
                        notifyAudioView()
                    }
                }
            }
        }
    }

    private fun initView() {
        mBinding?.run {
            recordButton.listener = audioRecordListener
            recordButton.setMaxTime(30050)
            notifyAudioView()
            tvSave.setOnNoDoubleClickListener {
                submit()
            }
        }
    }

    private val audioRecordListener = object : AudioRecordButton.RecordListener {
        override fun onRecordFinished(uri: Uri, duration: Int) {
            uri?.let {
                LogFacade.info(TAG, "audioRecordListener:: onSend uri = $uri, duration = $duration")
                // A file URI has its scheme prefix removed to get a plain path; any other URI
                // falls back to its path component.
                mAudioFile = if (uri.toString().startsWith("file://")) {
                    val filePath = uri.toString().replace("file://", "")
                    File(filePath)
                } else {
                    File(uri.path)
                }
                mAudioDuration = duration
                notifyAudioView()
            }
        }

        override fun onTouchAction(touchAction: AudioRecordButton.TouchAction) {}
    }

    /**
     * The order of the branches sets priority: local recording first, then the stored item,
     * otherwise the view is hidden.
     */
    private fun notifyAudioView() {
        when {
            // 本地音频文件
            mAudioFile != null -> {
                mBinding?.audioView?.run {
                    visible()
                    setFilePath(mAudioFile?.absolutePath)
                    // Clearing the URL makes the view play only the local file.
                    setUrl("")
                    setMediaPlayer(mMusicPlayer)
                    // Integer division truncates, so a duration of 4500 shows as 4 and anything
                    // under 1000 shows as 0.
                    setAudioDuration((mAudioDuration ?: 0) / 1000)
                }
            }
            // 服务端返回音频文件
            mServerAudioItem != null -> {
                mBinding?.audioView?.run {
                    visible()
                    // Clearing the path makes the view play only the stored item's content URL.
                    setFilePath("")
                    setUrl(mServerAudioItem?.content)
                    setMediaPlayer(mMusicPlayer)
                    setAudioDuration(((mServerAudioItem?.duration ?: 0L) / 1000).toInt())
                }
            }
            // 都无的时候，隐藏audioView
            else -> mBinding?.audioView?.gone()
        }
    }

    /**
     * The request bean is built first, but without a recording it only shows a toast and returns
     * without uploading.
     */
    private fun submit() {
        val submitBean = CustomSayhiRequestBean()
        submitBean.msg_type = mMsgType
        submitBean.category = mCategory
        submitBean.target_sex = mTargetSex
        if (mAudioFile == null) {
            ToastUtils.showText("请录音")
            return
        }
        submitBean.file = mAudioFile
        submitBean.status = 1
        mBinding?.loadingView?.show()
        // The loading view is hidden on both outcomes. On failure the recording is kept so the
        // user can retry.
        mViewModel.uploadCustomSayHi(submitBean) { success, uploadBean ->
            mBinding?.loadingView?.hide()
            if (success) {
                ToastUtils.showText("保存成功")
                // Clearing the recording lets notifyAudioView fall back to the stored item once
                // the refreshed setting arrives.
                mAudioFile = null
                mAudioDuration = null
                mViewModel.getCustomSayHiSetting()
            }
        }
    }

    fun bindData(category: Int?, targetSex: Int?) {
        mCategory = category
        mTargetSex = targetSex
    }
}
