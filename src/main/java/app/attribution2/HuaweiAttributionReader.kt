/*
 * Reads this app's install attribution from an app-market content provider and turns it into
 * report parameters. fetchHuaweiCid queries the provider with the package name and copies up to
 * five string columns of the first row into a HuaweiAttributionBean. queryReportAttribution calls
 * it, parses the trackId as JSON and splits its channel value into a package name and an ad id.
 * Failures never throw: the fetch returns an empty bean, and the report query returns null.
 */
package app.attribution2

import android.content.Context
import android.database.Cursor
import android.net.Uri

import androidx.annotation.WorkerThread

import app.init2.MarketLogger
import app.init2.MarketSdk

import com.daltavia.core.market.model.HuaweiAttributionBean
import com.daltavia.core.market.model.HuaweiReportAttributionBean

import org.json.JSONObject

internal object HuaweiAttributionReader {
	private val TAG: String = HuaweiAttributionReader::class.java.simpleName

	/**
	 * Column positions follow the provider's row order; a row with fewer columns yields null for
	 * the missing ones through getStringOrNull.
	 */
	private object columnIndexes {
		const val index0 = 0 // referrer
		const val index1 = 1 // clickTime
		const val index2 = 2 // installBeginTime
		const val index3 = 3 // installFinishTime
		const val index4 = 4 // trackId
	}

	/**
	 * 获取华为渠道归因
	 */
	@WorkerThread
	fun fetchHuaweiCid(context: Context?): HuaweiAttributionBean {
		// A null context gives an empty bean, never null, so callers can always read its fields.
		if(context == null) {
			val logger = MarketLogger.getLogger()
			logger.w(TAG, "getHuaweiCid :: context is empty")
			return HuaweiAttributionBean()
		}
		val contentResolver = context.contentResolver // Phone data share provider
		// The package name goes in as a selection argument with a null selection string, so the
		// provider decides how to match it.
		val selectionArgs = arrayOf(context.packageName)
		try {
			val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
			val logger = MarketLogger.getLogger()
			logger.d(TAG, "getHuaweiCid :: querying cid")
			// use closes the cursor on every exit, including the early return with data and any
			// exception.
			contentResolver.query(uri, null, null, selectionArgs, null).use {
				if(it != null && it.count > 0) {
					it.moveToFirst()
					val cid = it.getStringOrNull(columnIndexes.index0)
					val clickTime = it.getStringOrNull(columnIndexes.index1)
					val installBeginTime = it.getStringOrNull(columnIndexes.index2)
					val installFinishTime = it.getStringOrNull(columnIndexes.index3)
					val trackId = it.getStringOrNull(columnIndexes.index4)
					MarketLogger.getLogger().i(TAG, "getHuaweiCid :: referrer=$cid")

					MarketSdk.log(
						"华为CID查询到归因数据: legacyCid=$cid, trackId=$trackId",
						true
					)

					return HuaweiAttributionBean(cid, clickTime, installBeginTime, installFinishTime, trackId)
				} else {
					MarketLogger.getLogger().w(TAG, "getHuaweiCid :: referrer is null, no cid or not support")
				}
			}
		} catch (ex: Exception) {
			// Any exception from the query or the cursor reads ends here and falls through to the
			// empty bean below.
			MarketLogger.getLogger().w(TAG, "getHuweiCid :: get cid exception = ${ex.message}")
			ex.printStackTrace()
		}
		return HuaweiAttributionBean()
	}

	/**
	 * With columnCount 3, index 4 gives null instead of an out-of-range read, and a getString
	 * failure also gives null.
	 */
	private fun Cursor.getStringOrNull(index: Int): String? = try {
		if(columnCount > index) {
			getString(index)
		} else {
			null
		}
	} catch (ignore: Exception) {
		null
	}

	/**
	 * 处理华为渠道归因，将CID转化为上报用的参数
	 */
	@WorkerThread
	fun queryReportAttribution(context: Context?): HuaweiReportAttributionBean? {
		val refer = fetchHuaweiCid(context)
		// A null or empty trackId skips JSON parsing entirely.
		return if(refer.trackId.isNullOrEmpty()) {
			MarketLogger.getLogger().w(TAG, "queryReportAttribution :: trackId empty, not support")
			null
		} else {
			try {
				val cidRef = JSONObject(refer.trackId)
				val channel = cidRef.optString("channel")
				// "com.x_123" splits at 5 into "com.x" and "123"; "_abc" gives both null; "pkg_"
				// gives "pkg" with a null ad id; a missing channel is "", so indexOf is -1 and
				// both are null.
				val splitIndex = channel.indexOf('_')
				val packageName = if(splitIndex > 0) channel.substring(0, splitIndex) else null
				val adId = if(splitIndex in 1 until channel.length - 1) {
					channel.substring(splitIndex + 1)
				} else null
				// optString yields "" for absent keys, so these three fields are never null, while
				// clickTime may be.
				HuaweiReportAttributionBean(
					cidRef.optString("callback"),
					cidRef.optString("taskid"),
					cidRef.optString("subTaskId"),
					refer.clickTime,
					packageName,
					adId
				)
			} catch (ex: Exception) {
				MarketLogger.getLogger().w(TAG, "queryReportAttribution :: parse exception = ${ex.message}")
				null
			}
		}
	}
}
