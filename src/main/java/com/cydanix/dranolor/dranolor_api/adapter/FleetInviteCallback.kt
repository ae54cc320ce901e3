/*
 * Receives the fleet invite result and discards it; both invoke and its private helper have empty
 * bodies.
 */
package com.cydanix.dranolor.dranolor_api.adapter

/** 车队邀请结果回调，不做处理。 */
internal object FleetInviteCallback : (Boolean) -> Unit {
  override fun invoke(inviteSuccess: Boolean) = onFleetInviteResult2(inviteSuccess)

  private fun onFleetInviteResult2(inviteSuccess: Boolean) {}
}
