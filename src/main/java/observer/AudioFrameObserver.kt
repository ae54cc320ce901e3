package observer

/**
 * Observer of raw audio frames handed to the engine's registerAudioFrameObserver (the ZEGO adapter
 * does not support it and answers -1).
 */
interface AudioFrameObserver
