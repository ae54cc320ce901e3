/*
 * Declares an empty final class in the wave view package, with no members.
 */
package com.daltavia.core.uikit.view;

public final class WaveViewConstants {
}
