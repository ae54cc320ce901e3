/*
 * BaseEvent carrying a non-null Int game_ty and a Long scene_id.
 */
package app.event.model

import app.event.bus.BaseEvent

class SceneEvent(var game_ty: Int, var scene_id: Long) : BaseEvent()
