/*
 * configure sets the SVGA module's cache sizes, downloader, sound and tracing, and release frees
 * memory through onLowMemory without using its context.
 */
package app.init

import android.content.Context
import com.opensource.svgaplayer.SVGAModule

object SvgaInitializer : Function1<SVGAModule.Config, Unit> {
    override fun invoke(config: SVGAModule.Config) = SvgaInitializer.configure(config)

    /**
     * On logout the SVGA memory caches are dropped with the account's other state.
     */
    fun release(context: Context) {
        SVGAModule.onLowMemory()
    }

    fun configure(config: SVGAModule.Config) {
        config.debug = false

        // 10 * 1024 * 1024 = 10,485,760 bytes; the bitmap pool below gets twice this.
        config.memorCacheSize = 10 * 1024 * 1024

        config.bitmapPoolSize = 20 * 1024 * 1024

        config.fileDownloader = SvgaFileDownloader()

        config.trace = true

        config.isEnableSound = false

        config.setTrace(MainApplication.SvgaTraceBridge)
    }

}
