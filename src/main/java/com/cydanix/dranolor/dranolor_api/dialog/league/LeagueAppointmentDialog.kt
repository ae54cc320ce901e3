/*
 * Shows a bottom dialog that loads a list of members from the league announcement wall and lets
 * the user appoint one of them. onCreateView inflates the binding once and calls initView, which
 * wires the close button, the list adapter and its click handlers, then starts the member load.
 * Tapping a row opens a confirmation dialog, and confirming sends a join request for the current
 * room. On success that member is removed from the list. The empty-state text tracks whether the
 * loaded list is null or empty.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import retrofit2.Call
import app.common.request.ResponseCallback
import app.common3.ToastUtils
import app.family2.FamilyServiceProvider
import app.dranolor.dialog.NavigatorHolder
import room.RoomRepository
import router.Router
import router.addParameter
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveLeagueAppointmentMemberList
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueAppointmentBinding
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueAppointmentAdapter
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class LeagueAppointmentDialog : BaseBottomDialogFragment() {
    /**
     * Nullable binding; every use goes through a safe call, so those steps do nothing while it is
     * null.
     */
    private var mBinding: DialogPublicLiveLeagueAppointmentBinding? = null

    /**
     * Sends the current room id, the member id (either may be null) and the signed-in user id,
     * then passes on only the success flag and drops the callback's second value.
     */
    private fun apiAppointment(member: Member?, block: (Boolean) -> Unit) {
        FamilyServiceProvider.instance.familyService.sendJoinRequest(RoomRepository.DranoLorState.currentRoom?.id, member?.id, 4, AuthSession.getUserId()) { success, _ ->
            block(success)
        }
    }
    /**
     * Error and failure both report false with a null list. Success reports true with host_list,
     * which can itself be null.
     */
    private fun apiLoadMembers(block: (Boolean, List<Member>?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(
            DranoLorApi::class.java).getLeagueAnnouncementWall()
            .let {
                // The unchecked cast gives the Call the payload type the callback expects; a
                // mismatch would only show up at runtime when the body is read.
                @Suppress("UNCHECKED_CAST")
                it as Call<ResponseBaseBean<PublicLiveLeagueAppointmentMemberList>>
            }.enqueue(object : ResponseCallback<PublicLiveLeagueAppointmentMemberList>() {
            override fun onSuccess(call: Call<ResponseBaseBean<PublicLiveLeagueAppointmentMemberList>>, data: PublicLiveLeagueAppointmentMemberList?) {
                block(true, data?.host_list)
            }

            override fun onError(call: Call<ResponseBaseBean<PublicLiveLeagueAppointmentMemberList>>, error: ApiResult?) {
                block(false, null)
            }

            override fun onFail(call: Call<ResponseBaseBean<PublicLiveLeagueAppointmentMemberList>>, throwable: Throwable) {
                block(false, null)
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when no binding exists keeps initView, and so the listeners and the load
        // request, from running again when the view is created again.
        if (mBinding == null) {
            mBinding = DialogPublicLiveLeagueAppointmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.also { binding ->
            binding.image.setOnClickListener {
                dismissAllowingStateLoss()
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter label lets the confirm handler inside the nested hint-dialog builder
            // reach this adapter's removeMember.
            binding.recyclerView.adapter = LeagueAppointmentAdapter().apply adapter@ {
                itemClickListener = { member ->
                    NavigatorHolder.instance.showDialog(hintDialog {
                        setTitle("是否确定任命？")
                        setMessage("是否确定任命${member?.nickname}为本联盟家族长？")
                        setPositiveButton("确认") {
                            apiAppointment(member) {
                                if (it) {
                                    // The member is removed only after a successful request; on
                                    // failure the list stays as it is and no message is shown.
                                    this@adapter.removeMember(member = member)
                                    ToastUtils.showText("任命成功")
                                }

                            }
                        }
                        setNegativeButton("取消") {

                        }
                    })
                }
                // The dialog is dismissed before the member-info route is built with the tapped
                // member's id.
                avatarClickListener = { member ->
                    dismissAllowingStateLoss()
                    Router.buildRoute("/member/info")
                        .addParameter("id", member?.id)
                        .build()
                }
            }
        }

        apiLoadMembers { result, members ->
            if (result) {
                val leagueAppointmentAdapter = mBinding?.recyclerView?.adapter as? LeagueAppointmentAdapter
                // A successful response with a null list leaves the adapter's current data
                // unchanged.
                if (leagueAppointmentAdapter != null && members != null) {
                    leagueAppointmentAdapter.setData(members)
                }
            }
            // This runs for every result, so a failed load, with members null, also shows the
            // empty text.
            setEmptyView(members.isNullOrEmpty())
        }
    }

    private fun setEmptyView(isEmpty: Boolean) {
        mBinding?.also { binding ->
            binding.thirdText.apply {
               visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        }
    }

}
