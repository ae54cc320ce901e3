/*
 * Implements a chat input bar: an edit text with send, add, emoji and audio buttons over three
 * mutually exclusive bottom panels (extend grid, options area, emoji board) that take the soft
 * keyboard's place. A global layout listener on the edit text detects the keyboard opening from
 * the visible window frame, measures its height, stores the first positive value in StorageManager
 * and sizes the panels to it. A text watcher trims the text, cuts it to the limit in `data` and
 * toggles between the send and add buttons. Panel changes, sends and keyboard changes are reported
 * through InputListener. The view's context must be an Activity, and release() should be called so
 * the layout listener is removed.
 */
package cn.com.elradex.msg.api.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.main.modules.msg.api.MsgModule
import app.msg.api.module.core.config.InputBottomConfig
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.conversation.adapter.MessageInputBottomAdapter
import cn.com.elradex.msg.api.databinding.MsgViewMessageInputBinding
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import app.util7.ScreenUtils as DensityUtils
import app.common2.NetworkUtils
import library.shared.base.utils.device.ProgressDialogUtil
import app.storage2.StorageManager
import lib.core.ui.common.utils.NavigationBarUtils
import app.common3.ToastUtils
import lib.core.ui.emoji.data.res.People

/**
 * 消息输入内容(带录音和Emoji)
 */
class MessageInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    View.OnClickListener, UiKitEmojiView.GifListener {

    /**
     * Tag for the length-limit and focus log lines.
     */
    private val TAG = MessageInputView::class.java.simpleName

    companion object {
        /**
         * When pendingType equals this value at send time, the sent text is saved under
         * "pref_key_self_introduce" and pendingType is cleared.
         */
        internal const val SELF_INTRODUCE_TYPE = 3
    }

    /**
     * Keyboard state seen on the previous layout pass; checkKeyboardState compares against it to
     * act only on transitions.
     */
    private var keyboardShown = false
    /**
     * While true, the add and audio buttons call onBanClick instead of opening their panels.
     */
    private var banAddAndAudio = false
    private var emojiView: UiKitEmojiView? = null
    /**
     * Never reassigned here, so empty text always hides send and shows the add button.
     */
    private var showAddWhenEmpty = true

    // 最大字数限制
    private var data = 0
    /**
     * Created lazily by initBottomGrid, so a listener set before that call does not reach the
     * adapter.
     */
    private var adapter: MessageInputBottomAdapter? = null

    // 表情图标切换的变量
    @DrawableRes
    private var emojiIconRes = R.drawable.msg_icon_message_input_emoji

    /**
     * Shown on the emoji button while the emoji board is open, in place of emojiIconRes.
     */
    @DrawableRes
    private var keyboardIconRes = R.drawable.msg_icon_message_input_keyboard

    /**
     * Runs on every layout pass of the edit text's view tree; removed and nulled in release().
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? =
        ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardState() }
    /**
     * Set to 0 when the trimmed text becomes empty; checked against SELF_INTRODUCE_TYPE on send.
     */
    private var pendingType: Int? = null
    /**
     * Assigned in initView during construction; initListeners relies on it with !!.
     */
    private var binding: MsgViewMessageInputBinding? = null

    /**
     * Non-positive heights are ignored, so a missing stored value (0) leaves the layout heights
     * untouched; otherwise the options area and emoji board take the keyboard's height and the
     * extend panel wraps its content.
     */
    private fun setLayoutkeyboardHeight(height: Int) {

        if (height <= 0) {
            return
        }

        binding?.extendBottomLayout?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding?.inputOptionsArea?.layoutParams?.height = height
        binding?.layoutEmoji?.layoutParams?.height = height

        // Only the first positive height is persisted; later measurements resize the panels but
        // keep the stored value.
        if (StorageManager.getInstance().getInt("key_board_height", 0) == 0) {
            StorageManager.getInstance().putInt("key_board_height", height)
        }

        // Tells the host that the bar's height may have changed.
        listener?.onLayoutChanged()
    }

    private var inputMethodManager: InputMethodManager? = null

    private var listener: InputListener? = null

    private var addStatusListener: AddStatusListener? = null

    /**
     * Posts the delayed emoji-board reveal and audio-panel layout callback.
     */
    private var handler: Handler? = null

