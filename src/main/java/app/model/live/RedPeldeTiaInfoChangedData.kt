/*
 * Carries nullable member info plus two nullable Boolean flags.
 */
package app.model.live

import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo

data class RedPeldeTiaInfoChangedData(val data: PeldeTiaMemberInfo?, val isFirst: Boolean?, val isFromRelive: Boolean?)
