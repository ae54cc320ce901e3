/*
 * Drives a dedicated render thread that draws camera frames onto a surface and can read the last
 * drawn texture back into a buffer. `start` sets the surface, starts the thread and queues
 * `setup`, which creates the external OES texture and hands it to the frame processor. Each
 * `drawFrame` task binds the frame to that texture and lets the processor swap in its own output
 * texture. It then picks a `FrameRenderer` from the frame's format and flags, and draws with a
 * rotation and mirroring matrix. `getCurrentFrame` reads the output texture on the same thread.
 * Fields shared with callers are guarded by `lock`, and `destroy` stops everything.
 */
package app.render

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.SystemClock
import frame.Frame
import facing.CameraFacing
import cameraformat.FrameFormat
import app.camera.provider.CameraTags.cameraTag
import app.graphics.FrameRenderer
import app.graphics.FrameTextureRenderer
import app.graphics.OesRenderer
import app.graphics.OesTextureReader
import app.graphics.TextureDrawer
import app.image.GlTracer
import app.image.ImageConverter
import app.task3.Threads
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class CameraRenderer(private var facing: CameraFacing = CameraFacing.FRONT) {

    /**
     * Result of a `FrameProcessor`; an `outTexId` left at its default of -1 later makes
     * `getCurrentFrame` report "not rendered yet" and deliver a null buffer.
     */
    data class RenderOutput(
        val outTexId: Int = -1,
        val isOesTexture: Boolean = false,
        val outBuffer: ByteArray = byteArrayOf()
    )

    interface FrameProcessor {
        fun onTextureCreated(texId: Int)
        fun process(frame: Frame): RenderOutput?
    }

    private val tag: String = CameraRenderer::class.java.simpleName

    /**
     * Stays 0 until the `setup` task has created the OES texture.
     */
    private var oesTexId = 0
    private val started = AtomicBoolean(false)

    val isDestroyed: Boolean get() = destroyed.get()
    private val destroyed = AtomicBoolean(false)

    private var viewWidth = 0
    /**
     * Size of the last drawn frame; stays 0 until the first frame is drawn.
     */
    private var srcWidth = 0
    private var viewHeight = 0
    private var srcHeight = 0
    /**
     * Texture that was drawn last: either the processor's output or `oesTexId`.
     */
    private var outTexId = 0
    private var rotation: Int = 0
    private val lock: Any = Any()

    private val passthroughRenderer: FrameRenderer by lazy { TextureDrawer() }
    private val textureRenderer: FrameRenderer by lazy { OesTextureReader() }
    private val oesRenderer: FrameRenderer by lazy { OesRenderer() }
    private val computeRenderer: FrameRenderer by lazy { FrameTextureRenderer() }

    private var transformMatrix: FloatArray = FloatArray(16)
    private val renderThread = RenderThread()

    fun drawFrame(frame: Frame) {
        renderThread.post(RenderThread.Task.Render) {
            // Checked before taking the lock and again inside it, so a task queued before
            // `destroy` does no GL work afterwards.
            if (isDestroyed) return@post
            synchronized(lock) {
                srcWidth = frame.width
                srcHeight = frame.height
                GlTracer.mark("${tag}.drawFrame :: start")
                val startMs = SystemClock.elapsedRealtime()
                if (!isDestroyed) {
                    frame.bindOesTexId(oesTexId)
                    val processor = listener
                    val output = processor?.process(frame)
                    // With no processor, or a processor returning null, the camera's own OES
                    // texture is drawn.
                    outTexId = output?.outTexId ?: oesTexId
                    rotation = frame.rotation
                    facing = frame.facing

                    GLES20.glViewport(0, 0, viewWidth, viewHeight)
                    val width = frame.width
                    val height = frame.height
                    val format = frame.format
                    val rotation = frame.rotation
                    val buffer = ByteBuffer.wrap(frame.bytes)
                    // NV21 frames choose by flag in order: overlay first, then OES texture,
                    // otherwise the plain drawer; ARGB32 frames always use the compute renderer.
                    val render = when (format) {
                        FrameFormat.NV21 -> {
                            when {
                                frame.isOverlay -> {
                                    oesRenderer
                                }

                                frame.isOesTexture -> {
                                    textureRenderer
                                }

                                else -> {
                                    passthroughRenderer
                                }
                            }
                        }

                        FrameFormat.ARGB32 -> {
                            computeRenderer
                        }
                    }
                    var transform = GlTracer.computeTransform(
                        viewWidth.toFloat(),
                        viewHeight.toFloat(),
                        frame.width,
                        frame.height,
                        rotation,
                    )

                    // Undoes the frame's rotation about the Z axis, for example 90 gives a 270
                    // degree turn; 0 and any other value leave the matrix as computed.
                    if (rotation == 90 || rotation == 180 || rotation == 270) {
                        Matrix.rotateM(
                            transform,
                            0,
                            360f - rotation,
                            0f,
                            0f,
                            1f
                        )
                    }
                    // Front frames that are not overlays are flipped by a 180 degree turn about
                    // the X axis.
                    if (!frame.isOverlay && frame.facing == CameraFacing.FRONT) {
                        // 前置镜像
                        Matrix.rotateM(
                            transform,
                            0,
                            180f,
                            1f,
                            0f,
                            0f
                        )
                    }

                    render.draw(
                        width = width,
                        height = height,
                        rotation = rotation,
                        buffer = buffer,
                        oesTextureId = outTexId,
                        mvpMatrix = transform,
                    )
                    // Only the frame with index 0 is logged at verbose level; later frames go to
                    // the trace log.
                    if (frame.index == 0) {
                        cameraTag.v(
                            tag,
                            "drawFrame[First] :: render = ${render.javaClass.simpleName}, width = ${width}, height = ${height}, rotation = $rotation, facing = ${frame.facing}, format = ${format}, newTex = ${outTexId}, isOesTexture = ${frame.isOesTexture}, isOverlay = ${frame.isOverlay}, cost = ${SystemClock.elapsedRealtime() - startMs}",
                        )
                    } else {
                        cameraTag.trace(
                            tag,
                            "drawFrame :: render = ${render.javaClass.simpleName}, width = ${width}, height = ${height}, rotation = $rotation, facing = ${frame.facing}, format = ${format}, newTex = ${outTexId}, isOesTexture = ${frame.isOesTexture}, isOverlay = ${frame.isOverlay}, cost = ${SystemClock.elapsedRealtime() - startMs}",
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs under `lock`, so it waits for a render block already in progress. Only the first call
     * quits the thread and invokes `cb`; later calls do nothing and never call their `cb`.
     */
    fun destroy(cb: () -> Unit) {
        synchronized(lock) {
            if (!isDestroyed) {
                destroyed.set(true)
                renderThread.quit()
                cameraTag.i(tag, "destroy ::")
                cb()
            }
        }
    }

    /**
     * `cb` always runs on a background thread, never on the caller's thread.
     */
    fun getCurrentFrame(cb: (width: Int, height: Int, rotation: Int, buffer: ByteBuffer?) -> Unit) {
        var detWidth = 0
        var detHeight = 0
        var detRotation = rotation
        // Sampled on the caller's thread, so it reflects the last frame drawn before this call. It
        // is true when no processor replaced the texture.
        val isOesTexture = outTexId == oesTexId
        // Until a frame has been drawn, this goes straight to the else branch and reports a 0 x 0
        // size with a null buffer.
        if (srcWidth > 0 && srcWidth > 0) {
            renderThread.post(RenderThread.Task.Compute) {
                val buffer = if (outTexId >= 0) {
                    synchronized(lock) {
                        // The read size is fitted to the view's aspect ratio; for example, a 1080
                        // x 1920 view gives 0.5625.
                        val viewRatio = viewWidth.toFloat() / viewHeight
                        val pair = ImageConverter.fitSizeToRatio(srcWidth, srcHeight, viewRatio)
                        detWidth = pair.first
                        detHeight = pair.second
                        // An OES read is reported with rotation 0; otherwise the frame's rotation
                        // is reported.
                        detRotation = if (isOesTexture) 0 else rotation
                        cameraTag.i(
                            tag,
                            "getCurrentFrame :: texId = ${outTexId}, rotation = ${rotation}, srcSize = ${srcWidth} x ${srcHeight}, det = ${detWidth} x ${detHeight}, viewPort = ${viewWidth} x ${viewHeight}",
                        )
                        ImageConverter.readPixelBuffer(
                            textureId = outTexId,
                            isOes = isOesTexture,
                            srcHeight = srcHeight,
                            srcWidth = srcWidth,
                            srcRotation = rotation,
                            height = detHeight,
                            width = detWidth,
                            isFrontCamera = facing == CameraFacing.FRONT,
                        )
                    }
                } else {
                    cameraTag.e(tag, "getCurrentFrame :: not rendered yet")
                    null
                }
                Threads.runInBackground {
                    val width: Int
                    val height: Int
                    // Width and height are swapped for quarter turns, so a 720 x 1280 read at
                    // rotation 90 reaches `cb` as 1280 x 720.
                    when {
                        isOesTexture -> {
                            width = detWidth
                            height = detHeight
                        }

                        detRotation == 90 || detRotation == 270 -> {
                            width = detHeight
                            height = detWidth
                        }

                        else -> {
                            width = detWidth
                            height = detHeight
                        }
                    }
                    cb(width, height, detRotation, buffer)
                }
            }
        } else {
            Threads.runInBackground {
                cb(0, 0, detRotation, null)
            }
        }
    }

    private var listener: FrameProcessor? = null

    /**
     * Under `lock` this cannot race with `setup`. If the texture already exists, the new processor
     * is told here; otherwise the `setup` task tells it.
     */
    fun setFrameProcessor(processor: FrameProcessor?) {
        synchronized(lock) {
            // Hand over an already created OES texture right away
            if (oesTexId > 0 && processor != null) {
                processor.onTextureCreated(oesTexId)
            }
            listener = processor
        }
    }

    fun setViewPort(width: Int, height: Int) {
        // Queued as a task so the fields and `glViewport` change on the render thread, where the
        // GL context is current.
        renderThread.post(RenderThread.Task.Config) {
            cameraTag.d(tag, "setViewPort :: width = $width, height = $height")
            viewWidth = width
            viewHeight = height
            GLES20.glViewport(0, 0, width, height)
        }
    }

    fun start(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Repeated calls return early, so the surface and the thread are set up once.
        if (started.get()) return
        started.set(true)
        // Set before the thread starts so the queued `setup` task sees the initial view size.
        viewWidth = width
        viewHeight = height
        renderThread.setSurface(surfaceTexture)
        renderThread.start()
        setup()
        cameraTag.d(tag, "start :: width = ${width}, height = ${height}")
    }

    fun setup() {
        renderThread.post(RenderThread.Task.Init) {
            cameraTag.d(tag, "setup :: width = $viewWidth, height = $viewHeight")
            GlTracer.mark("$tag.setUp")
            // Posts another task, so the viewport is applied after this block finishes.
            setViewPort(viewWidth, viewHeight)
            GlTracer.mark("$tag.setViewPort")
            val texId = GlTracer.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
            GlTracer.mark("$tag.createOesTexture")
            // Publishes the texture id and notifies any processor already set, under the same lock
            // `setFrameProcessor` uses.
            synchronized(lock) {
                oesTexId = texId
                listener?.onTextureCreated(oesTexId)
            }
        }
    }
}
