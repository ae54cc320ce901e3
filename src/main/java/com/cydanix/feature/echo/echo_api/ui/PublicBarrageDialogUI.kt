/*
 * Shows one message in a bottom-anchored dialog with the sender's avatar, nickname, content and a
 * line combining relative time with a coloured category label, plus an input for replying to it.
 * The constructor values fill the views; they are saved to and restored from the instance-state
 * bundle so they survive recreation. onCreateView inflates the binding once, then fills it and
 * wires listeners. Sending calls BarrageService.reply, and the service's LiveData results hide the
 * loading view, report errors or close the dialog. The "ECHO_SCENE_MODULE" scene is marked active
 * while resumed, inactive on pause, and removed when the view is destroyed.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.router.config.Router
import app.common.core.track.TrackParams
import app.common3.SceneManager
import app.common3.ToastUtils
import app.common.request.ApiErrorHandler as ApiResultHandler
import app.image2.ImageLoader
import member.util.EventTracker
import app.util7.TimeFormatter
import app.feature.echo.base.module.data.service.BarrageService

import app.util7.KeyboardUtils

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.databinding.EchoFrgmentPublicBarrageItemBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * Every parameter defaults to null, so the class also has a no-argument constructor. The fields
 * are var so onCreate can overwrite them from saved state.
 */
