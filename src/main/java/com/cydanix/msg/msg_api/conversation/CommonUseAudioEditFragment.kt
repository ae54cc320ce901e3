/*
 * Lets the user add a common-use audio entry (a title plus a new recording) or rename an existing
 * one. Router.inject in onCreate can fill mCommonUseAudio before onCreateView runs initView, and
 * that field sets the mode for the whole screen. The text watcher and the record listener fill
 * mTitle, mFile and mDuration. notifyAudioView builds the preview from those fields, and saveAudio
 * sends them to the chat repository and leaves the screen on success.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.common3.AppGlobals
import app.common3.TextLimiter
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.msg.cpspace.CpSpaceModule
import app.msg.util.AudioPlayer
import app.router.config.Router
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.msg.msg_api.databinding.MsgFragmentCommonUseAudioEditBinding
import com.cydanix.msg.msg_api.view.AudioRecordButton
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import java.io.File

class CommonUseAudioEditFragment : BaseFragment() {
    private val MAX_EDIT_COUNT = 20 //输入长度

    var mCommonUseAudio: CommonUseAudioBean? = null //为空则新增，不为空则编辑

    private var mBinding: MsgFragmentCommonUseAudioEditBinding? = null
    private var mTitle: String? = null
    private var mFile: File? = null
    private var mDuration: Int? = null
    private val mMusicPlayer: AudioPlayer by lazy {
        AudioPlayer(context)
    }


    /**
     * Caps the title, updates the "n/20" counter and enables "完成" only for a non-empty title.
     */
    private fun checkCountsAfterTextChanged(et: EditText?, s: String?) {
        // This can briefly hold the over-long text, but the setText below runs the watcher again
        // with the cut string, so mTitle ends up holding the shortened title.
        mTitle = s

        val change = if (null != s && MAX_EDIT_COUNT > 0 && s.length > MAX_EDIT_COUNT) {
            // 计算不超过上限的截取长度
            val length = TextLimiter.getLimitedLength(s, MAX_EDIT_COUNT)

            // For example, typing a 21st character cuts the text to the length TextLimiter allows
            // and puts the cursor at its end.
            val cutStr = s.substring(0, length)
            et?.setText(cutStr)
            et?.setSelection(cutStr.length)
            cutStr
        } else {
            s
        }

        mBinding?.text?.text = "${change?.length ?: 0}/${MAX_EDIT_COUNT}"

        // This checks the raw input rather than the cut text, so only an empty or null title
        // disables the button.
        val enable = s.isNullOrEmpty().not()
        mBinding?.titleBar?.rightTxt?.isEnabled = enable
        mBinding?.titleBar?.rightTxt?.alpha = if (enable) 1f else 0.5f
    }

    private fun initView() {
        mBinding?.apply {
            titleBar.setMiddleTitle("添加常用音频")
            titleBar.setRightText("完成")

            titleBar.leftImg.setOnClickListener {
                NavigatorHolder.popBack()
            }
            titleBar.rightTxt.setTextColor(Color.parseColor("#333333"))
            titleBar.rightTxt.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    saveAudio()
                }
            })

            editText.setMaxEms(MAX_EDIT_COUNT)
            editText?.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    checkCountsAfterTextChanged(mBinding?.editText, s?.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            recordButton.listener = audioRecordListener
            notifyAudioView()

            // Asks before leaving when a title was typed or a recording exists. In edit mode the
            // prefilled title alone is enough to trigger the dialog.
            setOnBackListener {
                //有任意数据则提示。
                if (!mTitle.isNullOrEmpty() || mFile != null) {
                    NavigatorHolder.navigateWith(DialogFactory.hintDialog {
                        setTitle("确认退出")
                        setMessage("还没有保存编辑内容，直接返回会丢失哦！")
                        setPositiveButton("确认"){
                            NavigatorHolder.popBack()
                        }
                        setNegativeButton("取消"){

                        }
                    })
                }else{
                    NavigatorHolder.popBack()
                }
            }

            // Edit mode fills in the saved title and hides the record button, so the existing
            // audio cannot be replaced. Add mode passes "" to show "0/20" and start with the done
            // button disabled.
            mCommonUseAudio?.let {
                //初始化编辑信息
                editText?.setText(it.title ?: "")
                checkCountsAfterTextChanged(mBinding?.editText, it.title)
                makeInvisible(recordButton)
            } ?: run {
                checkCountsAfterTextChanged(mBinding?.editText, "")
                makeVisible(recordButton)
            }
        }
    }

    /**
     * This is built when the fragment is constructed, so it already exists when initView assigns
     * it to the record button.
     */
    private val audioRecordListener = object : AudioRecordButton.RecordListener {
        override fun onRecordFinished(uri: Uri, duration: Int) {
            uri?.let {
                mFile = if (uri.toString().startsWith("file://")) {
                    File(uri.toString().replace("file://", ""))
                } else {
                    File(uri.path)
                }

                mDuration = duration
                notifyAudioView()
            }
        }

        override fun onTouchAction(action: AudioRecordButton.TouchAction) {
        }
    }

    /**
     * A fresh recording takes priority over the saved remote audio. With neither, the preview is
     * hidden.
     */
    private fun notifyAudioView() {
        if (mFile != null) {
            mBinding?.audioLong?.let {
                makeVisible(it)
                it.setFilePath(mFile?.absolutePath)
                it.setMediaPlayer(mMusicPlayer)
                // The duration is divided by 1000 with integer division, so 12500 shows as 12.
                it.setAudioDuration((mDuration ?: 0) / 1000)
            }
        } else if (mCommonUseAudio != null) {
            mBinding?.audioLong?.let {
                makeVisible(it)
                it.setUrl(mCommonUseAudio?.audio)
                it.setMediaPlayer(mMusicPlayer)
                it.setAudioDuration((mCommonUseAudio?.audio_duration ?: 0) / 1000)
            }
        } else {
            mBinding?.audioLong?.let {
                gone(it)
            }
        }
    }

    /**
     * Both branches hide the loading view in the callback. The screen closes only when the call
     * succeeds while the app is in the foreground, so on failure the user stays here with their
     * input kept.
     */
    private fun saveAudio() {
        if (mCommonUseAudio != null) {
            //修改标题
            if (mTitle.isNullOrEmpty()) {
                ToastUtils.showToast("请输入标题")
                return
            }

            mBinding?.loadingView?.show()
            // Edit mode sends only the new title, with text null and msg_type "audio". The audio
            // file itself is left unchanged.
            CpSpaceModule.getChatRepository().updateMessageContent(
                id = mCommonUseAudio?.id,
                ope = 1,
                text = null,
                title = mTitle,
                msg_type = "audio",
            ) { success ->
                mBinding?.loadingView?.hide()
                if (success && AppGlobals.isForeground) {
                    ToastUtils.showToast("修改成功")
                    NavigatorHolder.popBack()
                }
            }

        } else {
            //新增
            if (mTitle.isNullOrEmpty()) {
                ToastUtils.showToast("请输入标题")
                return
            }
            if (mFile == null) {
                ToastUtils.showToast("请录制音频")
                return
            }

            mBinding?.loadingView?.show()
            // Add mode needs both a title and a recording, and uploads the file with its title and
            // raw duration.
            CpSpaceModule.getChatRepository().sendFileMessage("audio", null, mTitle, mDuration, mFile) { success ->
                mBinding?.loadingView?.hide()
                if (success == true && AppGlobals.isForeground) {
                    ToastUtils.showToast("添加成功")
                    NavigatorHolder.popBack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding outlives view recreation, so initView and its listeners are set up only
        // once.
        if (mBinding == null) {
            mBinding = MsgFragmentCommonUseAudioEditBinding.inflate(inflater, container, false)

            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player that the preview view uses.
        mMusicPlayer.destroy()
    }
}
