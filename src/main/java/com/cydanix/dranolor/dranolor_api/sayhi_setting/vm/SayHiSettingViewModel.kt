/*
 * Fetches the custom greeting settings through the repository into a state flow and uploads custom
 * greetings, reporting the outcome through a callback. Both calls run in viewModelScope, so
 * unfinished requests are cancelled when the ViewModel is cleared.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sayhi.SayHiRepository
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiSettingBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayhiRequestBean
import com.daltavia.core.common.kotlin_ext.HttpResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SayHiSettingViewModel : ViewModel() {
    /**
     * Created on first access and then reused by both calls.
     */
    val apiService: SayHiRepository by lazy {
        SayHiRepository()
    }

    /**
     * Starts with a default bean, so collectors get a value before any fetch completes.
     */
    private val mutableSetting = MutableStateFlow(CustomSayHiSettingBean())
    val settingFlow: StateFlow<CustomSayHiSettingBean> = mutableSetting.asStateFlow()

    private val mutableUploadResult = MutableSharedFlow<Boolean>()
    private val uploadResultFlow: SharedFlow<Boolean> = mutableUploadResult.asSharedFlow()

    /**
     * 获取自定义招呼设置，成功时更新 settingFlow
     */
    fun getCustomSayHiSetting() {
        viewModelScope.launch {
            val response = apiService.fetchSayHiSettings()
            if (response is HttpResult.OnHttpSuccess) {
                // Null data on success leaves the current setting in place, and a StateFlow skips
                // a value equal to the current one.
                response.data?.let { mutableSetting.emit(it) }
            }
        }
    }

    /**
     * 上传自定义招呼，结果通过 cb 返回
     */
    fun uploadCustomSayHi(bean: CustomSayhiRequestBean, cb: (Boolean, CustomSayhiRequestBean) -> Unit) {
        viewModelScope.launch {
            val response = apiService.sendSayHi(bean)
            if (response is HttpResult.OnHttpSuccess) {
                cb(true, bean)
            } else {
                // Any non-success result reports false, and the request bean is passed back so the
                // caller can tell which upload finished.
                cb(false, bean)
            }
        }
    }

}
