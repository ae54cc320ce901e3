/*
 * Loads the family mall item list and submits item exchanges through the SelvoFen Retrofit
 * service, and reports each outcome to the UI through two shared flows. Callers collect
 * shopResultFlow for list results and loadingFlow for the exchange outcome. Each emit runs in
 * viewModelScope because emit suspends. With the default MutableSharedFlow, nothing is replayed,
 * so a collector that subscribes after an emission misses that value.
 */
package com.cydanix.dranolor.dranolor_api.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.ToastUtils
import app.family.SelvoFen
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyShopResultBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FamilyShopViewModel : ViewModel() {

    /**
     * The JvmName on the getter avoids a JVM signature clash with the explicit getShopResultFlow()
     * below.
     */
    @get:JvmName("getShopResultFlowValue") val shopResultFlow = MutableSharedFlow<FamilyShopResultBean?>()
    @get:JvmName("getLoadingFlowValue") val loadingFlow = MutableSharedFlow<Boolean>()

    fun getShopResultFlow(): MutableSharedFlow<FamilyShopResultBean?> {
        return shopResultFlow
    }

    fun getLoadingFlow(): MutableSharedFlow<Boolean> {
        return loadingFlow
    }

    fun getFamilyShopList() {
        RetrofitProvider.instanceForClass(SelvoFen::class.java)
            .getMallItems(
                "FamilyMall"
            ).request {
                setOnSuccess { _, bean ->
                    viewModelScope.launch {
                        shopResultFlow.emit(bean)
                    }
                }

                // A failed request emits null, so collectors must treat null as an error, not as
                // an empty list.
                setOnError { _, _ ->
                    viewModelScope.launch {
                        shopResultFlow.emit(null)
                    }
                }
            }
    }

    fun exchangeCommodity(goodsId: Int, num: Int) {
        RetrofitProvider.instanceForClass(SelvoFen::class.java)
            .exchangeGoods(goodsId, num)
            .request {
                // Success emits true and failure emits false, so collectors must read the value as
                // the exchange outcome rather than a loading state.
                setOnSuccess { _, _ ->
                    ToastUtils.showToast("兑换成功")
                    viewModelScope.launch {
                        loadingFlow.emit(true)
                    }
                }

                setOnError { _, _ ->
                    viewModelScope.launch {
                        loadingFlow.emit(false)
                    }
                }
            }
    }

}
