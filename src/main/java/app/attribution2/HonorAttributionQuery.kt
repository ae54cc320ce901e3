/*
 * Reads the attribution row that the Honor app market exposes through a content provider for this
 * package and turns it into a HonorAttributionBean. queryAttribution is meant for a worker thread.
 * It reads only the first row, needs at least five columns, and parses the JSON in column 3 only
 * when the code in column 4 is 0. getStringColumn turns an out-of-range index or a failed read
 * into null. A null context, a missing or empty cursor, or any exception yields null.
 */
package app.attribution2

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.init2.MarketSdk
import app.init2.logger
import com.daltavia.core.market.model.HonorAttributionBean
import org.json.JSONObject

object HonorAttributionQuery {

    private val tag = HonorAttributionQuery::class.java.simpleName

    @WorkerThread
    fun queryAttribution(context: Context?): HonorAttributionBean? {
        context ?: run {
            logger.w(tag, "queryAttribution :: context is null")
            return null
        }

        try {
            val wisePackageUri = Uri.parse("content://com.hihonor.appmarket.commondata/item/wisepackage")
            // The package name is passed as the selection argument, with no selection string.
            val cursor = context.contentResolver.query(
                wisePackageUri, null, null,
                arrayOf(context.packageName), null
            )
            
            // use closes the cursor on every exit, including the returns inside the block.
            cursor.use { cursor ->
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    
                    var code: Int
                    var wiseParams: String?
                    val columnCount = cursor.columnCount
                    
                    // Indexes 0 to 4 are read below, so four or fewer columns return null.
                    if (columnCount <= 4) {
                        logger.w(tag, "queryAttribution :: columnCount not enough = $columnCount")
                        return null
                    }
                    
                    val marketId = getStringColumn(cursor, 0)
                    val deviceId = getStringColumn(cursor, 2)
                    wiseParams = getStringColumn(cursor, 3)
                    // A missing or non-numeric code becomes -1, for example "abc" gives -1, so
                    // wiseParams is then not parsed.
                    code = getStringColumn(cursor, 4)?.toIntOrNull() ?: -1
                    
                    logger.i(tag, "queryAttribution :: code = $code, wiseParams = $wiseParams")
                    
                    val honorAttributionBean = HonorAttributionBean(
                        code = code,
                        marketId = marketId,
                        deviceId = deviceId
                    )
                    
                    // 只有成功时才解析wiseParams
                    if (code == 0 && !TextUtils.isEmpty(wiseParams)) {
                        // Malformed JSON throws here and is caught below, so the whole query
                        // returns null.
                        val jsonObject = JSONObject(wiseParams)
                        honorAttributionBean.callback = jsonObject.optString("trackId")
                        honorAttributionBean.aid = jsonObject.optString("adCampaignId")
                        honorAttributionBean.cid = jsonObject.optString("adGroupId")
                        // itgSctChannel
                        val itgSctChannel = jsonObject.optString("itgSctChannel")
                        // Splitting happens only when both sides of the first underscore are
                        // non-empty. "ab_123" gives marketType "ab" and accountId "123", and
                        // "a_b_c" gives "a" and "b_c". "_123", "ab_" or a value with no underscore
                        // leave both fields unset.
                        val indexOf = itgSctChannel.indexOf('_')
                        if (indexOf > 0 && indexOf < itgSctChannel.length - 1) {
                            honorAttributionBean.marketType = itgSctChannel.substring(0, indexOf)
                            honorAttributionBean.accountId = itgSctChannel.substring(indexOf + 1)
                        }
                        
                        MarketSdk.logMessage("荣耀查询到归因数据: callback=${honorAttributionBean.callback}, aid=${honorAttributionBean.aid}, cid=${honorAttributionBean.cid}, marketType=${honorAttributionBean.marketType}, accountId=${honorAttributionBean.accountId}", true)
                    }
                    
                    return honorAttributionBean
                } else {
                    logger.w(tag, "queryAttribution :: cursor empty, honor store not support")
                }
            }
        } catch (e: Exception) {
            logger.w(tag, "queryAttribution :: exception = ${e.message}")
        }
        
        // Reached for a null or empty cursor, or after an exception.
        return null
    }

    fun getStringColumn(cursor: Cursor, columnIndex: Int): String? {
        return try {
            // Checking the count first avoids an out-of-range read, and any other read error also
            // maps to null.
            if (cursor.columnCount > columnIndex) {
                cursor.getString(columnIndex)
            } else null
        } catch (_: Exception) {
            null
        }
    }
    
}