class PublicBarrageDialogUI(
        var msg_id: String? = null,     // 这条消息的id
        var avatar_url: String? = null,
        var online: Long? = null,
        var content: String? = null,  //消息的内容
        var typeName: Int? = null,
        var id: String? = null, // 这条消息的发送人id
        var nickName: String? = null)
    : BaseDialogFragment() {
    /**
     * Set only in onCreateView; every use is null-safe.
     */
    private var mBinding: EchoFrgmentPublicBarrageItemBinding? = null
    /**
     * Kept in a field so onDestroyView can remove the same instance it added.
     */
    private var mTextWatcher: TextWatcher? = null
    val service = BarrageService()
    /**
     * Every dismiss path in this class goes through here, so the keyboard is always hidden before
     * the dialog closes.
     */
    override fun dismissAllowingStateLoss() {
        hideInputMethod()
        super.dismissAllowingStateLoss()
    }
    fun hideInputMethod() {
        KeyboardUtils.hideKeyboard(requireActivity(), mBinding?.inputEdit)
    }
    /**
     * online is multiplied by 1000 and passed as a string, e.g. 1700000000 becomes
     * "1700000000000". The " · " separator is added only when the formatted time is non-empty and
     * typeName is 0..3. A category label is then appended; if online is null, the label stands
     * alone.
     */
    fun iniData() {
        var timeString: String? = ""
        online?.let {
            timeString = TimeFormatter.formatRelativeTime((it * 1000).toString())
            timeString = if (!TextUtils.isEmpty(timeString) && typeName != null && typeName in 0..3) {
                "$timeString · "
            } else {
                "$timeString"
            }
        }
        when (typeName) {
            0 -> timeString += "<font color=#FF769E>想恋爱</font>"
            1 -> timeString += "<font color=#FF9D02>找玩伴</font>"
            2 -> timeString += "<font color=#979DFF>树洞倾诉</font>"
            3 -> timeString += "<font color=#33DEDC>闲聊</font>"
        }
        mBinding?.typeText?.run {
            text = Html.fromHtml(timeString)
        }
        // Hidden only when there is neither a time nor a label, e.g. online null and typeName 7.
        if(TextUtils.isEmpty(timeString)){
            mBinding?.typeText?.visibility = View.GONE
        }
        mBinding?.nickNameText?.run{
           text = nickName
        }
        mBinding?.contentText?.run {
            text = content
        }
        ImageLoader.load(mBinding?.avatarView, avatar_url, circle = true)

    }

    fun initListener() {
        // Outside touches do not close the dialog, but a click on the root view does.
        dialog?.setCanceledOnTouchOutside(false)
        mBinding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.closeIcon?.setOnClickListener {
            EventTracker.track("back", "bullet_reply")
            dismissAllowingStateLoss()
        }
        // Shares the loading view with the send flow. Any API result hides the spinner that the
        // send button showed.
        service.apiResult()?.observe(viewLifecycleOwner, Observer { apiResult ->
            mBinding?.loadingView?.hide()
            ApiResultHandler.handle(context, apiResult)
        })
        mBinding?.reportIcon?.setOnClickListener {
            EventTracker.track("report", "bullet_reply")
            val request = Router.build("/feedback/report_center")
            request.put("member_id", id)
            request.put("report_source", "4")
            request.put("report_content_category", "echo_message")
            request.put("report_meta_id", msg_id)
            request.navigate()
        }
        // onTextChanged records the length and afterTextChanged, which runs after it, uses that
        // length to style the send button. Whitespace counts here, so "  " still enables the
        // button; the click handler trims and rejects it.
        mTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (textLength > 0) {
                    mBinding?.sendButton?.run {
                        isClickable = true
                        setTextColor(Color.WHITE)
                        setBackgroundResource(R.drawable.ech_dialog_barrage_send_bg)
                    }
                } else {
                    mBinding?.sendButton?.run {
                        isClickable = false
                        setTextColor(Color.parseColor("#FF989898"))
                        setBackgroundResource(R.drawable.ech_dialog_barrage_send_check_bg)
                    }
                }
            }

            var textLength = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textLength = mBinding?.inputEdit?.text?.length ?: 0
            }

        }
        mTextWatcher?.apply {
            mBinding?.inputEdit?.addTextChangedListener(this)
        }
        // Elvis binds tighter than ==, so a null code counts as 0. Only 10001 shows the toast and
        // closes the dialog; any other code just hides the spinner.
        service.replyCode().observe(viewLifecycleOwner, Observer {
            mBinding?.loadingView?.hide()
            if (it?:0 == 10001){
               ToastUtils.show("已成功回应至私聊")
                dismissAllowingStateLoss()
            }

        })
        mBinding?.sendButton?.run {
            setOnClickListener {
                EventTracker.track("send", "bullet_reply")
                val text = mBinding?.inputEdit?.text.toString()
                if(TextUtils.isEmpty(text.trim())) {
                    ToastUtils.show("请输入内容")
                }else{
                    // When msg_id is null nothing is sent, and the loading view is never shown.
                    msg_id?.let {
                        mBinding?.loadingView?.show()
                        service.reply(it, text)
                    }
                }
            }
        }
        // Opens the profile of the sender id passed to the constructor.
        mBinding?.avatarView?.setOnClickListener {
            id?.let {
                val request = Router.build("/member/info")
                request.put("id", id)
                request.navigate()
            }
        }
    }

    fun initView() {
        // Focus and the soft keyboard are requested 100 ms later, after the view has been returned
        // and attached, rather than during onCreateView.
        mBinding?.inputEdit?.postDelayed({
            mBinding?.inputEdit?.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    mBinding?.inputEdit, 0)
        }, 100)
        EventTracker.page("bullet_reply", TrackParams.defaultParams())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated, filled and focused only when none exists yet; a kept binding is
        // returned as is. initListener runs on every call, and onDestroyView's removal of the
        // watcher stops it from being added twice.
        mBinding?.apply {} ?: EchoFrgmentPublicBarrageItemBinding.inflate(inflater).run {
            mBinding = this
            initView()
            iniData()
        }
        initListener()
        // Resizes the window so the input stays above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding?.inputEdit?.removeTextChangedListener(mTextWatcher)
        super.onDestroyView()
        SceneManager.removeScene("ECHO_SCENE_MODULE")
    }

    /**
     * Only restores when a bundle exists. containsKey keeps a missing online or typeName as null
     * instead of the 0 that getLong or getInt would return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            msg_id = it.getString("msg_id")
            avatar_url = it.getString("avatar_url")
            online = if (it.containsKey("online")) it.getLong("online") else null
            content = it.getString("content")
            typeName = if (it.containsKey("typeName")) it.getInt("typeName") else null
            id = it.getString("id")
            nickName = it.getString("nickName")
        }
    }

    /**
     * online and typeName are written only when non-null, which is the case onCreate checks for
     * with containsKey.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("msg_id", msg_id)
        outState.putString("avatar_url", avatar_url)
        online?.let { outState.putLong("online", it) }
        outState.putString("content", content)
        typeName?.let { outState.putInt("typeName", it) }
        outState.putString("id", id)
        outState.putString("nickName", nickName)
    }

    override fun onStart() {
        // Window attributes are set before super.onStart: bottom gravity, no dimming, no
        // background and full width.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes?.dimAmount = 0.0f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    /**
     * Paired with onResume, so the scene is active only while this dialog is resumed.
     */
    override fun onPause() {
        super.onPause()
        hideInputMethod()
        SceneManager.setSceneStatus("ECHO_SCENE_MODULE", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("ECHO_SCENE_MODULE", true)
    }
}
