package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.AnalyticsSdk
import app.dranolor.callback.RecruitCallback
import app.dranolor.state.RoomRepository
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import dranolor.room.PersonIntimacyManager
import dranolor.listener.DranoLorMemberListener

class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RecruitCallback {

    internal var mRecruitCount = 0
    internal var mFemaleRecruitCount = 0
    internal var mFemaleRecruitActive = false
    internal var mMaleRecruitActive = false
    private var mIsCountdown = false
    private var mIsFindFemaleCountdown = false
    private var mFemaleMember: DranoLorMember? = null
    private var mMaleMember: DranoLorMember? = null
    private var isBlackRoom = false
    /**
     * This is lateinit, so resetAllItem throws if it runs before the map is assigned.
     */
    internal lateinit var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView>
    private lateinit var mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView>
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mSelf: Member? = null
    private var mOperateListener: DranoLorMemberListener? = null

    private var isShowingRedPacketGuide = false

    /**
     * Reloads the intimacy relations of all connected pairs and rebinds them on success.
     */
    private fun refreshAllRelations() {
        // Ids go in as left/right pairs, one pair per complete intimacy view. A view missing
        // either side adds nothing.
        val ids = mutableListOf<String?>()
        mIntimacyMap.values.forEach { view ->
            // Only pairs with both sides present are queried
            if (view.mLeftMember != null && view.mRightMember != null) {
                ids.add(view.mLeftMember?.id)
                ids.add(view.mRightMember?.id)
            }
        }

        // Views are rebound only on success. After a failure, the previous bindings stay on
        // screen.
        PersonIntimacyManager.loadRelations(ids) { b, _ ->
            if (b) bindAllRelations()
        }
    }

    /**
     * Highlights the avatar frames of the seats that are taken.
     */
    private fun refreshAvatarUI() {
        // This only marks taken seats. Going back to the empty frame happens in resetFemaleUI.
        if (mFemaleMember != null) {
            mBinding?.frameLayout7?.setBackgroundResource(ResourceIds.bgMicSelected)
        }
        if (mMaleMember != null) {
            mBinding?.frameLayout8?.setBackgroundResource(ResourceIds.bgMicSelected)
        }
    }

