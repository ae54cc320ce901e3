/*
 * Function object that creates a new CountdownTimer on each call; INSTANCE is one shared factory.
 */
package com.daltavia.business.moment.ui.fragment

import app.pool.CountdownTimer

class ReportMenuFactory : () -> CountdownTimer {
    companion object {
        val INSTANCE: () -> CountdownTimer = ReportMenuFactory()
    }

    override fun invoke(): CountdownTimer {
        return CountdownTimer()
    }
}
