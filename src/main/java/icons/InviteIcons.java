package icons;

import com.cydanix.msg.msg_api.R;

/** Pictures of the chat's intimate-friend invitation cards, one per relation type. */
public final class InviteIcons {
  private InviteIcons() {}

  public static final int oneDayCpInvite = R.drawable.msg_invite_one_day_cp;
  public static final int cpInvite = R.drawable.msg_invite_cp;
  public static final int zenraRioInvite = R.drawable.msg_invite_zenra_rio;
  public static final int buddyInvite = R.drawable.msg_invite_buddy;
  public static final int confidantInvite = R.drawable.msg_invite_confidant;
}
