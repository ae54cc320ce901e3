/*
 * Shows a waiting screen before a game starts, with up to four seat avatars, names, sex icons, a
 * background image and a seconds countdown. The host must call bindData before the view is
 * created, because onCreateView builds the binding once and initView reads the stored item,
 * session, try count and background at that moment. Both exit controls take the same path: they
 * report the user's seat to the activity-scoped GameHallViewModel as a game action, then clear its
 * self-entering state.
 */
package com.daltavia.business.moment.welvelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.daltavia.business.moment.databinding.FragmentGameHallEnteringBinding
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean
import com.daltavia.business.moment.welvelor.bean.LobbyRoomPlayer
import com.daltavia.business.moment.welvelor.vm.GameHallViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.cydanix.dpToPx
import app.gift.resource.GiftResUtil
import app.log6.LogFacade
import app.resources3.AvatarResources
import app.session.AuthSession

class GameHallEnteringFragment : BaseImmersiveFragment() {
    private val TAG = GameHallEnteringFragment::class.java.simpleName
    /**
     * Scoped to the activity, so this state is shared with other fragments hosted by the same
     * activity.
     */
    private val mViewModel: GameHallViewModel by activityViewModels()
    private var mBinding: FragmentGameHallEnteringBinding? = null
    private var mGameHallItem: GameHallItemBean? = null
    private var mGameTry: Int? = null
    private var mSessionId: String? = null
    private var mBgRes: Int? = null

    private fun exit() {
        // Position of the current user among the lobby players, -1 when absent
        val index = mGameHallItem?.players?.indexOfFirst {
            it?.user_id == AuthSession.getUserId()
        }

        // The index is -1 when the user is not seated and null when the item or its player list is
        // null; a null mGameTry becomes the string "null", and a null lobby_id is sent as 0.
        mViewModel.sendGameAction(
            mSessionId, mGameTry.toString(),
            mGameHallItem?.lobby_id?.toLong() ?: 0L, index, 1
        )
        mViewModel.setSelfEnterGaming(false, null, null, 0, null)
    }

    private fun initView() {
        mBinding?.apply {
            imageTwo.setOnClickListener {
                exit()
            }
            mBgRes?.let {
                imageOne.setImageResource(it)
            }
            // Each seat reads its own position with getOrNull, so a short list hides the remaining
            // seats instead of throwing; with two players, seats one and two show and seats three
            // and four are hidden.
            val player1 = if (mGameHallItem?.players != null) {
                mGameHallItem?.players?.getOrNull(0)
            } else {
                null
            }
            setUserAvatar(mGameHallItem, player1, avatarOne, textOne)
            val player2 = if (mGameHallItem?.players != null) {
                mGameHallItem?.players?.getOrNull(1)
            } else {
                null
            }
            setUserAvatar(mGameHallItem, player2, avatarTwo, textTwo)
            val player3 = if (mGameHallItem?.players != null) {
                mGameHallItem?.players?.getOrNull(2)
            } else {
                null
            }
            setUserAvatar(mGameHallItem, player3, avatarThree, textThree)
            val player4 = if (mGameHallItem?.players != null) {
                mGameHallItem?.players?.getOrNull(3)
            } else {
                null
            }
            setUserAvatar(mGameHallItem, player4, avatarFour, textFour)
            val openAtSeconds = mGameHallItem?.openAtSeconds ?: 0L
            if (openAtSeconds > 0L) {
                // Treats openAtSeconds as the countdown length; with 10 seconds and percent 0.25,
                // current is (0.75 × 10).toInt() = 7, so the label shows 7s.
                val mEndTimeMills = openAtSeconds * 1000

                countDownText.startCountdown(mEndTimeMills) { percent: Float, isEnd: Boolean ->
                    LogFacade.info(
                        "UikitSpineMenuItemView",
                        "startCountdown::value:" + percent + ",isEnd:" + isEnd
                    )
                    val current = ((1 - percent) * openAtSeconds).toInt()

                    if (!isEnd) {
                        countDownText.text = "即将进入游戏...${current}s"
                    } else {
                        countDownText.text = "即将进入游戏...0s"
                    }
                }
            } else {
                // A zero or missing open time skips the countdown and shows 0s at once.
                countDownText.text = "即将进入游戏...0s"
            }
            // Unlike the plain listener on imageTwo, this listener filters rapid repeat taps
            // before calling exit.
            textFive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    exit()
                }
            })
        }
    }

    private fun setUserAvatar(
        bean: GameHallItemBean?,
        player: LobbyRoomPlayer?,
        view: UiKitAvatarView?,
        textView: TextView?
    ) {
        // The margin is applied to every seat, including seats that end up hidden.
        view?.setMargin(dpToPx(7), 0)
        // A null or empty user_id marks the seat as empty, so both the avatar and the name are
        // hidden.
        if (player?.user_id.isNullOrEmpty()) {
            view?.visibility = View.GONE
            textView?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
            textView?.visibility = View.VISIBLE

            val avatarFrame = GiftResUtil.getSvgaFilePath(context, player?.user_frame)

            view?.showAvatarWithPath(player?.user_avatar, avatarFrame)

            // Only user_sex 0 gets sexZeroIcon; any other value, including null, gets the other
            // icon.
            val sexIcon = if (player?.user_sex == 0)
                AvatarResources.sexZeroIcon else AvatarResources.sexNonZeroIcon
            val drawable = view?.context?.resources?.getDrawable(sexIcon)
            // setCompoundDrawables draws nothing unless the bounds are set first, so they are set
            // to the drawable's intrinsic size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            textView?.setCompoundDrawables(drawable, null, null, null)
            textView?.text =
                player?.user_name
        }
    }

    /**
     * Only stores the values and redraws nothing, so calling this after the view exists leaves the
     * screen unchanged.
     */
    fun bindData(
        session: String?,
        gameTry: Int?,
        bgRes: Int?,
        gameHallItem: GameHallItemBean?
    ) {
        mGameHallItem = gameHallItem
        mGameTry = gameTry
        mSessionId = session
        mBgRes = bgRes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept and reused, so initView runs once per fragment instance, and a
        // recreated view shows the data bound at first creation.
        if (mBinding == null) {
            mBinding =
                FragmentGameHallEnteringBinding.inflate(layoutInflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
