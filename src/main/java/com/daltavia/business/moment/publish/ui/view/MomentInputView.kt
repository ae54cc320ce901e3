/*
 * A custom input bar for publishing a moment that switches between the soft keyboard and an emoji
 * panel and writes chosen emoji into an external EditText. Callers bind that EditText with
 * setEditTextView, then drive the panel through showEmojiOrKeyBoard, the camera button and
 * setEmojiViewHeight, which together keep inputMode and the button icon in step. It also shows
 * removable tag chips, whose backing list yields subLabelIds, and a footer with a topic and a
 * location line.
 */
package com.daltavia.business.moment.publish.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.emoji.EmojiResManager
import app.log6.LogFacade
import app.moment.publish.AppResIdsMain
import app.moment.publish.MomentPublishUtils
import com.cydanix.dpToPx

import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.bean.MomentSecondTab
import com.daltavia.business.moment.publish.databinding.MomentPublishViewMomentInputBinding
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.view.UiKitEmojiNormalView
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView

/**
 * 朋友圈自定义输入控件
 */
class MomentInputView : RelativeLayout {

    /**
     * Binding for the inflated layout; it is set once in init, and every view access below goes
     * through it.
     */
    private var view: MomentPublishViewMomentInputBinding? = null
    private var editText: EditText? = null
    private var inputMethodManager: InputMethodManager? = null
    private var emojiListener: UiKitEmojiNormalView.EmojiClickListener? = null
    private var emojiView: UiKitEmojiView? = null
    private var mHandler: Handler? = null
    /**
     * Null means no length limit when inserting emoji; it is set together with editText in
     * setEditTextView.
     */
    private var maxLength: Int? = null
    private var mSelectorView: View? = null
    private var mSelectorBgView: View? = null
    /**
     * Tabs backing the tag chips; delete clicks remove entries from it and subLabelIds reads it.
     */
    private var mSubTabType: MutableList<MomentSecondTab>? = null
    // 1：表情布局，2：软键盘
    var inputMode = 2
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // The binding must be inflated first, because initListener and initEmojiLayout both reach
        // views through it.
        view = MomentPublishViewMomentInputBinding.inflate(LayoutInflater.from(context), this, true)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A no-argument Handler posts to the looper of the constructing thread, normally the main
        // thread for a view; it carries the delayed icon update in showEmojiOrKeyBoard.
        mHandler = Handler()
        initListener()
        initEmojiLayout()
    }

    /**
     * 初始化表情区域
     */
    private fun initEmojiLayout() {
        // The panel container is cleared before the emoji view is added, so it holds only that
        // view.
        view?.locationLayout?.run { removeAllViews() }
        emojiListener = object : UiKitEmojiNormalView.EmojiClickListener {
            override fun clickEmojiCustom(text: EmojiCustom) {
                // Inserts the emoji key at the cursor, then records it as recently used, as a full
                // emoji once the emoji list is loaded or as its key alone before then.
                setEmojiText(text.key)
                if (EmojiResManager.isEmojiListLoaded()) {
                    EmojiResManager.saveLatelyEmoji(text)
                } else {
                    EmojiResManager.saveLatelyEmojiKey(text.key)
                }
                MomentPublishUtils.getLogger().i("commentEmoji", "text->${text.key}")
            }

            override fun clickEmojiGif(url: String?, key: String?) {
                if (!TextUtils.isEmpty(url)) {

                }
            }
        }
        emojiView = UiKitEmojiView(context, true, UiKitEmojiView.SceneType.MOMENT_INPUT)
        emojiView?.setTabLayoutBgColor(AppResIdsMain.tabLayoutBgColor)
        view?.locationLayout?.addView(
            emojiView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * 初始化按钮
     */
    private fun initListener() {
        // inputMode 1 means the emoji panel is showing, so a tap opens the keyboard; otherwise the
        // tap opens the panel with isOnClick set, which also hides the selector views.
        view?.cameraButton?.setOnClickListener {
            // Emoji 布局和键盘交替
            if (inputMode == 1) {
                showEmojiOrKeyBoard(true, false)
            } else {
                showEmojiOrKeyBoard(false, true)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 写入内容
     *
     * @param text
     */
    private fun setEmojiText(text: String?) {
        // Until setEditTextView has bound an EditText, emoji clicks insert nothing.
        val edText = editText ?: return
        val content = edText.text
        val max = maxLength
        // The limit checks the whole current text plus the new key and ignores any selection being
        // replaced: with 98 characters, a 3-character key and a limit of 100, 101 exceeds 100 and
        // nothing is inserted.
        if (max != null) {
            val c = content?.toString()?.length ?: 0
            val t = text?.length ?: 0
            val p = c + t
            if (p > max) {
                return
            }
        }
        var i = edText.selectionStart
        var j = edText.selectionEnd
        // selectionStart and selectionEnd are -1 when the field has no selection, so both are
        // clamped to 0 and the key goes at the start.
        if (i < 0) {
            i = 0
        }
        if (j < 0) {
            j = 0
        }
        // The Editable is changed in place and then set back on the field; the cursor then moves
        // to the end of the text, not to just after the inserted key.
        content?.replace(i, j, text)
        edText.setText(content)
        edText.setSelection(edText.text?.length ?: 0)
    }

    fun setEditTextView(ed: EditText, maxLen: Int? = null) {
        this.editText = ed
        // The emoji view gets the same EditText, so both it and setEmojiText write into one field.
        emojiView?.setUpWithEditText(ed)
        this.maxLength = maxLen
    }

    /**
     * These read-only properties return the binding's views so callers can configure them; they
     * are null only if the binding is null.
     */
    val layoutEmoji: LinearLayout?
        get() = view?.locationLayout
    val tvUseTemplate: TextView?
        get() = view?.submitButton
    val ivDeleteFriend: ImageView?
        get() = view?.locationButton
    val rvPublishImages: RecyclerView?
        get() = view?.tagList
    val tvFriend: TextView?
        get() = view?.draftText
    val llRecommendFriend: LinearLayout?
        get() = view?.audioLayout

    val locationRv: RecyclerView?
        get() = view?.photoList
    val locationTv: TextView?
        get() = view?.placeholderText
    val inputAlbum: ImageView?
        get() = view?.albumButton
    val friendCheckLl: LinearLayout?
        get() = view?.mediaLayout
    val locationWhatLl: LinearLayout?
        get() = view?.mentionLayout
    val locationLl: LinearLayout?
        get() = view?.photoLayout
    val rightTopicLocationLl: LinearLayout?
        get() = view?.moreLayout
    val addTopic: LinearLayout?
        get() = view?.inputToolbar

    /**
     * isSoft true shows the keyboard icon, which is used while the emoji panel is open, and false
     * shows the emoji icon while the keyboard is open.
     */
    fun setSoftOrEmojiIcon(isSoft: Boolean) {
        val resId = if (isSoft) {
            AppResIdsMain.iconKeyboard
        } else AppResIdsMain.iconEmoji
        view?.cameraButton?.setImageResource(resId)
    }

    fun setEmojiViewHeight(height: Int) {
        // A positive height puts the mode back to keyboard (2); a height of 0 or less leaves
        // inputMode unchanged while still applying the height.
        if (height > 0) inputMode = 2
        val layoutParams = view?.locationLayout?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = height
        }
        view?.locationLayout?.layoutParams = layoutParams
    }

    fun addMomentTypes(
        mutableList: MutableList<MomentSecondTab>?,
        isRefresh: Boolean = false
    ) {
        // A refresh clears every existing chip before the new ones are built.
        if (isRefresh) {
            view?.tagContainer?.run {
                removeAllViews()
            }
        }
        // On refresh, or when no list is held yet, the caller's list is kept by reference;
        // otherwise its tabs are appended to the held list. Delete clicks remove tabs from it.
        if (isRefresh || mSubTabType == null) {
            mSubTabType = mutableList
        } else if (mutableList != null && mutableList !== mSubTabType) {
            mSubTabType?.addAll(mutableList)
        }
        // Chips are built only from the list passed in, so on an append, earlier chips stay and
        // the new ones are added after them.
        mutableList?.forEach { t ->
            val typeName = TextView(context).apply {
                text = t.tab_title
                setTextColor(Color.parseColor("#d9000000"))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dpToPx(8)
                }
            }

            val deleteBtn = ImageView(context).apply {
                setImageResource(AppResIdsMain.iconDeleteTag)
                setPadding(dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = dpToPx(5)
                    marginStart = dpToPx(3)
                }
            }

            val container = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                // FlexboxLayout params give each chip a fixed 30 dp height and 8 dp gaps to the
                // right and below, so chips wrap in rows inside tagContainer.
                layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    dpToPx(30)
                ).apply {
                    marginEnd = dpToPx(8)
                    bottomMargin = dpToPx(8)
                }
                setBackgroundResource(AppResIdsMain.bgMomentTag)
            }

            // Each delete button closes over its own chip and tab, removing that chip view and
            // that tab from the held list.
            deleteBtn.setOnClickListener {
                view?.tagContainer?.removeView(container)
                mSubTabType?.remove(t)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            container.addView(typeName)
            container.addView(deleteBtn)
            view?.tagContainer?.addView(container)
        }
    }

    val subLabelIds: String
        get() {
            return if (mSubTabType.isNullOrEmpty()) {
                ""
            } else {
                // Label ids from every tab are flattened in order and joined with underscores:
                // tabs with ids 3 and 5, and then 7, give "3_5_7"; tabs without label_ids add
                // nothing.
                mSubTabType?.flatMap { it.label_ids ?: emptyList() }
                    ?.map { it.label_id }
                    ?.joinToString(separator = "_")
                    .orEmpty()
            }
        }

    fun setSelectorView(mSelectorView: View?, mSelectorBgView: View?) {
        this.mSelectorView = mSelectorView
        this.mSelectorBgView = mSelectorBgView
    }

    /**
     * A null or empty value hides its row and clears its text; a location "park" is shown as
     * "#park".
     */
    fun setTopic(topic: String?, location: String?) {
        if (topic.isNullOrEmpty()) {
            view?.spaceLayout?.visibility = View.GONE
            view?.publishText?.text = ""
        } else {
            view?.spaceLayout?.visibility = View.VISIBLE
            view?.publishText?.text = topic
        }
        if (location.isNullOrEmpty()) {
            view?.moreLayout?.visibility = View.GONE
            view?.counterText?.text = ""
        } else {
            view?.moreLayout?.visibility = View.VISIBLE
            view?.counterText?.text = "#$location"
        }
        val footerView = view?.footerLayout
        footerView?.run {
            // The footer is hidden only when both the topic row and the location row are hidden.
            if (view?.spaceLayout?.visibility == View.GONE &&
                view?.moreLayout?.visibility == View.GONE
            ) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * 表情key盘切换
     * @param showEmoji true 显示软键盘 false 显示表情布局
     */
    fun showEmojiOrKeyBoard(showEmoji: Boolean, isOnClick: Boolean = false) {
        LogFacade.info(
            "MomentInputView",
            "showEmojiOrKeyBoard showEmoji:$showEmoji isOnClick:$isOnClick"
        )
        if (showEmoji) {
            // 切换到软键盘，隐藏表情布局
            mHandler?.removeCallbacksAndMessages(null)
            inputMode = 2
            setSoftOrEmojiIcon(false)
            view?.locationLayout?.visibility = View.GONE
            //显示软键盘
            inputMethodManager?.showSoftInput(editText, 0)
        } else {
            if (isOnClick) {
                mSelectorView?.visibility = View.GONE
                mSelectorBgView?.visibility = View.GONE
                mSelectorBgView?.alpha = 0f;
            }
            inputMode = 1
            view?.locationLayout?.visibility = View.VISIBLE
            // 切换表情布局同时隐藏软键盘
            inputMethodManager?.hideSoftInputFromWindow(
                (context as Activity).window.peekDecorView().windowToken, 0
            )
            // The keyboard icon is set 100 ms after the panel opens, and a switch back to the
            // keyboard within that time cancels it.
            mHandler?.postDelayed({
                setSoftOrEmojiIcon(true)
            }, 100)
        }
    }

}
