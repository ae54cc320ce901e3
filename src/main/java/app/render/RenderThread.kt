/*
 * start runs the HandlerThread and posts EGL setup first, so setup runs before any task posted
 * after it. The SurfaceTexture must be set before start: setup reads it once, and without it no
 * surface is made, so later tasks still run but nothing is swapped. Every task and the release run
 * on that one thread, where the context is current. quit marks the object quitted before posting
 * the release, so tasks still queued skip their blocks while the release itself runs.
 */
package app.render

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread
import android.util.Log

/**
 * The camera renderer's GL thread: an EGL context drawing into the preview's SurfaceTexture.
 * Tasks posted before [start] or after [quit] are dropped; a [Task.Render] task is shown
 * (buffers swapped) once it has run.
 */
internal class RenderThread {

    /**
     * Only Render changes how a task runs here; the other values are labels for callers.
     */
    enum class Task {
        Init,
        Config,
        Render,
        Compute
    }

    private val thread = HandlerThread("CameraRenderThread")
    private var handler: Handler? = null
    private var surfaceTexture: SurfaceTexture? = null

    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    /**
     * Written by quit on the caller's thread and read on the render thread, hence volatile.
     */
    @Volatile
    private var quitted = false

    fun setSurface(surfaceTexture: SurfaceTexture) {
        this.surfaceTexture = surfaceTexture
    }

    fun start() {
        thread.start()
        handler = Handler(thread.looper).also { it.post { initEgl() } }
    }

    fun post(task: Task, block: () -> Unit) {
        if (quitted) return
        handler?.post {
            // Checked again because quit may come after the task was queued.
            if (quitted) return@post
            block()
            if (task == Task.Render && eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglSwapBuffers(eglDisplay, eglSurface)
            }
        }
    }

    fun quit() {
        if (quitted) return
        quitted = true
        val h = handler
        if (h == null) {
            thread.quit()
            return
        }
        // Posted without the quitted check, and quitSafely still runs messages already queued, so
        // the release happens on the thread that owns the context.
        h.post { releaseEgl() }
        thread.quitSafely()
    }

    private fun initEgl() {
        val texture = surfaceTexture ?: return
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        // eglInitialize writes the major version at index 0 and the minor at index 1 of this one
        // array.
        val version = IntArray(2)
        if (eglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            Log.e(TAG, "initEgl :: no EGL display")
            return
        }
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Asks for at most one config; a count of 0 means none matched RGBA 8888 with ES 2.
        if (!EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            Log.e(TAG, "initEgl :: no EGL config")
            return
        }
        val config = configs[0]
        eglContext = EGL14.eglCreateContext(eglDisplay, config, EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, config, texture, intArrayOf(EGL14.EGL_NONE), 0)
        if (eglContext == EGL14.EGL_NO_CONTEXT || eglSurface == EGL14.EGL_NO_SURFACE) {
            Log.e(TAG, "initEgl :: context or surface not created")
            return
        }
        // Makes the context current on this thread so the task blocks can issue GL calls.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    }

    private fun releaseEgl() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface)
            if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglTerminate(eglDisplay)
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        eglSurface = EGL14.EGL_NO_SURFACE
    }

    companion object {
        private const val TAG = "RenderThread"
    }
}
