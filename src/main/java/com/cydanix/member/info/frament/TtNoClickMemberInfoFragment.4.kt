package com.cydanix.member.info.frament

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewStub
import base.core.common.kit.env.AppContextHolder
import base.core.common.kit.request.mapWith
import base.core.common.router.RouteHelper
import app.ui.statusbar.DimensUtils
import base.core.net.http.client.retrofit.HttpClient
import base.module.config.store.ConfigStore
import base.module.member.relation.api.RelationApi
import com.cydanix.core.common.data.ralrirel.AllRelation
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {
    companion object

    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null
    private var mCpGift: Gift? = null
    private var mMemberId: String? = null
    var mCurrentMember: Member? = null
    var mTargetMember: Member? = null
    var mInfoViewModel: MemberInfoViewModel? = null

    private fun drawableBg(member: Member?): Drawable = try {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DimensUtils.dp2px(16)
            // Color.parseColor throws on a null or malformed state color, so the catch falls back
            // to a fixed translucent color with the same 16dp corners.
            setColor(Color.parseColor(member?.current_state?.color))
        }
    } catch (e: Exception) {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DimensUtils.dp2px(16)
            setColor(Color.parseColor("#0f000000"))
        }
    }

    private fun fromRecommendPeopleListSendMsg() {
        mInfoViewModel?.loadMember(mMemberId)
    }


    private fun getShowNickname(member: Member) = buildString {
        append(member.nickname)
        if (member.is_logout) append("（已注销）")
    }




    private fun initMemberLogoutStatus() {
        mBinding?.rvTabs?.visibility = View.GONE

        mBinding?.momentViewPager?.apply {
            adapter = SimplePagerAdapter(
                childFragmentManager, listOf(
                    MemberLogoutStatusFragment(),
                )
            )
        }
    }

    private fun getAllRelation(callback: (AllRelation) -> Unit) {
        // The room id is 0 when the routed service does not yield an Int, and empty strings stand
        // in for missing member ids.
        HttpClient.create(RelationApi::class.java).getRelation(
            1, RouteHelper.getService("/get/room_id") as? Int
                ?: 0, mCurrentMember?.id
                ?: "", mMemberId ?: ""
        ).mapWith {
            // The callback runs on success and failure alike; a null body or failed request yields
            // an empty AllRelation, never null.
            doOnResponse { _, relation ->
                callback(relation ?: AllRelation())
            }
            doOnFailure { _, _ ->
                callback(AllRelation())
            }
        }
    }


    private fun <T : View> inflateFromViewStub(viewStab: ViewStub?): T? = try {
        // inflate() throws if the stub was already inflated or has no parent, so a second call
        // returns null instead of crashing.
        viewStab?.inflate() as? T
    } catch (e: Exception) {
        null
    }


    private fun initClickListeners() {
        // Consumes clicks on the background image
        mBinding?.ivMemberBg?.setOnClickListener { }

        mBinding?.ivMemberMoreEmpty?.setOnClickListener {
            openPopupMenu(it)
        }
    }

    private fun gotoRalrirelFriendDetailPage() {
        // Without a target member id, nothing opens.
        val memberId = mTargetMember?.id ?: return
        val H5_BASE_URL =
            if (AppContextHolder.isDebug()) "https://h5-test.app.example/" else "https://h5.app.example/"
        val H5_RALRIREL_FRIEND_URL =
            "${H5_BASE_URL}webview/page/social/view/close_friend/index.html?target_id=${memberId}"

        val route = RouteHelper.build("/webview")
        route.withParam("url", H5_RALRIREL_FRIEND_URL)
        route.withParam("show_title_bar", false)
        route.navigate()
    }



    private fun hideEmptyView() {
        mBinding?.emptyLayout?.visibility = View.GONE
    }





    /**
     * 获取PlayMate关系
     */
    private fun getPlaymateRelation(
        memberId: String,
        callback: (hasRelation: Boolean, playmateRelation: MemberPlaymateRelation) -> Unit
    ) {
        HttpClient.create(RelationApi::class.java).getPlaymate(memberId).mapWith {
            // hasRelation is false only when the body is null; the callback always receives a
            // non-null relation object.
            doOnResponse { _, relation ->
                callback(relation != null, relation ?: MemberPlaymateRelation())
            }
            doOnFailure { _, _ ->
                callback(false, MemberPlaymateRelation())
            }
        }
    }

    private fun getCpGiftInfo(callback: (gift: Gift?) -> Unit) {
        val cpGift = mCpGift
        // Once loaded, the gift is reused without a new request.
        if (cpGift != null) {
            callback(cpGift)
        } else {
            val api = HttpClient.create(RelationApi::class.java)
            // Falls back to gift id 921 when the configuration or its triadic config is absent.
            val giftId =
                (ConfigStore.getInstance().get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id
                    ?: 921
            api.getCpGift(giftId).mapWith {
                doOnResponse { _, gift ->
                    mCpGift = gift
                    callback(gift)
                }
                doOnError { _, _ ->
                    callback(null)
                }
                doOnFailure { _, _ ->
                    callback(null)
                }
            }
        }
    }
}
