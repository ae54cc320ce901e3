/*
 * Builds a year-month-day formatter in AppLog2's zh-CN locale, fixed to Asia/Shanghai rather than
 * the device zone. Each call forces AppLog2.shanghaiZone and returns a new instance.
 */
package app.logging2;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final  class ShanghaiDateFormatter extends Lambda implements Function0 {

	public static final ShanghaiDateFormatter INSTANCE = new ShanghaiDateFormatter();

	public ShanghaiDateFormatter() {
		super(0);
	}

	@Override
	public final Object invoke() {
		SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd", AppLog2.defaultLocale);
		simple.setTimeZone((TimeZone) AppLog2.shanghaiZone.getValue());
		return simple;

	}

}
