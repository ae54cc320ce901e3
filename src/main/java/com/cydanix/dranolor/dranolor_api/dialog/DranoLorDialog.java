/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.cydanix.dranolor.dranolor_api.dialog;

public final class DranoLorDialog {}
