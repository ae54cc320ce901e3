/*
 * Implements a chat message input bar that inflates its own layout binding, sends every child
 * click through one onClick dispatcher, and reports user actions to a single MessageInputListener
 * set through setOnClickViewListener. Below the text field it toggles a toolbar (toolbarLayout),
 * an emoji panel (panelThree) and a quick-reply panel (panelFive); opening one hides some or all
 * of the others and shows or dismisses the soft keyboard. Each edit passes through a TextWatcher
 * that enforces an optional length limit and then recomputes the send button in changeButtonModel.
 * The toolbar and emoji panel heights come from a keyboard height stored under key_board_height.
 * Most panel state lives in view visibility, so methods test visibility instead of keeping their
 * own flags.
 */
package com.cydanix.msg.msg_api.view

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.msg.cpspace.CpSpaceModule
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.conversation.adapter.UsefulChatAudioAdapter
import com.cydanix.msg.msg_api.conversation.adapter.UsefulChatTextAdapter
import com.cydanix.msg.msg_api.databinding.MsgViewMessageInputBinding
import com.cydanix.msg.msg_common.bean.AiContentsItem
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.cydanix.visible
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import app.config6.ConfigManager
import lib.core.ui.emoji.data.res.People
import app.router.config.Router
import router.withParam
import app.util7.ScreenUtils
import app.analytics3.AnalyticsSdk as ServiceProvider
import app.session.AuthSession
import app.storage2.StorageManager
import app.common3.ToastUtils
import analytics.event2.AnalyticsEvent
import app.util7.AppUtils
import app.util7.KeyboardUtils

/**
 * Acts as the click listener for its own child views and as the GIF listener of the embedded emoji
 * view, so both kinds of event end up in this class.
 */
class MessageInputView : ConstraintLayout, View.OnClickListener, UiKitEmojiView.GifListener {

    var aiItem: AiContentsItem? = null
    private var emojiView: UiKitEmojiView? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Set through setBanAddAndAudio; while true, the add button only reports onBanAddClick and
     * leaves the toolbar as it is.
     */
    private var isBanAddAndAudio = false
    private var isVisiableForLast = false
    private var keyboardHeight = 0
    /**
     * Null until setOnClickViewListener is called; every callback is invoked with ?., so events
     * raised before that are dropped.
     */
    private var listener: MessageInputListener? = null
    private var mContext: Context? = null
    /**
     * Created in init with the no-argument Handler constructor, which binds it to the constructing
     * thread's Looper; it posts the delayed panel and layout updates.
     */
    private var mHandler: Handler? = null
    /**
     * Set by initBottom; it chooses half_screen_msg or full_screen_msg in analytics and makes
     * changeButtonModel swap the photo, location and expand icons against the send button.
     */
    private var mIsInLive = false
    private var mShowGift = false
    private var mView: MsgViewMessageInputBinding? = null
    /**
     * Maximum trimmed text length set by setData; 0 or less means no limit.
     */
    private var maxWordsCount = 0
    private val TAG: String = MessageInputView::class.java.simpleName
    /**
     * When true, the send button is hidden while the text is empty; when false it stays visible
     * and is only disabled.
     */
    private var showAddBtn = true
    /**
     * The emoji icon shows emojiResId while the emoji panel is closed and keyboardResId while it
     * is open, so the icon shows what a tap will switch to.
     */
    private var emojiResId = R.drawable.msg_input_emoji
    private var keyboardResId = R.drawable.msg_input_keyboard


    interface MessageInputListener {
        fun onTextChanged(text: String)

        fun onUsefulTextClick(bean: CommonUseTextBean)

        fun onSendMessage(text: String)

        fun onGiftClick()

        fun onEmojiGifClick(gifStr: String)

        fun onBanAddClick()

        fun onHideBottomExtendLayout(flag: Boolean)

        fun onUsefulAudioClick(bean: CommonUseAudioBean)

        fun onLeftIconClick()

        fun onAudioClick()

        fun onInputLayoutChanged()

        fun onTakePhoto()
    }

