/*
 * Loads emoticons for a parent id with an asynchronous Retrofit call and splits the outcome
 * between two LiveData. The emoticon list goes to one on success, and a message string goes to the
 * other on failure.
 */
package com.daltavia.business.moment.publish.ui.publish.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import app.common3.AppGlobals
import java.util.ArrayList
import app.moment.api.MomentApi
import app.common.request.ApiErrorHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PublicEmojiModel : ViewModel() {

    var emoticonsLiveData: WrapLivedata<ArrayList<EmoticonBean>> = WrapLivedata()
    val errorLiveData = WrapLivedata<String>()

    fun loadEmoticons(parentId: String = "0") {
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getEmoticons(parentId, "0").enqueue(object : Callback<ResponseWrapper<ArrayList<EmoticonBean>>> {
            override fun onFailure(call: Call<ResponseWrapper<ArrayList<EmoticonBean>>>, t: Throwable) {
                // Network or conversion failures are turned into a readable message using the
                // application context.
                errorLiveData.postValue(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, t))
            }

            override fun onResponse(call: Call<ResponseWrapper<ArrayList<EmoticonBean>>>, response: Response<ResponseWrapper<ArrayList<EmoticonBean>>>) {
                // Only HTTP-successful responses are examined; for any other HTTP status neither
                // LiveData receives a value.
                if (response.isSuccessful) {
                    val wrapper = response.body()
                    // A body code of 0 counts as success. A null body gives a null code, which
                    // fails this check, so the else branch posts wrapper?.error, which is then
                    // null as well.
                    if (wrapper?.code == 0) {
                        emoticonsLiveData.postValue(wrapper.data)
                    } else {
                        errorLiveData.postValue(wrapper?.error)
                    }
                }
            }
        })
    }
}
