/*
 * Declares the upload contract for APM records. Free-form records go by project and log store as
 * string maps of their own properties plus shared common fields, each in a plain and an Async form
 * with the same arguments. Each monitor's records go as a typed list, and locally kept rows go as
 * LocalDataEntity lists. MonitorManager sends startup, render, inflate and action records straight
 * to these methods, each wrapped in a one-element list.
 */
package com.daltavia.apm.core.tools.dispatcher.uploader

import android.content.Context
import apm.uploader.BooleanCallback
import apm.uploader.LocalDataCallback
import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.daltavia.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import com.daltavia.apm.core.tools.monitor.jobs.activity.render.RenderData
import com.daltavia.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.daltavia.apm.core.tools.monitor.jobs.block.BlockData
import com.daltavia.apm.core.tools.monitor.jobs.db.DBData
import com.daltavia.apm.core.tools.monitor.jobs.event.EventData
import com.daltavia.apm.core.tools.monitor.jobs.fps.FpsData
import com.daltavia.apm.core.tools.monitor.jobs.function.FunctionData
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData2
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData3
import com.daltavia.apm.core.tools.monitor.jobs.useraction.ActionData

/**
 * Sends APM records to the log service: free-form events by log store, each monitor's records,
 * and the rows stored locally.
 */
interface IUploader {
    fun initialize(context: Context)

    /**
     * properties and commonData are both string-to-string maps; callback defaults to null, so a
     * caller that needs no result may leave it out.
     */
    fun uploadData(project: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: BooleanCallback? = null)

    fun uploadDataAsync(project: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: BooleanCallback? = null)

    fun uploadStartupData2(datas: List<StartupData2>)

    fun uploadEventData(datas: List<EventData>)

    fun uploadDBData(datas: List<DBData>)

    /**
     * type is the action kind: MonitorManager passes the record's actionType, or
     * ActionData.ActionType.DEFAULT when that is null.
     */
    fun uploadActionData(datas: List<ActionData>, type: String)

    fun uploadInflateData(datas: List<InflateData>)

    fun uploadRenderData(datas: List<RenderData>)

    fun uploadBlockData(datas: List<BlockData>)

    fun uploadOkHttpData3(datas: List<OkHttpData3>)

    fun uploadOkHttpData(datas: List<OkHttpData>)

    fun uploadOkHttpData2(datas: List<OkHttpData2>)

    fun uploadFunctionData(datas: List<FunctionData>)

    fun uploadFpsData(datas: List<FpsData>)

    fun uploadLocalData(data: List<LocalDataEntity>, callback: LocalDataCallback? = null)

    fun uploadLocalDataAsync(data: List<LocalDataEntity>, callback: LocalDataCallback? = null)
}
