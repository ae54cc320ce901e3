/*
 * Zero-argument function returning the device's current default TimeZone; AppLog2.defaultZone
 * wraps it in a Lazy, so only the first result is kept.
 */
package app.logging2;

import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final  class DefaultTimeZoneProvider extends Lambda implements Function0 {

	public static final DefaultTimeZoneProvider INSTANCE = new DefaultTimeZoneProvider();

	public DefaultTimeZoneProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		TimeZone tz = TimeZone.getDefault();
		return tz;
	}
}
