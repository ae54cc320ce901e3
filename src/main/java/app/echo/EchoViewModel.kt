/*
 * Exposes two LiveData streams fed by EchoMatchRepository Rx calls: play-together data for a live
 * id and usage, and the young-user match list. Errors go to errorHandler from BaseViewModel2. The
 * returned subscriptions are not kept, which the CheckResult suppression permits.
 */
package app.echo

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.echo.match.EchoMatchRepository
import app.error.BaseViewModel2
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
@SuppressLint("CheckResult")
class EchoViewModel : BaseViewModel2() {

    private val repository = EchoMatchRepository()

    val playTogetherLiveData = MutableLiveData<PlayTogetherBean>()

    /**
     * There is no subscribeOn here, so the work runs on whichever scheduler the repository
     * observable already uses; only delivery moves to the main thread.
     */
    fun fetchPlayTogether(liveId: Int, usage: Int) {
        repository.playTogetherObservable(liveId, usage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> playTogetherLiveData.postValue(data) },
                { errorHandler(it) }
            )
    }

    var matchListLiveData = MutableLiveData<List<YoungUserMatchMainBean.Data>?>()

    fun fetchMatchList() {
        repository.youngUserMatchObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> matchListLiveData.postValue(data.msg_list as MutableList<YoungUserMatchMainBean.Data>?) },
                { errorHandler(it) },
            )
    }
}
