package com.daltavia.apm.core.tools.monitor.jobs.event

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * A free-form APM event: its name (or payload) as the event log store takes it.
 */
class EventData(var event: String? = null) : BaseData()
