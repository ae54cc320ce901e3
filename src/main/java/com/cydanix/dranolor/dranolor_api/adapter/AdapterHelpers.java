/*
 * Declares a final class with no members, so it has no behaviour.
 */
package com.cydanix.dranolor.dranolor_api.adapter;

public final class AdapterHelpers {
}
