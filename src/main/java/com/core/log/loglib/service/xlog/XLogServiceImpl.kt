/*
 * Implements LogWriter on top of the Mars xlog native library. initialize reads paths and limits
 * from LogManager's config. open starts the async appender and routes xlog's Log through an Xlog
 * instance. flush and close forward to the appender. upload zips the .xlog files and hands the zip
 * to LogManager's file callback. The log methods forward to xlog's Log; if that throws, v and d
 * drop the message, while i, w and e fall back to Android logcat.
 */
package com.core.log.loglib.service.xlog

import android.content.Context
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import fileutils.FriendLiveManager
import java.io.File
import app.logging.LogManager
import app.logging.base.logger
import app.logging.sink.LogWriter

class XLogServiceImpl : LogWriter {

    // Loads the native libraries xlog depends on
    init {
        System.loadLibrary("c++_shared")
        System.loadLibrary("marsxlog")
    }

    private val TAG = XLogServiceImpl::class.java.simpleName
    private var logPath: String? = null
    private var cachePath: String? = null
    private var logFilePrefix: String? = null

    /**
     * Must run before open, which uses the paths and prefix set here. The cache directory is under
     * internal files, while the log directory is under external app files.
     */
    override fun initialize(context: Context?) {
        logPath = context?.getExternalFilesDir(null)?.absolutePath + "/marssample/log"
        logFilePrefix = LogManager.instance.config.namePrefix

        cachePath = context?.filesDir?.absolutePath + "/xlog"

        Xlog.setMaxFileSize(LogManager.instance.config.maxFileSize)

        Xlog.setMaxAliveTime(LogManager.instance.config.maxAge)

        logger.i(TAG, "initialize")
    }

    override fun open() {
        // Opens the appender at info level in async mode, writing files named with logFilePrefix
        // into logPath and using cachePath as its cache directory.
        Xlog.appenderOpen(Xlog.LEVEL_INFO, Xlog.AppednerModeAsync, cachePath, logPath, logFilePrefix, 0, "")
        Xlog.setConsoleLogOpen(false) // xlog打印

        Log.setLogImp(Xlog())

        logger.i(TAG, "open")
    }

    override fun flush(force: Boolean) {
        Log.appenderFlush(force)
    }

    override fun close() {
        Log.appenderClose()
        logger.i(TAG, "close")
    }

    override fun upload() {
        logger.i(TAG, "upload:file->$logPath/$logFilePrefix")

        // do upload
        val logDir = File(logPath)
        // Without a log directory, nothing is zipped and the callback is not called.
        if (!logDir.exists() || !logDir.isDirectory) {

            return
        }
        val files = logDir.listFiles()
        val fileList = mutableListOf<File>()
        files.forEach {
            if (it.name.endsWith(".xlog")) {
                fileList.add(it)
            }
        }

        // With prefix app and a clock reading of 1000 ms, the zip is logPath/app_1000.zip. It is
        // written into the same directory, but later uploads skip it because only .xlog names are
        // collected.
        val zipFilePath = "$logPath/${logFilePrefix}_${System.currentTimeMillis()}.zip"
        val zipFile = File(zipFilePath)
        FriendLiveManager.zipFiles(fileList, zipFile, "upload xlog zip file")
        LogManager.instance.fileCallback?.accept(zipFile)
    }

    fun v(tag: String?, msg: String?) {
        try {
            Log.v(tag, msg)
        } catch (t: Throwable) {
        }
    }

    override fun d(tag: String, msg: String) {
        try {
            Log.d(tag, msg)
        } catch (t: Throwable) {
        }
    }

    override fun i(tag: String, msg: String) {
        try {
            Log.i(tag, msg)
        } catch (t: Throwable) {
            android.util.Log.i(tag, msg ?: "")
        }
    }

    fun w(tag: String?, msg: String?) {
        try {
            Log.w(tag, msg)
        } catch (t: Throwable) {
            android.util.Log.w(tag, msg ?: "")
        }
    }

    override fun e(tag: String, msg: String) {
        try {
            Log.e(tag, msg)
        } catch (t: Throwable) {
            android.util.Log.e(tag, msg ?: "")
        }
    }
}
