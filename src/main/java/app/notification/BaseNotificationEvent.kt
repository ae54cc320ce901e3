package app.notification

/** An in-app notification posted on the event bus for the page on screen to show. */
open class BaseNotificationEvent
