/*
 * Bottom sheet for switching the current room's show type to one of the values 24 to 27.
 * onCreateView inflates once and runs initView, which shows the label and third button, sizes four
 * icons to one square width and binds four buttons to changeKtvType. changeKtvType closes the
 * sheet at once when there is no room id or the room already has the chosen type. Otherwise it
 * posts the switch and closes only after the call succeeds.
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
import util.isNullish
import app.dranolor.state.DranoLorState
import app.util7.ScreenUtils.screenWidth
import app.spine.dp as dpToPx
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomKtvModeBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class PublicLiveBottomKtvModeDialog : BaseBottomDialogFragment() {
    private var binding: DialogPublicLiveBottomKtvModeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // One-time inflation means initView runs only for the first view this instance creates.
        if (binding == null) {
            binding = DialogPublicLiveBottomKtvModeBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun changeKtvType(ktvType: Int) {
        val roomId = DranoLorState.currentRoom?.id
        // show_type is compared directly against the chosen value, so with a current type of 25,
        // tapping the fifth button only dismisses.
        val currentType = DranoLorState.currentRoom?.show_type
        // Only request a switch when there is a room and its mode differs
        if (roomId.isNullish() || currentType == ktvType) {
            dismissAllowingStateLoss()
            return
        }
        val api = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)

        // orEmpty hands the request a non-null value built from the nullable room id.
        HttpLauncher.enqueue(
            api.switchShowType(roomId.orEmpty(), ktvType),
        ) {
            onSuccess { _, _ ->
                dismissAllowingStateLoss()
            }
            // Error and failure callbacks do nothing, so in those cases the sheet stays open.
            onError {_, _->
            }
            onFailure {_, _->
            }
        }
    }

    private fun initView() {
        binding?.label?.visibility = View.VISIBLE
        binding?.thirdButton?.visibility = View.VISIBLE

        setIconSize(binding?.thirdIcon)
        setIconSize(binding?.fourthIcon)
        setIconSize(binding?.firstIcon)
        setIconSize(binding?.secondIcon)

        // Buttons map to types out of name order: fourth sends 24, fifth sends 25, first sends 26
        // and second sends 27.
        binding?.fourthButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                changeKtvType(24)
            }
        })
        binding?.fifthButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                changeKtvType(25)
            }
        })
        binding?.firstButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                changeKtvType(26)
            }
        })
        binding?.secondButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                changeKtvType(27)
            }
        })
    }

    private fun setIconSize(iconView: ImageView?) {
        // Same formula as the interact sheet: screen width minus 60dp of side margins and 60dp of
        // gaps, split four ways.
        val iconWidth = (screenWidth(context) - 30.dpToPx() * 2 - 20.dpToPx() * 3) / 4

        iconView?.layoutParams?.width = iconWidth
        iconView?.layoutParams?.height = iconWidth
    }

    companion object {
        fun newInstance() = PublicLiveBottomKtvModeDialog()
    }
}
