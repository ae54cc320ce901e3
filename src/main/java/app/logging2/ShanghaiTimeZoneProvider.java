package app.logging2;

import java.util.TimeZone;

import functions.Function0;

import runtime.LambdaBase;

public final  class ShanghaiTimeZoneProvider extends LambdaBase implements Function0 {

	public static final ShanghaiTimeZoneProvider INSTANCE = new ShanghaiTimeZoneProvider();

	public ShanghaiTimeZoneProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// Fixed zone ID. TimeZone.getTimeZone falls back to GMT, without throwing, if an ID is
		// unknown.
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		return tz;

	}

}
