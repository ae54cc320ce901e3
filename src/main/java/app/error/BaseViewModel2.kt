/*
 * Base for view models that republish ApiResults through LiveData.
 */
package app.error

import androidx.lifecycle.MutableLiveData
import com.daltavia.core.common.api.ApiResult

abstract class BaseViewModel2 {
    val apiResults: MutableLiveData<ApiResult> = MutableLiveData<ApiResult>()

    /**
     * Throwables other than ApiResultException are ignored; postValue can be called from any
     * thread.
     */
    var errorHandler = { err: Throwable ->
        when (err) {
            is ApiResultException -> {
                apiResults?.postValue(err.apiResult)
            }
        }
        Unit
    }
}
