package com.cydanix.media.base;

/**
 * =======================================================================
 * <p/>
 * 功能描述: 空的标记类。
 * <p/>
 * ========================================================================
 **/

@SuppressWarnings("unused") public final class PrivateConstructorTag {
}
