package app.module

import org.koin.core.module.Module

/**
 * Module creation
 * @param createdAtStart Boolean
 * @param allowOverride Boolean
 * @param moduleDeclaration block run on the new module
 */
fun module(
    createdAtStart: Boolean = false,
    allowOverride: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module = Module(createdAtStart).apply(moduleDeclaration)
