package app.lifecycle3

import app.marker.Marker

interface ComponentLifecycle: Marker {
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
