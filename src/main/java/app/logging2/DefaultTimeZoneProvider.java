package app.logging2;

import java.util.TimeZone;

import functions.Function0;

import runtime.LambdaBase;

public final  class DefaultTimeZoneProvider extends LambdaBase implements Function0 {

	public static final DefaultTimeZoneProvider INSTANCE = new DefaultTimeZoneProvider();

	public DefaultTimeZoneProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// Reads the device's default zone at the moment invoke runs.
		TimeZone tz = TimeZone.getDefault();
		return tz;
	}
}
