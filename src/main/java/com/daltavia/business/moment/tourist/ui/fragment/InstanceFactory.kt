/*
 * Singleton function object that returns a new CountdownTimer each call.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import app.pool.CountdownTimer

object InstanceFactory : () -> CountdownTimer {
    override operator fun invoke(): CountdownTimer {
        return CountdownTimer()
    }
}
