/*
 * Reports a success flag plus a nullable list of LocalDataEntity results.
 */
package apm.uploader

import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity

interface LocalDataCallback {
    fun onResult(success: Boolean, list: List<LocalDataEntity>?)
}
