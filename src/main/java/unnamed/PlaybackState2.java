/*
 * Three playback states: playing, paused or idle.
 */
package unnamed;

public enum PlaybackState2 {
   PLAYING,
   PAUSED,
   IDLE;
}
