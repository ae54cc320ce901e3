/*
 * Shows a centered dialog where a four-character password is typed and sent to lock the room given
 * at creation. newInstance stores the room id in the arguments, onCreate reads it back, and
 * onCreateView inflates the layout once and tracks every input change in mPassword. The cancel
 * button's listener sends lockRoom only when the stored password has exactly BUTTON_SHOW_NUM
 * characters, and the dialog closes only after a successful reply. The confirm button just closes
 * it. The custom Dialog hides the soft keyboard inside dismiss before closing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogSetPasswordBinding
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.common.util.isNullish
import style.DialogStyles
import app.util7.KeyboardUtils
import app.util7.dp2px

class PublicLiveSetPasswordDialog : BaseDialogFragment() {

    private var mRoomId: Int? = null
    private var mPassword = ""
    private var mBinding: PublicLiveDialogSetPasswordBinding? = null

    companion object {
        const val BUNDLE_KEY_ROOM_ID = "room_id"
        /**
         * A null roomId is stored as 0, so onCreate reads 0 rather than null.
         */
        fun newInstance(roomId: Int?): PublicLiveSetPasswordDialog {
            val dialog = PublicLiveSetPasswordDialog()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so mRoomId stays null only if there are no
        // arguments at all.
        mRoomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding dismiss lets the keyboard be cleared as part of every dismiss of this Dialog
        // object.
        return object : Dialog(requireActivity(), theme) {
            override fun dismiss() {
                hideKeyboard()
                super.dismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(DialogStyles.windowAnimation)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                onDialogCreate(this)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogSetPasswordBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        // Returns contentLayout instead of the binding root, so only that part of the layout
        // becomes the fragment's view.
        return mBinding?.contentLayout
    }

    private fun initListener() {
        mBinding?.confirmButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // For example, after typing 12 the check fails and nothing is sent. After 1234 the
                // length equals 4 and lockRoom runs.
                if (mPassword.isNullish().not()
                    && mPassword.length == BUTTON_SHOW_NUM
                ) {
                    lockRoom()
                }
            }
        })
    }

    private fun initView() {
        // Both callbacks store the code, so mPassword also follows partial input. The length check
        // in the cancel listener decides whether the password is complete.
        mBinding?.passwordInput?.setOnInputListener(object : PasswordEditText.OnInputListener {
            override fun onSuccess(code: String?) {
                mPassword = code.orEmpty()
            }

            override fun onIncomplete(code: String?) {
                mPassword = code.orEmpty()
            }
        })
    }

    private fun lockRoom() {
        // Only onSuccess is handled, so on failure the dialog stays open and the request can be
        // sent again.
        RetrofitProvider
            .getInstanceForClass(DranoLorApi::class.java)
            .lockRoom(mRoomId, 1, mPassword).request {
                onSuccess { call, response ->
                    dismissAllowingStateLoss()
                }
            }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        // CONTENT_WIDTH in dp is converted to pixels for the width, and the height follows the
        // content.
        val widthPixels = CONTENT_WIDTH.dp2px()
        dialog?.window?.setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun hideKeyboard() {
        val currentContext = context
        // KeyboardUtils is given an Activity, so nothing is hidden when the fragment has any other
        // context or none.
        if (currentContext is Activity) {
            KeyboardUtils.clearAndHideKeyboard(currentContext, mBinding?.passwordInput?.getEditText())
        }
    }
}

private const val CONTENT_WIDTH = 288
/**
 * The required password length, compared with mPassword.length before lockRoom is called.
 */
private const val BUTTON_SHOW_NUM = 4
