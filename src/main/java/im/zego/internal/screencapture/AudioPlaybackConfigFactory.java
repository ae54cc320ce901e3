/*
 * Creates an AudioPlaybackCaptureConfiguration.Builder tied to the given MediaProjection; callers
 * add capture filters and then call build.
 */
package im.zego.internal.screencapture;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;

public final class AudioPlaybackConfigFactory {

  public static AudioPlaybackCaptureConfiguration.Builder createAudioPlaybackConfigBuilder(
      MediaProjection mediaProjection) {
    return new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
  }
}
