/*
 * Declares AudioRecordingOptions as an empty class with no properties or methods.
 */
package app.media

class AudioRecordingOptions {

}
