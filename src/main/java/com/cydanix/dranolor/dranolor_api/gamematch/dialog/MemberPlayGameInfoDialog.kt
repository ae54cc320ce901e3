/*
 * Shows a centred dialog card with another member's game profile and, when a playmate relation can
 * still be set up, an entry to pay for one. bindData must be called before the view is created,
 * because onCreateView starts both network loads at once using the stored target id and game type.
 * initGameInfo fills the avatar, nickname, up to three recent game logos and the current game's
 * play count and win rate. initAddFriend fetches the relation status to decide whether infoLayout
 * is shown, and a tap there runs addFriend. A tap on the avatar, or a successful payment, closes
 * the dialog.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.router.config.Router
import app.session.AuthSession
import app.util7.dp2px
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.DialogMemberPlayGameInfoBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import gamematch.GameMatchApi

class MemberPlayGameInfoDialog : BaseDialogFragment() {
    /**
     * When null, an empty string is sent to the game-info and payment requests.
     */
    private var mTargetId: String? = null
    /**
     * Used only when the current room has no game card type.
     */
    private var mGameType: Int = 0
    /**
     * Kept across view recreation, so onCreateView reuses this binding instead of inflating again.
     */
    private var mBinding: DialogMemberPlayGameInfoBinding? = null
    private var mTargetMember: Member? = null
    /**
     * Stores the request parameters only; calling it after the view exists does not reload
     * anything.
     */
    fun bindData(targetId: String?, gameType: Int = 0) {
        mTargetId = targetId
        mGameType = gameType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogMemberPlayGameInfoBinding.inflate(inflater, container, false)
        }

        initGameInfo()
        initAddFriend()

        return mBinding?.root
    }

    private fun initGameInfo() {
        // The current room's game card type takes precedence over mGameType.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(GameMatchApi::class.java).getUserGameInfo(mTargetId ?: "", DranoLorState.currentRoom?.ext?.game_card?.game_ty ?: mGameType)
        ) {
            onSuccess { call, body ->
                (mBinding ?: return@onSuccess).run {
                    mTargetMember = body?.member
                    val path = GiftResUtil.getSvgaFilePath(context, mTargetMember?.brand?.svga_name)
                    mBinding?.micAvatarView?.showAvatarWithPath(mTargetMember?.avatar_url, path)
                    mBinding?.labelThree?.text = mTargetMember?.nickname
                    // All three slots are hidden first so that unused ones stay hidden; for
                    // example, two recent plays show imageTwo and imageThree only.
                    imageTwo.visibility = View.GONE
                    imageThree.visibility = View.GONE
                    imageFour.visibility = View.GONE
                    // A null list becomes empty, and take(3) drops any plays beyond the third.
                    body?.last_plays?.take(3).orEmpty().forEachIndexed { index, gmGameInfo ->
                        when (index) {
                            0 -> {
                                imageTwo.visibility = View.VISIBLE
                                ImageLoader.loadUrl(imageTwo, gmGameInfo.logo)
                            }

                            1 -> {
                                imageThree.visibility = View.VISIBLE
                                ImageLoader.loadUrl(imageThree, gmGameInfo.logo)
                            }

                            2-> {
                                imageFour.visibility = View.VISIBLE
                                ImageLoader.loadUrl(imageFour, gmGameInfo.logo)
                            }

                            else->{}
                        }
                    }
                    labelTwo.text = if (body?.last_plays?.isNotEmpty() == true)"最近玩过：" else "最近还没有游戏记录"
                    ImageLoader.loadUrl(imageOne, body?.cur_game_info?.logo)
                    val sums = body?.cur_game_info?.sums ?: 0
                    // Counts above 999 are capped in the label, so 1500 shows "999+" and 42 shows
                    // "42".
                    labelFour.text = (if (sums > 999) "999+" else sums).toString()
                    val wins = body?.cur_game_info?.wins ?: 0
                    val lost = body?.cur_game_info?.lost ?: 0
                    val total = wins + lost
                    // Win rate as a percentage; 0 when no game has been finished
                    val ratio = if (total > 0) wins.toFloat() / total else 0f
                    // With 3 wins and 1 loss the ratio is 0.75 and the label reads "75.0%";
                    // String.format uses the default locale, so the decimal separator can vary.
                    labelFive.text = "${String.format("%.1f", ratio * 100)}%"

                }
            }
        }
        // The avatar click listener is attached straight away, without waiting for the response;
        // it dismisses the dialog before routing to the member's info page.
        mBinding?.run {
            micAvatarView.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    Router.buildRoute("/member/info").with("id", mTargetId).go()
                }

            })
        }

    }

    private fun initAddFriend() {
        // On the current user's own card the entry is hidden and no relation request is made.
        if (mTargetId==AuthSession.userId){
            mBinding?.infoLayout?.visibility = View.GONE
            return
        }
        getPlaymateRelation(mTargetId) { success, data ->
            if (!success){
                return@getPlaymateRelation
            }
            // The add-friend entry is only shown while a playmate relation can still be established
            when(data?.status?:""){
                "need_free_playmate",
                "need_pay_playmate",
                "need_apply_playmate"->{
                    mBinding?.infoLayout?.visibility = View.VISIBLE
                    // A price of 0 hides the price label; any other value is shown as a number.
                    if (data?.showPrice==0){
                        mBinding?.labelOne?.visibility = View.GONE
                    }else{
                        mBinding?.labelOne?.visibility = View.VISIBLE
                        mBinding?.labelOne?.text =  data?.showPrice.toString()
                    }
                    mBinding?.infoLayout?.setOnClickListener(object :NoDoubleClickListener(){
                        override fun onNoDoubleClick(v: View?) {
                            addFriend(data?.original_gold_pay_pm, data?.discount_gold_pay_pm)
                        }
                    })
                }else->{
                    mBinding?.infoLayout?.visibility = View.GONE
                }
            }
        }
    }

    fun addFriend(originalPrice: Int?, discountPrice: Int?) {
        // The gift id comes from the module config, with 947 used when the config or field is
        // absent.
        val giftId =
            ConfigManager.moduleConfigHolder.get()?.audio_tryst_triadic_config?.request_friends_gift_id ?: 947
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .payToEstablishRelation(
                    mTargetId ?: "",
                    100,
                    DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                    "public_audio",
                    giftId,
                    originalPrice,
                    discountPrice
                )
        ){
            // Only a successful payment closes the dialog; on failure it stays open.
            onSuccess { call, body ->
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Turns getChatRelation into a callback that gets true and the body on success, and false and
     * null on either failure or error.
     */
    private fun getPlaymateRelation(targetId: String?, callback: (Boolean, MemberPlaymateRelation?) -> Unit) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getChatRelation(targetId)
        ) {
            onSuccess { call, body -> callback(true, body) }
            onFailure { call, result -> callback(false, null) }
            onError { call, e -> callback(false, null) }
        }
    }

    override fun onStart() {
        // Before super.onStart, the window is centred and set to 280 by 318 dp, with no background
        // drawable and no decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dp2px(280)
        dialog?.window?.attributes?.height = dp2px(318)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
