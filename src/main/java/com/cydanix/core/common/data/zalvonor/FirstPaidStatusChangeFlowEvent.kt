package com.cydanix.core.common.data.zalvonor

import com.cydanix.core.common.data.pay.FirstPayStatusBean

/**
 * The first-charge status was fetched again; status is the new value.
 */
class FirstPaidStatusChangeFlowEvent(val status: FirstPayStatusBean?)
