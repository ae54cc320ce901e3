/*
 * Keeps two paged member lists, selected by sourceType (0 for the apply list, anything else for
 * the online list), and fills them from apiGetInviteMembers. Each list has its own page counter.
 * Calling resetPage and then loadMembers starts over at page 1, clearing the list when that first
 * page arrives, and each later success appends and advances the page. Every outcome signals load
 * finished to one item view. A successful load pushes gender counts to the InviteListView only
 * while it still shows that sourceType.
 */
package cn.com.elradex.live.businiss.invitelist

import android.content.Context
import androidx.databinding.ObservableArrayList
import app.module.common.live.core.network.api.ApiResultCallback
import app.module.common.live.core.network.api.LiveAppInterface
import app.module.common.live.core.view.InviteListView
import cn.com.elradex.live.BaseLifeCyclePresenter
import cn.com.elradex.live.businiss.bean.WaitInviteList
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import app.log6.LogUtil
import app.client.feature.live.business.invite.InviteItemView
import retrofit2.Response

class WaitInviteListPresenter(private val context: Context?, private val view: InviteListView?) :
    BaseLifeCyclePresenter() {
    var onlineListView: InviteItemView? = null
        private set
    var applyListView: InviteItemView? = null
        private set
    private var videoRoom: VideoRoom? = null
    private var sex = 0
    private var onlinePage = 1
    private var applyPage = 1
    /**
     * Overwritten on every load from the room's live_id, falling back to 1 when the room or its id
     * is missing.
     */
    private var liveId = 1

    /**
     * Never reassigned, so adapters bound to the instances from getMembers see every clear and
     * add.
     */
    private var onlineMembers = ObservableArrayList<Member>()
    private var applyMembers = ObservableArrayList<Member>()

    fun loadMembers(sourceType: Int) {
        liveId = videoRoom?.live_id?.toInt() ?: 1
        // sourceType 1 pages with onlinePage; every other value pages with applyPage.
        val mPage = if (sourceType == 1) onlinePage else applyPage
        LogUtil.log(
            "WaitInviteListPresenter",
            "api" +
                    "getInviteMembers :: liveId = $liveId, sourceType = $sourceType, sex = $sex, mPage = $mPage"
        )
        LiveAppInterface.apiGetInviteMembers(
            context,
            sourceType,
            sex,
            liveId,
            mPage,
            object : ApiResultCallback<WaitInviteList>() {
                override fun onSuccess(apiResult: WaitInviteList?) {
                    notifyListView(sourceType)
                    LogUtil.log(
                        "WaitInviteListPresenter",
                        "api" + "getInviteMembers :: apiReuslt = $apiResult"
                    )
                    if (sourceType == 0) {
                        // Only a page-1 response replaces the list: after a reset, page 1 clears
                        // and fills it and applyPage becomes 2, and the next load fetches page 2
                        // and appends.
                        if (applyPage == 1)
                            applyMembers.clear()
                        apiResult?.members?.forEach {
                            // Null entries in the response are skipped.
                            it?.let { member -> applyMembers.add(member) }
                        }
                        // The page advances even when the response holds no members.
                        applyPage += 1
                        onlineListView?.showEmptyView(applyMembers.isEmpty())
                    } else {
                        if (onlinePage == 1)
                            onlineMembers.clear()
                        apiResult?.members?.forEach {
                            it?.let { member -> onlineMembers.add(member) }
                        }
                        onlinePage += 1
                        applyListView?.showEmptyView(onlineMembers.isEmpty())
                    }
                    // A late response for a list the user has left does not overwrite the counts
                    // of the list now shown.
                    if (view != null && view.getCurrentSourceType() == sourceType) {
                        view.setFemaleCount(apiResult?.female_count ?: 0)
                        view.setMaleCount(apiResult?.male_count ?: 0)
                    }
                }

                // Failures and errors only end the loading state; the page is not advanced, so the
                // next load requests the same page again.
                override fun onFailure(t: Throwable) {
                    notifyListView(sourceType)
                }

                override fun onError(response: Response<WaitInviteList>) {
                    notifyListView(sourceType)
                }
            })
    }

    /**
     * The sex filter is shared by both lists, but only the given list is reset and reloaded; the
     * other keeps its old data until its next load.
     */
    fun changeSex2(sex: Int, sourceType: Int) {
        LogUtil.log(
            "WaitInviteListPresenter",
            "changeSex(sex = $sex, sourceType= $sourceType)"
        )
        this.sex = sex
        resetPage(sourceType)
        loadMembers(sourceType)
    }

    fun getMembers(sourceType: Int): ObservableArrayList<Member> {
        return if (sourceType == 0)
            applyMembers
        else
            onlineMembers
    }

    fun resetPage(sourceType: Int) {
        if (sourceType == 1)
            onlinePage = 1
        else
            applyPage = 1
    }

    fun bindApplyListView(applyListView: InviteItemView) {
        this.applyListView = applyListView
    }

    fun bindOnlineListView(onlineListView: InviteItemView) {
        this.onlineListView = onlineListView
    }

    fun setVideoRoom(videoRoom: VideoRoom?) {
        LogUtil.log("WaitInviteListPresenter", "setVideoRoom :: videoRoom: $videoRoom")
        this.videoRoom = videoRoom
    }

    /**
     * sourceType 0 ends loading on onlineListView, and any other value ends it on applyListView.
     */
    private fun notifyListView(sourceType: Int) {
        if (sourceType == 0)
            onlineListView?.onLoadFinished()
        else
            applyListView?.onLoadFinished()
    }
}
