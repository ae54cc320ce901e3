/*
 * Sends APM records to log stores through the SLS Android producer library, keeping one
 * LogProducerClient per project and logstore pair. Each upload method turns its records into Log
 * entries, gets a client from getOrCreateClient and hands each entry to addLog; the library then
 * buffers, persists and sends them. Clients and configs are cached in two maps under the same
 * "project_logstore" key and share one token field. A rejected send or an expired token leads to
 * TokenManager.refreshToken, and updateTokens then writes the new credentials into every cached
 * config. The async variants just run the sync methods on TaskScheduler.
 */
package apm.uploader

import android.content.Context
import android.content.pm.PackageManager
import com.alibaba.fastjson.JSON
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.daltavia.apm.core.reporter.upload.token.TokenResult
import com.daltavia.apm.core.tools.base.utils.SerializeUtil
import com.daltavia.apm.core.tools.base.utils.TaskScheduler
import com.daltavia.apm.core.tools.dispatcher.collector.CollectManager
import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.daltavia.apm.core.tools.dispatcher.uploader.IUploader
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
import java.io.File
import app.util6.UuidUtils
import app.token.TokenManager
import app.device3.ProcessUtils
import app.apm.ApmSdk
import app.apm.apm
import org.json.JSONException
import org.json.JSONObject

/**
 * Every upload method except initialize, uploadOkHttpData and uploadOkHttpData2 ends in addLog on
 * a client cached here, either directly or through its async wrapper.
 */
class SlsUploader : IUploader
{
   private val TAG = SlsUploader::class.java.simpleName

   private val endpoint = "https://cn-hangzhou.log.aliyuncs.com"
   // Default project, used whenever a caller passes a null or empty project name and as the fixed
   // project for every typed upload method below.
   private val project = "daltavia-android"

   //测试使用
   private val testProject = "milianapm-test"

   // Each fixed logstore name is also passed to applyCommonTags as both the topic and the "type"
   // tag of the config created for it.
   private val startupLogStore = "milianapm-startup"
   private val okHttpLogStore = "milianapm-okhttp"
   private val blockLogStore = "milianapm-block"
   private val fpsLogStore = "milianapm-fps"
   private val renderLogStore = "milianapm-render"
   private val inflateLogStore = "milianapm-inflate"
   private val functionLogStore = "milianapm-function"
   private val actionLogStore = "milianapm-action"
   private val databaseLogStore = "milianapm-database"
   private val eventLogStore = "apm-event"


   // Null until the first client is created; createClient and both refresh paths overwrite it, and
   // getOrCreateClient checks its validity on cache hits.
   private var token: TokenResult? = null
   @Volatile
   private var clients: HashMap<String, LogProducerClient> = hashMapOf()
   // Holds the config of each cached client under the same key, so updateTokens can reach every
   // live client's credentials.
   private var configs: HashMap<String, LogProducerConfig> = hashMapOf()

   // Fetched again from CollectManager on every access; its keys become the common tags of each
   // newly built config.
   private val collectData: JSONObject
      @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
      get() = CollectManager.getCollectData()


   // Copies each collected field onto the config as a tag, letting commonData replace its value.
   // Example: collected {"os":"android","ver":"1"} with commonData {"ver":"2"} gives tags
   // os=android and ver=2, while commonData {"ver":" "} drops ver, since a blank override adds no
   // tag. Keys found only in commonData are never added. An exception stops the remaining tags,
   // but the topic is already set and the "type" tag is still added afterwards.
   private fun applyCommonTags(config: LogProducerConfig, type: String, topic: String, commonData: Map<String, String>): LogProducerConfig
   {
      config.topic = topic
      try
      {
         this.collectData.let {
            val iterator = it.keys()
            while (iterator.hasNext())
            {
               val originalKey = iterator.next()
               if (commonData.containsKey(originalKey))
               {
                  commonData[originalKey]?.let { repalceValue ->
                     if (repalceValue.isNotBlank())
                     {
                        apm.v(TAG, "createLogGroup :: replace public field $originalKey: ${it.optString(originalKey)} to ${commonData[originalKey]}")
                        config.addTag(originalKey, repalceValue)
                     }
                  }
               } else
               {
                  // Keys not overridden carry their raw value turned to a string, so a number 3
                  // becomes "3".
                  config.addTag(originalKey, it.get(originalKey).toString())
               }
            }
         }
      }
      catch (e: Exception)
      {
         apm.e(TAG, "addCommonData :: error, exp = ${e.message}")
         e.printStackTrace()
      }
      config.addTag("type", type)
      return config
   }

