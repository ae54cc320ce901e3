/*
 * Zero-argument function returning the default Locale's country code at each call, shared as one
 * INSTANCE and wrapped in a Lazy by AppLog2.
 */
package app.logging2;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final  class DefaultCountryLookup extends Lambda implements Function0 {

	public static final DefaultCountryLookup INSTANCE = new DefaultCountryLookup();

	public DefaultCountryLookup() {
		super(0);
	}

	@Override
	public final Object invoke() {
		String country = Locale.getDefault().getCountry();
		return country;
	}
}
