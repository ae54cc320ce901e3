/*
 * Top-level vals giving short names to RalrirelConstants and its Keys member.
 */
package live.room.model

import ralrirel.RalrirelConstants

val defaultInstance = RalrirelConstants
val defaultStatus = RalrirelConstants.Keys
