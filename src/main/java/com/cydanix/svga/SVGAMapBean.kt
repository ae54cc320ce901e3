package com.cydanix.svga

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.utils.SVGARange

/**
 * One animation that SvgaAnimationManager plays on one view: where it comes from (type 1 an
 * asset, type 2 a url), which frames to play, and where playback stands.
 */
class SVGAMapBean {
    var imageView: SVGAImageView? = null
    var type: Int = 2
    var assetName: String = ""
    var urlPath: String? = null
    var range: SVGARange? = null
    var reverse: Boolean = false
    var lastFrame: Int = 0
    var stepToFrame: Int = 0
    var stepFrameAutoPlay: Boolean = false
    var parseCallback: SVGAParser.ParseCompletion? = null
    var state: State = State.IDLE
    var hasNotifyFinish: Boolean = false
}