   // Returns the cached client for key if there is one. Otherwise it needs a valid token and
   // returns null without caching anything when there is none, so a later call tries again. With a
   // token, it builds a config from the endpoint, project, logstore and token credentials, tags
   // it, sets buffering and persistence, wraps it in a client with a send-result callback and
   // caches both.
   private fun createClient(context: Context?, project: String, logstore: String, key: String, commonData: Map<String, String>): LogProducerClient?
   {
      val client = clients[key]
      if (client != null)
      {
         return client
      }
      val tokenResult = TokenManager.getValidToken()

      if (tokenResult == null)
      {
         apm.e(TAG, "initialize :: unable to get valid token")
         return null
      }
      // Stored before the config is built, so later cache hits in getOrCreateClient test the
      // validity of this token.
      token = tokenResult

      /*
       * 根据 endpoint 和鉴权信息创建一个 LogProducerConfig，并进行相关配置。
       */

      /*
       构建一个客户端需要有一个endpoint和鉴权信息,还有project及logstore名称
       */
      val config: LogProducerConfig = LogProducerConfig(
          endpoint,
          project,
          logstore,
          tokenResult.access_key_id,
          tokenResult.access_key_secret,
          tokenResult.access_token
      ).also {
         val config = it
         // The logstore is used as both the topic and the type tag.
         applyCommonTags(config, logstore, logstore, commonData)

         // 每个缓存包的大小
         config.packetLogBytes = 1024 * 1024

         // 每个缓存包的日志数量
         config.packetLogCount = 1024

         // 每个缓存包的最大等待时间
         config.packetTimeout = (3000)

         // LogProducer内部使用的内存大小，单位是字节
         config.maxBufferLimit = (1024 * 1024 * 64)

         /**
          * 设置发送并发
          */
         config.sendThreadCount = (1)
         /**
          * 是否持久化
          */
         config.setPersistent((1))

         /**
          * 持久化文件存放路径
          */
         val filesPath = context?.filesDir ?: null
         // Example: project "daltavia-android" with logstore "milianapm-fps" persists to
         // files/apm/milianapm-fps/daltavia-android_milianapm-fps_log.dat.
         val parent = File(filesPath.toString() + "/apm/$logstore")
         // Each logstore gets its own directory under files/apm, created if it is missing before
         // the path goes to the library.
         if (!parent.exists())
         {
            parent.mkdirs()
         }
         // The file name uses key, which includes the project, so two projects sharing one
         // logstore get separate files in the same directory.
         config.persistentFilePath = (parent.toString() + "/${key}_log.dat")

         /**
          * 设置持久化数据写入文件策略
          */
         config.setPersistentForceFlush(1)

         /**
          * 设置持久化最多保存多少个文件
          */
         config.setPersistentMaxFileCount(10)

         /**
          * 设置持久化后每个文件的大小
          */
         config.persistentMaxFileSize = (1024 * 1024)

         /**
          * 设置持久化最多缓存多少条日志
          */
         config.setPersistentMaxLogCount(65536)
      }
      // The library calls this with each send result. Only LOG_PRODUCER_SEND_UNAUTHORIZED leads to
      // more than logging: it refreshes the token and rewrites the credentials of every cached
      // config, not just this client's.
      val client1 = LogProducerClient(config) { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
         String.format("%s %s %s %s %s", LogProducerResult.fromInt(resultCode), reqId, errorMessage, logBytes, compressedBytes)

         apm.d(TAG, "onCall: mlogstore = $logstore,realLogsore:$logstore, resultCode = $resultCode,reqId = $reqId,errorMessage = $errorMessage")

//     如果上报失败,查询失败原因，如果失败原因是token失效则更新后续的token
         if (LogProducerResult.fromInt(resultCode) === LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED)
         {
            // This local shadows the field; this.token below refers to the uploader's field, since
            // the lambda has no receiver of its own.
            val token = TokenManager.refreshToken()
            apm.d(TAG, "onCall: refreshToken:${token != null}")
            if (token != null)
            {
               this.token = token
               updateTokens(token)
            }
         }
      }

      // Both maps are written only after the client is built, always under the same key.
      clients[key] = client1
      configs[key] = config
      return client1
   }

