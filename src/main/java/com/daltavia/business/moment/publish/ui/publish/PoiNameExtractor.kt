package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.base.location.model.LocationPoi

/**
 * 提取 POI 名称的 lambda，用于日志打印。
 */
val POI_NAME_EXTRACTOR: (LocationPoi) -> CharSequence = { it.name ?: "" }
