package app.module

import oOoOo0OO.oO00OOOo_2

/**
 * Module creation
 * @param createdAtStart Boolean
 * @param allowOverride Boolean
 * @param moduleDeclaration block run on the new module
 */
fun module(
    createdAtStart: Boolean = false,
    allowOverride: Boolean = false,
    moduleDeclaration: oO00OOOo_2.() -> Unit
): oO00OOOo_2 = oO00OOOo_2(createdAtStart, allowOverride).apply(moduleDeclaration)
