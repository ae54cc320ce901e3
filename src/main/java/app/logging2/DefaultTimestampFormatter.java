/*
 * Builds a millisecond timestamp formatter in AppLog2's zh-CN locale and the device default zone,
 * forcing AppLog2.defaultZone on each call. Every call returns a new SimpleDateFormat, a class
 * that is not thread-safe.
 */
package app.logging2;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultTimestampFormatter extends Lambda implements Function0 {

	public static final DefaultTimestampFormatter INSTANCE = new DefaultTimestampFormatter();

	public DefaultTimestampFormatter() {
		super(0);
	}

	@Override
	public final Object invoke() {
		SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", AppLog2.defaultLocale);
		simple.setTimeZone((TimeZone) AppLog2.defaultZone.getValue());
		return simple;
	}
}
