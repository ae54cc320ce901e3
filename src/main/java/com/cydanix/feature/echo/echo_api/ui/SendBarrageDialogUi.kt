/*
 * Bottom-anchored dialog where the current member writes a barrage message, or picks one of four
 * categories that fill in a random preset text, and sends it through KtSendBarrageService.
 * onCreateView inflates the binding once, then calls initView and then initListener. initView
 * loads the configuration and member that the category and default-text pickers read. The fields
 * selected, etText and isUserInput are shared by the text watcher, the category clicks and the
 * send button. Send results come back through the service's LiveData, and SceneManager is told the
 * "SEND_BARRAGE" scene status in onResume, onPause and onDestroyView.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.image2.ImageLoader

import app.session.AuthSession
import app.common.request.ApiErrorHandler.handleApiError as handleApiResult
import app.common3.SceneManager
import app.common3.showToast
import app.util7.KeyboardUtils
import app.config6.ConfigManager as ConfigProvider
import app.tracking3.AnalyticsTracker as SensorsTracker
import app.power.feature.echo.impl.ui.barrage.KtSendBarrageService

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.TypeAndTagsBean
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogSendBarrageItemBinding
import com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView.SendBarrageType
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.containers.BaseDialogFragment

import kotlin.random.Random

/**
 * <pre>
 *     desc   : 发送弹幕面板
 * </pre>
 */
class SendBarrageDialogUi : BaseDialogFragment() {

    var service = KtSendBarrageService()
    private var mBinding: EchoDialogSendBarrageItemBinding? = null
    /**
     * Index of the chosen category: 0 love, 1 playmate, 2 pour, 3 small talk. The start value 4
     * matches no branch in getStr or getSelectedList, so it stands for no category, and
     * afterTextChanged then disables send on an empty field.
     */
    var selected: Int? = 4
    /**
     * Denominator shown in the counter, for example "12/150". onTextChanged only refreshes
     * textLength while textLength is below this value.
     */
    private var lengthMode = 150
    private var mTextWatcher: TextWatcher? = null
    private var currentMember: Member? = null
    private var v3Config: AppConfiguration? = null
    private var typeData: TypeAndTagsBean? = null
    /**
     * Null until the first text change or category click; the send click passes true in that case.
     */
    private var isUserInput: Boolean? = null
    /**
     * Preset text sent instead of the field's content. While it is non-null, the five-character
     * check on send is skipped.
     */
    private var etText: String? = null

