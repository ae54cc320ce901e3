/*
 * Gson TypeToken whose type describes the Long read for the reward_amount key.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import com.google.gson.reflect.TypeToken

class RewardAmountType : TypeToken<Long?>() {
}
