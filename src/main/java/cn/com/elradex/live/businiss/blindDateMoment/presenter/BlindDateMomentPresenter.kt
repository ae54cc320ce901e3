/*
 * Keeps a paged list of liked items in an observable list that the screen can bind to, and fills
 * it from FootApi.getFootList. Each successful response clears the list on page 1 or appends to it
 * otherwise. It then stores the status and cursor for the next request and advances the page.
 * Every outcome hides the view's loading state. The first load starts on the first onResume, and
 * reset() rewinds paging so the next load replaces the list.
 */
package cn.com.elradex.live.businiss.blindDateMoment.presenter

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

class BlindDateMomentPresenter(private val context: Context?, private val view: BlindDateMomentView?) : BaseLifeCyclePresenter() {


    /**
     * The getter and setter get the JVM name likeItemsValue so they don't clash with the explicit
     * getLikeItems() below, which would otherwise share the generated getter's signature.
     */
    @get:JvmName("likeItemsValue")


    @set:JvmName("likeItemsValue")


    var likeItems = ObservableArrayList<LikeItem>()

    /**
     * Page number for the next request: 1 means the response replaces the list, and each
     * successful response adds one.
     */
    private var page = 1

    private var status = 1

    private var cursor = 0

    /**
     * Set on the first resume so that later resumes don't reload the list.
     */
    private var loaded = false

    /**
     * 查询喜欢列表
     */
    fun loadFootList(refresh: Boolean) {
        FootApi.getFootList(context, page, status, cursor, object : ResponseCallback<FootListBean>() {
            override fun onError(call: Call<ResponseBaseBean<FootListBean>>, error: ApiResult?) {
                view?.hideLoading()
            }

            override fun onFail(call: Call<ResponseBaseBean<FootListBean>>, throwable: Throwable) {
                view?.hideLoading()
            }

            override fun onSuccess(call: Call<ResponseBaseBean<FootListBean>>, bean: FootListBean?) {
                if (view == null) {
                    return
                }
                view.hideLoading()
                // Page 1 replaces the list. Later pages append. Every page takes status and cursor
                // from the response, falling back to 1 and 0 when absent.
                if (page == 1) {
                    likeItems.clear()
                }
                status = bean?.resp_status ?: 1
                cursor = bean?.resp_magic ?: 0
                // Null entries in room_list are skipped rather than added.
                bean?.room_list?.map {
                    it?.let { item -> likeItems.add(item) }
                }
                // The empty state is only set from a first page, so an empty later page never
                // hides an existing list.
                if (page == 1) {
                    view.showEmpty(likeItems.isEmpty())
                }
                // Only success advances the page, so after an error or failure the next call asks
                // for the same page again.
                page += 1
            }
        })
    }


    fun getLikeItems(): ObservableArrayList<LikeItem> {
        return likeItems
    }

    /**
     * Rewinds paging without clearing likeItems; the old items stay until the next page-1 response
     * clears them.
     */
    fun reset() {
        page = 1
        status = 1
        cursor = 0
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!loaded) {
            loaded = true
            loadFootList(true)
        }
    }

}
