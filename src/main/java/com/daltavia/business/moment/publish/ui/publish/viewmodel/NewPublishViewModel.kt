/*
 * Fetches the friend list and publishes a moment through MomentApi, turning each response into a
 * LiveData update for the screen to observe. Both requests run through SchedulersTransformer and a
 * ResponseObserver bound to this view model. Successful bodies go to a LiveData for that request,
 * while a failure from either request lands in the shared errorLiveData. Each failure is wrapped
 * in BaseErrorResponse along with the bean class of the request that failed, so observers can tell
 * the two calls apart on that one stream.
 */
package com.daltavia.business.moment.publish.ui.publish.viewmodel

import android.app.Application
import app.api4.RetrofitProvider
import com.cydanix.network.BaseErrorResponse
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.BaseLiveData
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import rxutil.SchedulersTransformer
import java.util.ArrayList
import app.moment.api.MomentApi
import app.observer.ResponseObserver
import okhttp3.MultipartBody

class NewPublishViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Holds the whole wrapped response, not just the bean, so observers can read its status fields
     * themselves.
     */
    var friendListLiveData: BaseLiveData<ResponseBaseBean<FriendListBean>> = BaseLiveData<ResponseBaseBean<FriendListBean>>()
    var momentLiveData: BaseLiveData<ResponseBaseBean<Moment>> = BaseLiveData()
    /**
     * Shared by fetchFriendList and publishMoment; the class given to each BaseErrorResponse
     * (FriendListBean or Moment) marks which request failed.
     */
    var errorLiveData: BaseLiveData<BaseErrorResponse<*>> = BaseLiveData()


    fun fetchFriendList() {
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getFriendsWrapped()
                .compose(SchedulersTransformer()).subscribe(object : ResponseObserver<ResponseBaseBean<FriendListBean>>(self) {
                    override fun onNext(value: ResponseBaseBean<FriendListBean>) {
                        super.onNext(value)
                        friendListLiveData.postValue(value)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(BaseErrorResponse(FriendListBean::class.java, e))
                    }
                })
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getFriendsWrapped().compose(SchedulersTransformer()).subscribe({ SuccessChecker(it) }, { it.printStackTrace() })
    }


    /**
     * Every argument is forwarded unchanged and in the same order to MomentApi.publishMoment. type
     * is the only non-nullable parameter, and nulls in any other parameter are passed through as
     * they are.
     */
    fun publishMoment(content: String?, title: String?, imageUrls: List<String>?, videoUrl: String?, type: Int, city: String?, district: String?, ossExtraParams: ArrayList<MultipartBody.Part>?, latitude: String?, longitude: String?, poiName: String?
                      , poiAddress: String?, adCode: String?, topics: ArrayList<String>?, atMemberIds: String?, visible: String?, fromType: String?, ossExtras: String?, session_id: String?, clientFlag: String?, request_id: String?) {
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).publishMoment(content,
                title,
                imageUrls,
                videoUrl,
                type,
                city,
                district,
                ossExtraParams,
                latitude,
                longitude,
                poiName,
                poiAddress,
                adCode,
                topics,
                atMemberIds,
                visible,
                fromType,
                ossExtras,
                session_id,
                clientFlag,
                request_id
        ).compose(SchedulersTransformer()).subscribe(object : ResponseObserver<ResponseBaseBean<Moment>>(self) {
            override fun onNext(t: ResponseBaseBean<Moment>) {
                super.onNext(t)
                "t code = ${t.code}"
                // The response is posted whatever its code; errorLiveData receives only failures
                // that arrive through onError.
                momentLiveData.postValue(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Tagged with Moment so observers of the shared error stream can tell a publish
                // failure from a friend-list failure.
                errorLiveData.postValue(BaseErrorResponse(Moment::class.java, e))
            }
        })
    }

    object SuccessChecker : Function1<ResponseBaseBean<FriendListBean>, Unit> {
        override fun invoke(p1: ResponseBaseBean<FriendListBean>) {
            if (p1.isSuccess) {

            }
        }
    }
}
