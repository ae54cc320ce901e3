/*
 * Holds the screen state for league messages and sends four kinds of request through the same API
 * interface, each with automatic error handling turned off. Each request sets one WrapLivedata
 * field from its own success, error and failure callbacks, so observers learn the outcome later,
 * not from the call itself. Detail and list requests post the data or null, while status updates
 * and form submits post true or false. Nothing else is shared between requests, so the methods can
 * be called in any order.
 */
package com.cydanix.dranolor.dranolor_api.assistant.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormDetail
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormUploadBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import league.push.api.LeaguePushApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class LeagueAssistantViewModel : ViewModel() {

    val leagueList: WrapLivedata<List<LeagueFormBean>?> = WrapLivedata()

    val submitResult: WrapLivedata<Boolean> = WrapLivedata()

    val detail: WrapLivedata<LeagueFormDetail?> = WrapLivedata()

    val status: WrapLivedata<Boolean> = WrapLivedata()

    /**
     * Posts the fetched detail on success and null on an error or failure, so a null value can
     * also come from a success that returned no data.
     */
    fun loadDetail(rowId: Int?) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(
                LeaguePushApi::class.java
            ).getPushDetail(rowId), autoHandleError = false
        ) {
            onSuccess { code, data ->
                detail.postValue(data)
            }
            onError { code, apiResult ->
                detail.postValue(null)
            }
            onFailure { throwable, failure ->
                detail.postValue(null)
            }
        }
    }

    /**
     * Same flow as loadDetail but for the message list filtered by type, and each outcome is also
     * logged.
     */
    fun loadList(type: Int) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(
                LeaguePushApi::class.java
            ).listPush(type), autoHandleError = false
        ) {
            onSuccess { code, data ->
                LogFacade.info("1", "leagueMessageList: $data")
                leagueList.postValue(data)
            }
            onError { code, apiResult ->
                LogFacade.info("1", "leagueMessageList: apiResult: $apiResult")
                leagueList.postValue(null)
            }
            onFailure { throwable, failure ->
                LogFacade.info("1", "leagueMessageList:exp $failure")
                leagueList.postValue(null)
            }
        }
    }

    /**
     * The status parameter hides the field of the same name, so the callbacks must qualify the
     * field with this@LeagueAssistantViewModel to post the result.
     */
    fun updateStatus(rowId: Int?, status: Int?) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(
                LeaguePushApi::class.java
            ).auditPush(rowId, status), autoHandleError = false
        ) {
            onSuccess { code, data ->
                this@LeagueAssistantViewModel.status.postValue(true)
            }
            onError { code, apiResult ->
                this@LeagueAssistantViewModel.status.postValue(false)
            }
            onFailure { throwable, failure ->
                this@LeagueAssistantViewModel.status.postValue(false)
            }
        }
    }

    /**
     * Builds one multipart part per image file, joins the target roles into one string, then sends
     * both with the title and content in one request.
     */
    fun submitForm(formBean: LeagueFormUploadBean) {
        val filePaths = ArrayList<MultipartBody.Part>()
        if (!formBean.fileList.isNullOrEmpty()) {
            formBean.fileList!!.let {
                for (i in 0 until it.size) { // 遍历拿到的图片集合
                    // A null entry or null path becomes an empty path, and that file will not
                    // exist, so the entry is skipped.
                    val filePath: String = formBean.fileList!![i]?.path ?: "" // 获得文件路径
                    val file = File(filePath)
                    // Missing files are skipped without notice, so if no listed file exists, no
                    // parts are sent at all.
                    if (!file.exists()) {
                        continue
                    }
                    val requestFile = file.asRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()         // 表单类型
                    )
                    val body = MultipartBody.Part.createFormData(
                        "images",
                        file.name, requestFile
                    )
                    filePaths.add(body)
                }
            }
        } else {
            // A placeholder part with an empty name and value is sent only when the file list is
            // null or empty.
            filePaths.add(MultipartBody.Part.createFormData("", ""))
        }
        val labelBuilder = StringBuilder()
        formBean.target_role?.let {
            // A comma follows every item but the last, so roles [1, 2, 3] become "1,2,3", and a
            // null or empty list gives "".
            it.forEachIndexed { index, s ->
                labelBuilder.append(s.toString())
                if (index < (formBean.target_role?.size ?: 0) - 1) {
                    labelBuilder.append(",")
                }
            }
        }
        // A null title or content is sent as an empty string.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(
                LeaguePushApi::class.java
            )
                .addPush(
                    formBean.title.orEmpty(),
                    formBean.content.orEmpty(),
                    labelBuilder.toString(),
                    filePaths
                ), autoHandleError = false
        ) {
            onSuccess { code, data ->
                LogFacade.info("1", "submitLeagueForm: $data")
                submitResult.postValue(true)
            }
            onError { code, apiResult ->
                LogFacade.info("1", "submitLeagueForm: apiResult: $apiResult")
                submitResult.postValue(false)
            }
            onFailure { throwable, failure ->
                LogFacade.info("1", "submitLeagueForm:exp $failure")
                submitResult.postValue(false)
            }
        }
    }
}
