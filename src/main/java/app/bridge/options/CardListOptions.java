/*
 * Parses a "cardList" array into a cards array of equal length, one CardOption per entry; each
 * entry must carry "cardId" and "code".
 */
package app.bridge.options;

import app.api.DefaultApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardListOptions extends DefaultApi {
  public CardOption[] cards;

  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public void handle(final JSONObject data) throws JSONException {
    final JSONArray cardList = data.getJSONArray("cardList");
    if (cardList != null) {
      cards = new CardListOptions.CardOption[cardList.length()];
      for (int i = 0; i < cardList.length(); i++) {
        final JSONObject card = cardList.getJSONObject(i);
        final CardOption item = new CardOption();
        // Both getString calls throw JSONException on a missing key, ending handle part-way with
        // cards already allocated but only the earlier slots filled.
        String cardId = card.getString("cardId");
        String code = card.getString("code");
        cards[i] = item;
      }
    }
  }

  public static class CardOption {
  }
}
