/*
 * Reads the current user's id from the configured game info provider.
 */
package app.storage;

import com.telnolio.playlink.core.PlayLinkConfig;

import java.util.HashMap;

import playlink.listener.GameInfoProvider;

public final class MemberIdKt {
	
	public static final String getMemberId(PlayLinkConfig playLinkConfig) {
		GameInfoProvider gameProviderListener = playLinkConfig.getGameProviderListener();
		// Asks the provider for user info with a null argument; a null map falls through to "".
		HashMap provider_info_default = gameProviderListener.getUserInfo(null);
		Object result = provider_info_default != null ? provider_info_default.get("member_id") : null;
		if (result != null) {
			return result.toString();
		}
		Object result2 = provider_info_default != null ? provider_info_default.get("uid") : null;
		// "member_id" wins over "uid"; e.g. {"uid": 42} gives "42", and neither key gives "".
		return result2 != null ? result2.toString() : "";
	}
}
