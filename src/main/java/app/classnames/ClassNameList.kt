/*
 * Event-bus event that carries a mutable list of class name strings.
 */
package app.classnames

import app.event.bus.BaseEvent

class ClassNameList(var classNames: List<String>) : BaseEvent()
