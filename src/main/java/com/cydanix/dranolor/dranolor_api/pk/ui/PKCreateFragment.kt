/*
 * Sets up a PK between the current room and a room chosen on another screen. The fragment joins
 * the event bus in onCreate and leaves it in onDestroy. It builds and wires its view only once.
 * The select icon opens a room list whose pick comes back as a DranoLorRoomHolder event, which
 * sets mCurrentSelectRoom. The arrow images move a wrapping index through TIME_SET_LIST. The start
 * text sends startPk with both room ids and the chosen minutes, then pops back when the call
 * returns.
 */
package com.cydanix.dranolor.dranolor_api.pk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.room.api.Services
import app.event.bus.EventBusProxy
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentCreatePkBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dranolor.room2.DranoLorRoomHolder
import router.Router
import app.dranolor.state.DranoLorState

class PKCreateFragment : BaseImmersiveFragment() {

    private val TAG = PKCreateFragment::class.java.getSimpleName()

    private var mBinding: FragmentCreatePkBinding? = null

    private var mCurrentSelectRoom: DranoLorRoom? = null

    /**
     * Position in TIME_SET_LIST that is shown and sent; it starts at 0 and wraps in both
     * directions.
     */
    private var mTimeSetIndex = 0

    // PK durations in minutes: mode 22 rooms use the regular list, others the league list
    private val TIME_SET_LIST: List<Int>
        get() {
            // The getter runs again on each access, so it follows the current room mode and config
            // each time it is read. With mode 22 and no config there are seven choices and index 0
            // gives 5; with any other mode and no config the only choice is 60.
            val isPlayModel = if(DranoLorState.currentRoom?.mode == 22) true else false
            return if (isPlayModel) {
                ((ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.ab_live_pk?.pk_duration_minutes_list
                    ?: listOf(5, 10, 15, 30, 60, 90, 120))
            } else {
                ((ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.ab_live_pk?.pk_league_duration_minutes_list
                    ?: listOf(60))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not only while its view exists, so events can
        // arrive when the binding is absent; the ?. on mBinding covers that.
        EventBusProxy.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so initView and its listeners run once
        // per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentCreatePkBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    /**
     * A null holder or room is ignored, and a later event replaces the earlier selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomSelected(selectedRoomHolder: DranoLorRoomHolder?) {
        LogFacade.info(TAG, "onPKRoomSelected::" + selectedRoomHolder?.room)
        selectedRoomHolder?.room?.also {
            mCurrentSelectRoom = it
            mBinding?.apply {
                secondCircle?.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    secondImage,
                    it.family_avatar_url,
                    isCircle = true
                )
                thirdText?.setText(it.title_theme)
            }

        }
    }

    private fun initView() {
        mBinding?.apply {
            fourthImage?.setOnClickListener {
                NavigatorHolder.popBack()
            }
            ImageLoader.loadImage(
                firstImage,
                DranoLorState.currentRoom?.family_avatar_url,
                isCircle = true
            )
            secondText?.setText(DranoLorState.currentRoom?.title_theme);
            // The selected room's circle stays hidden until onPKRoomSelected shows it.
            secondCircle?.visibility = View.GONE
            secondImage.setImageResource(ResourceIds.pk_select_room_icon)
            secondImage?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    Router.build("/public/live/pk/select_room_list").navigate()
                }
            })

            sixthText?.setText(TIME_SET_LIST.get(mTimeSetIndex).toString() + "分钟")
            seventhImage?.setOnClickListener {
                // Going back from the first entry wraps to the last one: with seven entries, index
                // 0 becomes 6.
                if (mTimeSetIndex <= 0) {
                    mTimeSetIndex = TIME_SET_LIST.size - 1
                } else {
                    mTimeSetIndex--
                }
                sixthText?.setText(TIME_SET_LIST.get(mTimeSetIndex).toString() + "分钟")
            }
            eighthImage?.setOnClickListener {
                // Going forward from the last entry wraps to 0.
                if (mTimeSetIndex >= TIME_SET_LIST.size - 1) {
                    mTimeSetIndex = 0
                } else {
                    mTimeSetIndex++
                }
                sixthText?.setText(TIME_SET_LIST.get(mTimeSetIndex).toString() + "分钟")
            }

            fourthText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // The success flag is not checked here, so the screen pops back after any
                    // reply, but only while the app is in the foreground.
                    apiStartPK {
                        if (AppGlobals.isForeground()) {
                            NavigatorHolder.popBack()
                        }
                    }
                }
            })


        }
    }

    private fun apiStartPK(callback: ((Boolean) -> Unit)?) {
        // No request is sent until a room has been picked; until then a toast asks for a
        // selection.
        if (mCurrentSelectRoom == null) {
            ToastUtils.showToast("请选择PK家族")
            return
        }

        // A null room id is sent as an empty string, and the duration is the minutes value at the
        // current index.
        Services.api.startPk(
            DranoLorState.currentRoom?.id.orEmpty(), mCurrentSelectRoom?.id.orEmpty(),
            TIME_SET_LIST.get(mTimeSetIndex),
            { success, msg -> callback?.invoke(success) }
        )

    }


}
