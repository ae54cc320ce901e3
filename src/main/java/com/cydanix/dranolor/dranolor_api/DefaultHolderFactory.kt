/*
 * Supplies a new DranoLorRepository each time it is invoked.
 */
package com.cydanix.dranolor.dranolor_api

import app.invite.DranoLorRepository

object DefaultHolderFactory : () -> DranoLorRepository {
    override fun invoke(): DranoLorRepository = DranoLorRepository()
}