    /**
     * 键盘高度
     */
    private var keyboardHeight = 0

    /**
     * Builds the layout and wiring during construction, so binding is set before any public method
     * runs.
     */
    init {
        initView(attrs, 0)
    }

    /**
     * 光标位置插入表情
     */
    fun insertEmoji(emoji: String?) {
        // The emoji view is bound to the edit text in initView, so the emoji lands at the edit
        // text's cursor.
        emojiView?.insertEmoji(emoji)
    }

    /**
     * Example: "" hides send, shows add, reports true and disables send; "hi" shows and enables
     * send, hides add and reports false. The watcher passes trimmed text, so whitespace-only input
     * counts as empty.
     */
    fun updateSendState(msg: String) {

        binding?.inputSendButton?.visibility =
            if (showAddWhenEmpty && TextUtils.isEmpty(msg)) View.GONE else View.VISIBLE
        binding?.extendAddBtn?.let {
            if (showAddWhenEmpty && TextUtils.isEmpty(msg)) {
                addStatusListener?.onAddStatusChanged(true)
                it.visibility = View.VISIBLE
            } else {
                addStatusListener?.onAddStatusChanged(false)
                it.visibility = View.GONE
            }
        }
        MsgModule.logger().i("mydata", "我自己设置:" + !TextUtils.isEmpty(msg))
        binding?.inputSendButton?.isEnabled = !TextUtils.isEmpty(msg)
    }

    /**
     * 开关附加选项栏的显示
     */
    fun toggleExtendPanel() {
        // The options area always closes; if the extend panel was open the keyboard comes back,
        // otherwise focus is cleared and the keyboard hidden before the panel opens.
        binding?.inputOptionsArea?.visibility = View.GONE
        if (binding?.extendBottomLayout?.visibility == View.VISIBLE) {
            showKeyboard()
            binding?.extendBottomLayout?.visibility = View.GONE
            binding?.extendAddBtn?.setImageResource(R.drawable.msg_icon_message_input_extend)
        } else {
            binding?.inputEditText?.clearFocus()
            inputMethodManager?.hideSoftInputFromWindow(
                (context as Activity).window.peekDecorView().windowToken,
                0
            )
            binding?.extendAddBtn?.setImageResource(R.drawable.msg_icon_message_input_close)
            binding?.extendBottomLayout?.visibility = View.VISIBLE
        }
        // The emoji board is closed either way, so at most one panel stays visible.
        binding?.layoutEmoji?.visibility = View.GONE
        binding?.inputEmoji?.setImageResource(emojiIconRes)
    }

    /**
     * 开关Emoji板的显示
     */
    fun toggleEmojiPanel() {
        // Closing shows the keyboard before hiding the board; opening hides the keyboard first.
        binding?.inputOptionsArea?.visibility = View.GONE
        binding?.extendBottomLayout?.visibility = View.GONE
        if (binding?.layoutEmoji?.visibility == View.VISIBLE) {
            binding?.inputEmoji?.setImageResource(emojiIconRes)
            showKeyboard()
            listener?.onLayoutChanged()
            binding?.layoutEmoji?.visibility = View.GONE
        } else {
            binding?.inputEditText?.clearFocus()
            inputMethodManager?.hideSoftInputFromWindow(
                (context as Activity).window.peekDecorView().windowToken,
                0
            )
            // The board appears 100 ms after the keyboard hide request, and the layout callback
            // fires only then.
            handler?.postDelayed({
                binding?.layoutEmoji?.visibility = View.VISIBLE
                listener?.onLayoutChanged()
            }, 100)
            binding?.inputEmoji?.setImageResource(keyboardIconRes)
        }
    }

    // 隐藏表情栏
    fun hidePanels(fromInput: Boolean) {
        // The listener hears about the change before all three panels close and both icons reset.
        listener?.onKeyboardChanged(fromInput)

        binding?.extendBottomLayout?.visibility = View.GONE
        binding?.inputOptionsArea?.visibility = View.GONE
        binding?.layoutEmoji?.visibility = View.GONE
        binding?.inputEmoji?.setImageResource(emojiIconRes)
        binding?.extendAddBtn?.setImageResource(R.drawable.msg_icon_message_input_extend)

    }

