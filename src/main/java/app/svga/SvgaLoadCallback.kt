/*
 * A load listener that gets the parsed SVGAVideoEntity on success, or a bare error signal.
 */
package app.svga

import com.opensource.svgaplayer.SVGAVideoEntity

interface SvgaLoadCallback {

    fun onComplete(videoItem: SVGAVideoEntity)
    fun onError()

}
