/*
 * Loads pages of LikeItem entries for BlindDateMomentView through FootApi and collects them in
 * likeItems. Each request sends pageIndex along with the respStatus and respMagic from the
 * previous response. A success stores the new values and advances the page, and resetPaging
 * returns all three to their starting values. The first onResume triggers the initial load.
 */
package cn.com.elradex.live.businiss.blindDateMoment

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import app.client.feature.live.business.api.request.FootApi
import app.common.request.ResponseCallback
import app.live.main.moment.blind.view.BlindDateMomentView
import cn.com.elradex.live.BaseLifeCyclePresenter
import cn.com.elradex.live.businiss.bean.FootListBean
import cn.com.elradex.live.businiss.bean.LikeItem
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class BlindDateMomentPresenter(
    val context: Context?,
    val view: BlindDateMomentView?
) : BaseLifeCyclePresenter() {
    /**
     * Shared with the view's adapter; cleared only when page 1 succeeds.
     */
    var likeItems = ObservableArrayList<LikeItem>()

    var pageIndex = 1;
    var respStatus = 1;
    var respMagic = 0;

    private var hasLoaded = false

    fun loadFootList(showLoading: Boolean) {
        FootApi.getFootList(context, pageIndex, respStatus, respMagic, object : ResponseCallback<FootListBean>() {
            // Failures only stop the indicators; pageIndex stays put, so the next load asks for
            // the same page.
            override fun onError(call: Call<ResponseBaseBean<FootListBean>>, error: ApiResult?) {
                view?.finishRefresh()
            }

            override fun onFail(call: Call<ResponseBaseBean<FootListBean>>, t: Throwable) {
                view?.finishRefresh()
            }

            override fun onSuccess(call: Call<ResponseBaseBean<FootListBean>>, bean: FootListBean?) {
                // With no view, the response is dropped and the page is not advanced.
                if (view == null) {
                    return
                }

                view.finishRefresh()

                // Page 1 replaces the list and later pages append. Every page stores status and
                // magic, defaulting to 1 and 0.
                if (pageIndex == 1) {
                    likeItems.clear()
                }
                respStatus = bean?.resp_status ?: 1
                respMagic = bean?.resp_magic ?: 0
                // Null entries are skipped.
                bean?.room_list?.map { list ->
                    list?.let { likeItems.add(it) }
                }

                // The empty hint is decided on page 1 only; later empty pages don't change it.
                if (pageIndex == 1) {
                    view.setEmptyVisible(likeItems.isEmpty())
                }

                // For example, after page 1 succeeds the next load-more requests page 2.
                ++pageIndex
            }
        })
    }

    fun resetPaging() {
        pageIndex = 1
        respStatus = 1
        respMagic = 0
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only the first resume requests a page; later resumes keep the loaded list.
        if (!hasLoaded) {
            hasLoaded = true
            loadFootList(true)
        }
    }
}