    /**
     * Reads mBinding throughout, so it runs after inflation in onCreateView, which also gives it a
     * view lifecycle owner for the error observer.
     */
    private fun initListener() {
        dialog?.setCanceledOnTouchOutside(false)
        // Outside-touch cancel is disabled, so a tap on the root area around the content is what
        // closes the dialog.
        mBinding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.ivBack?.setOnClickListener {
            SensorsTracker.trackClick("back", "bullet_release")
            dismissAllowingStateLoss()
        }
        // After each edit, afterTextChanged decides the send state. Typed text enables send and
        // clears etText. An empty field with a category adopts the hint as etText. An empty field
        // with no category disables send.
        mTextWatcher = object : TextWatcher {
            var textLength = 0;
            override fun afterTextChanged(p0: Editable?) {

                mBinding?.tvCount?.text = textLength.toString() + "/" + lengthMode
                if (textLength > 0) {
                    etText = null
                    mBinding?.tvSend?.isClickable = true
                    mBinding?.tvSend?.setTextColor(Color.parseColor("#FF5ED2FF"))
                } else {
                    if (selected != 4) {
                        // Example: pick playmate (selected 1), type, then clear the field; the
                        // preset shown as hint becomes etText, so send stays enabled and sends
                        // that preset.
                        etText = mBinding?.etContent?.hint.toString()
                        mBinding?.tvSend?.isClickable = true
                        mBinding?.tvSend?.setTextColor(Color.parseColor("#FF5ED2FF"))
                    } else {
                        etText = null
                        mBinding?.tvSend?.isClickable = false
                        mBinding?.tvSend?.setTextColor(Color.parseColor("#4dffffff"))
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                mBinding?.tvCount?.text = textLength.toString() + "/" + lengthMode
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (textLength < lengthMode) {
                    textLength = mBinding?.etContent?.text?.length ?: 0
                }
                var str = p0?.toString() ?: ""
                // False when the text is empty or equals one of the current category's presets;
                // otherwise true.
                isUserInput = isUserInput(str)
            }
        }
        mBinding?.etContent?.addTextChangedListener(mTextWatcher)
        mBinding?.barrageLove?.setOnClickListener {
            setBarrageLove(SendBarrageType.LOVE)
            selected = 0
            chooseRandomContent()
        }
        mBinding?.barragePlaymate?.setOnClickListener {
            setBarrageLove(SendBarrageType.PLAYMATE)
            selected = 1
            chooseRandomContent()
        }
        mBinding?.barragePour?.setOnClickListener {
            setBarrageLove(SendBarrageType.POUR)
            selected = 2
            chooseRandomContent()
        }
        mBinding?.barrageSmallTalk?.setOnClickListener {
            setBarrageLove(SendBarrageType.SMALL_TALK)
            selected = 3
            chooseRandomContent()
        }
        // Bound to the fragment's lifecycle. Every emission hides the loading view, but only a
        // non-null result hides the keyboard, shows the toast and closes the dialog.
        service.sendSuccessLiveData().observe(this, Observer {
            mBinding?.loadingView?.hide()
            if (it != null) {
                hiheInputMethod()
                showToast("发送成功")
                dismissAllowingStateLoss()
            }
        })
        // Failures hide the loading view and pass the result to the shared API error handler; the
        // dialog stays open so the user can retry.
        service.errorLiveData()?.observe(viewLifecycleOwner, object : Observer<ApiResult> {
            override fun onChanged(apiResult: ApiResult?) {
                mBinding?.loadingView?.hide()
                handleApiResult(context, apiResult)
            }
        })
        mBinding?.tvSend?.setOnClickListener {
            SensorsTracker.trackClick("send", "bullet_release")
            var text = mBinding?.etContent?.text
            var purify = text.toString().trim()
            // Trimmed text shorter than 5 characters is rejected unless a preset is pending. For
            // example, "hi" with no category shows the toast, while an empty field after picking a
            // category sends the preset.
            if (purify.length < 5&&etText==null) {
                showToast("发布内容不能少于5个字")
                return@setOnClickListener;
            }
            selected?.let { selected ->
                mBinding?.loadingView?.show()
                // etText wins over typed text, but afterTextChanged clears etText as soon as
                // anything is typed. The type string comes from getStr, so it is empty when
                // selected is 4.
                service.sendBarrage(selected, etText?:text.toString(), isUserInput?:true, getStr(selected))
            }
        }
    }

    /**
     * Empty text counts as not user input. Otherwise the text is user input unless it exactly
     * matches a preset content of the current category; with no category list it counts as user
     * input.
     */
    private fun isUserInput(str: String): Boolean {
        val pwdIsEmpty = TextUtils.isEmpty(str)
        if (pwdIsEmpty) {
            return false;
        }
        var selectedList = getSelectedList()
        selectedList?.let {
            return !it.any { it.content == str }
        }
        return true
    }

    /**
     * Maps the category index to the type string sent to the service; any index outside 0–3 yields
     * an empty string.
     */
    private fun getStr(selected: Int): String {
        var str = ""
        when (selected) {
            0 -> {
                str = "love"
            }
            1 -> {
                str = "mate"
            }
            2 -> {
                str = "treehole"
            }
            3 -> {
                str = "chat"
            }
        }
        return str
    }

    private fun initView() {
        // Must run before chooseRandomDefaultContent and getSelectedList, which read v3Config,
        // typeData and currentMember.
        v3Config = ConfigProvider.appConfiguration().get() as AppConfiguration?
        typeData = v3Config?.echo_list_text
        currentMember = AuthSession.currentMember()
        dialog?.setCanceledOnTouchOutside(false)
        SensorsTracker.trackPageView(
            "bullet_release"
        )
        chooseRandomDefaultContent()
        // Focus and the soft keyboard are requested after 100 ms, once the dialog view is
        // attached.
        mBinding?.etContent?.postDelayed({
            mBinding?.etContent?.isFocusable = true
            mBinding?.etContent?.isFocusableInTouchMode = true
            mBinding?.etContent?.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(mBinding?.etContent, 0)
        }, 100)
        // Null matches no branch, so all four category views start unselected.
        setBarrageLove(null)
        ImageLoader.loadImage(
            mBinding?.ivAvatar,
            currentMember?.avatar,
            isCircle = true
        )
        mBinding?.tvNickname?.text = currentMember?.nickname
        mBinding?.etContent?.post(object : Runnable {
            override fun run() {
                mBinding?.etContent?.requestFocus()

            }
        })
    }

    private fun chooseRandomDefaultContent() {
        // A member sex of 0 picks the male list; any other value, or a null member, picks the
        // female list.
        var data = if (currentMember?.sex == 0) (v3Config?.echo_list_default?.matchingMale) else (v3Config?.echo_list_default?.matchingFemale)
        // Shuffles the list held by the configuration object in place before the random pick.
        data?.shuffle() //默认文本
        var randomData = (data ?: mutableListOf()).randomOrNull(Random.Default)
        randomData?.let {
            mBinding?.etContent?.hint = it.content
        }
    }

    /**
     * Changes state only when the field is empty and the category has presets. It then shows a
     * random preset as hint, enables send and marks it as the pending etText.
     */
    private fun chooseRandomContent() {
        SensorsTracker.trackClick(
            "choose_bullet_label",
            "bullet_release")
        var selectedList = getSelectedList()
        selectedList?.shuffle()
        var randomData = (selectedList ?: mutableListOf()).randomOrNull(Random.Default)
        var text = mBinding?.etContent?.text
        if (randomData != null && TextUtils.isEmpty(text.toString())) {
            randomData.let {
                // setText("") fires the watcher, which resets isUserInput and may set etText to
                // the old hint. Because of that, the assignments below must come after this call
                // so the new preset overwrites them.
                mBinding?.etContent?.setText("")
                mBinding?.tvCount?.text = "0/" + lengthMode
                mBinding?.etContent?.hint = it.content
                mBinding?.tvSend?.isClickable = true
                mBinding?.tvSend?.setTextColor(Color.parseColor("#FF5ED2FF"))
                etText = it.content
                isUserInput = false
            }

        }


    }

    /**
     * Returns null for index 4 or when the configuration has no text lists; the order of the
     * branches does not matter.
     */
    private fun getSelectedList(): MutableList<TypeAndTagsBean.Data>? {
        var selectedList: MutableList<TypeAndTagsBean.Data>? = null
        when (selected) {
            0 -> {
                selectedList =
                    if (currentMember?.sex == 0) typeData?.loveMale else typeData?.lovefemale
            }
            1 -> {
                selectedList =
                    if (currentMember?.sex == 0) typeData?.mateMale else typeData?.matefemale
            }
            3 -> {
                selectedList =
                    if (currentMember?.sex == 0) typeData?.chatMale else typeData?.chatfemale
            }
            2 -> {
                selectedList =
                    if (currentMember?.sex == 0) typeData?.treeholeMale else typeData?.treeholefemale
            }
        }
        return selectedList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        SensorsTracker.trackClick("back", "bullet_release")
    }

    /**
     * Detaches the watcher before the view goes away so it no longer writes into the old binding.
     */
    override fun onDestroyView() {
        (mBinding?.etContent)?.removeTextChangedListener(mTextWatcher)
        super.onDestroyView()
        SceneManager.removeScene("SEND_BARRAGE")
    }

    override fun dismissAllowingStateLoss() {
        // Every dismissal, from the back button, a root tap or a send success, hides the keyboard
        // first.
        hiheInputMethod()
        super.dismissAllowingStateLoss()

    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SEND_BARRAGE", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SEND_BARRAGE", true)
    }

    override fun onStart() {
        // Window attributes are set before super.onStart so the dialog shows full width at the
        // bottom with no dim and no background.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes?.dimAmount = 0f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across onCreateView calls, so views are set up and listeners
        // registered only the first time.
        if (mBinding == null) {
            mBinding = EchoDialogSendBarrageItemBinding.inflate(inflater, container, false)
            initView();
            initListener();
        }
        return mBinding?.root
    }

    // 爱情弹幕 玩伴弹幕 吐槽弹幕 闲聊弹幕
    fun setBarrageLove(type: SendBarrageType?) {
        // Resets all four category views to unselected, then highlights only the one matching
        // type.
        mBinding?.barrageLove?.setView(SendBarrageType.LOVE, false)
        mBinding?.barragePlaymate?.setView(SendBarrageType.PLAYMATE, false)
        mBinding?.barragePour?.setView(SendBarrageType.POUR, false)
        mBinding?.barrageSmallTalk?.setView(SendBarrageType.SMALL_TALK, false)
        when (type) {
            SendBarrageType.LOVE -> {
                mBinding?.barrageLove?.setView(SendBarrageType.LOVE, true)
            }
            SendBarrageType.PLAYMATE -> {
                mBinding?.barragePlaymate?.setView(SendBarrageType.PLAYMATE, true)
            }
            SendBarrageType.POUR -> {
                mBinding?.barragePour?.setView(SendBarrageType.POUR, true)
            }
            SendBarrageType.SMALL_TALK -> {
                mBinding?.barrageSmallTalk?.setView(SendBarrageType.SMALL_TALK, true)
            }
            else -> {}
        }
    }

    fun hiheInputMethod() {
        // requireActivity throws if the fragment is no longer attached, so this is only called
        // while the dialog is showing.
        KeyboardUtils.hideKeyboard(requireActivity(), mBinding?.etContent)
    }


}