    /**
     * 释放占用的资源
     */
    fun release() {
        // The layout listener is always detached; the rest is skipped when no network is
        // available.
        binding?.inputEditText?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        globalLayoutListener = null
        if (!NetworkUtils.isAvailable(context)) {
            return
        }
        binding?.inputEditText?.clearFocus()
        ProgressDialogUtil.hide(context as? Activity, null)
        hidePanels(false)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflates into this view as root, then binds the generated views.
        binding = MsgViewMessageInputBinding.bind(
            ViewGroup.inflate(
                context,
                R.layout.msg_view_message_input,
                this
            )
        )
        // Reads the hideEmojiGif style attribute (default false) and recycles the typed array;
        // without attributes gifs stay enabled.
        val hideEmojiGif = if (attrs != null) {
            val a =
                context.obtainStyledAttributes(
                    attrs, R.styleable.EmojiconGif, defStyleAttr, 0
                )
            val mHideEmojiGif = a.getBoolean(R.styleable.EmojiconGif_hideEmojiGif, false)
            a.recycle()
            mHideEmojiGif
        } else {
            false
        }
        // Applies a height stored from an earlier run; on first use the stored 0 is ignored.
        setLayoutkeyboardHeight(StorageManager.getInstance().getInt("key_board_height", 0))
        initListeners()
        emojiView = UiKitEmojiView(context, hideEmojiGif, UiKitEmojiView.SceneType.MESSAGE_INPUT).apply {
            setListener(this@MessageInputView)
        }
        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The no-argument Handler uses the constructing thread's Looper.
        handler = Handler()

        binding?.layoutEmoji?.addView(emojiView)
        // Links the emoji board to the edit text that insertEmoji writes into.
        emojiView?.setUpWithEditText(binding?.inputEditText)
    }

    // 数据
    fun initBottomGrid() {

        // Guarded so repeated calls add no second adapter or item decoration; items are laid out
        // four per row.
        if (adapter == null) {
            adapter = MessageInputBottomAdapter(context, InputBottomConfig.getDefaultItems())
            val layoutManager = GridLayoutManager(context, 4)
            binding?.bottomRecycle?.layoutManager = layoutManager
            binding?.bottomRecycle?.adapter = adapter
            // Converted from dp to pixels before going into the decoration.
            val startPadding = DensityUtils.dp2px(16)
            val endPadding = DensityUtils.dp2px(25)
            binding?.bottomRecycle?.addItemDecoration(
                GridDividerItemDecoration(
                    23,
                    23,
                    startPadding,
                    endPadding
                )
            )
        }
    }

