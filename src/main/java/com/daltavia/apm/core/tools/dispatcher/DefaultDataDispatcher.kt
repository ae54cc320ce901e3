/*
 * Sends each incoming monitoring record to the uploader, but only when upload is turned on for
 * that record's kind. dispatchData calls process inside a catch-all, so a failure is logged and
 * not thrown to the caller. process chooses the record's kind with a type check. convert then
 * wraps the record in a LocalDataEntity that holds its record time, its kind, its own uuid, a
 * value from UuidUtils.uuid, the process name and a JSON copy of the record.
 */
package com.daltavia.apm.core.tools.dispatcher

import app.apm.ApmSdk
import app.apm.getApm
import app.device3.ProcessUtils
import upload.toUploadBody
import app.util6.UuidUtils
import com.daltavia.apm.core.tools.base.interfaces.IDataDispatcher
import com.daltavia.apm.core.tools.base.utils.SerializeUtil
import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType
import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.daltavia.apm.core.tools.monitor.base.BaseData
import com.daltavia.apm.core.tools.monitor.jobs.block.BlockData
import com.daltavia.apm.core.tools.monitor.jobs.event.EventData
import com.daltavia.apm.core.tools.monitor.jobs.function.FunctionData

// 新增数据的处理逻辑
class DefaultDataDispatcher : IDataDispatcher {

    private val TAG = this.javaClass.simpleName

    private fun <T : BaseData> convert(type: DataType, data: T): LocalDataEntity {
        return LocalDataEntity(
            data.recordTime,
            type,
            data.uuid,
            UuidUtils.uuid,
            ProcessUtils.getProcessName2(),
            SerializeUtil.toJson(data)
        )
    }

    private fun process(data: BaseData) {
        // When trace logging is on, the log shows the record's class and its full toString.
        if (ApmSdk.config.enableTraceLog) {
            getApm().v(
                TAG,
                "process :: type = ${data.javaClass.simpleName}, props = $data"
            )
        }
        // A BaseData subtype that matches none of these branches is dropped without any log. A
        // matching branch also does nothing when its upload flag is off or getUploader returns
        // null.
        when (data) {
            is BlockData -> {
                if (ApmSdk.config.collect.blockConfig.enableUpload) {
                    // Block records are filed under DataType.ANR.
                    val entity = convert(DataType.ANR, data)
                    ApmSdk.getUploader()?.uploadLocalData(entity.toUploadBody())
                }
            }
            is FunctionData -> {
                if (ApmSdk.config.collect.functionConfig.enableUpload) {
                    val entity = convert(DataType.FUNCTION, data)
                    ApmSdk.getUploader()?.uploadLocalData(entity.toUploadBody())
                }
            }
            is EventData -> {
                if (ApmSdk.config.collect.eventConfig.enableUpload) {
                    val entity = convert(DataType.EVENT, data)
                    ApmSdk.getUploader()?.uploadLocalData(entity.toUploadBody())
                }
            }
        }
    }

    override fun dispatchData(data: BaseData) {
        try {
            process(data)
        } catch (e: Exception) {
            getApm().e(TAG, "dispatchData :: failed to insert, the queue is full or something else happen")
            e.printStackTrace()
        }
    }
}
