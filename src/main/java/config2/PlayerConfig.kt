/*
 * Holds player settings: a mutable Builder collects optional values, and the init block copies
 * each one, putting a fixed default wherever the builder left null.
 */
package config2

import player.Logger

class PlayerConfig(builder: Builder) {

    var priority = 0
    var cacheMode = 1
    var enableCache = true
    var cacheKey: String? = null
    var cacheSize = 512 * 1024 * 1024L
    var debugMode = false
    var enableAudio = true
    var logger: Logger
    /** VideoPlayer's default fill mode (AspectRatioMeasurer codes, 0 = fit) and render view (2 = TextureRender, else SurfaceRender). */
    var scaleType = 0
    var renderType = 2

    /**
     * The no-argument form passes an empty Builder, so every builder-backed field gets its
     * default.
     */
    constructor() : this(Builder())

    init {
        priority = if (builder.priority == null) 0 else builder.priority!!
        cacheMode = if (builder.cacheMode == null) 1 else builder.cacheMode!!
        enableCache = if (builder.enableCache == null) true else builder.enableCache!!
        cacheKey = builder.cacheKey
        // The default is 512 × 1024 × 1024 = 536,870,912 bytes, the same as the field's initial
        // value.
        cacheSize = if (builder.cacheSize == null) 1024 * 1024 * 512L else builder.cacheSize!!
        debugMode = if (builder.debugMode == null) false else builder.debugMode!!
        enableAudio = if (builder.enableAudio == null) true else builder.enableAudio!!
        logger = if (builder.logger == null) app.system.Logger.Default() else builder.logger!!
    }

    /**
     * Builder has no scaleType or renderType, so those keep 0 and 2 unless they are assigned on
     * the config itself.
     */
    class Builder {
        var priority: Int? = null
        var cacheMode: Int? = null
        var enableCache: Boolean? = null
        var cacheKey: String? = null
        var cacheSize: Long? = null
        var debugMode: Boolean? = null
        var enableAudio: Boolean? = null
        var logger: Logger? = null
    }
}
