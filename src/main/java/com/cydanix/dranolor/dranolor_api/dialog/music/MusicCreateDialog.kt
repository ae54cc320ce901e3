/*
 * Shows a bottom-anchored dialog where the user types a song-list name, either to create a new
 * list or to rename an existing one, and sends that name to the server. newInstance packs type,
 * name and category id into the fragment arguments and keeps the callback in a field. onCreate
 * reads the arguments back, and onCreateView inflates the binding once and wires the views and
 * listeners. Confirming reads the trimmed input and sends the request. On success the callback
 * gets 1 and the dialog closes; failure or error shows a toast. Both dismiss paths hide the
 * keyboard first.
 */
package com.cydanix.dranolor.dranolor_api.dialog.music

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.api.room.MusicApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.ToastUtils
import app.util7.KeyboardUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.databinding.MusicCreateLiveDialogBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.util.regex.Pattern

class MusicCreateDialog : BaseDialogFragment() {
    /**
     * Set only through newInstance and invoked with 1 after a successful request; it is a plain
     * field, not part of the arguments.
     */
    private var inputCallback: ((Int?) -> Unit)? = null
    private var mBinding: MusicCreateLiveDialogBinding? = null
    /**
     * Type 2 switches the view into edit mode, and type 1 selects the create-failure toast; the
     * value is also sent as-is with the request.
     */
    private var mType: Int? = null
    private var mName: String? = null
    private var mCId: String? = null
    /**
     * Holds the trimmed input text at confirm time; it is the name sent by songListOperation.
     */
    private var mPassword: String = ""
    companion object {

        const val BUNDLE_KEY_TYPE = "type"
        const val BUNDLE_KEY_NAME = "name"
        const val BUNDLE_KEY_ID = "category_id"
        fun newInstance(type: Int, name: String?,id : String?,inputCallback: ((Int?) -> Unit)?): MusicCreateDialog {
            return MusicCreateDialog().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_KEY_TYPE, type)
                    putString(BUNDLE_KEY_NAME, name)
                    putString(BUNDLE_KEY_ID, id)
                }
                setInputCallback(inputCallback)
            }
        }
    }
    private fun setInputCallback(inputCallback: ((Int?) -> Unit)? = null) {
        this.inputCallback = inputCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Panning keeps the bottom-anchored input visible above the soft keyboard instead of
        // resizing the window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // getInt falls back to 0 when the key is absent, so mType is non-null whenever arguments
        // exist.
        mType = arguments?.getInt(BUNDLE_KEY_TYPE)
        mName = arguments?.getString(BUNDLE_KEY_NAME)
        mCId = arguments?.getString(BUNDLE_KEY_ID)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created only once, so later calls return the same view without adding
        // duplicate listeners.
        if (mBinding == null) {
            mBinding = MusicCreateLiveDialogBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.contentLayout
    }

    override fun onStart() {
        // These window settings produce a full-width sheet at the bottom with no inset. They run
        // before super.onStart.
        dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }



    override fun dismiss() {
        hideKeyboard()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        hideKeyboard()
        super.dismissAllowingStateLoss()
    }

    private fun hideKeyboard() {
        context?.let {
            // The keyboard is only hidden when the context is an Activity; otherwise nothing is
            // done.
            if (it is Activity) {
                KeyboardUtils.clearAndHideKeyboard(it, mBinding?.inputText)
            }
        }

    }

    private fun initView() {
        setEditTextInputSpeChat(mBinding?.inputText)
        mBinding?.inputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Shows the remaining characters against the 10-character cap; for example, 3
                    // typed characters shows 7.
                    mBinding?.labelText?.text = (10 - s.length).toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The confirm label turns highlighted when any text exists and grey when the field
                // is empty.
                if ((s?.length ?: 0) > 0) {
                    mBinding?.subtitleText?.setTextColor(Color.parseColor("#35DCC5"))
                } else {
                    mBinding?.subtitleText?.setTextColor(Color.parseColor("#999999"))
                }
            }

        })
        // In edit mode, setText fires the watcher, which sets the counter and colour for the
        // prefilled name.
        if (mType == 2) {
            mBinding?.confirmText?.text = "编辑歌单"
            if (mName != null) {
                mBinding?.inputText?.setText(mName)
                mBinding?.inputText?.requestFocus()
            }
        } else {
            mBinding?.confirmText?.text = "新建歌单"
        }
        // Sets the starting confirm colour from the passed name, since the watcher has not run for
        // other types.
        if (!isNullish(mName)) {
            mBinding?.subtitleText?.setTextColor(Color.parseColor("#35DCC5"))
        } else {
            mBinding?.subtitleText?.setTextColor(Color.parseColor("#999999"))
        }
        // The 100 ms delay lets the view attach before it takes focus and asks the input method to
        // show the keyboard.
        mBinding?.inputText?.postDelayed(Runnable {
            mBinding?.inputText?.isFocusable = true
            mBinding?.inputText?.isFocusableInTouchMode = true
            mBinding?.inputText?.requestFocus()
            // 弹出软键盘
            val view = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            val imm = view as? InputMethodManager
            imm?.showSoftInput(mBinding?.inputText, 0)
        }, 100)
        mBinding?.closeImage?.setOnClickListener {
            // Clearing the text fires the watcher, which resets the counter to 10 and the confirm
            // colour to grey.
            mBinding?.inputText?.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun setEditTextInputSpeChat(mEditText: EditText?) {
        // If any listed punctuation appears in the inserted chunk, the whole chunk is dropped by
        // returning "". Returning null keeps the chunk. For example, pasting "ab!" inserts
        // nothing.
        val stopNumFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val pattern =
                Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
            val matcher = pattern.matcher(source.toString())
            if (matcher.find()) return@InputFilter ""
            null
        }
        // The punctuation filter runs first, then the length filter caps the text at 10
        // characters.
        mEditText?.filters = arrayOf<InputFilter>(stopNumFilter, InputFilter.LengthFilter(10))
    }

    private fun initListener() {
        // The title acts as a cancel control.
        mBinding?.titleText?.let {
            it.setOnClickListener {
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        mBinding?.subtitleText?.let {
            it.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mPassword = mBinding?.inputText?.text?.trim().toString()
                    // Blank or whitespace-only input sends no request.
                    if (!isNullish(mPassword)) {
                        songListOperation()
                    }
                }
            })
        }
    }

    private fun songListOperation() {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(MusicApi::class.java).songMenuOperation(mPassword.orEmpty(), mType, mCId.orEmpty())
        ) {
            onSuccess { _, _ ->
                inputCallback?.invoke(1)
                dismissAllowingStateLoss()
            }
            onFailure { _, _ ->
                ToastUtils.show(if (mType == null || mType != 1) "编辑失败" else "新建失败")

            }
            onError { _, _ ->
                ToastUtils.show(if (mType == null || mType != 1) "编辑失败" else "新建失败")
            }
        }
    }

}
