/*
 * Playback states that a pop view records while its animation runs.
 */
package com.daltavia.business.moment.view.comment

enum class PopPlayStatus {
    IDLE,
    PLAYING,
    COMPLETE
}
