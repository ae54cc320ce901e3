/*
 * Pages video rooms into one observable list and fetches friend footprints, passing results to the
 * view. loadRooms asks the repository for the current page. On success it clears the list when
 * that page is 1, appends the rooms and advances the page, and every outcome ends the view's
 * refresh state. onResume starts the first room load once per presenter and reloads footprints on
 * every resume. To start over, callers call resetPage before loadRooms.
 */
package cn.com.elradex.live.businiss.tabcupidfragment

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner

import cn.com.elradex.live.BaseLifeCyclePresenter
import cn.com.elradex.live.businiss.bean.FootListBean
import cn.com.elradex.member.bean.VideoRoom

import com.daltavia.core.common.api.ApiResult
import cn.com.elradex.live.businiss.http.api.BaseCallback
import cn.com.elradex.live.businiss.http.api.CupidTabRepository

import cn.com.elradex.live.businiss.contract.TabCupidView

import app.common2.NetworkUtils
import app.log6.LogUtil
import app.log6.LogUtil as LogHelper

/**
 * 分页加载视频房间列表，并加载好友足迹
 */
class TabCupidPresenter(private val appContext: Context?, private val mView: TabCupidView) : BaseLifeCyclePresenter() {

    /**
     * Set after the first onResume, so later resumes skip the room load and only refresh
     * footprints.
     */
    private var hasRequested = false
    /**
     * Next page to request. Only a successful response moves it forward, so after an error or
     * failure the same page is requested again.
     */
    private var page = 1
    private var rooms = ObservableArrayList<VideoRoom>()
    fun loadRooms(refresh: Boolean) {
        CupidTabRepository.getVideoRooms(appContext, page, object : BaseCallback<List<VideoRoom?>>() {
            override fun onSuccess(list: List<VideoRoom?>?) {
                mView.stopRefreshing()
                if (page == 1){
                    rooms.clear()
                }

                LogUtil.d("TabCupidPresenter","apiResult :: $list")
                // Null entries are dropped. A null list adds nothing, but the page still advances:
                // page 1 with no rooms shows the tip and leaves page at 2.
                list?.map { room -> room?.let { rooms.add(it) } }

                if (page == 1) {
                    mView.setTipVisible(rooms.isEmpty())
                }
                page++
            }

            override fun onError(result: ApiResult?) {
                super.onError(result)
                mView.stopRefreshing()
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                mView.stopRefreshing()
            }

        })

    }

    fun loadFootprints() {
        CupidTabRepository.getFriendFootprints(appContext, object : BaseCallback<FootListBean>() {
            override fun onError(result: ApiResult?) {
                LogHelper.d("TabCupidPresenter", "getFriendFootprints onError FootListBean")
                mView.showFootprints(null)
            }

            override fun onSuccess(bean: FootListBean?) {
                // With no network a successful response is ignored, so the view keeps whatever
                // footprints it showed before.
                if (!NetworkUtils.isAvailable(appContext)) {
                    return
                }
                LogHelper.d("TabCupidPresenter", "getFriendFootprints onResponse FootListBean size = " + bean?.room_list?.size)
                mView.showFootprints(bean)
            }

            override fun onFailure(t: Throwable) {
                LogHelper.d("TabCupidPresenter", "getFriendFootprints onFail FootListBean")
                mView.showFootprints(null)
            }
        })
    }

    /**
     * Returns the live list itself rather than a copy, so anything observing it sees every clear
     * and add.
     */
    fun getRoomList(): ObservableArrayList<VideoRoom> {
        return rooms
    }

    fun resetPage() {
        page = 1
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!hasRequested) {
            loadRooms(true)
            hasRequested = true
        }

        loadFootprints()
    }

}
