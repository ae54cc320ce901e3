/*
 * Keeps a process-wide default Config and a hash set of ProcessorProviders. getProcessor asks the
 * set's first provider, in hash order rather than insertion order, for its FrameProcessor, and
 * returns null when the set is empty.
 */
package app.media.config

import app.media.processor.FrameProcessor
import app.media.provider.ProcessorProvider
import java.lang.ref.WeakReference

object ProcessorRegistry {

    private val TAG = ProcessorRegistry.javaClass.simpleName

    data class Config(
        val extraResources: Map<Any,String> = emptyMap()
    )

    var defaultConfig = Config()

    private val processors = hashSetOf<ProcessorProvider>()
    private var processorRef: WeakReference<FrameProcessor?> = WeakReference(null)

    @JvmStatic
    fun getProcessor(): FrameProcessor? {
       return processors.firstOrNull()?.getComponent(FrameProcessor::class.java)
    }


}