    private fun initListeners() {
        binding?.inputEditText?.setOnClickListener(this)
        binding!!.inputSendButton.setOnClickListener(this)
        // Send stays disabled until the watcher sees non-empty text.
        binding!!.inputSendButton.isEnabled = false
        binding?.extendAddBtn?.setOnClickListener(this)
        binding?.inputEmoji?.setOnClickListener(this)
        binding?.btnAudioRecord?.setOnClickListener(this)
        binding?.inputEditText?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        binding?.inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Stamps the edit text's startEditTime before every change.
                binding?.inputEditText?.startEditTime = System.currentTimeMillis()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Example with data = 5: "abcd[x]" becomes "abcd" if "[x]" is in People.NEW_DATA (with
            // a toast), otherwise it is cut to "abcd[". setText triggers this watcher again, but
            // the second pass is within the limit and stops.
            override fun afterTextChanged(s: Editable) {
                var newText = s.toString().trim()
                if (TextUtils.isEmpty(newText)) {
                    pendingType = 0
                }
                // The listener gets the trimmed text before any cut.
                listener?.onTextChanged2(newText)
                // A data of 0 or less turns the limit off.
                if (!TextUtils.isEmpty(newText) && data > 0 && newText.length > data) {
                    if (newText.endsWith("]") && newText.contains("[")) {
                        val startIndex = newText.lastIndexOf("[")
                        MsgModule.logger().i(TAG, "checkEditTextWithLength :: startIndex = $startIndex")
                        if (startIndex < newText.lastIndex) {
                            val emojiText = newText.substring(startIndex)
                            MsgModule.logger().i(TAG, "checkEditTextWithLength :: emojiText = $emojiText")
                            if (emojiText in People.NEW_DATA) {
                                newText = newText.substring(0, startIndex)
                                ToastUtils.show(R.string.input_toast_beyond_words_limit)
                            }
                        }
                    }
                    if (newText.length > data) {
                        newText = newText.substring(0, data)
                    }
                    // Writes back the trimmed, cut text and puts the cursor at its end.
                    binding?.inputEditText?.setText(newText)
                    binding?.inputEditText?.setSelection(newText.length)
                }
                updateSendState(newText)
            }
        })
        // Gaining focus closes any panel and passes whether one was open.
        binding?.inputEditText?.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            MsgModule.logger().i(TAG, " isfocus = $hasFocus")
            if (hasFocus) {
                hidePanels(isPanelShowing)
            }
        }
    }

    /**
     * True when any of the three bottom panels is visible.
     */
    val isPanelShowing: Boolean
        get() {
            if (binding?.extendBottomLayout?.visibility == View.VISIBLE) {
                return true
            }
            if (binding?.inputOptionsArea?.visibility == View.VISIBLE) {
                return true
            }
            return binding?.layoutEmoji?.visibility == View.VISIBLE
        }

    /**
     * The keyboard counts as open when the visible frame is under 80% of the decor height.
     * Example: decor 2000, frame 1200 gives 0.6, so open; with an 80 px status bar and no
     * navigation bar the keyboard height is 2000 - 1200 - 80 - 0 = 720.
     */
    private fun checkKeyboardState() {
        val rect = Rect()
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rect.bottom - rect.top
        val decorHeight = (context as Activity).window.decorView.height
        val visibleRatioHeight = screenHeight.toDouble() / decorHeight
        val isOpen = visibleRatioHeight < 0.8
        var statusbar = 0
        try {
            // Reads the platform's status_bar_height dimension by reflection; on any exception it
            // stays 0.
            val c = Class.forName("com.android.internal.R\$dimen")
            val obj = c.newInstance()
            val field = c.getField("status_bar_height")
            val x = field[obj].toString().toInt()
            statusbar = context.applicationContext.resources.getDimensionPixelSize(x)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // Reported only on an open-to-closed change with no panel showing, so hiding the keyboard
        // to open a panel reports nothing.
        if ((keyboardShown && !isOpen && !isPanelShowing)) {
            // 收起键盘的回调通知
            listener?.onKeyboardChanged(false)
        }
        // Only a closed-to-open change measures the keyboard and closes the panels.
        if (isOpen && isOpen != keyboardShown) {
            var isSoft = 0
            if (context is Activity) { // 判断是否是全面屏
                if (NavigationBarUtils.hasNavigationBar(context as Activity)) {
                    isSoft = NavigationBarUtils.getNavigationBarHeight(context)
                }
            }
            keyboardHeight = decorHeight - screenHeight - statusbar - isSoft
            setLayoutkeyboardHeight(keyboardHeight)
            hidePanels(true)
        }
        // Updated on every pass so the next pass can detect a change.
        keyboardShown = isOpen
    }

    // =================================================================================================================
    // CALLBACKS
    // =================================================================================================================

    fun setListener(context: Context?, listener: InputListener) {
        // Also handed to the grid adapter, but only if initBottomGrid has already run.
        this.listener = listener
        adapter?.inputListener = listener
    }

    private fun showKeyboard() {
        binding?.inputEditText?.requestFocus()
        inputMethodManager?.showSoftInput(binding?.inputEditText, 0)
    }

    /**
     * Implement [UiKitEmojiView.GifListener]: the chosen gif goes to the listener.
     */
    override fun clickEmojiGif(emojicon: String?) {
        // Null or empty gifs are ignored.
        if (!TextUtils.isEmpty(emojicon)) {
            listener?.onEmojiSelected(emojicon!!)
            listener?.onLayoutChanged()
        }
    }

    /**
     * Accessors return the bound views; callers share them with this class.
     */
    fun getAddBtn(): ImageView? {
        return binding?.extendAddBtn
    }

    fun getAudioBtn(): ImageView? {
        return binding?.btnAudioRecord
    }

    fun getAudioRecordButton(): AudioRecordButton? {
        return binding?.inputAudioButton
    }


    fun getEditText(): EditText? {
        return binding?.inputEditText
    }

    fun getEmojiBtn(): ImageView? {
        return binding?.inputEmoji
    }

    fun getEmojiLayout(): LinearLayout? {
        return binding?.layoutEmoji
    }

    /**
     * Dispatches clicks by view id for the buttons registered in initListeners.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.input_send_button -> {
                binding?.inputOptionsArea?.visibility = View.GONE
                // Sends the raw, untrimmed text; the field is not cleared here.
                val msg = binding?.inputEditText?.text.toString()
                listener?.onSend(msg)
                listener?.onLayoutChanged()
                if (pendingType != null && pendingType == SELF_INTRODUCE_TYPE) {
                    StorageManager.getInstance().putString("pref_key_self_introduce", msg)
                    pendingType = null
                }
            }
            R.id.extend_add_btn -> {
                // While banned, neither the panel nor the layout changes.
                if (banAddAndAudio) {
                    listener?.onBanClick()
                    return
                }
                toggleExtendPanel()
                listener?.onLayoutChanged()
                listener?.onExtendClick()
            }
            R.id.input_edit_text -> {
                binding?.inputOptionsArea?.visibility = View.GONE
            }
            R.id.btn_audio_record -> {
                if (banAddAndAudio) {
                    listener?.onBanClick()
                    return
                }
                // The window stops resizing while the options area is shown and resizes again once
                // it closes and the keyboard returns.
                if (binding?.inputOptionsArea?.visibility == View.VISIBLE) { // 隐藏底部栏，恢复
                    (context as? Activity)?.window?.let {
                        it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    }
                    showKeyboard()
                    binding?.inputOptionsArea?.visibility = View.GONE
                } else { // 显示底部栏
                    (context as? Activity)?.window?.let {
                        it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    }
                    binding?.inputOptionsArea?.visibility = View.VISIBLE
                    ProgressDialogUtil.hide(context as? Activity, null)
                }

                // The other panels close either way, keeping one panel at a time.
                binding?.extendBottomLayout?.visibility = View.GONE
                binding?.layoutEmoji?.visibility = View.GONE
                // The host hears about the layout change 500 ms later, after the window mode and
                // panel change take effect.
                handler?.postDelayed({
                    listener?.onLayoutChanged()
                }, 500)
            }
            R.id.input_emoji -> {
                toggleEmojiPanel()
            }
        }
    }

    /**
     * Sets the character limit the text watcher enforces; 0 or less disables it.
     */
    fun setData(data: Int) {
        this.data = data
    }

    fun setAddStatusListenerWhenInputTxt(addStatusListener: AddStatusListener?) {
        this.addStatusListener = addStatusListener
    }

    /**
     * toggleSoftInput flips the keyboard state rather than forcing it open; send state follows the
     * untrimmed string.
     */
    fun setContent(str: String) {
        binding?.inputEditText?.requestFocus()
        binding?.inputEditText?.setText(str)
        binding?.inputEditText?.setSelection(str.length)
        inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        updateSendState(str)
    }

    /**
     * Read on each add or audio click, so it takes effect immediately.
     */
    fun setBanAddAndAudio(b: Boolean) {
        banAddAndAudio = b
    }

    fun setRootBackgroundColor(@ColorRes resource: Int) {
        binding?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, resource))
    }

    /**
     * May be overridden by the next text change, which resets it from the text.
     */
    fun setSendButtonEnable(enable: Boolean) {
        binding?.inputSendButton?.isEnabled = enable
    }

    /**
     * Receives true when empty text shows the add button and false when it is hidden.
     */
    interface AddStatusListener {
        fun onAddStatusChanged(hasContentOrVideo: Boolean?)
    }

    /**
     * 内容面板的输入监听
     */
    interface InputListener {
        fun onPanelClosed()
        fun onExtendClick()
        fun onEmojiSelected(emoji: String)
        fun onSend(msg: String?)
        fun onAudioStart()
        fun onAudioEnd()
        /**
         * Called with false when the keyboard closes with no panel open, and with hidePanels'
         * argument otherwise.
         */
        fun onKeyboardChanged(isFromEdit: Boolean)
        /**
         * Fired after panel, send and emoji-gif changes so the host can re-layout.
         */
        fun onLayoutChanged()
        /**
         * Receives the trimmed text before the length limit is applied.
         */
        fun onTextChanged2(newText: String?)
        fun onTakePhoto()
        fun onAlbumClick()
        fun onBanClick()
    }

}
