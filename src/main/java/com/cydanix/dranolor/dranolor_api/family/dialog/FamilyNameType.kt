/*
 * Gson TypeToken whose type describes the String read for the family_name key.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import com.google.gson.reflect.TypeToken

class FamilyNameType : TypeToken<String?>() {
}
