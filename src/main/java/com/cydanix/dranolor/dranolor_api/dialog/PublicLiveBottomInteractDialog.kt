/*
 * Bottom sheet that lets a user who holds a mic seat in the current room send a random expression
 * message. onCreateView inflates the layout once and runs initView. initView checks for the seat,
 * and only when one is found does it show the label and second button, size four icons to one
 * square width and wire four buttons to sendRandomExpression with types 1 to 4.
 * sendRandomExpression rolls a result, builds the body with generateBodyJson and posts it for the
 * room, closing the sheet on success.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import app.util7.ScreenUtils.screenWidth
import app.spine.dp as dpToPx
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomInteractBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class PublicLiveBottomInteractDialog : BaseBottomDialogFragment() {
    private var binding: DialogPublicLiveBottomInteractBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating only while binding is null keeps the first view and its listeners if
        // onCreateView runs again on the same instance.
        if (binding == null) {
            binding = DialogPublicLiveBottomInteractBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // A user with no mic seat gets the label and second button hidden, and this method
        // attaches no click handlers.
        if (DranoLorState.currentRoom?.getMicMemberById(AuthSession.userId) == null) {
            binding?.label?.visibility = View.GONE
            binding?.secondButton?.visibility = View.GONE
        } else {
            binding?.label?.visibility = View.VISIBLE
            binding?.secondButton?.visibility = View.VISIBLE

            setIconSize(binding?.thirdIcon)
            setIconSize(binding?.secondIcon)
            setIconSize(binding?.firstIcon)
            setIconSize(binding?.fourthIcon)

            // Buttons map to types out of name order: fourth sends 1, third sends 2, first sends 3
            // and fifth sends 4.
            binding?.fourthButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sendRandomExpression(1)
                }
            })
            binding?.thirdButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sendRandomExpression(2)
                }
            })
            binding?.firstButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sendRandomExpression(3)
                }
            })
            binding?.fifthButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sendRandomExpression(4)
                }
            })
        }
    }

    private fun sendRandomExpression(type: Int) {
        // The range of the random result depends on the expression type
        var result = 0
        // Type 1 rolls 1..8, type 2 rolls 1..6, type 3 is always 1 and type 4 rolls 1..2; any
        // other type would leave result at 0.
        when(type) {
            1 -> {
                result = (1..8).random()
            }
            2 -> {
                result = (1..6).random()
            }
            3 -> {
                result = 1
            }
            4 -> {
                result = (1..2).random()
            }
        }
        val api = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)

        // Only onSuccess is set, so the sheet closes only after the message is accepted.
        HttpLauncher.enqueue(
            api.sendSelfDefinedMsg(DranoLorState.currentRoom?.id?.toInt(), generateBodyJson(type, result)),
        ) {
            onSuccess { _, _ ->
               dismissAllowingStateLoss()
            }
        }
    }

    private fun generateBodyJson(expressionType: Int, expressionResult: Int): String {
        val userId = AuthSession.userId
        val memberId = AuthSession.store.member?.member_id
        // userId goes in as a quoted string while memberId and both numbers are bare; a null
        // memberId renders as the literal null through the string template.
        return """{
  "msgType": "RANDOM_EXPRESSION",
  "member": {
    "id": "$userId",
    "member_id": $memberId
  },
  "random_expression": {
    "expression_type": $expressionType,
    "expression_result": $expressionResult
  }
}"""
    }

    private fun setIconSize(iconView: ImageView?) {
        // Four square icons share the screen width minus 30dp margins on each side and three 20dp
        // gaps; a 1080px screen at 3x density gives (1080 - 180 - 180) / 4 = 180px.
        val iconWidth = (screenWidth(context) - 30.dpToPx() * 2 - 20.dpToPx() * 3) / 4

        iconView?.layoutParams?.width = iconWidth
        iconView?.layoutParams?.height = iconWidth
    }

    companion object {
        fun newInstance() = PublicLiveBottomInteractDialog()
    }
}
