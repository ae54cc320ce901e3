package com.cydanix.media.base;

/**
 * Has no members; final, so it cannot be subclassed.
 */
public final class PlayerUtils {
}