   // Resolves the target and returns its client. Example: projectName null, mlogstore
   // "milianapm-fps" and test upload off give key "daltavia-android_milianapm-fps"; with
   // enableTestUpload on, every logstore becomes testProject. A miss creates the client under the
   // lock, and a hit refreshes the shared token if it is no longer valid. Returns null when
   // creation found no token; callers then skip addLog through "?.".
   private fun getOrCreateClient(projectName: String?, mlogstore: String, commonData: Map<String, String> = mapOf()): LogProducerClient?
   {
      val project = if (projectName.isNullOrEmpty()) project else projectName
      val logStore = if (ApmSdk.config.enableTestUpload) testProject else mlogstore
      val context: Context? = ApmSdk.appContext
      val key = "${project}_${logStore}"
      var client = clients[key]
      if (client == null)
      {
         // createClient checks clients[key] again, so a thread that waited on this lock while
         // another built the same client gets the cached one instead of building a second.
         synchronized(this@SlsUploader) {
            client = createClient(context, project, logStore,key, commonData)
         }
      } else
      {
         // Checked only on cache hits, because a client just created in the branch above has only
         // now fetched a valid token.
         if (!TokenManager.isValid(token))
         {
            val result = TokenManager.refreshToken()
            if (result != null)
            {
               token = result
               updateTokens(result)
            }
         }
      }
      return client
   }

   // Sets the key id and secret and calls resetSecurityToken on every cached config. It holds the
   // same lock under which createClient adds configs, so the map is not changed while it is being
   // iterated.
   private fun updateTokens(tokenresult: TokenResult)
   {
      synchronized(this@SlsUploader) {
         for ((key, value) in configs)
         {
            value.accessKeyId = tokenresult.access_key_id
            value.accessKeySecret = tokenresult.access_key_secret
            value.resetSecurityToken(tokenresult.access_key_id, tokenresult.access_key_secret, tokenresult.access_token)
         }
      }
   }

   // Nothing to prepare: clients are built lazily on the first upload to each logstore.
   override fun initialize(context: Context)
   {

   }


   // Works only in the main process and reports false otherwise. It builds one Log from properties
   // plus a fresh uuid and reports true only when addLog returns LOG_PRODUCER_OK; a null client
   // gives a null result and so false. commonData shapes the tags only if this call creates the
   // client, because a cached client keeps the tags from its first creation.
   override fun uploadData(project: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: BooleanCallback?)
   {
      val context: Context? = ApmSdk.appContext
      if (context == null || !ProcessUtils.isMainProcess(context))
      {
         apm.w(TAG, "uploadData :: only allow use in main process :: logStore = $logStore")
         callback?.onResult(false)
         return
      }
      apm.e(TAG, "uploadData::project=$project,logStore=$logStore")
      val client = getOrCreateClient(project, logStore, commonData)
      val log = Log().also {
         val log = it
         properties.forEach { (key, value) ->
            log.putContent(key, value)
         }
         log.putContent("uuid", UuidUtils.generateUuid())
      }
      val result = client?.addLog(log)
      apm.e(TAG, "uploadData add log ret:$result")
      callback?.onResult(result == LogProducerResult.LOG_PRODUCER_OK)
   }

   // Runs uploadData on TaskScheduler, so the callback fires from that task rather than on the
   // caller's thread.
   override fun uploadDataAsync(project: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: BooleanCallback?)
   {
      TaskScheduler.execute {
         uploadData(project, logStore, properties, commonData, callback)
      }
   }

   // Writes one Log per startup record to the startup logstore of the default project; functionMap
   // is serialized with fastjson. There is no callback, so addLog results are only logged.
   override fun uploadStartupData2(datas: List<StartupData2>) {
      val client = getOrCreateClient(project, startupLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("start_type", it.start_type)
            log.putContent("function_map", JSON.toJSONString(it.functionMap))
            log.putContent("first_shown_activity", it.firstShownActivity)
            log.putContent("application_start_at", "${it.applicationStartAt}")
            log.putContent("application_oncreate_start_at", "${it.applicationOnCreateStartAt}")
            log.putContent("application_oncreate_end_at", "${it.applicationOnCreateEndAt}")
            log.putContent("application_end_at", "${it.applicationEndAt}")
            log.putContent("launch_activity_start_at", "${it.launchActivityStartAt}")
            log.putContent("launch_activity_render_start_at", "${it.launchActivityRenderStartAt}")
            log.putContent("first_screen_at", "${it.firstScreenAt}")
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadStartupData2 add log ret:$ret")
      }
   }

