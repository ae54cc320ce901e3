package upload

import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity

/** The upload body of one stored record: the list the uploader takes, holding just this record. */
fun LocalDataEntity.toUploadBody(): List<LocalDataEntity> = listOf(this)
