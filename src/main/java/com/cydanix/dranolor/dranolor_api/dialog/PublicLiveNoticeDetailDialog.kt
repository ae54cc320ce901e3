/*
 * Shows the current room's bulletin board in a centered 288dp dialog and, for the room owner or a
 * manager, lets them edit and submit it. The view is inflated once in onCreateView, and initView
 * then reads RoomRepository.currentRoom and AuthSession in a single pass to choose which views are
 * visible and to attach the click handlers. Other members get a read-only view: either the
 * scrollable notice text or an empty-state label. Saving trims the input, rejects blank text,
 * sends it through editSlogan, and dismisses the dialog only on success.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditTopicBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogNoticeDetailBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.session.AuthSession
import app.common3.ToastUtils
import app.api.room.DranoLorApi
import app.common.request.request
import app.util7.ScreenUtils as DisplayUtil
import app.event.bus.EventBusProxy as EventBusManager
import app.dranolor.state.RoomRepository
import app.api4.RetrofitProvider as ApiClient
import app.util.StringUtils as TextUtil

/**
 * 公屏直播的公告详情界面
 */
class PublicLiveNoticeDetailDialog : BaseDialogFragment() {
    companion object {

        /**
         * Takes no arguments because everything shown is read from RoomRepository when the view is
         * created, not from fragment arguments.
         */
        fun create(): PublicLiveNoticeDetailDialog{
            return PublicLiveNoticeDetailDialog()
        }
    }


    private val TAG = "PublicLiveNoticeDetailDialog"

    private var mBinding: PublicLiveDialogNoticeDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //打开键盘时平移布局
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cached, so initView runs only on the first inflation and the dialog
        // reflects the room's state at that moment.
        if (mBinding == null) {
            mBinding = PublicLiveDialogNoticeDetailBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        //居中显示，宽度288dp，去掉背景和边距
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = DisplayUtil.dp2px(288)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }


    private fun initView() {

        //判断是否为房主或管理员
        if (RoomRepository.currentRoom?.getMemberById(AuthSession.getUserId())
                ?.isRoomOwnerOrManager() == true
        ) {
            //房主或管理员处理
            if (TextUtil.isEmpty(RoomRepository.currentRoom?.bulletin_board)) {
                mBinding?.textTwo?.isVisible = true
                mBinding?.linearLayout?.isVisible = false
                mBinding?.textThree?.isVisible = true
                mBinding?.textTwo?.setOnClickListener {
                    mBinding?.textTwo?.isVisible = false
                    mBinding?.textThree?.isVisible = false
                    mBinding?.linearLayout?.isVisible = true
                }
            } else {
                mBinding?.textTwo?.isVisible = false
                mBinding?.linearLayout?.isVisible = true
                mBinding?.textThree?.isVisible = false
                mBinding?.textTwo?.isVisible = false
                mBinding?.editText?.setText(RoomRepository.currentRoom?.bulletin_board)
                val length = RoomRepository.currentRoom?.bulletin_board?.length ?: 0
                // The cursor goes to the end of the prefilled text, capped at 200: for example, a
                // 120-character notice puts it at 120 and a 250-character notice puts it at 200.
                mBinding?.editText?.setSelection(if (length > 200) 200 else length)
            }
            // The read-only scroll view is hidden for editors; they only see the editor.
            mBinding?.scrollView?.isVisible = false
            // textOne clears the editor without saving.
            mBinding?.textOne?.setOnClickListener {
                mBinding?.editText?.setText("")
                mBinding?.editText?.setSelection(0)
            }
            mBinding?.textFive?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The dialog closes only when the save succeeds; an empty input or a failed
                    // save keeps it open with the text.
                    saveNotice()
                }
            })
        } else {
            //普通成员处理
            if (TextUtil.isEmpty(RoomRepository.currentRoom?.bulletin_board)) {
                mBinding?.scrollView?.isVisible = false
                mBinding?.textThree?.isVisible = true
            } else {
                // Long notices scroll within a height of at most 288dp instead of growing the
                // dialog.
                mBinding?.scrollView?.setMaxHeight(DisplayUtil.dp2px(288))
                mBinding?.scrollView?.isVisible = true
                mBinding?.textThree?.isVisible = false
                mBinding?.textFour?.text = RoomRepository.currentRoom?.bulletin_board
            }
            // Hiding textTwo and linearLayout keeps normal members from reaching the editor.
            mBinding?.textTwo?.isVisible = false
            mBinding?.linearLayout?.isVisible = false
        }


        mBinding?.imageOne?.setOnClickListener {
            dismissAllowingStateLoss()
        }


    }

    /**
     * 保存公告信息
     */
    private fun saveNotice() {
        // Because of the trim, whitespace-only input counts as empty and triggers the toast.
        val bulletinBoard = mBinding?.editText?.text.toString().trim().toString()
        if (TextUtil.isEmpty(bulletinBoard)) {
            ToastUtils.show("请输入公告内容")
            return
        }
        ApiClient.getService(DranoLorApi::class.java)
            .editSlogan(
                PublicLiveEditTopicBody().apply {
                    // A room id that is not numeric, or a missing room, sends a null room_id.
                    room_id = RoomRepository.currentRoom?.id?.toIntOrNull()
                    bulletin_board = bulletinBoard
                }
            )
            .request {
                // RoomRepository's bulletin_board is not updated here; the success toast tells the
                // user the new notice is under review.
                onSuccess { _, _ ->
                    ToastUtils.show("审核中，审核通过后可见")
                    dismissAllowingStateLoss()
                }
            }
    }

}
