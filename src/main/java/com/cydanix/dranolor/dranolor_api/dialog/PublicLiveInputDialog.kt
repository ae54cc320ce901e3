/*
 * Shows a bottom dialog for typing a chat message in a public live room. It also offers a local
 * image picker and an emoji panel, and those send image, gif, dice or expression messages
 * themselves. Callers build it through create, which stores the room id, the optional at-name, the
 * scene and two callbacks before the fragment is shown. onCreateView inflates the binding once,
 * wires the listeners in initView and fires the show callback. Typed text is never sent here: it
 * is handed to the input callback. The keyboard and the emoji panel take turns: showKeyboard hides
 * the input container, and showEmoji shows it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.api.room.DranoLorApi
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogInputBinding
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import app.config6.ConfigManager
import http.request
import app.log6.LogFacade
import app.api4.RetrofitProvider
import room.RoomRepository
import router.Router
import app.session.AuthSession
import app.common3.ToastUtils
import app.dranolor.mic.ImageUploader
import app.common.util.isNullish
import java.io.File
import kotlin.math.max
import kotlin.random.Random

class PublicLiveInputDialog : BaseDialogFragment() {

    private val TAG = "PublicLiveInputDialog"
    /**
     * Marks the dice entry. The emoji view is given this value, and a click whose url equals it
     * exactly is sent as a dice roll instead of a gif.
     */
    private val diceUrl = "https://img.cdn.example/upload/files/202303/2023032317143728829119.webp"
    /**
     * Inflated at most once per instance. onCreateView reuses it if it is already set, so initView
     * and the show callback run only on the first creation.
     */
    private var mBinding: PublicLiveDialogInputBinding? = null
    /**
     * Receives the typed text on send. onDestroy clears it, so the owner's lambda is not held
     * after the fragment is destroyed.
     */
    private var inputCallback: ((content: String) -> Unit)? = null
    private var mShowCallback: (() -> Unit)? = null
    /**
     * Set in onCreate. It stays null if there is no context, and then every keyboard show or hide
     * call is skipped through the safe calls.
     */
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Created on the first showEmoji call and reused afterwards.
     */
    private var emojiView: UiKitEmojiView? = null

    //直播间id
    private var mRoomId: Int? = null
    /**
     * Read once by showKeyboard and then set to null.
     */
    private var mAtName: String? = null
    private var mScene: Int? = 0 //场景，为1时隐藏相册和表情按钮


    /**
     * If the configuration, the switch group or the flag is missing, this returns true and the
     * album button is allowed.
     */
    private fun getEnableShowAlbumSend(): Boolean {
        val configuration = ConfigManager.configurationHolder.get()
        val abSwitch =
            configuration?.tt_ab_switch?.ab_live_album_switch
        return abSwitch?.is_switch ?: true
    }

    private fun initView() {
        showKeyboard()

        // 获取输入最大长度
        val appConfig = ConfigManager.configurationHolder.get()
        // The configured length has a floor of 100. A missing config or a value of 40 gives 100,
        // and 300 gives 300.
        val limitLength = max(100, appConfig?.live_input_max_length ?: 100)

        mBinding?.inputField?.filters = arrayOf(InputFilter.LengthFilter(limitLength))
        mBinding?.inputField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val text = mBinding?.inputField?.text.toString()

                // Empty input shows a toast and leaves the dialog open. Otherwise the text goes to
                // the input callback and the dialog closes.
                if (text.isNullish()) {
                    ToastUtils.showToast("输入内容不能为空")
                    return@setOnEditorActionListener false
                }
                this@PublicLiveInputDialog.inputCallback?.invoke(text)
                this@PublicLiveInputDialog.dismissAllowingStateLoss()
            }
            false
        }

        mBinding?.let {
            // Follows the same flow as the IME send action, through a NoDoubleClickListener. It
            // dismisses only while a fragment manager is still present.
            it.sendText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val text = mBinding?.inputField?.text.toString()
                    if (text.isNullish()) {
                        ToastUtils.showToast("输入内容不能为空")
                        return
                    }
                    inputCallback?.invoke(text)
                    if (fragmentManager != null) {
                        dismissAllowingStateLoss()
                    }
                }
            })
        }

        mBinding?.leftIcon?.let {
            // The album button is hidden in scene 1 or when the remote switch is off. The emoji
            // button below depends only on the scene.
            it.visibility = if (mScene == 1 || !getEnableShowAlbumSend()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        mBinding?.rightIcon?.let {
            it.visibility = if (mScene == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        //选择本地图片
        mBinding?.leftIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The picker allows one file, lets the picker compress and convert it, and is
                // hosted in the layout's picker_container. An empty result shows the failure
                // toast.
                PickerDelegateFragment.PickerBuilder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { list ->
                        if (list.isNullOrEmpty()) {
                            val tip = getString(R.string.dranolor_image_pick_failed)
                            ToastUtils.showToast(tip)
                            return@setListener
                        }

                        val path = list[0].filePath
                        // Any throw while building the File becomes null. It then gets the same
                        // failure toast as a missing path.
                        val file = try {
                            path?.let { File(it) }
                        } catch (e: Throwable) {
                            null
                        }

                        if (file == null) {
                            val tip = getString(R.string.dranolor_image_pick_failed)
                            ToastUtils.showToast(tip)
                            return@setListener
                        }

                        // The upload result goes to sendImageMessage, which ignores a nullish url.
                        // The dialog is then closed whether or not a message was sent.
                        ImageUploader.uploadFile(file) { result ->
                            sendImageMessage(result)
                            if (this@PublicLiveInputDialog.fragmentManager != null) {
                                this@PublicLiveInputDialog.dismissAllowingStateLoss()
                            }
                        }
                    }
                    .launch(this@PublicLiveInputDialog, R.id.picker_container)
            }
        })

        // Focusing the field again, for example by tapping it while the emoji panel is open,
        // switches back to keyboard mode.
        mBinding?.inputField?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showKeyboard()
            }
        }

        mBinding?.rightIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                showEmoji()
            }
        })
    }

    /**
     * Dice, gif and image messages share one shape: a PublicLiveChatMsgBean with the room id as a
     * string, a meta_type tag and a Meta payload. Success is ignored, an error response is only
     * logged, and a failure shows the send-failed toast. None of the three closes the dialog; the
     * callers do that.
     */
    private fun sendDiceMessage() {
        // The upper bound is exclusive, so the roll is 1 to 6. It is sent as the string content of
        // the meta.
        val random = Random.nextInt(1, 7)

        val messageApi = RetrofitProvider.getApi(DranoLorApi::class.java)
        var bean = PublicLiveChatMsgBean()
        bean.room_id = mRoomId?.toString()
        bean.meta_type = "dice"
        var meta = Meta()
        meta.content = random.toString()
        bean.meta = meta

        messageApi.sendChatMsg(
            bean
        ).request {
            this.setOnSuccess { call, tResult -> }

            this.setOnError { call, result ->
                LogFacade.info(TAG, "sendChatMessage ::\nresult = $result")
            }
            this.setOnFailure { call, throwable ->
                ToastUtils.showResToast(R.string.dranolor_send_failed)
            }
        }
    }

    /**
     * This sender targets RoomRepository.currentRoom, not mRoomId. It posts a hand-built body with
     * expression type 5 and result 0, and it dismisses the dialog only on success.
     */
    private fun sendExpressionEmoji(url: String) {
        val messageApi = RetrofitProvider.getApi(DranoLorApi::class.java)
        messageApi.sendSelfDefinedMsg(
            RoomRepository.currentRoom?.id?.toIntOrNull(),
            generateBodyJson(5, 0, url)
        ).request {
            this.setOnSuccess { _, _ ->
                dismissAllowingStateLoss()
            }
        }
    }

    private fun sendGifImageMessage(url: String?) {
        // A nullish url returns before any request is made.
        if (url.isNullish()) return

        val messageApi = RetrofitProvider.getApi(DranoLorApi::class.java)
        var bean = PublicLiveChatMsgBean()
        bean.room_id = mRoomId?.toString()
        bean.meta_type = "gif"
        var meta = Meta()
        meta.url = url
        bean.meta = meta

        messageApi.sendChatMsg(
            bean
        ).request {
            this.setOnSuccess { call, tResult -> }

            this.setOnError { call, result ->
                LogFacade.info(TAG, "sendChatMessage ::\nresult = $result")
            }
            this.setOnFailure { call, throwable ->
                ToastUtils.showResToast(R.string.dranolor_send_failed)
            }
        }
    }

    private fun sendImageMessage(url: String?) {
        if (url.isNullish()) return

        val messageApi = RetrofitProvider.getApi(DranoLorApi::class.java)
        var bean = PublicLiveChatMsgBean()
        bean.room_id = mRoomId?.toString()
        bean.meta_type = "image"
        var meta = Meta()
        meta.url = url
        bean.meta = meta

        messageApi.sendChatMsg(
            bean
        ).request {
            this.setOnSuccess { call, tResult -> }

            this.setOnError { call, result ->
                LogFacade.info(TAG, "sendChatMessage ::\nresult = $result")
            }
            this.setOnFailure { call, throwable ->
                ToastUtils.showResToast(R.string.dranolor_send_failed)
            }
        }
    }

    /**
     * Builds the body by string templating. The user id is quoted, while member_id is inserted
     * bare and becomes the literal null when no member is stored.
     */
    private fun generateBodyJson(expressionType: Int, expressionResult: Int, expressionUrl: String): String {
        var memberId = AuthSession.getUserId()

        val member = AuthSession.getStore().getMember()
        return """
    {
      "msgType": "RANDOM_EMOTION",
      "member": {
        "id": "$memberId",
        "member_id": ${member?.member_id}
      },
      "random_expression": {
        "expression_type": $expressionType,
        "expression_result": $expressionResult,
        "expression_url": "$expressionUrl"
      }
    }
    """.trimIndent()
    }

    /**
     * These setters are private and only create calls them, so every value is set before the
     * fragment is shown.
     */
    private fun setAtName(mAtName: String?) {
        this.mAtName = mAtName
    }

    private fun setInputCallback(inputCallback: ((content: String) -> Unit)? = null) {
        this.inputCallback = inputCallback
    }

    private fun setRoomId(roomId: Int) {
        mRoomId = roomId
    }

    private fun setScene(scene: Int?) {
        mScene = scene
    }

    private fun setShowCallback(mShowCallback: (() -> Unit)?) {
        this.mShowCallback = mShowCallback
    }

    /**
     * Switches to emoji mode. It drops focus, asks to hide the soft keyboard and hides the send
     * button at once, then shows the container 100 ms later.
     */
    private fun showEmoji() {
        val ctx = context ?: return
        val binding = mBinding ?: return

        //1. 收起键盘
        binding.inputField.clearFocus()
        inputMethodManager?.hideSoftInputFromWindow(binding.rightIcon.windowToken, 0)
        binding.sendText.visibility = View.GONE
        //2. 显示Emoji 键盘
        binding.inputField.postDelayed({
            binding.inputContainer.visibility = View.VISIBLE
            // The emoji view is added to the container only on the first call. Later calls just
            // make the existing container visible again.
            if (emojiView == null) {
                val mEmojiView =
                    UiKitEmojiView(ctx, false, UiKitEmojiView.SceneType.PUBLIC_LIVE, diceUrl).also {
                        emojiView = it
                    }

                binding.inputContainer.addView(mEmojiView)
                emojiView?.setListener(object : UiKitEmojiView.GifListener {
                    override fun clickEmojiGif(iconUrl: String?) {
                        // An exact match with diceUrl sends a dice message. Any other url,
                        // including null, goes to sendGifImageMessage, which drops nullish values.
                        if (iconUrl == diceUrl)
                            sendDiceMessage()
                        else
                            sendGifImageMessage(iconUrl)

                        if (iconUrl?.endsWith(".gif") == true) { //表情包
                            sendExpressionEmoji(iconUrl)
                        }

                        // Every emoji click closes the dialog while a fragment manager is present.
                        if (fragmentManager != null) {
                            dismissAllowingStateLoss()
                        }
                    }
                })
            }
        }, 100)
    }

    /**
     * Reverses showEmoji. It hides the emoji container and shows the send button at once, then
     * after 100 ms makes the field focusable, focuses it and asks for the soft keyboard. initView
     * calls it first, so the dialog opens in keyboard mode.
     */
    private fun showKeyboard() {
        mBinding?.inputContainer?.visibility = View.GONE
        mBinding?.sendText?.visibility = View.VISIBLE
        mBinding?.inputField?.postDelayed({
            mBinding?.inputField?.isFocusable = true
            mBinding?.inputField?.isFocusableInTouchMode = true
            mBinding?.inputField?.requestFocus()
            inputMethodManager?.showSoftInput(mBinding?.inputField, 0)

            // Only the first call replaces the field text with the at-prefix and puts the cursor
            // after it. For example, "Ann" gives "@Ann " with the
            // selection at 5.
            mAtName?.let {
                mBinding?.inputField?.setText("@$it ")
                mBinding?.inputField?.setSelection("@$it ".length)
                mAtName = null
            }
        }, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets pan mode on the host activity's window, not on the dialog's window. The window pans
        // instead of resizing when the keyboard opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // The safe cast leaves the manager null instead of throwing when no context is attached.
        inputMethodManager = (context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as? InputMethodManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Gives the dialog window a transparent background as soon as the dialog is
                // created.
                window?.setBackgroundDrawable(ColorDrawable(0))
                onDialogCreate(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = PublicLiveDialogInputBinding.inflate(inflater, container, false)

            initView()

            mShowCallback?.invoke()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        inputCallback = null
    }

    override fun onStart() {
        // Pins the window to the bottom at full width with no decor padding, and clears the
        // background, before super.onStart runs.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    companion object {
        /**
         * The only way to configure the dialog. If the system recreates the fragment through the
         * no-argument constructor, none of these values survive: mRoomId is null, both callbacks
         * are absent, and mScene falls back to its default of 0.
         */
        fun create(
            roomId: Int,
            atName: String?,
            scene: Int? = 0,
            showCallback: (() -> Unit)? = null,
            inputCallback: ((text: String) -> Unit)? = null
        ): PublicLiveInputDialog {
            val fragment = PublicLiveInputDialog()
            fragment.setShowCallback(showCallback)
            fragment.setInputCallback(inputCallback)
            fragment.setRoomId(roomId)
            fragment.setAtName(atName)
            fragment.setScene(scene)
            return fragment
        }
    }
}
