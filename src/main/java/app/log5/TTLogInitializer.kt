/*
 * Uploads diagnostic logs when the server allows it, and sets up the log writer that produces
 * those logs. The loop starts in initialize, which runs checkRunnable on the main-thread handler.
 * Each run asks the server whether this client may upload, flushes the writer if it may, and
 * schedules the next run using the configured interval. Each file passed to the file callback is
 * renamed with the user id, bundled with extra files chosen by a remote switch, zipped, uploaded
 * and then deleted. The callback work runs on a single-thread executor.
 */
package app.log5

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.api4.RetrofitProvider
import app.apm.ApmSdk
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.encounter.LogUploader
import app.log6.LogFacade
import app.logging.FileCallback
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.network2.ApiService
import app.session.AuthSession
import app.task3.Threads
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.log.db.LogDb
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TTLogInitializer {
	private val TAG = "TTLogInitializer::ttlog"

	/**
	 * Only one thread runs here, so file callbacks are processed one at a time in the order they
	 * were submitted.
	 */
	private val exe: ExecutorService = Executors.newSingleThreadExecutor()
	private var enabled = true
	private val mainHandler = Handler(Looper.getMainLooper())
	/**
	 * The default is 180000 ms, which is three minutes. Each check replaces it with the configured
	 * interval, with a floor of 60000 ms.
	 */
	private var checkInterval = 60 * 1000 * 3L
	private val checkRunnable = Runnable {
		checkCanUpload { canUpload ->
			val interval = fetchCheckInterval()
			LogFacade.info(TAG, "mCheckRunnable::mCheckInternal::${interval},canUpload:$canUpload")
			if (canUpload) flushAndUpload()
			// A configured interval of zero or less does not reschedule, so the loop stops. For
			// example, a configured 30000 becomes 60000.
			if (interval > 0) {
				checkInterval = interval
				// never check more often than once a minute
				if (interval < 60 * 1000) {
					checkInterval = 60 * 1000L
				}
				scheduleCheck(checkInterval)
			}
		}
	}

	/**
	 * The callback gets has_me on success and false for a null body, an error response or a
	 * failure.
	 */
	private fun checkCanUpload(callback: (Boolean) -> Unit) {
		val req = RetrofitProvider.instance.getInstanceForClass(ApiService::class.java).canUploadCrashReport()
		HttpLauncher.enqueue(req, false) {
			onSuccess { call, body -> callback(body?.has_me ?: false) }
			onError { call, response -> callback(false) }
			onFailure { call, t -> callback(false) }
		}
	}

	/**
	 * If the file is null or missing, this returns without invoking the callback.
	 */
	private fun uploadFile(file: File?, callback: (Boolean) -> Boolean?) {
		file ?: return
		if (!file.exists()) return
		val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
		val body = MultipartBody.Part.createFormData("log", file.name, requestFile)
		val resp = RetrofitProvider.instance.getInstanceForClass(ApiService::class.java).uploadCrashLog(body)
		HttpLauncher.enqueue(resp, false) {
			onSuccess { call, response -> callback(true) }
			onError { call, response -> callback(false) }
			onFailure { call, t -> callback(false) }
		}
	}

	/**
	 * A null fileName is stored as an empty string. The reason and stack_trace keys are added only
	 * when those values are non-null.
	 */
	fun trackUpload(action: String, result: Boolean, fileName: String?, reason: String? = null, e: Throwable? = null) {
		ApmSdk.storage.track("/base/log/upload") {
			put("action", action)
			put("result", result.toString())
			put("fileName", fileName ?: "")
			reason?.let { put("reason", it) }
			e?.let { put("stack_trace", Log.getStackTraceString(e)) }
		}
	}

	fun close() {
		LogManager.getService(LogWriter::class.java)?.close()
		cancelChecks()
	}

	fun isAbSwitchOn(): Boolean {
		val config = ConfigManager.activeConfigRef.get()
		// A missing config at any level counts as on.
		return config?.tt_ab_switch?.ab_ttlog?.is_switch_on ?: true
	}

	fun initialize(context: Context) {
		val config = LogManager.LogConfig()
		config.enabled = isAbSwitchOn()
		// The size limit is 52428800 bytes, which is 50 MiB. maxAge is 172800, which is two days
		// if it is counted in seconds.
		config.maxFileSize = 50 * 1024 * 1024
		config.maxAge = 24 * 60 * 60 * 2
		config.namePrefix = "cydanix_xlog"
		LogManager.init(context, config)
		LogManager.getService(LogWriter::class.java)?.open()
		LogManager.fileCallback = object : FileCallback {
			override fun accept(file: File?) {
				// Renaming, collecting, zipping and uploading all run off the main thread on exe.
				GlobalScope.launch(exe.asCoroutineDispatcher()) {
					// upload file
					LogFacade.info(TAG, "onUpload: logFile->${file?.absolutePath}")
					val reName = renameLogFile(file)
					val logFiles = collectFiles(reName)
					val zipResult = LogUploader.zipLogFiles2(context, logFiles)
					// fall back to the renamed log file when zipping produced nothing
					val zipFile = if (zipResult.second != 0L) zipResult.first else reName
					uploadFile(zipFile) { success ->
						trackUpload(action = "ttLogUpload", result = success, fileName = file?.name)
						LogFacade.info(TAG, "doUploadFile: uploadFile->${zipFile?.absolutePath},success:${success}")
						// When the zip falls back, this deletes the renamed log file itself.
						zipFile?.delete()
					}
				}
			}
		}
		// The switch is read again here. A delay of 0 posts the first check at once.
		if (isAbSwitchOn()) {
			scheduleCheck(0)
		}
		LogFacade.info(TAG, "initialize:enable=${config.enabled}")
	}

	private fun fetchCheckInterval(): Long {
		val config = ConfigManager.activeConfigRef.get()
		// This uses the same three-minute default as checkInterval.
		return config?.tt_ab_switch?.ab_ttlog?.check_interval ?: 60 * 1000 * 3L
	}

	/**
	 * The user id goes before the last dot. For example, "a.b.xlog" with user id 42 becomes
	 * "a.b_42.xlog". A name with no dot is returned unchanged and not renamed.
	 */
	private fun renameLogFile(logFile: File?): File? {
		if (logFile == null) return null
		val fileName = logFile.name
		val index: Int = fileName.lastIndexOf(".")
		if (index == -1) {
			return logFile
		}
		val postfix = fileName.substring(index)
		val prefix = fileName.substring(0, index)
		val newName = prefix + "_" + AuthSession.userId + postfix
		val newFile = File(logFile.parentFile, newName)
		// Any file already at the target name is deleted before the rename.
		if (newFile.exists()) newFile.delete()
		logFile.renameTo(newFile)
		return newFile
	}

	fun cancelChecks() {
		// This clears every callback and message on the main handler, not only checkRunnable.
		mainHandler.removeCallbacksAndMessages(null)
	}

	private fun scheduleCheck(delay: Long) {
		// Removing the pending run first keeps at most one checkRunnable queued.
		mainHandler.removeCallbacks(checkRunnable)
		if (delay == 0L) {
			mainHandler.post(checkRunnable)
		} else {
			mainHandler.postDelayed(checkRunnable, delay)
		}
	}

	fun flushAndUpload() {
		// The writer is flushed before upload is called, both on one background task.
		Threads.runInBackground {
			LogManager.getService(LogWriter::class.java)?.flush(true)
			LogManager.getService(LogWriter::class.java)?.upload()
		}
	}


	/**
	 * Every entry pairs an absolute path with false. Entries come in this order: the upload file,
	 * databases, rtc logs, sud logs, then cocos logs. If the remote switch config is null, only
	 * the upload file is returned.
	 */
	private suspend fun collectFiles(uploadFile: File?): List<Pair<String, Boolean>> {
		val files = mutableListOf<Pair<String, Boolean>>()
		// uploadFile
		uploadFile?.also { files += it.absolutePath to false }

		// switch
		val config = ConfigManager.fetchConfig("tt_log_upload_switch")
		config?.tt_log_upload_switch?.let { switch ->
			// database
			if (switch.is_upload_db) {
				val context = AppGlobals.appContext
				// These are the per-user database and the log database. getDatabasePath only
				// builds a path, so paths are added without checking that the files exist.
				val dbNames = arrayOf("${AuthSession.userId}.db", LogDb.DB_NAME)
				for (dbName in dbNames) {
					context.getDatabasePath(dbName)?.path?.also {
						files += it to false
						LogFacade.verbose(TAG, "collect :: add database $it")
					}
				}
			}

			// rtc log
			if (switch.is_upload_zego) {
				val context = AppGlobals.appContext
				// Passing "" gives the root of the app's external files directory. Only files
				// whose names contain "zegoavlog" are taken.
				val rtcLogDir = context.getExternalFilesDir("")
				rtcLogDir?.takeIf { it.exists() && it.isDirectory }?.listFiles()
					?.filter { it.name.contains("zegoavlog") }
					?.forEach {
						files += it.absolutePath to false
						LogFacade.verbose(TAG, "collect :: add rtc log ${it.absolutePath}")
					}
			}

			// sud log
			if (switch.is_upload_sud) {
				val context = AppGlobals.appContext
				val sudLogDir = context.getExternalFilesDir("SudMGPLogs")
				LogFacade.verbose(TAG, "collect :: sudLogDir ${sudLogDir?.absolutePath}")
				// Every file in the directory is added, with no name filter.
				sudLogDir?.takeIf { it.exists() && it.isDirectory }?.listFiles()
					?.forEach {
						files += it.absolutePath to false
						LogFacade.verbose(TAG, "collect :: add rtc log ${it.absolutePath}")
					}
			}

			// cocos log
			if (switch.is_upload_cocos) {
				val context = AppGlobals.appContext
				// This directory is a fixed path under the app's internal files directory.
				val coceLogDir = "${context.filesDir.absolutePath}${File.separator}mini-games/pets_game/logs/"
				val cocoLog = File(coceLogDir)
				LogFacade.verbose(TAG, "collect :: cocos LogDir ${cocoLog.absolutePath}")
				if (cocoLog.exists() && cocoLog.isDirectory) {
					val cocosFiles = cocoLog.listFiles()
					cocosFiles?.forEach {
						files.add(Pair(it.absolutePath, false))
						LogFacade.verbose(TAG, "collect :: cocos  add cocos log ${it.absolutePath}")
					}
				}
			}
		}
		return files
	}
}
