package observer

/**
 * Observer of media metadata handed to the engine's registerMediaMetadataObserver (the ZEGO adapter
 * does not support it and answers -1).
 */
interface MetadataObserver
