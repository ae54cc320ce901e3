package com.daltavia.apm.core.tools.dispatcher.storage.entity

import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType

/**
 * One APM record kept for upload: when it was recorded, its kind, its own uuid, the id of the
 * app instance and the process that made it, the record itself as JSON ([properties]), and how
 * often it was sent already.
 */
class LocalDataEntity(
    var recordTime: Long,
    var type: DataType,
    var uuid: String,
    var instanceId: String?,
    var processName: String?,
    var properties: String,
) {
    var uploadTimes: Int = 0
}
