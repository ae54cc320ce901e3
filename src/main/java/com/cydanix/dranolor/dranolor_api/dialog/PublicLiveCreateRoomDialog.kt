/*
 * A dialog that takes a room name, caps it at 15 characters with a live counter, and creates a
 * public live room from it. initView wires the text watcher and buttons once per binding. The
 * create button calls createRoom, which checks the trimmed name, builds a PublicLiveEditBody with
 * fixed category card info, and sends it through DranoLorApi.createPublicLive. On success
 * RoomCreateCallback routes to live creation and dismisses this dialog. onStart makes the window
 * centred, full width and without a background.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.api.room.DranoLorApi
import http.request
import app.api4.RetrofitProvider
import retrofit2.Call
import router.Router
import app.common3.ToastUtils
import util.isNullish
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogCreateRoomBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 展示单一框，编辑房间名
 */
class PublicLiveCreateRoomDialog : BaseDialogFragment() {

    private val TAG = "PublicLiveCreateRoomDialog"

    private var mBinding: PublicLiveDialogCreateRoomBinding? = null

    companion object {
        /**
         * The cap is enforced in afterTextChanged and shown by the counter as n/15.
         */
        const val MAX_LENGTH_CONTENT = 15
    }

    /**
     * 创建房间
     */
    private fun createRoom() {
        // Trimming makes a name of spaces count as empty.
        val name = mBinding?.nameInput?.text.toString().trim()
        // An empty name stops here with a toast, and no request is sent.
        if (name.isNullish()) {
            ToastUtils.showText("房间名不能为空")
            return
        }
        // Every room created here gets the same card: tag 557 "cpdd", rank 4, selected.
        val cardInfo = PublicLiveCategoryBean().apply {
            rank = 4
            selected = true
            tag_id = 557
            tag_name = "cpdd"
            tag_type_id = -1
        }
        val body = PublicLiveEditBody().apply {
            title_theme = name
            card_info = cardInfo
        }

        // The cast lets onSuccess pass a DranoLorRoom to RoomCreateCallback; it is unchecked, so a
        // type mismatch would only fail later, when the room is used.
        @Suppress("UNCHECKED_CAST")
        val call: Call<ResponseBaseBean<DranoLorRoom>> =
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .createPublicLive(body) as Call<ResponseBaseBean<DranoLorRoom>>
        // Only a success handler is registered here.
        call.run {
            request {
                onSuccess(RoomCreateCallback(this@PublicLiveCreateRoomDialog))
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shortening by setText runs this watcher again. Example: pasting 20 characters
                // sets the first 15, and the second pass takes the else branch and shows 15/15.
                if ((s?.length ?: 0) > MAX_LENGTH_CONTENT) {
                    mBinding?.nameInput?.setText(s
                        ?.toString()
                        ?.substring(0, MAX_LENGTH_CONTENT)
                        ?: "")
                } else {
                    mBinding?.titleText?.setText("${s?.length ?: 0}/${MAX_LENGTH_CONTENT}")
                }
            }

        })
        // Starts the counter before the user types.
        mBinding?.titleText?.setText("0/${MAX_LENGTH_CONTENT}")
        mBinding?.createButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                createRoom()
            }
        })
        mBinding?.closeImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Clearing runs the watcher, which resets the counter to 0/15.
                mBinding?.nameInput?.setText("")
            }
        })
        // Tapping the cover closes the dialog with a plain listener, so no double-tap filter
        // applies.
        mBinding?.coverImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This changes the activity window, not the dialog's window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = PublicLiveDialogCreateRoomBinding.inflate(inflater, container, false)
            initView()

        }
        return mBinding?.root
    }


    override fun onStart() {
        // Set before super.onStart, which shows the dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        // Lets a tap outside the dialog dismiss it.
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }


}
