/*
 * Declares a final class with no members, so it carries no behaviour.
 */
package com.cydanix.dranolor.dranolor_api.adapter;

public final class AdapterBindings {
}
