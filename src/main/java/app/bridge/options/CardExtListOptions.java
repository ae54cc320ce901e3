/*
 * Parses a "cardList" array into one CardExtOption slot per entry, after run confirms the owner's
 * runtime is non-null. Each entry needs a "cardId" and a "cardExt" given either as a JSON object
 * or as a string.
 */
package app.bridge.options;

import app.api.DefaultApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardExtListOptions extends DefaultApi {
  public CardExtOption[] cards;

  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    super.run();
  }

  @Override
  public void handle(final JSONObject data) throws JSONException {
    final JSONArray cardList = data.getJSONArray("cardList");
    if (cardList != null) {
      // Sized to the list and filled in index order, so a three-entry cardList yields cards of
      // length three.
      cards = new CardExtListOptions.CardExtOption[cardList.length()];
      for (int i = 0; i < cardList.length(); i++) {
        final JSONObject card = cardList.getJSONObject(i);
        final CardExtOption item = new CardExtOption();
        String cardId = card.getString("cardId");
        final JSONObject jsonObj = card.optJSONObject("cardExt");
        // An object-valued cardExt is serialized with toString; otherwise getString demands the
        // value and throws JSONException if the key is missing.
        String cardExt = jsonObj != null ? jsonObj.toString() : card.getString("cardExt");
        cards[i] = item;
      }
    }
  }

  public static class CardExtOption {
  }
}
