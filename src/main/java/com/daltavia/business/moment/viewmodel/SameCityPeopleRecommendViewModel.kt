/*
 * The view model pages through a recommendation list for each page type and province, and keeps
 * the next page both in memory and in storage that is not cleared. A new instance therefore
 * resumes after the last non-empty page it saved. It also uploads a resolved location and
 * publishes the province the server returns, and it asks the server for a chat id for a
 * recommended member. Each request runs asynchronously and reports through one of the three
 * LiveData fields. The list and chat requests post a value on success, error and failure, but the
 * location request posts only on success.
 */
package com.daltavia.business.moment.viewmodel

import android.app.Application
import api.RecommendApi
import app.location2.isUnresolvedLocation
import app.common.request.enqueueResponse
import app.log6.LogFacade
import app.api4.RetrofitProvider
import app.storage2.StorageManager
import app.common.util.isNullish
import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.base.location.model.LocationModel
import com.daltavia.business.moment.bean.PRItemBean
import com.daltavia.business.moment.bean.PeopleRecommendBean
import com.daltavia.business.moment.bean.PeopleRecommendChatBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import java.net.URLEncoder

class SameCityPeopleRecommendViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    companion object {
        private const val TAG = "SameCityDbg"
        private const val KEY_LOCATION = "key_location"
        private const val FIRST_PAGE = 1
        /**
         * A returned province equal to this value is still posted but is never saved under
         * KEY_LOCATION.
         */
        private const val UN_KNOW_LOCATION = "未知"
        /**
         * The full storage key is this prefix, then pageType, then the URL-encoded province, so
         * pageType 2 with province "X" gives "sc_lp_count2X".
         */
        private const val KEY_PAGE_COUNT_V1 = "sc_lp_count"
    }

    /**
     * Holds the province from the last successful location upload, which may be empty.
     */
    val provinceLiveData: WrapLivedata<String> = WrapLivedata()
    /**
     * Every posted bean carries the refresh flag, pageType and page of its request, so an observer
     * can match a result to its request even when the bean is empty.
     */
    val recommendLiveData: WrapLivedata<PeopleRecommendBean> = WrapLivedata()
    /**
     * An empty string means no chat id was obtained.
     */
    val chatIdLiveData: WrapLivedata<String> = WrapLivedata()

    /**
     * Next page to request for each pageType and province. It is keyed by pageType and province
     * together, like the stored counter.
     */
    private val pageCounts = HashMap<String, Int>()

    /**
     * Sends the next page in the series for this pageType and province, then advances or resets
     * the series based on the response.
     */
    fun loadPeopleRecommend(refresh: Boolean, pageType: Int, suggestProvince: String) {
        val pageKey = "${pageType}_${suggestProvince}"
        // First request for this province: resume after the last page saved in storage
        if (pageCounts[pageKey] == null) {
            val savedPage = StorageManager.notClearStorage
                .getInt("${KEY_PAGE_COUNT_V1}${pageType}${URLEncoder.encode(suggestProvince)}", -1)
            LogFacade.info(TAG, "pageType:${pageType}, $suggestProvince page init:$savedPage")
            // A saved 3 resumes at page 4, while a saved -1 or a missing entry starts at
            // FIRST_PAGE.
            pageCounts[pageKey] = if (savedPage != -1) savedPage + 1 else FIRST_PAGE
        }
        // A counter that is not positive is reset to FIRST_PAGE, and so is Int.MAX_VALUE, which
        // keeps page + 1 from overflowing further down.
        pageCounts[pageKey]?.takeIf { it > 0 }?.let {
            if (pageCounts[pageKey] == Int.MAX_VALUE) {
                pageCounts[pageKey] = FIRST_PAGE
            }
        } ?: pageCounts.put(pageKey, FIRST_PAGE)
        // The value is captured here so every callback below reports and stores this page, even
        // after the map has moved on.
        val page = pageCounts[pageKey] ?: FIRST_PAGE

        val recommendCall = RetrofitProvider.getInstanceForClass(RecommendApi::class.java)
            .getRecommendList(page, pageType)
        recommendCall.enqueueResponse {
            onSuccess { _, response ->
                if (response != null) {
                    response.refresh = refresh
                    response.pageType = pageType
                    response.page = page
                    recommendLiveData.postValue(response)
                } else {
                    recommendLiveData.postValue(
                        PeopleRecommendBean().apply {
                            this.refresh = refresh
                            this.pageType = pageType
                            this.page = page
                        }
                    )
                }
                // This branch is taken for a null response, a null list or an empty list.
                if (response?.list?.isEmpty() != false) {
                    // Past the end of the list on refresh: start over from the first page
                    if (refresh && page > FIRST_PAGE + 1) {
                        pageCounts[pageKey] = FIRST_PAGE
                        loadPeopleRecommend(refresh, pageType, suggestProvince)
                    }
                    StorageManager.notClearStorage.apply {
                        // The stored -1 makes a fresh instance start from FIRST_PAGE.
                        putInt("${KEY_PAGE_COUNT_V1}${pageType}${URLEncoder.encode(suggestProvince)}", -1)
                    }
                    LogFacade.info(
                        TAG,
                        "pageType:${pageType}, $suggestProvince, this page: $page is empty -> save page:-1 <-----"
                    )
                } else {
                    val storage = StorageManager.notClearStorage
                    val newPage = page
                    // The page just loaded is stored, and initialisation later adds one to it.
                    storage.putInt("${KEY_PAGE_COUNT_V1}${pageType}${URLEncoder.encode(suggestProvince)}", newPage)
                    LogFacade.info(
                        TAG,
                        "pageType:${pageType}, $suggestProvince, save page:$newPage <-----"
                    )
                    pageCounts[pageKey] = page + 1
                }
            }
            // Errors and failures leave the counter unchanged, so the same page is sent again on
            // the next call.
            onError { _, _ ->
                recommendLiveData.postValue(PeopleRecommendBean().apply {
                    this.refresh = refresh
                    this.pageType = pageType
                    this.page = page
                })
            }
            onFailure { _, _ ->
                recommendLiveData.postValue(PeopleRecommendBean().apply {
                    this.refresh = refresh
                    this.pageType = pageType
                    this.page = page
                })
            }
        }
    }

    fun uploadLocation(locationModel: LocationModel?) {
        // Nothing is sent or posted for a missing or unresolved location.
        if (locationModel == null || locationModel.isUnresolvedLocation()) {
            return
        }

        val params = HashMap<String, String>()
        params.apply {
            put("longitude", "${locationModel.longitude}")
            put("latitude", "${locationModel.latitude}")
            // Null address parts are sent as empty strings.
            put("province", locationModel.province ?: "")
            put("city", locationModel.city ?: "")
            put("district", locationModel.district ?: "")
        }

        val geoLocationCall = RetrofitProvider.getInstanceForClass(RecommendApi::class.java)
            .getGeoLocation(params)
        geoLocationCall.enqueueResponse {
            onSuccess { _, response ->
                val province = response?.province ?: ""
                // An empty or unknown province is posted but does not overwrite the stored one.
                if (!province.isNullish() && province != UN_KNOW_LOCATION) {
                    StorageManager.notClearStorage
                        .putString(KEY_LOCATION, province)
                }
                provinceLiveData.postValue(province)
                LogFacade.debug(
                    TAG,
                    "上传位置成功：$locationModel\n" +
                            "返回信息：${response?.province}，${response?.city}，${response?.district}\n " +
                            "realUsedProvince:$province"
                )
            }
        }
    }

    fun startChat(item: PRItemBean) {
        val chatCall = RetrofitProvider.getInstanceForClass(RecommendApi::class.java)
            .getRecommendChat(item.member?.id ?: "")
        chatCall.enqueueResponse {
            onSuccess { _, response ->
                chatIdLiveData.postValue(response?.chat_id ?: "")
            }
            // Errors post an empty chat id, the same as a response without one.
            onError { _, _ -> chatIdLiveData.postValue("") }
            onFailure { _, _ -> chatIdLiveData.postValue("") }
        }
    }
}
