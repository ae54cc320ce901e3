/*
 * Result type of processFrame, which declares no fields or members.
 */
package app.media.processor

class ProcessedFrame
