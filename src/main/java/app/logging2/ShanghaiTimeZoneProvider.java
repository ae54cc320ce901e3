/*
 * Zero-argument function returning the Asia/Shanghai TimeZone; AppLog2.shanghaiZone wraps it in a
 * Lazy, so the lookup runs once.
 */
package app.logging2;

import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final  class ShanghaiTimeZoneProvider extends Lambda implements Function0 {

	public static final ShanghaiTimeZoneProvider INSTANCE = new ShanghaiTimeZoneProvider();

	public ShanghaiTimeZoneProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		return tz;

	}

}
