package res;

/** Backgrounds of the chat's risk-hint row: its two buttons, enabled and disabled. */
public final class RiskHintBackgrounds {
  private RiskHintBackgrounds() {}

  public static final int titleEnabled = R.drawable.msg_risk_hint_title_enabled;
  public static final int messageEnabled = R.drawable.msg_risk_hint_message_enabled;
  public static final int titleDisabled = R.drawable.msg_risk_hint_title_disabled;
  public static final int messageDisabled = R.drawable.msg_risk_hint_message_disabled;
}
