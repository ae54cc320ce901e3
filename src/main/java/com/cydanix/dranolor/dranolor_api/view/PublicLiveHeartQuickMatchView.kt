package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import app.util.MainHandler
import com.cydanix.dranolor.dranolor_api.bean.BuyUnlockResultBean
import com.cydanix.dranolor.dranolor_api.bean.HeartQuickMatchData
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.cydanix.dranolor.dranolor_api.databinding.HeartQuickMatchViewBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import http.request
import retrofit2.Call

/**
 * The heart quick-match panel of the two-member CP game: its mic container, the level's pay info
 * (unlock cards, roses) and the time count of a level's start.
 */
class PublicLiveHeartQuickMatchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var mBinding: HeartQuickMatchViewBinding? =
        HeartQuickMatchViewBinding.inflate(LayoutInflater.from(context), this, true)
    var mData: HeartQuickMatchData? = null
    /** A level's data that came while an animation played; the animation's end shows it. */
    var mNextLevelStart: HeartQuickMatchData? = null
    var mPayInfo: PublicLivePayInfo? = null
    var mSelfId: String? = AuthSession.getUserId()
    var isPlayingAnimation = false

    /** Shows a level: its members in the mic container, the level's view, and its pay info. */
    fun showUiWithData(data: HeartQuickMatchData) {
        if (isPlayingAnimation) {
            mNextLevelStart = data
            return
        }
        mData = data
        mNextLevelStart = null
        val level = data.game_level ?: 0
        mBinding?.micContainer?.run {
            data.game_id?.let { setGameId(it) }
            bindMembers(data.members)
            bindMemberTags(data.members)
            showViewByLevel(level)
            initButtonState(data.members, level)
            updateStartTime()
        }
        updatePayInfo(level, BindUnlockCardInfoAction(this))
    }

    /** Asks for what the level costs the current member and hands it to the mic container. */
    fun updatePayInfo(level: Int, callback: () -> Unit) {
        val roomId = DranoLorState.getCurrentRoom()?.id ?: return
        @Suppress("UNCHECKED_CAST")
        val call = RetrofitProvider.getInstance(DranoLorApi::class.java).payInfo(roomId, level)
            as Call<ResponseBaseBean<PublicLivePayInfo>>
        call.request(false) {
            onSuccess(UnlockCardPayInfoCallback(this@PublicLiveHeartQuickMatchView, level, callback))
            onError(PayInfoResultCallback(this@PublicLiveHeartQuickMatchView, callback))
            onFailure(PayInfoErrorCallback(this@PublicLiveHeartQuickMatchView, callback))
        }
    }

    /** Shows the unlock cards the member owns when the level is paid with them; a tap offers to buy one. */
    fun bindUnlockCardInfo() {
        val binding = mBinding ?: return
        if (mPayInfo?.pay_type != PublicLivePayInfo.PayType.UnlockCard.value) {
            binding.eighthTextView.visibility = View.GONE
            binding.eighthImage.visibility = View.GONE
            return
        }
        binding.eighthTextView.visibility = View.VISIBLE
        binding.eighthImage.visibility = View.VISIBLE
        binding.eighthTextView.text = "拥有${mPayInfo?.unlock_card_can_use_count ?: 0}张CP解锁卡"
        binding.eighthImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.navigateWith(
                    DialogFactory.createTextHintDialog(false, true) {
                        UnlockCardHintDialog(this@PublicLiveHeartQuickMatchView).invoke(this)
                    }
                )
            }
        })
    }

    /** Buys one unlock card at the price the pay info names; the answer updates the owned count. */
    fun buyUnlockCard() {
        val price = mPayInfo?.rose_exchange_unlock_card_price ?: return
        @Suppress("UNCHECKED_CAST")
        val call = RetrofitProvider.getInstance(DranoLorApi::class.java).buyCards(1, price)
            as Call<ResponseBaseBean<BuyUnlockResultBean>>
        call.request {
            onSuccess(UnlockCardCountUpdater(this@PublicLiveHeartQuickMatchView))
        }
    }

    fun reportShowPayDialog(gameId: Int?) {
        val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
        // The report is skipped when either the room id or the game id is missing.
        if (roomId != null && gameId != null) {
            RetrofitProvider.getInstance(DranoLorApi::class.java).reportTrystPayRecharge(roomId, gameId).request { }
        }
    }

    /** Tracks the outcome of one of the game's requests. */
    fun sensorApiEvent(roomId: String, api: String, success: Boolean, error: String, params: String) {
        val event = AnalyticsEvent("api_result")
            .put("room_id", roomId)
            .put("api_name", api)
            .put("is_success", success)
            .put("error_msg", error)
            .put("params", params)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /** Counts down on the image, one step a second, and hides it at the end when hide is set. */
    fun timeAnim(imageView: ImageView, count: Int, hide: Boolean) {
        if (count <= 0) {
            if (hide) imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.setImageLevel(count)
        MainHandler.postDelayed(1000L, TimeAnimAction(this, imageView, count, hide))
    }
}
