/*
 * Storing and emitting use the same cast, so a value that is not a PeldeTiaMemberInfo becomes null
 * in both, while isFirst and isFromRelive pass through untouched.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import app.model.live.RedPeldeTiaInfoChangedData
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo

/**
 * Stores the fetched red packet rain info and emits it.
 */
internal class FetchRedPeldeTiaCollector(
        private val value: Any?,
        private val model: PublicLiveViewModel,
        private val isFirst: Boolean?,
        private val isFromRelive: Boolean?,
) {
    suspend operator fun invoke() {
        // This write happens before the emit, so collectors of fetchRedPeldeTiaFlow find
        // DranoLorState already updated.
        DranoLorState.setPeldeTiaMember(value as? PeldeTiaMemberInfo)
        model.fetchRedPeldeTiaFlow.emit(
                RedPeldeTiaInfoChangedData(
                        data = value as? PeldeTiaMemberInfo,
                        isFirst = isFirst,
                        isFromRelive = isFromRelive
                )
        )
    }
}