    /**
     * Both constructors pass defStyleAttr 0 to init; the two-argument one also reads the
     * needAudioTrack XML attribute.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    /**
     * Switches the quick-reply panel to the text tab (0) or the audio tab (1); any other index
     * does nothing. Each list's adapter, layout manager and listeners are created only the first
     * time that tab opens, while the phrase list is fetched again on every call. The fetch
     * callback writes into whichever adapter the list holds when it returns; the as? cast skips
     * the write if that is not the expected adapter type, and a null result clears the list.
     */
    private fun changeUsefulTabIndex(i: Int = 0) {
        if (i == 0) {
            val viewBinding = mView ?: return

            viewBinding.tvMsgCommonUseText?.setTextColor(Color.parseColor("#008AFF"))

            viewBinding.tvMsgCommonUseAudio?.setTextColor(Color.parseColor("#d9000000"))
            viewBinding.flTextList.visible()
            viewBinding.flAudioList.gone()

            // The adapter null check makes later calls for this tab only refetch data instead of
            // building listeners again.
            if (viewBinding.quickReplyList.adapter == null) {
                viewBinding.quickReplyList.layoutManager = LinearLayoutManager(context)
                val usefulChatTextAdapter = UsefulChatTextAdapter()

                // After a phrase is deleted the whole list is redrawn instead of a single item.
                usefulChatTextAdapter.setDeleteListener {
                    viewBinding.quickReplyList.adapter?.notifyDataSetChanged()
                }
                // Despite its name, the share callback opens the edit screen for the tapped
                // phrase, then closes the input area and logs an "edit" click.
                usefulChatTextAdapter.setShareListener { bean: CommonUseTextBean ->
                    Router.build("/msg/common_use_text_edit")
                        .withParam("common_use_text", bean)
                        .navigate()
                    hideMsgInputLayout()
                    sensorUsefulClick("edit", "text")
                }

                // Tapping a phrase hands it to the listener to send, then closes the input area
                // and the keyboard.
                usefulChatTextAdapter.setContentClickListener { textBean: CommonUseTextBean ->
                    listener?.onUsefulTextClick(textBean)
                    hideMsgInputLayout()
                    sensorUsefulClick("send", "text")
                }

                viewBinding.quickReplyList.adapter = usefulChatTextAdapter
            }
            CpSpaceModule.getBridgeRef().fetchQuickWords("text") { _, words ->
                (viewBinding.quickReplyList.adapter as? UsefulChatTextAdapter)?.setData(words?.text_list ?: emptyList())
            }

        } else if (i == 1) {
            val viewBinding2 = mView ?: return

            viewBinding2.tvMsgCommonUseText?.setTextColor(Color.parseColor("#d9000000"))

            viewBinding2.tvMsgCommonUseAudio?.setTextColor(Color.parseColor("#008AFF"))

            viewBinding2.flTextList.gone()

            viewBinding2.flAudioList.visible()
            if (viewBinding2.listView.adapter == null) {
                viewBinding2.listView.layoutManager = LinearLayoutManager(context)
                // The decoration is added only in this first-time branch, so reopening the audio
                // tab does not stack more 10dp gaps.
                viewBinding2.listView.addItemDecoration(UsefulTabItemDecoration())

                val usefulChatAudioAdapter = UsefulChatAudioAdapter()

                usefulChatAudioAdapter.setDeleteListener {
                    viewBinding2.listView.adapter?.notifyDataSetChanged()
                }

                usefulChatAudioAdapter.setShareListener { bean: CommonUseAudioBean ->
                    Router.build("/msg/common_use_audio_edit")
                        .withParam("common_use_audio", bean)
                        .navigate()
                    hideMsgInputLayout()
                    sensorUsefulClick("edit", "audio")
                }

                usefulChatAudioAdapter.setContentClickListener { audioBean: CommonUseAudioBean ->
                    listener?.onUsefulAudioClick(audioBean)
                    hideMsgInputLayout()
                    sensorUsefulClick("send", "audio")
                }

                viewBinding2.listView.adapter = usefulChatAudioAdapter
            }
            CpSpaceModule.getBridgeRef().fetchQuickWords("audio") { _, words ->
                (viewBinding2.listView.adapter as? UsefulChatAudioAdapter)?.setData(words?.audio_list ?: emptyList())
            }
        }
    }