   // One Log per event with its record time, event text and a fresh uuid, sent to the event
   // logstore.
   override fun uploadEventData(datas: List<EventData>) {
      val client = getOrCreateClient(project,eventLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("event", it.event)
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadEventData add log ret:$ret")
      }
   }

   // One Log per database record; numeric fields such as version, costTime and resultCount are
   // sent as strings.
   override fun uploadDBData(datas: List<DBData>) {
      val client = getOrCreateClient(project,databaseLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("dbName", it.dbName)
            log.putContent("version", "${it.version}")
            log.putContent("tableName", it.tableName)
            log.putContent("sql", it.sql)
            log.putContent("parameters", it.parameters)
            log.putContent("costTime", "${it.costTime}")
            log.putContent("resultCount", "${it.resultCount}")
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadDBData add log ret:$ret")
      }
   }

   // A DEFAULT type goes to actionLogStore, and any other type string is used directly as the
   // logstore name, which gets its own client and key. Each key of actionValue becomes an extra
   // field read with getString, the call the declared JSONException covers.
   @Throws(JSONException::class)
   override fun uploadActionData(datas: List<ActionData>,type:String) {
      val client = if(type == ActionData.ActionType.DEFAULT){
         getOrCreateClient(project,actionLogStore)
      }else{
         getOrCreateClient(project,type)
      }
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("action_name", it.actionName)
            log.putContent("action_type", it.actionType)
            log.putContent("uuid", UuidUtils.generateUuid())
            it.actionValue?.run {
               keys()?.forEach { key ->
                  log.putContent(key, it.actionValue?.getString(key))
               }
            }
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadActionData add log ret:$ret")
      }
   }

   // One Log per inflate record; inflate_cost and is_first_inflate are sent as strings.
   override fun uploadInflateData(datas: List<InflateData>) {
      val client = getOrCreateClient(project,inflateLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("page_name", it.pageName)
            log.putContent("page_type", it.pageType)
            log.putContent("inflate_cost", "${it.inflateCost}")
            log.putContent("is_first_inflate", "${it.isFirstInflate}")
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadInflateData add log ret:$ret")
      }
   }

   // One Log per render record sent to the render logstore; the costs and first-render flag are
   // sent as strings.
   override fun uploadRenderData(datas: List<RenderData>) {
      val client = getOrCreateClient(project,renderLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("activity_name", it.activityName)
            log.putContent("load_cost", "${it.loadCost}")
            log.putContent("render_cost", "${it.renderCost}")
            log.putContent("is_first_render", "${it.isFirstRender}")
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadRenderData add log ret:$ret")
      }
   }

   // One Log per block record, including its stack and ANR text and the current activity and
   // fragment names.
   override fun uploadBlockData(datas: List<BlockData>) {
      val client = getOrCreateClient(project,blockLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("block_cost", "${it.blockCost}")
            log.putContent("check_times", "${it.checkTimes}")
            log.putContent("check_interval", "${it.checkInterval}")
            log.putContent("msg_id", it.msgId)
            log.putContent("reason", it.reason)
            log.putContent("anr_info", it.anrInfo)
            log.putContent("stack_info", it.stackInfo)
            log.putContent("current_activity_name", it.currentActivityName)
            log.putContent("current_fragment_name", it.currentFragmentName)
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadBlockData add log ret:$ret")
      }
   }

   // One Log per request, holding the timestamps of each connection phase; ipList is sent in its
   // string form.
   override fun uploadOkHttpData3(datas: List<OkHttpData3>) {
      val client = getOrCreateClient(project,okHttpLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("url", "${it.url}")
            log.putContent("method",it.method)
            log.putContent("request_size","${it.requestSize}")
            log.putContent("response_size","${it.responseSize}")
            log.putContent("response_code","${it.responseCode}")
            log.putContent("hostname",it.hostName)
            log.putContent("ip_list","${it.ipList}")
            log.putContent("start_at","${it.startAt}")
            log.putContent("dns_start_at","${it.dnsStartAt}")
            log.putContent("dns_end_at","${it.dnsEndAt}")
            log.putContent("tcp_start_at","${it.tcpStartAt}")
            log.putContent("tcp_end_at","${it.tcpEndAt}")
            log.putContent("tls_start_at","${it.tlsStartAt}")
            log.putContent("tls_end_at","${it.tlsEndAt}")
            log.putContent("first_package_start_at","${it.firstPackageStartAt}")
            log.putContent("first_package_end_at","${it.firstPackageEndAt}")
            log.putContent("end_at","${it.endAt}")
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadOkHttpData3 add log ret:$ret")
      }
   }

   override fun uploadOkHttpData(datas: List<OkHttpData>) {

   }

   override fun uploadOkHttpData2(datas: List<OkHttpData2>) {

   }

   // One Log per timed function call, with class name, function name and cost.
   override fun uploadFunctionData(datas: List<FunctionData>) {
      val client = getOrCreateClient(project,functionLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("class_name", it.clsName)
            log.putContent("function_name", it.funcName)
            log.putContent("cost","${it.cost}")
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadFunctionData add log ret:$ret")
      }
   }

   // One Log per FPS sample, with its stack and current activity and fragment names.
   override fun uploadFpsData(datas: List<FpsData>) {
      val client = getOrCreateClient(project,fpsLogStore)
      datas.forEach {
         val log = Log().also { log ->
            log.putContent("record_time", "${it.recordTime}")
            log.putContent("fps","${it.fps}")
            log.putContent("duration","${it.duration}")
            log.putContent("stack_info",it.stackInfo)
            log.putContent("current_activity_name", it.currentActivityName)
            log.putContent("current_fragment_name", it.currentFragmentName)
            log.putContent("uuid", UuidUtils.generateUuid())
         }
         val ret = client?.addLog(log)
         apm.e(TAG, "uploadFpsData add log ret:$ret")
      }
   }

   // Groups entities by type and uses one client per type's logStore. Each entity's properties go
   // through SerializeUtil into a map: recordTime, id and exJson are skipped, lists are joined
   // with commas, maps become JSON and null becomes "". Example:
   // {"cost":12,"tags":["a","b"],"id":5} gives cost="12" and tags="a,b". success turns true if any
   // addLog returns OK.
   override fun uploadLocalData(data: List<LocalDataEntity>, callback: LocalDataCallback?)
   {
      var success = false
      data.groupBy { it.type }.let {
         for ((type, datas) in it)
         {
            val client = getOrCreateClient(project, type.logStore)
            datas.forEach {
               val log = Log()
               val map = SerializeUtil.jsonToMap(SerializeUtil.newJson(it.properties))
               for ((key, value) in map)
               {
                  // 过滤无关字段
                  if (key == "recordTime" || key == "id" || key == "exJson")
                  {
                     if (ApmSdk.config.enableTraceLog)
                     {
                        apm.w(TAG, "uploadData :: name = ${type.value}, key = ${key}, ignored")
                     }
                     continue
                  }

                  val valueTmp = if (value is List<*>)
                  {
                     value.joinToString(",", "", "")
                  } else if (value is Map<*, *>)
                  {
                     JSON.toJSONString(value)
                  } else
                  {
                     value?.toString() ?: ""
                  }
                  log.putContent(key, valueTmp)
                  if (ApmSdk.config.enableTraceLog)
                  {
                     apm.v(TAG, "uploadData :: name = ${type.value}, key = ${key}, value = ${valueTmp}")
                  }
               }
               // record_time comes from the entity field instead of the recordTime property
               // skipped above.
               log.putContent("record_time", "${it.recordTime}")
               log.putContent("instance_id", it.instanceId)
               // Sends the stored count plus one, so an entity with uploadTimes 2 is sent with
               // upload_times "3".
               log.putContent("upload_times", "${it.uploadTimes + 1}")
               // Reuses the entity's stored uuid instead of generating one, so every upload of the
               // same entity carries the same uuid.
               log.putContent("uuid", it.uuid)
               val ret = client?.addLog(log)
               if (ret == LogProducerResult.LOG_PRODUCER_OK)
               {
                  success = true
               }
               apm.e(TAG, "uploadLocalData add log ret:$ret")
            }
         }
      }

      // The callback gets the whole input list with a single flag, whatever the result of each
      // entry.
      callback?.onResult(success, data)
   }

   // Runs uploadLocalData on TaskScheduler, so the callback fires from that task.
   override fun uploadLocalDataAsync(data: List<LocalDataEntity>, callback: LocalDataCallback?)
   {
      TaskScheduler.execute {
         uploadLocalData(data, callback)
      }
   }

}
