package app.lifecycle3

import app.marker.Marker

interface ComponentLifecycle: Marker {
    /** Pause hook of a component (the tree's pause). */
    fun onEnter() {}

    /** Resume hook of a component (the tree's resume). */
    fun onExit() {}

    /** Stop hook of a component (the tree's stop). */
    fun onRefresh() {}

    /** Start hook of a component (the tree's start). */
    fun onDetach() {}

    /**
     * Every default hook is empty, so implementations may call them freely.
     */
    object ComponentLifecycleDefaults {
        fun onCreate(target: ComponentLifecycle) {

        }

        fun onStart(target: ComponentLifecycle) {

        }

        fun onResume(target: ComponentLifecycle) {

        }

        fun onPause(target: ComponentLifecycle) {

        }
    }
}
