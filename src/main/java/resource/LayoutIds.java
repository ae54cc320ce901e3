/*
 * Gathers the layout ids of the red-packet withdraw tips, record page, get-ways and invite dialogs
 * from the imported resources.R into static constants.
 */
package resource;

import resources.R;

/** Layouts of the red-packet screens and dialogs. */
public final class LayoutIds {
  /**
   * Private so the class is never instantiated.
   */
  private LayoutIds() {}

  public static final int dialogWithdrawLimitTip = R.layout.dialog_withdraw_limit_tip;
  public static final int fragmentMyPackageRecord = R.layout.fragment_my_package_record;
  public static final int dialogGetRedpackageWays = R.layout.dialog_get_redpackage_ways;
  public static final int dialogWithdrawHandHoldTip = R.layout.dialog_withdraw_hand_hold_tip;
  public static final int dialogInviteNewUser = R.layout.dialog_invite_new_user;
}