    /**
     * Reports inconsistent mic data.
     */
    private fun reportExceptionData(
        roomId: String,
        roomMode: Int,
        micAreasSize: Int,
        noMicNum: Boolean,
        errorMsg: String
    ) {
        val event = AnalyticsEvent("mic_exception_data")
            .put("room_id", roomId)
            .put("room_mode", roomMode)
            .put("mic_areas_size", micAreasSize)
            .put("no_mic_num", noMicNum)
            .put("error_msg", errorMsg)
        // If no tracker service is registered, the event is dropped without error.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }


    /**
     * Resets every small mic item and rebinds its click callbacks.
     */
    private fun resetAllItem() {
        mSmallMicItemMap.forEach {
            // Pass the item's current mMicNatureState so a reset keeps the seat's nature. The map
            // key is the mic position.
            it.value.resetData(it.key, it.value.mMicNatureState)
            // A new listener is installed on every reset. It captures this entry's key so clicks
            // report the right mic position.
            it.value.setItemOperateListener(object :PublicLiveMicItemView.ItemOperateListener{
                override fun onAvatarClick(mDranoLorMember: DranoLorMember?, memberInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.onMicClick(it.key, mDranoLorMember, memberInfo)
                }

                override fun onFillInfoClick(mDranoLorMember: DranoLorMember?) {
                    mOperateListener?.clickEdit(it.key, mDranoLorMember)
                }

            })
        }
    }

    /**
     * Restores the female recruit button to its idle state.
     */
    internal fun resetFemaleButton() {
        mBinding?.textView17?.text = "寻找女嘉宾"
        mBinding?.stateConstraintLayout1?.setBackgroundResource(ResourceIds.bgFemaleRecruit)
        mBinding?.imageView14?.visibility = VISIBLE
        // Clearing the countdown flag lets resetFemaleUI rewrite the idle label again. Zeroing the
        // count makes the next recruit start fresh.
        mIsFindFemaleCountdown = false
        mFemaleRecruitCount = 0
        mFemaleRecruitActive = false
    }

    /**
     * Clears the female seat and shows the recruit button only to eligible owners.
     */
    private fun resetFemaleUI() {
        mFemaleMember = null
        mBinding?.linearLayout1?.visibility = GONE
        adjustViewWhenConnect(false)
        mBinding?.frameLayout7?.setBackgroundResource(ResourceIds.bgMicEmpty)
        mBinding?.imageView10?.visibility = VISIBLE
        mBinding?.micAvatarView1?.setMember(null)
        mBinding?.micAvatarView1?.visibility = INVISIBLE
        mBinding?.imageView1?.visibility = GONE
        mBinding?.imageView2?.visibility = GONE
        mBinding?.textView12?.text = getDesc(false)
        mBinding?.textView13?.text = getDesc(false)
        mBinding?.textView12?.typeface = Typeface.DEFAULT
        mBinding?.textView13?.typeface = Typeface.DEFAULT
        if (isShowingRedPacketGuide) {
            mBinding?.textView12?.text = ""
            mBinding?.textView13?.text = ""
        } else {
            mBinding?.textView12?.text = getDesc(false)
            mBinding?.textView13?.text = getDesc(false)
        }

        mBinding?.frameLayout3?.visibility = GONE
        mBinding?.frameLayout4?.visibility = GONE
        mBinding?.linearLayout6?.visibility = GONE
        mBinding?.linearLayout5?.visibility = VISIBLE
        mBinding?.imageView25?.visibility = GONE
        mBinding?.imageView27?.visibility = GONE

        mBinding?.intimacyConnectView1?.visibility = GONE
        mBinding?.imageView9?.visibility = GONE
        mBinding?.stateLinearLayout2?.visibility = GONE
        mBinding?.stateLinearLayout3?.visibility = GONE
        mBinding?.stateTextView2?.visibility = GONE
        mBinding?.stateTextView1?.visibility = GONE
        hideGuestRewardPoints()

        // The recruit button is only for owners from an operations family or league leaders
        val isOwner = RoomRepository.currentRoom?.checkIsOwner(mSelf?.id) == true
        // Hide the recruit button unless the viewer owns the room and belongs to an operations
        // family or is a league leader; show_type 11 and black rooms hide it regardless. The early
        // return skips the label reset, but it still stops all SVGA animations.
        if (!isOwner ||
            (!(mSelf?.family?.ext?.isOperationsFamily() == true || mSelf?.is_league_leader() == true)
                    || RoomRepository.currentRoom?.show_type == 11) || isBlackRoom
        ) {
            mBinding?.stateConstraintLayout1?.visibility = GONE
            stopAllSvga()
            return
        }
        mBinding?.stateConstraintLayout1?.visibility = VISIBLE
        // While a female recruit countdown is running, leave its label and background alone so the
        // countdown text is not overwritten.
        if (!mIsFindFemaleCountdown) {
            mBinding?.textView17?.text = "寻找女嘉宾"
            mBinding?.stateConstraintLayout1?.setBackgroundResource(ResourceIds.bgFemaleRecruit)
            mBinding?.imageView14?.visibility = VISIBLE
            mBinding?.textView17?.let { textView ->
                val params = textView.layoutParams as? ConstraintLayout.LayoutParams
                // Clear startToStart so the label is anchored only to the end of textViewStartId.
                params?.startToEnd = DranoLorApiConstants.textViewStartId
                params?.startToStart = ConstraintLayout.LayoutParams.UNSET
                textView.layoutParams = params
            }
        }
        stopAllSvga()
    }

    /**
     * Restores the male recruit button to its idle state.
     */
    internal fun resetMaleButton() {
        mBinding?.textView16?.text = "寻找男嘉宾"
        mBinding?.stateConstraintLayout2?.setBackgroundResource(ResourceIds.bgMaleRecruit)
        mBinding?.imageView15?.visibility = VISIBLE
        // Same as the female reset: clear the countdown flag and the count, and mark recruiting
        // inactive.
        mIsCountdown = false
        mRecruitCount = 0
        mMaleRecruitActive = false
    }

}