    /**
     * Closes all three panels, stops any quick-reply audio playback and resets both emoji icons to
     * the emoji image; flag is only passed on to the listener. Called when the text field gains
     * focus and from hideMsgInputLayout.
     */
    private fun hideBottomExtendLayout(flag: Boolean) {
        listener?.onHideBottomExtendLayout(flag)
        mView?.toolbarLayout?.visibility = GONE
        mView?.panelFive?.visibility = GONE
        val adapter = mView?.listView?.adapter
        if (adapter is UsefulChatAudioAdapter) {
            adapter.releasePlayer()
        }
        mView?.panelThree?.visibility = GONE
        mView?.emojiIcon?.setImageResource(emojiResId)
        mView?.locationIcon?.setImageResource(emojiResId)
    }

    /**
     * Builds the view in order: inflate the layout with this view as parent and bind it, read
     * needAudioTrack, restore the saved keyboard height, wire listeners, then create the emoji
     * view. The listener is still null at this point, so the onInputLayoutChanged call inside
     * setLayoutkeyboardHeight reaches no one.
     */
    private fun init(attrs: AttributeSet?, i: Int) {
        val view = View.inflate(context, R.layout.msg_view_message_input, this)
        mView = MsgViewMessageInputBinding.bind(view)
        var isNeedAudioTrack = false
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MessageInputView,
                i,
                0
            )
            isNeedAudioTrack = typedArray.getBoolean(R.styleable.MessageInputView_needAudioTrack, false)
            typedArray.recycle()
        }
        // A stored value of 0 is ignored by setLayoutkeyboardHeight, so the panels keep their
        // layout-file heights until a positive height has been saved.
        setLayoutkeyboardHeight(StorageManager.getInstance().getInt("key_board_height", 0))
        initListener()
        // The emoji view is placed inside panelThree and tied to messageInput, so picked emoji go
        // into the text field and GIFs come back through clickEmojiGif.
        emojiView = UiKitEmojiView(context, isNeedAudioTrack, UiKitEmojiView.SceneType.MESSAGE_INPUT).also { view ->
            view.setListener(this)
        }

        val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        inputMethodManager = systemService as? InputMethodManager
        mHandler = Handler()
        mView?.panelThree?.let {
            it.addView(emojiView)
        }
        emojiView?.setUpWithEditText(mView?.messageInput)

        // The hint comes from the remote configuration when it is set and otherwise from the
        // string resource.
        mView?.messageInput?.let { messageInput ->
            val configuration: AppConfiguration? = ConfigManager.moduleConfigHolder.get()
            messageInput.hint = configuration?.tt_ab_switch?.msg_input_edit_hint_text
                ?: context.getString(R.string.msg_input_hint)
        }
    }

    /**
     * Does nothing if the binding is missing. Otherwise it routes the children's clicks to onClick
     * and installs the text and focus listeners that keep the send button and the panels in step
     * with the text field.
     */
    private fun initListener() {
        val viewBinding = mView ?: return
        viewBinding.messageInput.setOnClickListener(this)
        viewBinding.sendButton.setOnClickListener(this)
        // The send button starts disabled and is enabled only by changeButtonModel or
        // setSendButtonEnable.
        viewBinding.sendButton.isEnabled = false
        viewBinding.leftIcon.setOnClickListener(this)
        viewBinding.emojiIcon.setOnClickListener(this)
        viewBinding.locationIcon.setOnClickListener(this)
        viewBinding.expandIcon.setOnClickListener(this)
        viewBinding.audioIcon.setOnClickListener(this)
        viewBinding.giftIcon.setOnClickListener(this)
        viewBinding.moreIcon.setOnClickListener(this)
        viewBinding.photoIcon.setOnClickListener(this)
        viewBinding.videoIcon.setOnClickListener(this)
        viewBinding.quickReplyIcon.setOnClickListener(this)

        val configuration: AppConfiguration? = ConfigManager.moduleConfigHolder.get()
        // The quick-reply entry is shown only when the remote switch is exactly true; a missing
        // configuration hides it.
        viewBinding.quickReplyIcon.visibility =
            if (configuration?.tt_ab_switch?.quick_reply?.is_switch_on == true) VISIBLE else GONE
        // The global layout listener is registered but does nothing.
        viewBinding.messageInput.viewTreeObserver?.addOnGlobalLayoutListener { }
        viewBinding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // The edit-start timestamp on the input is refreshed before every change,
                // including changes made by this watcher's own setText.
                mView?.messageInput?.startEditTime = System.currentTimeMillis()
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // The listener and the length check get trimmed text, so leading and trailing
                // spaces neither count toward the limit nor enable sending.
                var content = editable.toString().trim()
                listener?.onTextChanged(content)
                // A maxWordsCount of 0 or less turns the limit off. Example with a limit of 10 and
                // a 12-character text whose last "[" is at index 8: if that 4-character tail is in
                // People.NEW_DATA, the text becomes 8 characters; otherwise it is cut to 10.
                if (!TextUtils.isEmpty(content) && maxWordsCount > 0 && content.length > maxWordsCount) {
                    // Drop a trailing emoji tag as a whole instead of cutting it in half
                    if (content.endsWith("]") && content.contains("[")) {
                        val startIndex: Int = content.lastIndexOf("[")
                        CpSpaceModule.getLogger().i(TAG, "checkEditTextWithLength :: startIndex = $startIndex")
                        if (startIndex < content.lastIndex) {
                            val emojiText = content.substring(startIndex)
                            CpSpaceModule.getLogger().i(TAG, "checkEditTextWithLength :: emojiText = $emojiText")
                            if (People.NEW_DATA.contains(emojiText)) {
                                content = content.substring(0, startIndex)
                                ToastUtils.showToast(R.string.msg_input_words_limit)
                            }
                        }
                    }
                    if (content.length > maxWordsCount) {
                        content = content.substring(0, maxWordsCount)
                    }
                    // setText runs this watcher again, but the new text is no longer than
                    // maxWordsCount, so the second pass skips this branch and the loop ends; the
                    // cursor is then moved to the end.
                    mView?.messageInput?.setText(content)
                    mView?.messageInput?.setSelection(content.length)
                }
                // Runs on every edit, so text made only of spaces counts as empty and keeps the
                // send button disabled.
                changeButtonModel(content)
            }
        })
        // When the field gains focus, all panels close; the listener learns whether any panel was
        // open just before.
        viewBinding.messageInput.setOnFocusChangeListener { _: View?, z: Boolean ->
            CpSpaceModule.getLogger().i(TAG, " isfocus = $z")
            if (z) {
                hideBottomExtendLayout(isExtendLayoutVisibility())
            }
        }
    }

    private fun observekeyBoard() {
        val rect = Rect()
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(rect)
        val i = rect.bottom - rect.top
        val height = (context as Activity).window.decorView.height
        var isKeyBoardVisiable = false
        if (i.toDouble() / height < 0.8) {
            isKeyBoardVisiable = true
        }
        val statusBarHeight = try {
            val cls = Class.forName("com.android.internal.R\$dimen")
            val obj = cls.newInstance()
            val resId = Integer.parseInt(cls.getField("status_bar_height").get(obj).toString())
            context.applicationContext.resources.getDimensionPixelSize(resId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (isVisiableForLast && !isKeyBoardVisiable && !isExtendLayoutVisibility()) {
            listener?.onHideBottomExtendLayout(false)
        }
        if (isKeyBoardVisiable && isKeyBoardVisiable != isVisiableForLast) {
            var navigationBarHeight = 0
            if (context is Activity) {
                if (ScreenUtils.hasNavigationBar(context as Activity)) {
                    navigationBarHeight = ScreenUtils.getNavigationBarHeight(context)
                }
            }
            keyboardHeight = height - i - statusBarHeight - navigationBarHeight
            setLayoutkeyboardHeight(keyboardHeight)
            hideBottomExtendLayout(true)
        }
        isVisiableForLast = isKeyBoardVisiable
    }

    /**
     * Reports a quick-reply action: str is the action ("edit", "send" or "add") and str2 the
     * phrase type ("text" or "audio"). Nothing is sent if no AnalyticsTracker service is found.
     */
    private fun sensorUsefulClick(str: String, str2: String) {
        val tracker = ServiceProvider.getService(AnalyticsTracker::class.java)
        if (tracker != null) {
            val event = AnalyticsEvent("mutual_click_template")
            event.put("\$title", "common_phrases_page")
            event.put("\$element_content", str)
            event.put("mutual_object_id", str2)
            event.put("attachment_id", if (mIsInLive) "half_screen_msg" else "full_screen_msg")
            tracker.track(event)
        }
    }

    /**
     * Logs that the quick-reply panel was shown; the call is skipped when no tracker is found.
     */
    private fun sensorUsefulExpose() {
        val event = AnalyticsEvent("cydanix_page_view")
            .put("\$title", "common_phrases_page")
            .put("tab", if (mIsInLive) "half_screen_msg" else "full_screen_msg")
        ServiceProvider.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * Applies a keyboard height to the toolbar and the emoji panel and then tells the listener the
     * layout changed; values of 0 or less are ignored. The height is written to storage only while
     * none is stored, so the first positive height saved is kept across later calls.
     */
    private fun setLayoutkeyboardHeight(i: Int) {
        if (i <= 0) {
            return
        }
        mView?.toolbarLayout?.layoutParams?.height = i
        mView?.panelThree?.layoutParams?.height = i
        if (StorageManager.getInstance().getInt("key_board_height", 0) == 0) {
            StorageManager.getInstance().putInt(
                "key_board_height",
                i
            )
        }
        listener?.onInputLayoutChanged()
    }

    fun addEmojiCollection(path: String?) {
        emojiView?.addEmojiCollection(path)
    }

    /**
     * Shows and enables the send button from the given text. Example with showAddBtn true: ""
     * hides and disables it, "hi" shows and enables it; with showAddBtn false it stays visible and
     * is only disabled when the text is empty. In live mode the photo, location and expand icons
     * take the opposite visibility of the send button.
     */
    fun changeButtonModel(content: String) {
        mView?.sendButton?.visibility =
            if (showAddBtn && TextUtils.isEmpty(content)) GONE else VISIBLE
        if (mIsInLive) {
            val z = mView?.sendButton?.visibility == VISIBLE
            val i = if (z) GONE else VISIBLE
            mView?.photoIcon?.visibility = i
            mView?.locationIcon?.visibility = i
            mView?.expandIcon?.visibility = i
        }
        CpSpaceModule.getLogger().i("mydata", "我自己设置:" + !TextUtils.isEmpty(content))
        mView?.sendButton?.isEnabled = !TextUtils.isEmpty(content)
    }

    /**
     * Null or empty GIF strings are ignored; otherwise the GIF is passed on and a layout change is
     * reported.
     */
    override fun clickEmojiGif(gifStr: String?) {
        if (!TextUtils.isEmpty(gifStr)) {
            listener?.onEmojiGifClick(gifStr!!)
            listener?.onInputLayoutChanged()
        }
    }

    /**
     * Switches between the emoji panel and the keyboard, closing the quick-reply panel, stopping
     * its audio and hiding the toolbar first. If the emoji panel is open it closes and the
     * keyboard is requested. Otherwise focus is cleared, the keyboard is asked to hide, and the
     * panel is made visible in a post 100 ms later.
     */
    fun clickEmojiOrKeyBoard() {
        mView?.panelFive?.visibility = GONE
        releaseUsefulAudioPlayer()
        mView?.toolbarLayout?.visibility = GONE
        val z = mView?.panelThree?.visibility == VISIBLE
        if (z) {
            mView?.emojiIcon?.setImageResource(emojiResId)
            mView?.locationIcon?.setImageResource(emojiResId)
            showSoftInput()
            listener?.onInputLayoutChanged()
            mView?.panelThree?.visibility = GONE
        } else {
            mView?.messageInput?.clearFocus()
            inputMethodManager?.hideSoftInputFromWindow(
                (context as Activity).window.peekDecorView().windowToken, 0
            )
            mHandler?.postDelayed({
                mView?.panelThree?.visibility = VISIBLE
                listener?.onInputLayoutChanged()
            }, 100L)
            mView?.emojiIcon?.setImageResource(keyboardResId)
            mView?.locationIcon?.setImageResource(keyboardResId)
        }
    }

    val audioBtn: ImageView?
        get() = mView?.audioIcon

    val audioRecordButton: AudioRecordButton?
        get() = mView?.recordButton

    val editText: EditText?
        get() = mView?.messageInput


    val emojiBtn: ImageView?
        get() = mView?.emojiBtn


    val emojiLayout: LinearLayout?
        get() = mView?.panelThree

    /**
     * Returns early if AppUtils reports the context as unavailable; otherwise it clears focus,
     * hides the keyboard and closes every panel.
     */
    fun hideMsgInputLayout() {
        if (!AppUtils.isContextAvailable(context)) {
            return
        }
        mView?.messageInput?.clearFocus()
        KeyboardUtils.hideKeyboard(context as? Activity, null)
        hideBottomExtendLayout(false)
    }

    /**
     * Only true changes icons, showing the live-mode set and hiding the left and camera icons;
     * false just clears mIsInLive and leaves the icons as they are.
     */
    fun initBottom(z: Boolean) {
        mIsInLive = z
        if (z) {
            mView?.leftIcon?.visibility = GONE
            mView?.cameraIcon?.visibility = GONE
            mView?.photoIcon?.visibility = VISIBLE
            mView?.locationIcon?.visibility = VISIBLE
            mView?.expandIcon?.visibility = VISIBLE
        }
    }

    /**
     * Checks only the toolbar and the emoji panel; the quick-reply panel is not counted.
     */
    fun isExtendLayoutVisibility(): Boolean {
        return mView?.toolbarLayout?.visibility == VISIBLE || mView?.panelThree?.visibility == VISIBLE
    }

    /**
     * Dispatches clicks by view id; the early returns call trackViewOnClick themselves, so each
     * click is tracked exactly once.
     */
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.msg_input_collapse) {
            mView?.toolbarLayout?.visibility = GONE
            mView?.panelFive?.visibility = GONE
            releaseUsefulAudioPlayer()
        } else if (id == R.id.msg_input_left_icon) {
            listener?.onLeftIconClick()
        } else if (id == R.id.msg_input_add_button) {
            mView?.panelFive?.visibility = GONE
            releaseUsefulAudioPlayer()
            // The ban check runs after the quick-reply panel is closed but before the toolbar is
            // toggled.
            if (isBanAddAndAudio) {
                listener?.onBanAddClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Toggles the toolbar: if it is open, the window is set to resize for the keyboard,
            // the keyboard is shown and the toolbar hides; otherwise the toolbar shows and the
            // keyboard hides. The emoji panel closes in both cases, and the layout change is
            // reported 500 ms later.
            if (mView?.toolbarLayout?.visibility == VISIBLE) {
                (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                showSoftInput()
                mView?.toolbarLayout?.visibility = GONE
            } else {
                mView?.toolbarLayout?.visibility = VISIBLE
                KeyboardUtils.hideKeyboard(context as? Activity, null)
            }
            mView?.panelThree?.visibility = GONE
            mHandler?.postDelayed({ listener?.onInputLayoutChanged() }, 500L)
        } else if (id == R.id.msg_input_gift_icon) {
            mView?.panelFive?.visibility = GONE
            releaseUsefulAudioPlayer()
            // Only an is_young value of true blocks the gift action; false or null go on to close
            // the input area and open gifts.
            if (AuthSession.getInstance().getCurrentMember().is_young == true) {
                ToastUtils.showToast("未成年人不允许使用此功能")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            hideMsgInputLayout()
            listener?.onGiftClick()
        } else if (id == R.id.msg_input_audio_icon) {
            listener?.onAudioClick()
        } else if (id == R.id.msg_input_audio_icon_live) {
            listener?.onAudioClick()
        } else if (id == R.id.msg_input_camera_icon) {
            listener?.onTakePhoto()
        } else if (id == R.id.msg_input_emoji_icon) {
            clickEmojiOrKeyBoard()
        } else if (id == R.id.msg_input_emoji_icon_live) {
            clickEmojiOrKeyBoard()
        } else if (id == R.id.msg_input_send_button) {
            mView?.panelFive?.visibility = GONE
            releaseUsefulAudioPlayer()
            mView?.toolbarLayout?.visibility = GONE
            listener?.onSendMessage(mView?.messageInput?.text.toString())
            listener?.onInputLayoutChanged()
        } else if (id == R.id.msg_input_quick_reply || id == R.id.msg_input_quick_reply_live) {
            mView?.toolbarLayout?.visibility = GONE
            inputMethodManager?.hideSoftInputFromWindow(
                (context as Activity).window.peekDecorView().windowToken, 0
            )
            if (mView?.panelFive?.visibility == VISIBLE) {
                mView?.panelFive?.visibility = GONE
                releaseUsefulAudioPlayer()
            } else {
                mView?.panelFive?.visibility = VISIBLE
                sensorUsefulExpose()
                mView?.tvMsgCommonUseText?.setOnClickListener { v ->
                    changeUsefulTabIndex(0)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                mView?.tvMsgCommonUseAudio?.setOnClickListener { v ->
                    changeUsefulTabIndex(1)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                changeUsefulTabIndex(0)
                mView?.addTextButton?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        Router.build("/msg/common_use_text_edit").navigate()
                        hideMsgInputLayout()
                        sensorUsefulClick("add", "text")
                    }
                })
                mView?.addAudioButton?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        Router.build("/msg/common_use_audio_edit").navigate()
                        hideMsgInputLayout()
                        sensorUsefulClick("add", "audio")
                    }
                })
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Takes effect on the next add-button click.
     */
    fun setBanAddAndAudio(z: Boolean) {
        isBanAddAndAudio = z
    }

    /**
     * Focuses the field, replaces its text, puts the cursor at the end and requests the keyboard;
     * the send button is then updated from str.
     */
    fun setContent(str: String) {
        mView?.messageInput?.requestFocus()
        mView?.messageInput?.setText(str)
        mView?.messageInput?.setSelection(str.length)
        inputMethodManager?.showSoftInput(mView?.messageInput, 0)
        changeButtonModel(str)
    }

    /**
     * The new limit applies on the next edit; text already in the field is not cut until it
     * changes.
     */
    fun setData(i: Int) {
        maxWordsCount = i
    }

    fun setEditText(content: String) {
        mView?.messageInput?.text.toString().trim()
        mView?.messageInput?.requestFocus()
        mView?.messageInput?.setText(content)
        mView?.messageInput?.setSelection(content.length)
    }

    /**
     * Replaces any previous listener; only one listener receives events at a time.
     */
    fun setOnClickViewListener(context: Context?, listener: MessageInputListener) {
        mContext = context
        this.listener = listener
    }

    fun setRootBackgroundColor(resourceId: Int) {
        mView?.panelFour?.setBackgroundColor(ContextCompat.getColor(context, resourceId))
    }

    fun setSendButtonEnable(z: Boolean) {
        mView?.sendButton?.isEnabled = z
    }

    fun setShowGift(z: Boolean) {
        mView?.giftIcon?.visibility = if (z) VISIBLE else GONE
    }

    /**
     * Forces the send button visible right away; the next changeButtonModel call applies the new
     * flag.
     */
    fun showAddBtn(z: Boolean) {
        showAddBtn = z
        mView?.sendButton?.visibility = VISIBLE
    }

    /**
     * Sets whether the AI icon is visible and attaches a click handler that only records the click
     * for tracking.
     */
    fun showAiEnter(z: Boolean) {
        mView?.aiIcon?.let { aiIcon ->
            aiIcon.visibility = if (z) VISIBLE else GONE
            aiIcon.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }

    /**
     * Focuses the text field before requesting the keyboard for it.
     */
    fun showSoftInput() {
        mView?.messageInput?.requestFocus()
        inputMethodManager?.showSoftInput(mView?.messageInput, 0)
    }

    /**
     * Releases the player only while the audio list holds its audio adapter.
     */
    private fun releaseUsefulAudioPlayer() {
        (mView?.listView?.adapter as? UsefulChatAudioAdapter)?.releasePlayer()
    }

    /**
     * Adds a 10dp gap below each audio phrase; at a density of 3.0 that gives (10 * 3.0).toInt() =
     * 30 px.
     */
    private class UsefulTabItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = (10 * view.resources.displayMetrics.density).toInt()
        }
    }

}
