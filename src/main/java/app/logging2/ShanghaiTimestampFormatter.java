/*
 * Same millisecond timestamp pattern as DefaultTimestampFormatter, but fixed to Asia/Shanghai, so
 * 00:00:00.000 UTC prints as 08:00:00.000 whatever the device zone. Each call returns a new
 * formatter.
 */
package app.logging2;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final  class ShanghaiTimestampFormatter extends Lambda implements Function0 {

	public static final ShanghaiTimestampFormatter INSTANCE = new ShanghaiTimestampFormatter();

	public ShanghaiTimestampFormatter() {
		super(0);
	}

	@Override
	public final Object invoke() {
		SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", AppLog2.defaultLocale);
		simple.setTimeZone((TimeZone) AppLog2.shanghaiZone.getValue());
		return simple;

	}
}
