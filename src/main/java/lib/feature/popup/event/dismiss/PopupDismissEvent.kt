package lib.feature.popup.event.dismiss

/**
 * Posted on the event bus when a popup closes (dismissed or cancelled); sceneId names the scene
 * that opened it.
 */
class PopupDismissEvent(val sceneId: String?)
