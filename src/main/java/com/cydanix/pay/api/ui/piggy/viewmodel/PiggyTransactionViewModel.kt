/*
 * Loads the asset balance and pages of piggy transaction records from the pay API, then
 * republishes each result on a shared flow for the UI. Every emission runs in viewModelScope, so
 * emissions stop once the view model is cleared. A page counter is shared across record calls and
 * advances only after a successful emit.
 */
package com.cydanix.pay.api.ui.piggy.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydanix.pay.api.bean.PiggyTransactionBean
import com.cydanix.pay.api.bean.RoseResponse
import http.request
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.api4.ApiHolder
import app.pay.network.PayApiService

class PiggyTransactionViewModel : ViewModel() {
    /**
     * No replay is configured, so a value emitted while nothing collects is lost.
     */
    private val _recordFlow = MutableSharedFlow<PiggyTransactionBean?>()
    val recordFlow = _recordFlow

    private val _balanceFlow = MutableSharedFlow<RoseResponse?>()
    val balanceFlow = _balanceFlow

    private var page = 1

    fun requestBalanceData() {
        ApiHolder.getInstance(PayApiService::class.java).getAsset().request {
            onSuccess { _, d ->
                viewModelScope.launch {
                    _balanceFlow.emit(d)
                }
            }
        }
    }

    fun requestRecord(index: Int, isFirst: Boolean) {
        // Resetting to 1 restarts paging; otherwise the next page after the last successful one is
        // fetched.
        if (isFirst) page = 1
        ApiHolder.getInstance(PayApiService::class.java).getPiggyDetailList(page).request {
            onSuccess { _, d ->
                viewModelScope.launch {
                    d?.apply {
                        // Stamps the response with the page it was requested for, before the
                        // counter moves on.
                        this.page = this@PiggyTransactionViewModel.page
                    }
                    _recordFlow.emit(d)
                    // After page 1 succeeds, the next call requests page 2; errors and failures
                    // leave the counter unchanged.
                    page++
                }
            }
            onError { _, j ->
                viewModelScope.launch {
                    // An empty bean stamped with the current page lets collectors tell which page
                    // failed.
                    val data = PiggyTransactionBean()
                    data.page = page
                    data.page = page
                    data.error = j?.error
                    _recordFlow.emit(data)
                }
            }
            onFailure { _, e ->
                viewModelScope.launch {
                    val data = PiggyTransactionBean()
                    data.page = page
                    data.page = page
                    _recordFlow.emit(data)
                }
            }
        }
    }
}
