/*
 * Runs a CameraX camera whose preview is drawn by a GL renderer. It binds image-analysis and
 * preview use cases to a lifecycle owner, sends analyzed frames to the renderer, and passes each
 * rendered frame to an optional processor and listener. The camera provider is fetched
 * asynchronously: camera actions wait in a queue while state is 0, run directly at 1, and are
 * dropped at -1 after ON_DESTROY. When the preview TextureView is available, a renderer is started
 * and use cases are bound; the renderer's texture id then opens a latch that the preview surface
 * request waits on before wrapping that texture in a SurfaceTexture and Surface.
 */
package com.daltavia.base.media.camera.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import facing.CameraFacing
import frame.Frame
import app.camera.provider.CameraTags
import app.media.processor.FrameProcessor
import app.render.CameraRenderer
import com.daltavia.base.media.camera.frame.MlFrameAnalyzer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import app.log6.LogFacade
import app.task3.Threads

/** 基于 CameraX 的相机实现，预览帧经 [CameraRenderer] 渲染。 */
internal class MlCamera constructor(private val context: Context,
        lifecycle: LifecycleOwner?,
        private val processor: FrameProcessor?,
        private val config: CameraConfig) : CameraController, LifecycleObserver {
    /**
     * Gets a copy of each submitted frame on renderExecutor; null stops delivery.
     */
    private var frameListener: FrameListener? = null

    // camera instances
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Replaced on every bindUseCases call, after the previous analyzer is reset; also receives the
     * overlay from setPreviewBitmap.
     */
    private var frameAnalyzer: MlFrameAnalyzer? = null
    /**
     * The hash code tells apart log lines from several instances.
     */
    private val tag = "${MlCamera::class.java.simpleName}(${this.hashCode()})"
    /**
     * Queued actions run in insertion order when the provider arrives and are cleared on destroy;
     * the copy-on-write list lets other threads add entries while it is being iterated.
     */
    private var pendingActions = CopyOnWriteArrayList<Runnable>()

    // camera state: 0 = initializing, 1 = ready, -1 = destroyed
    private var state = AtomicInteger(0)

    // executors
    private var analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * With no owner passed, the internal CameraLifecycle is used, and only then do release, pause,
     * resume and stop have any effect.
     */
    private val lifecycleOwner = lifecycle ?: CameraLifecycle()
    /**
     * Single thread that delivers frames to the listener in order; once onDestroy shuts it down,
     * submitFrame skips delivery.
     */
    private var renderExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Single thread that serializes surface requests and their result callbacks; the request
     * handler blocks it on textureLatch.
     */
    private var surfaceExecutor: Executor = Executors.newSingleThreadExecutor()

    /**
     * One-shot latch opened by setOrientation; it is never reset, so later surface requests pass
     * at once and use the current textureId.
     */
    private val textureLatch = CountDownLatch(1)

    // surface & texture
    private var previewView: TextureView? = null
    /**
     * Created on the first surface request around textureId; submitFrame latches camera images
     * into it; cleared by releaseSurfaces.
     */
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * Reused across surface requests until releaseSurfaces clears it, so a rebind after that gets
     * a fresh surface and texture.
     */
    private var surface: Surface? = null
    /**
     * Set from the renderer's onTextureCreated via setOrientation; 0 until then.
     */
    private var textureId = 0

    /**
     * Selects the lens in bindUseCases, becomes the processor's front-camera flag and picks the
     * EXIF orientation values.
     */
    private var facing = config.facing

    // disable or enable processor
    private var processorEnabled = true

    // renderer
    private var renderer: CameraRenderer? = null

    // surface request
    private val surfaceRequestHandler: (SurfaceRequest) -> Unit = { surfaceRequest ->
        // 提交到单线程处理，保证顺序执行。
        surfaceExecutor.execute {
            // Used as the default buffer size when a new SurfaceTexture is created.
            val resolution = surfaceRequest.resolution
            // Snapshot used only for the log line.
            val texId = textureId
            CameraTags.cameraTag.d(tag, "onSurfaceRequested : size = $resolution, texId = $texId")
            // 等待 GL 纹理创建完成
            textureLatch.await()

            // If the renderer was destroyed or cleared while this waited, willNotProvideSurface
            // tells CameraX that no surface will come.
            Threads.runOnMainDelayed {
                val renderer = renderer
                if (renderer == null || renderer.isDestroyed) {
                    surfaceRequest.willNotProvideSurface()
                    CameraTags.cameraTag.e(tag, "onSurfaceRequested : renderer is release, skipped")
                    return@runOnMainDelayed
                }
                // An existing surface is handed over again, and the buffer size is set only when
                // the surface is first created.
                val surface = this@MlCamera.surface ?: run {
                    val surfaceTexture = SurfaceTexture(textureId).also { surfaceTexture ->
                        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.width,
                            surfaceRequest.resolution.height)
                        this@MlCamera.surfaceTexture = surfaceTexture
                    }
                    Surface(surfaceTexture).also { surface ->
                        this@MlCamera.surface = surface
                        CameraTags.cameraTag
                            .i(tag, "onSurfaceRequested : create new surface, surface = ${surface.hashCode()}")
                    }
                }
                // The result callback runs on surfaceExecutor and only logs; the surface stays
                // owned here until releaseSurfaces.
                surfaceRequest.provideSurface(surface, surfaceExecutor) {
                    CameraTags.cameraTag
                        .i(tag, "onSurfaceRequested : consumed, ${it.surface.hashCode()} code = ${it.resultCode}")
                }
            }
        }
    }

    init {
        CameraTags.cameraTag.d(tag, "initialize :: config = $config")
    }

    // texture callbacks
    private var textureCallback = TextureCallback(this)
    /**
     * Set once by onDestroy; afterwards setPreviewView is ignored, onDestroy returns early and
     * isOpen returns true.
     */
    private val recycled = AtomicBoolean(false)

    init {

        // Registering first makes the owner's ON_DESTROY reach onDestroy.
        lifecycleOwner.lifecycle.addObserver(this)
        val listenableFuture = ProcessCameraProvider.getInstance(context)
        // Runs on the main executor; if the lifecycle is already destroyed, the provider is not
        // stored and state stays 0, so queued actions never run.
        listenableFuture.addListener({
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                CameraTags.cameraTag
                    .e(tag, "initialize :: listener : camera lifecycle is destroyed, ignore start")
                return@addListener
            }
            // get does not block here because the listener runs only after the future completes.
            cameraProvider = listenableFuture.get() as ProcessCameraProvider
            // State is set before the drain, so actions posted meanwhile run directly instead of
            // joining the list.
            state.set(1)
            CameraTags.cameraTag.i(tag, "initialize :: camera is ready")
            for (action in pendingActions) {
                action.run()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Called through TextureCallback.process for each rendered frame. It latches the newest camera
     * image into the texture, logging errors instead of throwing. The processor receives this
     * class's textureId, not frame.textureId, and a front-camera flag. The result is always false,
     * so process returns null.
     */
    override fun submitFrame(frame: Frame): Boolean {
        CameraTags.cameraTag.trace(tag, "processFrame :: texId = ${frame.textureId}")
        try {
            surfaceTexture?.updateTexImage()
        } catch (e: Throwable) {
            LogFacade.error(tag, "updateTexImage exception:${Log.getStackTraceString(e)}")
        }
        processor?.apply {
            // 处理帧数据
            if (!frame.released && processorEnabled) {
                this.processFrame(frame.bytes,
                    frame.width,
                    frame.height,
                    frame.rotation,
                    textureId,
                    frame.timestamp,
                    facing == CameraFacing.FRONT)
            }
        }
        // 拷贝一份给定 listener
        val copy = frame.copy()
        // Holds the most recent copy.
        lastFrame = copy
        // Delivery stops once onDestroy has shut down the executor.
        if (!renderExecutor.isShutdown) renderExecutor.execute { frameListener?.onFrame(copy) }
        return false
    }

    private var lastFrame: Frame? = null

    /**
     * With the internal lifecycle, moves it to RESUMED so CameraX starts the bound use cases; with
     * an external owner it does nothing.
     */
    override fun release() {
        if (lifecycleOwner is CameraLifecycle) {
            CameraTags.cameraTag.d(tag, "startWhenPrepared ::")
            lifecycleOwner.start()
        }
    }

    /**
     * Forwarded to the current analyzer only, so it has no effect before the first bindUseCases.
     */
    override fun setPreviewBitmap(bitmap: Bitmap?) {
        CameraTags.cameraTag.d(tag, "setOverlay :: bitmap = ${bitmap != null}")
        frameAnalyzer?.setOverlay(bitmap)
    }

    /**
     * Saves one rendered frame as a JPEG at quality 100, replacing any existing file, then writes
     * its EXIF orientation. The callback gets (success, width, height) through
     * Threads.runOnMainDelayed; each failure path reports (false, 0, 0), including when there is
     * no renderer.
     */
    override fun startRecording(path: String, callback: (Boolean, Int, Int) -> Unit) {
        renderer?.getCurrentFrame { width, height, rotation, buffer ->
            if (buffer != null) {
                // 先转为 Bitmap。
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // The buffer must hold width × height × 4 bytes; for example 1280 × 720 needs
                // 3,686,400 bytes.
                bitmap.copyPixelsFromBuffer(buffer)
                // 存到本地
                try {
                    val file = File(path)
                    if (file.exists()) file.delete()
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                    }
                    bitmap.recycle()
                    // EXIF is opened after the JPEG stream is closed, so it edits the finished
                    // file.
                    val exif = ExifInterface(file.absolutePath)
                    // Maps the frame rotation to an EXIF orientation, for example 90 gives 6 for the
                    // back camera and 5 for the front. The front values 5 and 7 include a mirror,
                    // while 180 gives 3 for the back camera and 4, with a mirror, for the front.
                    // Any other rotation, including 0, leaves the tag unset.
                    when (rotation) {
                        0 -> {}
                        90 -> {
                            if (facing == CameraFacing.FRONT) {
                                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "5")
                            } else {
                                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6")
                            }
                        }
                        180 -> {
                            if (facing == CameraFacing.FRONT) {
                                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "4")
                            } else {
                                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "3")
                            }
                        }
                        // 270 gives 8 for the back camera and 7 for the front.
                        270 -> {
                            if (facing == CameraFacing.FRONT) {
                                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "7")
                            } else {
                                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "8")
                            }
                        }
                    }
                    // The file is rewritten even when the rotation left the tag unset.
                    exif.saveAttributes()
                    CameraTags.cameraTag.i(tag, "takePhoto :: success, path = $path, rotation = $rotation")
                    Threads.runOnMainDelayed {
                        callback(true, width, height)
                    }
                } catch (e: IOException) {
                    CameraTags.cameraTag.e(tag, "takePhoto :: failed, exp = ${e.message}")
                    Threads.runOnMainDelayed {
                        callback(false, 0, 0)
                    }
                }
            } else {
                CameraTags.cameraTag.e(tag, "takePhoto :: failed, buffer is null")
                Threads.runOnMainDelayed {
                    callback(false, 0, 0)
                }
            }
        } ?: kotlin.run {
            // With no renderer there is no frame to save, so the failure is reported at once.
            Threads.runOnMainDelayed {
                CameraTags.cameraTag.e(tag, "takePhoto :: failed, mRenderer is null")
                callback(false, 0, 0)
            }
        }
    }

    /**
     * Installs PreviewSurfaceCallback so a later-available surface starts the renderer and binds
     * the camera; if the surface is already available, both happen now. A null view only clears
     * the field.
     */
    override fun setPreviewView(textureView: TextureView?) {
        if (recycled.get()) {
            CameraTags.cameraTag.w(tag, "setPreview :: camera is recycled")
            return
        }
        CameraTags.cameraTag
            .d(tag, "setPreview :: success = ${textureView != null}, isAvailable = ${textureView?.isAvailable}")
        this.previewView = textureView
        this.previewView?.surfaceTextureListener = PreviewSurfaceCallback()
        val surfaceTexture = this.previewView?.surfaceTexture
        if (this.previewView != null && this.previewView?.isAvailable == true && surfaceTexture != null) {
            startGlRenderer(surfaceTexture, this.previewView?.width!!, this.previewView?.height!!)
            postCreateCamera()
        }
    }

    override fun setFrameListener(listener: FrameListener?) {
        this.frameListener = listener
    }

    /**
     * Returns the recycled flag, which is true only after onDestroy has run.
     */
    override fun isOpen(): Boolean {
        return recycled.get()
    }

    /**
     * Called from TextureCallback.onTextureCreated with the renderer's texture id; the first call
     * opens the latch, later calls only update the id.
     */
    override fun setOrientation(textureId: Int) {
        this.textureId = textureId
        // set latch
        textureLatch.countDown()
        CameraTags.cameraTag.d(tag, "bindTexture ::")
    }

    /**
     * Reached through postAction once the provider is ready, otherwise checkNotNull throws. It
     * sizes both use cases from config, unbinds everything, binds analysis and preview to the
     * owner, then sets the surface provider. Exceptions are logged and rethrown.
     */
    fun bindUseCases() {
        try {
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                CameraTags.cameraTag.e(tag, "bindUseCases :: camera lifecycle is destroyed, ignore start")
                return
            }
            val cameraProvider = checkNotNull(this@MlCamera.cameraProvider) { "mCameraProvider shouldn't be null" }
            this@MlCamera.cameraProvider = cameraProvider

            val cameraSelector = CameraSelector.Builder().requireLensFacing(facing.value).build()

            val imageAnalysis = ImageAnalysis.Builder().setTargetResolution(Size(config.width, config.height)).build()
            frameAnalyzer?.apply {
                reset()
            }
            val analyzer: MlFrameAnalyzer = MlFrameAnalyzer(facing.value).also {
                // Reads renderer at each frame, so frames are dropped once onDestroy clears it.
                it.addConsumer { frame -> renderer?.drawFrame(frame) }
                frameAnalyzer = it
            }
            // Analysis runs on the single analysisExecutor thread.
            analyzer.also { imageAnalysis.setAnalyzer(analysisExecutor, it) }

            val previewBuilder: Preview = Preview.Builder().setTargetResolution(Size(config.width, config.height)).build()
            // ProcessCameraProvider is shared across the process, so this unbinds every use case
            // bound through it, not only this instance's.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, imageAnalysis, previewBuilder)
            // Surface requests from now on go to surfaceRequestHandler on surfaceExecutor.
            previewBuilder.setSurfaceProvider(surfaceExecutor, surfaceRequestHandler)

            CameraTags.cameraTag
                .d(tag, "bindUseCases :: camera = ${camera.cameraInfo.javaClass.name}, facing = ${facing}")
        } catch (e: Exception) {
            CameraTags.cameraTag.e(tag, "bindUseCases :: exp = ${e.message}")
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Queued until the provider is ready, dropped after destroy.
     */
    fun postCreateCamera() {
        postAction {
            CameraTags.cameraTag.d(tag, "createCamera ::")
            bindUseCases()
        }
    }

    /**
     * Unbinds the use cases and releases the surfaces, through the same state rules as postAction.
     */
    fun postDestroyCamera() {
        postAction {
            CameraTags.cameraTag.d(tag, "destroyCamera ::")
            cameraProvider?.unbindAll()
            releaseSurfaces()
        }
    }

    /**
     * State 0 queues the action, 1 runs it on the caller's thread right away, and any other value
     * drops it with a warning.
     */
    fun postAction(runnable: Runnable) {
        val currentState = state.get()
        when (currentState) {
            0 -> {
                pendingActions.add(runnable)
            }

            1 -> {
                runnable.run()
            }

            else -> {
                CameraTags.cameraTag.w(tag, "post :: camera is destroyed, action will not be execute")
            }
        }
    }

    /**
     * Both fields are nulled, so the next surface request builds new ones and repeated calls do
     * nothing more.
     */
    fun releaseSurfaces() {
        CameraTags.cameraTag.d(tag, "recycle ::")
        surfaceTexture?.release()
        surfaceTexture = null
        surface?.release()
        surface = null
    }

    /**
     * Builds a new renderer on the given texture and attaches TextureCallback before calling
     * start. A failure is only logged, and the new renderer stays assigned.
     */
    private fun startGlRenderer(texture: SurfaceTexture, width: Int, height: Int) {
        CameraTags.cameraTag.v(tag, "startGlRenderer :: width = $width, height = $height")
        try {
            val newRenderer = CameraRenderer()
            renderer = newRenderer
            newRenderer.setFrameProcessor(textureCallback)
            renderer?.start(texture, width, height)
        } catch (e: Exception) {
            CameraTags.cameraTag.logException(tag, e, "startGlRenderer")
        }
    }

    /**
     * Runs once, when the owner reaches ON_DESTROY. Setting state to -1 and clearing the queue
     * makes later posts drop. The camera and its consumers are then torn down, and the executors
     * are shut down; shutdown still lets already queued tasks run.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (recycled.get()) {
            return
        }
        recycled.set(true)
        CameraTags.cameraTag.d(tag, "onDestroy :: ")
        renderer?.destroy {
        }
        renderer = null
        pendingActions.clear()
        state.set(-1)
        previewView?.surfaceTextureListener = null
        cameraProvider?.unbindAll()
        frameAnalyzer?.reset()
        processor?.destroy()
        releaseSurfaces()
        analysisExecutor.shutdown()
        renderExecutor.shutdown()
        (surfaceExecutor as? ExecutorService)?.shutdown()
    }

    /**
     * Moving the internal lifecycle to CREATED makes CameraX stop the camera.
     */
    override fun pause() {
        if (lifecycleOwner is CameraLifecycle) {
            CameraTags.cameraTag.d(tag, "pause ::")
            lifecycleOwner.pause()
        }
    }

    /**
     * RESUMED lets CameraX run the bound use cases again.
     */
    override fun resume() {
        if (lifecycleOwner is CameraLifecycle) {
            CameraTags.cameraTag.d(tag, "resume ::")
            lifecycleOwner.resume()
        }
    }

    /**
     * DESTROYED sends ON_DESTROY, which runs onDestroy; further transitions are ignored.
     */
    override fun stop() {
        if (lifecycleOwner is CameraLifecycle) {
            CameraTags.cameraTag.d(tag, "stop ::")
            lifecycleOwner.destroy()
        }
    }

    /**
     * Small owner that this class drives; it starts in CREATED, and each transition does nothing
     * once it is DESTROYED. Exceptions from the registry are swallowed.
     */
    class CameraLifecycle : LifecycleOwner {
        private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

        init {
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
        }

        override fun getLifecycle(): Lifecycle = lifecycleRegistry

        fun destroy() {
            try {
                if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
                lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)
            } catch (_: Exception) {
            }
        }

        fun pause() {
            try {
                if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
                lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
            } catch (_: Exception) {
            }
        }

        fun resume() {
            try {
                if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
                lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED)
            } catch (_: Exception) {
            }
        }

        /**
         * Same transition as resume.
         */
        fun start() {
            try {
                if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
                lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED)
            } catch (_: Exception) {
            }
        }
    }

    inner class PreviewSurfaceCallback : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            CameraTags.cameraTag.d(tag, "onSurfaceTextureAvailable :: width = $width, height = $height")
            // The renderer draws to the view's texture; binding follows so preview requests find a
            // renderer.
            startGlRenderer(surface, width, height)
            postCreateCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            CameraTags.cameraTag.d(tag, "onSurfaceTextureSizeChanged :: width = $width, height = $height")
            // Keeps the renderer viewport matched to the view size.
            renderer?.setViewPort(width, height)
        }

        /**
         * Returning false leaves releasing the view's SurfaceTexture to this code, which does it
         * when the renderer's destroy completes. The unbind and surface release before it go
         * through the postAction state rules.
         */
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            postDestroyCamera()
            renderer?.destroy {
                surface.release()
            }
            processor?.reset()
            CameraTags.cameraTag.i(tag, "onSurfaceTextureDestroyed ::")
            return false
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

        }
    }

    /**
     * Connects the renderer to the controller: texture creation goes to setOrientation and each
     * frame to submitFrame.
     */
    inner class TextureCallback(
        private val camera: CameraController
    ) : CameraRenderer.FrameProcessor {
        override fun onTextureCreated(texId: Int) {
            CameraTags.cameraTag.d(tag, "onTextureCreated :: texId = $texId")
            camera.setOrientation(texId)
        }

        override fun process(frame: Frame): CameraRenderer.RenderOutput? {
            CameraTags.cameraTag.trace(tag, "onPreRender :: texId = ${frame.textureId}")
            val needed = camera.submitFrame(frame)
            // A RenderOutput is built only when submitFrame returns true, which MlCamera's version
            // never does.
            return if (needed) CameraRenderer.RenderOutput(
                    frame.textureId, frame.isOesTexture, frame.bytes) else null
        }
    }
}
