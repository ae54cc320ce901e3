/*
 * Gson type token that captures ReceiveRelationResultBean for reading the received-relation
 * payload.
 */
package com.cydanix.zalvonor

import com.cydanix.core.common.data.zalvonor.ReceiveRelationResultBean
import com.google.gson.reflect.TypeToken

class ReceiveRelationTypeToken : TypeToken<ReceiveRelationResultBean>()
