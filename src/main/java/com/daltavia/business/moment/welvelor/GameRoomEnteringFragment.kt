/*
 * Shows the waiting screen before a game room opens: a background image, up to four seated players
 * with avatar, frame, sex icon and name, and a countdown in seconds. Callers must call bindData
 * before the view is first created, because initView reads the stored room, background and try
 * values once, when the binding is inflated. Both the close image and a debounced text button
 * leave through exit, which reports the current user's seat to the activity-scoped
 * GameRoomViewModel and then clears the entering state.
 */
package com.daltavia.business.moment.welvelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import com.daltavia.business.moment.databinding.FragmentGameRoomEnteringBinding
import com.daltavia.business.moment.welvelor.bean.GameRoomItemBean
import com.daltavia.business.moment.welvelor.bean.GameSeatItem
import com.daltavia.business.moment.welvelor.vm.GameRoomViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.UiKitAvatarView
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.log6.LogFacade
import app.resources3.AvatarResources
import app.session.AuthSession
import app.spine.dpToPx

/**
 * 游戏即将开始
 *
 */
class GameRoomEnteringFragment : BaseImmersiveFragment() {
    private val TAG: String? = GameRoomEnteringFragment::class.java.simpleName
    /**
     * Kept after the view is destroyed, so a recreated view reuses this binding and its listeners.
     */
    private var mBinding: FragmentGameRoomEnteringBinding? = null
    private var mBgResUrl: String? = null
    private var mGameHallItem: GameRoomItemBean? = null
    /**
     * Passed as the first argument of quickRoomOpe in exit, with 0 used when null.
     */
    private var mGameTry: Int? = null

    // Shared with the host activity so the game room screens use one view model
    private val mViewModel: GameRoomViewModel by createViewModelLazy(
        GameRoomViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when no binding exists means initView, and so the countdown, runs once
        // per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentGameRoomEnteringBinding.inflate(layoutInflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            imageTwo.setOnClickListener {
                exit()
            }
            ImageLoader.load(imageOne, mBgResUrl)
            // Seats 0 to 3 map to the four avatar and text pairs in order. getOrNull gives null
            // for a missing index, so a list of two players hides slots three and four.
            setUserAvatar(
                mGameHallItem,
                mGameHallItem?.online_players?.getOrNull(0),
                avatarOne,
                textOne
            )
            setUserAvatar(
                mGameHallItem,
                mGameHallItem?.online_players?.getOrNull(1),
                avatarTwo,
                textTwo
            )
            setUserAvatar(
                mGameHallItem,
                mGameHallItem?.online_players?.getOrNull(2),
                avatarThree,
                textThree
            )
            setUserAvatar(
                mGameHallItem,
                mGameHallItem?.online_players?.getOrNull(3),
                avatarFour,
                textFour
            )
            // Read as seconds; startCountdown is given milliseconds, so 10 becomes 10000.
            val openAtSeconds = mGameHallItem?.openAtSeconds ?: 0L
            if (openAtSeconds > 0) {
                countDownText.startCountdown(openAtSeconds * 1000) { value, isEnd ->
                    LogFacade.info(
                        "UikitSpineMenuItemView",
                        "startCountdown::value:$value,isEnd:$isEnd"
                    )
                    // Remaining seconds, truncated toward zero: with openAtSeconds 10 and value
                    // 0.25, (0.75 * 10).toInt() gives 7.
                    val time = ((1 - value) * openAtSeconds).toInt()
                    if (!isEnd) {
                        countDownText.text = "即将进入游戏...${time}秒"
                    } else {
                        countDownText.text = "即将进入游戏...${0}秒"
                    }
                }
            } else {
                // With no positive open time, no countdown is started and zero is shown at once.
                countDownText.text = "即将进入游戏...${0}秒"
            }
            textFive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    exit()
                }
            })
        }

    }

    /**
     * A null seat, or one with a null or empty user_id, hides both the avatar and its name.
     */
    private fun setUserAvatar(
        bean: GameRoomItemBean?,
        item: GameSeatItem?,
        view: UiKitAvatarView?,
        view1: TextView?
    ) {
        // The margin is applied even when the seat ends up hidden.
        view?.setMargin(7.dpToPx(), 0)
        if (item == null || item.user_id.isNullOrEmpty()) {
            view?.setVisibility(View.GONE)
            view1?.setVisibility(View.GONE)
        } else {
            view?.setVisibility(View.VISIBLE)
            view1?.setVisibility(View.VISIBLE)
            val url = item.user_frame
            // Resolves the frame resource from user_frame using the fragment's context.
            val svgaFilePath = GiftResUtil.getSvgaFilePath(context, url)
            view?.showAvatarWithPath(item.user_avatar, svgaFilePath)
            val context1 = view?.context
            // user_sex 0 picks ICON_SEX_ZERO; any other value picks ICON_SEX_OTHER. Bounds must be
            // set because setCompoundDrawables uses the drawable's existing bounds.
            if (item.user_sex == 0) {
                val drawable = context1?.resources?.getDrawable(AvatarResources.ICON_SEX_ZERO)
                drawable?.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())

                view1?.setCompoundDrawables(drawable, null, null, null)
            } else {
                val drawable = context1?.resources?.getDrawable(AvatarResources.ICON_SEX_OTHER)
                drawable?.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                view1?.setCompoundDrawables(drawable, null, null, null)
            }
            view1?.setText(item.user_name)
        }
    }

    private fun exit() {
        // Finds the logged-in user's seat by matching user_id. The seat index falls back to 0 when
        // no player matches.
        val picPosition = mGameHallItem?.online_players?.firstOrNull {
            it?.user_id == AuthSession.userId
        }?.mic_index ?: 0

        // The room id is sent as a string, or null when the room or its id is absent.
        mViewModel.quickRoomOpe(mGameTry ?: 0,mGameHallItem?.room_id?.toString(), picPosition,1)
        mViewModel.setSelfEnterGaming( false,null,null,null)
    }

    /**
     * Only stores the values; calling it after onCreateView has no effect on the shown view.
     */
    fun bindData(gameTry: Int?, bgResUrl: String?, gameHallItem: GameRoomItemBean?) {
        mGameHallItem = gameHallItem
        mGameTry = gameTry
        mBgResUrl = bgResUrl
    }

}
