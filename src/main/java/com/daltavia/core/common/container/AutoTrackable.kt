/*
 * Interface for auto-tracking whose helper returns false for both tracking switches and null for
 * both names, so BaseActivity and BaseDialog track only when a subclass overrides those methods.
 */
package com.daltavia.core.common.container

interface AutoTrackable {


    object AutoTrackHelper {
        @JvmStatic
        fun isAutoTrackExpose(trackable: AutoTrackable): Boolean {
            return false
        }

        @JvmStatic
        fun isAutoTrackExposeDuration(trackable: AutoTrackable): Boolean {
            return false
        }

        @JvmStatic
        fun getModuleName(trackable: AutoTrackable): String? {
            return null
        }

        @JvmStatic
        fun getName(trackable: AutoTrackable): String? {
            return null
        }
    }
}
