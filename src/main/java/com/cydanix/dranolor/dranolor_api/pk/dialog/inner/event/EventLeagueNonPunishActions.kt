/*
 * Event carrying a single action string, possibly null, on BaseBean.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.inner.event

import com.daltavia.core.common.bean.BaseBean

class EventLeagueNonPunishActions(var action: String?) : BaseBean()
