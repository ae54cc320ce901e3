/*
 * Contract for turning one camera frame into a ProcessedFrame, with reset and destroy.
 */
package app.media.processor

interface FrameProcessor {
  fun processFrame(
    buffer: ByteArray,
    width: Int,
    height: Int,
    rotation: Int,
    texId: Int,
    timeStamp: Long,
    isFrontFacing: Boolean
  ): ProcessedFrame

  fun reset()
  fun destroy()
}
