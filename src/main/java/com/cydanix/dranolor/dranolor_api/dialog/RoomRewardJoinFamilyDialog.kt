/*
 * Shows a centered dialog that lists reward text lines from the active AppConfiguration, shows the
 * earnings from the passed RoomRewardInfoBean, and offers a button to apply to a family.
 * newInstance stores the callback, puts the bean into the arguments and shows the dialog at once.
 * onCreateView inflates the binding and runs initView. initView picks the button state from the
 * current room's request_join_id. applyJoinFamily sends the apply request, restyles the button,
 * records the id on the current room so later dialogs open in the applied state, and passes the
 * result state to onJoinFamily.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomRewardJoinFamilyBinding
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomRewardTextItemBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.config6.ConfigManager
import app.family.SelvoFen
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.RoomRepository
import app.router.config.Router
import app.util7.dp2px

class RoomRewardJoinFamilyDialog : BaseDialogFragment() {
    /**
     * The binding is inflated only while this is null, so any later onCreateView returns the same
     * root view and skips initView.
     */
    var mBinding: DialogRoomRewardJoinFamilyBinding? = null
    /**
     * This is null when the arguments are missing or hold another type under the key;
     * applyJoinFamily then only dismisses, and no earnings text is set.
     */
    private val mInfoBean: RoomRewardInfoBean? by lazy {
        arguments?.getSerializable(BUNDLE_KEY_INFO) as? RoomRewardInfoBean
    }
    /**
     * This defaults to a no-op and is set only by newInstance. It receives the state returned by
     * the apply request.
     */
    var onJoinFamily: (Int?) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogRoomRewardJoinFamilyBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        // The 360 is converted to pixels, so the dialog keeps the same physical width on any
        // screen density.
        dialog?.window?.attributes?.width = 360.dp2px()
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.run {
            val configuration =
                ConfigManager.getActiveConfigRef().get() as AppConfiguration?
            configuration?.garden_online_reward_config?.run {
                this.textArray?.let {
                    // This clears any children the container already holds, so it shows only the
                    // configured lines.
                    linearLayout.removeAllViews()
                    for (text in it) {
                        // Because the item is inflated with attachToParent true, each text adds
                        // exactly one row to linearLayout.
                        val itemTextViewBinding =
                            DialogRoomRewardTextItemBinding.inflate(
                                LayoutInflater.from(context),
                                linearLayout,
                                true
                            )
                        //highlight keywords in each item
                        itemTextViewBinding.root.text = KeywordHighlighter.highlight(
                            text,
                            this.highlight_words
                        )
                    }
                }
            }
            closeButton.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
            }
            //check is apply
            val currentRoom: DranoLorRoom? = RoomRepository.DranoLorState.getCurrentRoom()
            // A missing room, ext or id counts as 0, which shows the join button.
            val requestJoinId = currentRoom?.ext?.request_join_id ?: 0
            // A positive id means an application was already sent, so the button only closes the
            // dialog.
            if (requestJoinId > 0) {
                button.setOnNoDoubleClickListenerWithEffect {
                    dismissAllowingStateLoss()
                }
                button.setBackgroundResource(ResourceIds.bg_room_reward_applied)
                button.setTextColor(Color.parseColor("#FF666666"))
                button.text = "已申请"
            } else {
                button.setOnNoDoubleClickListenerWithEffect {
                    applyJoinFamily()
                }
                button.setBackgroundResource(ResourceIds.bg_room_reward_join)
                button.setTextColor(Color.parseColor("#ff7b3400"))
                button.text = "加入家族"
            }
            // The earnings line reads, for example, with goldVal 500 and addRate 0.15, as
            // "500+15%"; toInt drops any fraction of the percentage.
            mInfoBean?.earnings?.let { earnings ->
                fifthTextView.text = "${earnings.goldVal}+${(earnings.addRate * 100).toInt()}%"
            }
        }
    }

    private fun applyJoinFamily() {
        val targetFamilyId = mInfoBean?.target_family_id?.toInt()
        // Without a target family there is nothing to apply to, so the dialog just closes.
        if (targetFamilyId == null) {
            dismissAllowingStateLoss()
            return
        }
        // The request runs in this dialog's lifecycleScope, so it is cancelled with the fragment.
        // The block touches the binding only through null-safe calls.
        val job = HttpLauncher.launchRequest(this@RoomRewardJoinFamilyDialog.lifecycleScope) {
            val bean = RetrofitProvider.ApiHolder.getInstance(SelvoFen::class.java)
                .applyJoinFamilyNewSuspend(targetFamilyId.toString())
            // A null response changes nothing and leaves the dialog open.
            bean?.run {
                mBinding?.button?.run {
                    setBackgroundResource(ResourceIds.bg_room_reward_applied)
                    setTextColor(Color.parseColor("#FF666666"))
                    // State -1 keeps the grey styling set above, and the dialog closes right away.
                    if (bean.state == -1) {// 已加入家族
                        text = "已加入"
                        dismissAllowingStateLoss()
                    } else {
                        // Writing the id into the shared room state makes the next initView see a
                        // positive request_join_id and show the applied button.
                        RoomRepository.DranoLorState.getCurrentRoom()?.ext?.request_join_id =
                            targetFamilyId
                        text = "已申请"
                        setOnNoDoubleClickListenerWithEffect {
                            dismissAllowingStateLoss()
                        }
                    }
                    // The callback runs in both branches, after the button update, with the raw
                    // state.
                    onJoinFamily.invoke(bean.state)
                }
            }
        }
        // A null job means the request was not launched, so the dialog closes instead of staying
        // on screen.
        if (job == null) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val BUNDLE_KEY_INFO = "bundle_key_info"

        /**
         * This builds the dialog, shows it through NavigatorHolder, and returns the shown
         * instance.
         */
        fun newInstance(
            infoBean: RoomRewardInfoBean,
            onJoinFamily: (state: Int?) -> Unit
        ): RoomRewardJoinFamilyDialog {
            val dialog = RoomRewardJoinFamilyDialog()
            dialog.onJoinFamily = onJoinFamily
            val arg = Bundle()
            // The bean goes into the arguments as a Serializable and is read back lazily through
            // mInfoBean.
            arg.putSerializable(BUNDLE_KEY_INFO, infoBean)
            dialog.arguments = arg
            NavigatorHolder.instance.showDialog(dialog)

            return dialog
        }

        /** Opens the join-family dialog; onJoinFamily gets the apply state (-1: already in a family). */
        fun show(infoBean: RoomRewardInfoBean, onJoinFamily: (state: Int?) -> Unit): RoomRewardJoinFamilyDialog =
            newInstance(infoBean, onJoinFamily)
    }
}
