/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.daltavia.core.uikit.view;

public final class UiKitMarker {
}
