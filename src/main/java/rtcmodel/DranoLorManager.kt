package rtcmodel

/**
 * The options of a video watermark; the engine takes none of them.
 */
class DranoLorManager
