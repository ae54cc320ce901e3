/*
 * Source from which ProcessorRegistry fetches a FrameProcessor by class.
 */
package app.media.provider

import app.media.processor.FrameProcessor

interface ProcessorProvider {

  fun <T : FrameProcessor> getComponent(componentClass: Class<T>): FrameProcessor?
}
