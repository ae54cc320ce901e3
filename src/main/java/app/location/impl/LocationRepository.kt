/*
 * Holds location state: a single-thread executor, a LiveData for results, and an optional function
 * that produces a LocationModel, fixed at construction.
 */
package app.location.impl

import androidx.lifecycle.MutableLiveData
import app.location.Locatable
import com.daltavia.base.location.model.LocationModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 定位数据源
 */
class LocationRepository : Locatable {
    val tag: String = LocationRepository::class.java.simpleName

    /**
     * With one worker thread, tasks submitted here run one at a time in submission order.
     */
    val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    // 定位结果
    val locationLiveData = MutableLiveData<LocationModel>()

    // 定位内容提供函数
    val locationProvider: ((Any?) -> LocationModel)?

    constructor(locationProvider: ((Any?) -> LocationModel)? = null) {
        this.locationProvider = locationProvider
    }
}
