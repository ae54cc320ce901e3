/*
 * Payment bridge option whose run does not call the inherited run and always answers "fail" with
 * an error object holding errMsg and errCode 1. handle checks the payment fields and requires
 * mode, offerId and currencyType.
 */
package app.payment;

import app.api.DefaultApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentOptions extends DefaultApi {
  @Override
  public void run() {
    owner.nativeRuntime.getClass();
    final JSONObject jsonObject = new JSONObject();
    // put throws only for a null key or a non-finite number, and neither occurs with these
    // literals, so the empty catch does not trigger.
    try {
      jsonObject.put("errMsg", "not impl");
      jsonObject.put("errCode", 1);
    } catch (JSONException ignored) {
    }
    sendMessage("fail", jsonObject);
  }

  @Override
  public void handle(final JSONObject data) throws JSONException {
    String mode = data.getString("mode");
    int env = data.optInt("env");
    String offerId = data.getString("offerId");
    String currencyType = data.getString("currencyType");
    String platform = data.optString("platform");
    int buyQuantity = data.optInt("buyQuantity");
    // zoneId defaults to "1" when absent, unlike platform, which becomes "", and env and
    // buyQuantity, which become 0.
    String zoneId = data.optString("zoneId", "1");
  }
}
