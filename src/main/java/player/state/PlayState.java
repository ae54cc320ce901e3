/*
 * Lists three playback states: idle, paused and playing.
 */
package player.state;

public enum PlayState {
    IDLE, PAUSE, PLAYING
}
