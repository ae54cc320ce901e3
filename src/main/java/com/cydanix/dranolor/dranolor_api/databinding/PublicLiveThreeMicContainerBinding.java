/*
 * Builds an object of typed view references over one inflated layout tree. inflate() inflates the
 * layout resource and passes the new root to bind(). bind() must find 105 required children by ids
 * from DranoLorApiConstants before it calls the constructor, then fills a second group of public,
 * non-final fields through R.id lookups that may return null. The constructor only stores what it
 * is given, so bind() is where the references are both checked and gathered. getRoot() returns the
 * ConstraintLayout that bind() received. Nothing is cached between calls, so each bind() call
 * searches the tree again and returns a new object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMaleRedPackageProgressView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicItemView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicSvgaExpressionView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Implements ViewBinding, whose contract here is getRoot(). The required fields are final, so they
 * cannot be re-pointed once set. The optional fields are public and non-final, so any caller can
 * overwrite them after bind() returns.
 */
public final class PublicLiveThreeMicContainerBinding implements ViewBinding {

    /**
     * The same object that bind() received and cast to ConstraintLayout. Every required field
     * below was found among its descendants, and getRoot() returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * First of the 105 required lookups in bind(). When the tree passed in lacks the expected
     * children altogether, this is the id the NullPointerException names.
     */
    @NonNull
    public final FrameLayout flAdmin;

    /**
     * Second required lookup, typed PublicLiveMicAvatarView. It is a separate member from the
     * optional micAvatarView1 of the same type, which bind() finds through R.id and may leave
     * null.
     */
    @NonNull
    public final PublicLiveMicAvatarView micAvatarItem1;

    /**
     * Third required lookup. If the view found under this id is not a PublicLiveMicAvatarView, the
     * cast in bind() throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final PublicLiveMicAvatarView micAvatarItem2;

    /**
     * Fourth required lookup and the last of the three avatar items. A fourth item would need a
     * field, a constructor parameter at the matching position, a lookup block and an argument in
     * the constructor call.
     */
    @NonNull
    public final PublicLiveMicAvatarView micAvatarItem3;

    /**
     * Fifth required lookup, typed plain ConstraintLayout. There is no clMale1 member, so this
     * group's numbering starts at 2.
     */
    @NonNull
    public final ConstraintLayout clMale2;

    /**
     * Sixth required lookup. It has the same declared type as rootView, but it is found among the
     * root's descendants by its own id.
     */
    @NonNull
    public final ConstraintLayout clMale3;

    /**
     * Seventh required lookup. Unlike most iv-prefixed members it is a UiKitSVGAImageView, so
     * bind() casts to that type and a plain ImageView under this id fails the cast.
     */
    @NonNull
    public final UiKitSVGAImageView ivAdmin;

    /**
     * Eighth required lookup, held as a plain ImageView. Any ImageView subclass found under the id
     * passes the cast.
     */
    @NonNull
    public final ImageView ivAdminNobleStar;

    /**
     * Ninth required lookup and the last of the three ivAdmin views that bind() checks before it
     * moves on to the flMaleAvatar frames.
     */
    @NonNull
    public final ImageView ivAdminStarLight;

    /**
     * Tenth required lookup. The five flMaleAvatar frames are looked up one after another at
     * positions 10 to 14. They are separate members from the optional frameLayout1 to
     * frameLayout8.
     */
    @NonNull
    public final FrameLayout flMaleAvatar1;

    /**
     * Eleventh required lookup. If both this view and flMaleAvatar1 are absent, only flMaleAvatar1
     * is reported, because bind() stops at the first lookup that returns null.
     */
    @NonNull
    public final FrameLayout flMaleAvatar2;

    /**
     * Twelfth required lookup, checked only by a cast to FrameLayout, so any FrameLayout subclass
     * under the id is accepted.
     */
    @NonNull
    public final FrameLayout flMaleAvatar3;

    /**
     * Thirteenth required lookup. It is reached only when the twelve lookups before it all
     * returned a view.
     */
    @NonNull
    public final FrameLayout flMaleAvatar4;

    /**
     * Fourteenth required lookup and the highest flMaleAvatar number. This group runs unbroken
     * from 1 to 5, unlike several other numbered groups in this class.
     */
    @NonNull
    public final FrameLayout flMaleAvatar5;

    /**
     * Fifteenth required lookup. It is one of three required PublicLiveIntimacyConnectView
     * members; the others are intimacyMaleLeft and intimacyMaleRight at positions 64 and 65. The
     * optional intimacyConnectView1 to 3 are separate members.
     */
    @NonNull
    public final PublicLiveIntimacyConnectView intimacyFemaleLeft;

    /**
     * Sixteenth required lookup, declared FrameLayout. It is searched for only after
     * intimacyFemaleLeft has been found.
     */
    @NonNull
    public final FrameLayout flFemaleAvatar;

    /**
     * Seventeenth required lookup. Despite the iv prefix it is a PublicLiveMicItemView, and bind()
     * casts to that type.
     */
    @NonNull
    public final PublicLiveMicItemView ivFemale;

    /**
     * Eighteenth required lookup, also a PublicLiveMicItemView. It is a separate member from the
     * optional micItemView1 of the same type.
     */
    @NonNull
    public final PublicLiveMicItemView ivMale1;

    /**
     * Nineteenth required lookup and the last of the three required PublicLiveMicItemView members.
     */
    @NonNull
    public final PublicLiveMicItemView ivMale2;

    /**
     * Twentieth required lookup, a plain ImageView. It is separate from the FrameLayout
     * flAdminHalo, which is found much later at position 62.
     */
    @NonNull
    public final ImageView ivAdminHalo;

    /**
     * Twenty-first required lookup. It opens the run of ivArtificialAnimation ImageViews that
     * fills positions 21 to 45 of bind()'s order.
     */
    @NonNull
    public final ImageView ivArtificialAnimation1;

    /**
     * Twenty-second required lookup. The run skips from 2 to 4, so this class has no
     * ivArtificialAnimation3 field, parameter or lookup.
     */
    @NonNull
    public final ImageView ivArtificialAnimation2;

    /**
     * Twenty-third required lookup. From here on each ivArtificialAnimationN sits at position N
     * plus 19; for example, ivArtificialAnimation10 is the 29th lookup.
     */
    @NonNull
    public final ImageView ivArtificialAnimation4;

    /**
     * Position 24 in bind()'s order. It and its neighbours are all ImageView, so the compiler
     * cannot catch two of them passed to the constructor in swapped order.
     */
    @NonNull
    public final ImageView ivArtificialAnimation5;

    /**
     * Position 25. The field is final, so the reference the constructor stores cannot be
     * re-pointed later, even if the view is removed from the tree.
     */
    @NonNull
    public final ImageView ivArtificialAnimation6;

    /**
     * Position 26. If the view under this id is not an ImageView, bind() stops with
     * ClassCastException, not with the missing-view NullPointerException.
     */
    @NonNull
    public final ImageView ivArtificialAnimation7;

    /**
     * Position 27. A missing view at any earlier position means this one is never checked, so one
     * missing view hides any others further down.
     */
    @NonNull
    public final ImageView ivArtificialAnimation8;

    /**
     * Position 28. It is reached only after the 27 lookups before it have all returned non-null.
     */
    @NonNull
    public final ImageView ivArtificialAnimation9;

    /**
     * Position 29. Its id comes from DranoLorApiConstants.ivArtificialAnimation10, not from R.id,
     * so the layout must contain a view with whatever id that constant holds.
     */
    @NonNull
    public final ImageView ivArtificialAnimation10;

    /**
     * Position 30. The search goes through the whole tree below the root, so this view may sit at
     * any depth, not only as a direct child.
     */
    @NonNull
    public final ImageView ivArtificialAnimation11;

    /**
     * Position 31. Like every required field it is non-null once bind() returns, so callers need
     * no null check before using it.
     */
    @NonNull
    public final ImageView ivArtificialAnimation12;

    /**
     * Position 32. If two views in the tree share this id, the first one the search meets is the
     * one stored.
     */
    @NonNull
    public final ImageView ivArtificialAnimation13;

    /**
     * Position 33. It is stored at the matching slot of the constructor's parameter list, which
     * follows bind()'s lookup order one for one.
     */
    @NonNull
    public final ImageView ivArtificialAnimation14;

    /**
     * Position 34. If it is absent, the thrown message names the resource entry of this constant.
     */
    @NonNull
    public final ImageView ivArtificialAnimation15;

    /**
     * Position 35. Its place in the argument sequence decides which field it fills; how the
     * constructor's parameter list is split across lines does not.
     */
    @NonNull
    public final ImageView ivArtificialAnimation16;

    /**
     * Position 36. Removing this member means editing four places that must stay in step: the
     * declaration, the parameter, the lookup block with its closing brace, and the constructor
     * argument.
     */
    @NonNull
    public final ImageView ivArtificialAnimation17;

    /**
     * Position 37. The declared type is ImageView, so callers get only ImageView methods unless
     * they cast it themselves.
     */
    @NonNull
    public final ImageView ivArtificialAnimation18;

    /**
     * Position 38. If this lookup fails, i holds DranoLorApiConstants.ivArtificialAnimation19 when
     * control reaches the error path.
     */
    @NonNull
    public final ImageView ivArtificialAnimation19;

    /**
     * Position 39. bind() does one tree search for each required view, so this lookup walks the
     * children until it finds a match or runs out.
     */
    @NonNull
    public final ImageView ivArtificialAnimation20;

    /**
     * Position 40. The constructor called from bind() is the only code shown that gives this field
     * a value.
     */
    @NonNull
    public final ImageView ivArtificialAnimation21;

    /**
     * Position 41. The local variable of the same name in bind() exists only inside its if block.
     * The constructor call can use it only because that call sits inside every block.
     */
    @NonNull
    public final ImageView ivArtificialAnimation22;

    /**
     * Position 42. Reaching this lookup means positions 1 to 41 were all found.
     */
    @NonNull
    public final ImageView ivArtificialAnimation23;

    /**
     * Position 43. With ivArtificialAnimation25 and 26 it closes the run, after which bind() turns
     * to the state layout types.
     */
    @NonNull
    public final ImageView ivArtificialAnimation24;

    /**
     * Position 44. If a layout lacks only this view, bind() makes 43 successful searches and then
     * throws with a message naming this id.
     */
    @NonNull
    public final ImageView ivArtificialAnimation25;

    /**
     * Position 45, the last ImageView of the run and the highest number. The next lookup, llAdmin,
     * is the first of the state layout types.
     */
    @NonNull
    public final ImageView ivArtificialAnimation26;

    /**
     * Position 46. It is a StateLinearLayout from the uikit package and is cast to that type at
     * lookup, so a view of an unrelated type under this id fails the cast.
     */
    @NonNull
    public final StateLinearLayout llAdmin;

    /**
     * Position 47. Despite the ll prefix it is declared StateConstraintLayout, and bind() casts to
     * that type.
     */
    @NonNull
    public final StateConstraintLayout llMale1;

    /**
     * Position 48, also a StateConstraintLayout. It is separate from the optional
     * stateConstraintLayout1 and stateConstraintLayout2, which may stay null.
     */
    @NonNull
    public final StateConstraintLayout llMale2;

    /**
     * Position 49, a StateLinearLayout like llAdmin. Its type therefore differs from that of
     * llMale1 and llMale2.
     */
    @NonNull
    public final StateLinearLayout llFemale1;

    /**
     * Position 50. The three llFemale layouts are looked up back to back at positions 49 to 51.
     */
    @NonNull
    public final StateLinearLayout llFemale2;

    /**
     * Position 51. It is the last of the llFemale group before the wait-status layouts begin.
     */
    @NonNull
    public final StateLinearLayout llFemale3;

    /**
     * Position 52, declared as a plain LinearLayout. Any LinearLayout subclass under the id passes
     * the cast.
     */
    @NonNull
    public final LinearLayout llMaleWaitStatus1;

    /**
     * Position 53. The male wait-status numbers present are 1, 2, 3 and 5, with no 4, and their
     * lookups are interleaved with the female ones.
     */
    @NonNull
    public final LinearLayout llMaleWaitStatus2;

    /**
     * Position 54. The next lookup is llFemaleWaitStatus2, not llMaleWaitStatus5, so this
     * interleaving decides which id is reported when several wait-status views are missing.
     */
    @NonNull
    public final LinearLayout llMaleWaitStatus3;

    /**
     * Position 55. It is the only wait-status member typed StateLinearLayout; the others are plain
     * LinearLayout.
     */
    @NonNull
    public final StateLinearLayout llFemaleWaitStatus2;

    /**
     * Position 56, the highest male wait-status number. There is no llMaleWaitStatus4 anywhere in
     * this class.
     */
    @NonNull
    public final LinearLayout llMaleWaitStatus5;

    /**
     * Position 57. It is found after llFemaleWaitStatus2, so the female group is not looked up in
     * numeric order.
     */
    @NonNull
    public final LinearLayout llFemaleWaitStatus1;

    /**
     * Position 58. The female wait-status numbers present are 1, 2 and 4, with no 3.
     */
    @NonNull
    public final LinearLayout llFemaleWaitStatus4;

    /**
     * Position 59, a UiKitSVGAImageView, the same type as ivAdmin, ivAdminAnimation2 and the three
     * ivMaleAnimation views.
     */
    @NonNull
    public final UiKitSVGAImageView marryAdminCarAnimation;

    /**
     * Position 60, a plain ImageView looked up right after the car animation.
     */
    @NonNull
    public final ImageView marryAdminEffectBg;

    /**
     * Position 61. It closes the three marryAdmin lookups before the halo frames.
     */
    @NonNull
    public final ImageView marryAdminEffectHeaderBg;

    /**
     * Position 62, a FrameLayout. It is a different member and type from the ImageView ivAdminHalo
     * at position 20.
     */
    @NonNull
    public final FrameLayout flAdminHalo;

    /**
     * Position 63. It is the only flMaleHalo member: it is numbered 2 and there is no 1.
     */
    @NonNull
    public final FrameLayout flMaleHalo2;

    /**
     * Position 64, a PublicLiveIntimacyConnectView of the same type as intimacyFemaleLeft.
     */
    @NonNull
    public final PublicLiveIntimacyConnectView intimacyMaleLeft;

    /**
     * Position 65, looked up right after intimacyMaleLeft. Both must be found, or bind() throws
     * naming the first one missing.
     */
    @NonNull
    public final PublicLiveIntimacyConnectView intimacyMaleRight;

    /**
     * Position 66, a UiKitSVGAImageView. It is separate from the optional svgaImageView1 to 6 of
     * the same type.
     */
    @NonNull
    public final UiKitSVGAImageView ivMaleAnimation1;

    /**
     * Position 67. The three ivMaleAnimation views are found one after another at positions 66 to
     * 68.
     */
    @NonNull
    public final UiKitSVGAImageView ivMaleAnimation2;

    /**
     * Position 68. ivAdminAnimation2 at position 70 shares its type, so those two could be swapped
     * in the constructor call without a compile error.
     */
    @NonNull
    public final UiKitSVGAImageView ivMaleAnimation3;

    /**
     * Position 69, a required PublicLiveMicSvgaExpressionView. The optional svgaExpressionView1 to
     * 3 of the same type may be null.
     */
    @NonNull
    public final PublicLiveMicSvgaExpressionView svgaExpressionView;

    /**
     * Position 70, a UiKitSVGAImageView numbered 2. There is no ivAdminAnimation1 member.
     */
    @NonNull
    public final UiKitSVGAImageView ivAdminAnimation2;

    /**
     * Position 71, the second of the three required PublicLiveMicSvgaExpressionView members.
     */
    @NonNull
    public final PublicLiveMicSvgaExpressionView svgaExpressionAdmin2;

    /**
     * Position 72, the third and last required expression view.
     */
    @NonNull
    public final PublicLiveMicSvgaExpressionView svgaExpressionMale2;

    /**
     * Position 73. The textMarryCar lookups run in the order 2, 3, 1, so when all three are
     * missing the message names textMarryCar2.
     */
    @NonNull
    public final TextView textMarryCar2;

    /**
     * Position 74, checked only by a cast to TextView.
     */
    @NonNull
    public final TextView textMarryCar3;

    /**
     * Position 75, looked up last in its group despite its number. It is separate from tvMarryCar2
     * at position 94.
     */
    @NonNull
    public final TextView textMarryCar1;

    /**
     * Position 76, a plain TextView and the first of the admin text views.
     */
    @NonNull
    public final TextView tvAdminExpressionText;

    /**
     * Position 77. It is a plain TextView, whereas tvFemaleNickName, tvMale1NickName and
     * tvMaleNickName1, 2 and 4 are StateTextView.
     */
    @NonNull
    public final TextView tvAdminNickName;

    /**
     * Position 78. It is the last admin text view before tvAntiCheat.
     */
    @NonNull
    public final TextView tvAdminSongName;

    /**
     * Position 79. It has no side prefix and is separate from tvMaleAntiCheat1 to 3 and from
     * tvFemaleAntiCheat.
     */
    @NonNull
    public final TextView tvAntiCheat;

    /**
     * Position 80, a plain TextView looked up between tvAntiCheat and tvFemaleExpressionText.
     */
    @NonNull
    public final TextView tvExpressText;

    /**
     * Position 81. It is the last plain TextView before the first StateTextView cast in bind().
     */
    @NonNull
    public final TextView tvFemaleExpressionText;

    /**
     * Position 82, a StateTextView. A plain TextView under this id would fail the cast in bind().
     */
    @NonNull
    public final StateTextView tvFemaleNickName;

    /**
     * Position 83, a StateTextView with the digit before NickName. It is a different member and
     * lookup from tvMaleNickName1 at position 92.
     */
    @NonNull
    public final StateTextView tvMale1NickName;

    /**
     * Position 84. It opens the five song-name TextViews at positions 84 to 88.
     */
    @NonNull
    public final TextView tvMale1SongName;

    /**
     * Position 85, looked up only after tvMale1SongName has been found.
     */
    @NonNull
    public final TextView tvMale2SongName;

    /**
     * Position 86, the middle of the five song-name lookups.
     */
    @NonNull
    public final TextView tvMale3SongName;

    /**
     * Position 87. There are exactly five tvMaleNSongName members, numbered 1 to 5 without a gap.
     */
    @NonNull
    public final TextView tvMale4SongName;

    /**
     * Position 88, the last male song-name view before the anti-cheat group.
     */
    @NonNull
    public final TextView tvMale5SongName;

    /**
     * Position 89. The three tvMaleAntiCheat views sit at positions 89 to 91.
     */
    @NonNull
    public final TextView tvMaleAntiCheat1;

    /**
     * Position 90. If this view is missing, tvMaleAntiCheat3 and everything after it go unchecked.
     */
    @NonNull
    public final TextView tvMaleAntiCheat2;

    /**
     * Position 91, the last of the male anti-cheat views.
     */
    @NonNull
    public final TextView tvMaleAntiCheat3;

    /**
     * Position 92, a StateTextView. It is a separate member from tvMale1NickName at position 83.
     */
    @NonNull
    public final StateTextView tvMaleNickName1;

    /**
     * Position 93, a plain TextView. It is looked up before tvMaleNickName2, so the nickname
     * lookups are not in numeric order.
     */
    @NonNull
    public final TextView tvMaleNickName3;

    /**
     * Position 94. It sits between the nickname lookups and is separate from textMarryCar2 at
     * position 73.
     */
    @NonNull
    public final TextView tvMarryCar2;

    /**
     * Position 95, a StateTextView like tvMaleNickName1 and tvMaleNickName4.
     */
    @NonNull
    public final StateTextView tvMaleNickName2;

    /**
     * Position 96, the last StateTextView among the tvMaleNickName members; numbers 3 and 5 to 8
     * are plain TextView.
     */
    @NonNull
    public final StateTextView tvMaleNickName4;

    /**
     * Position 97. The remaining nickname lookups run in the order 6, 8, 5, 7.
     */
    @NonNull
    public final TextView tvMaleNickName6;

    /**
     * Position 98. It is found before tvMaleNickName5 and tvMaleNickName7 despite its higher
     * number.
     */
    @NonNull
    public final TextView tvMaleNickName8;

    /**
     * Position 99, a plain TextView looked up after number 8.
     */
    @NonNull
    public final TextView tvMaleNickName5;

    /**
     * Position 100, the last nickname lookup.
     */
    @NonNull
    public final TextView tvMaleNickName7;

    /**
     * Position 101. It opens the final four female text views.
     */
    @NonNull
    public final TextView tvFemaleSongName;

    /**
     * Position 102. It is separate from tvAntiCheat and from the three tvMaleAntiCheat views.
     */
    @NonNull
    public final TextView tvFemaleAntiCheat;

    /**
     * Position 103, a plain TextView.
     */
    @NonNull
    public final TextView tvFemaleToastInfo;

    /**
     * Position 104, the last TextView lookup before the red package view.
     */
    @NonNull
    public final TextView tvFemaleWaitDesc;

    /**
     * Position 105, the last required lookup; only when it succeeds does bind() construct the
     * object. It has the same type as the optional redPackageProgressView, which is a separate
     * member.
     */
    @NonNull
    public final PublicLiveMaleRedPackageProgressView viewRedPackageRain;

    public PublicLiveThreeMicContainerBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull FrameLayout flAdmin, @NonNull PublicLiveMicAvatarView micAvatarItem1,
                                              @NonNull PublicLiveMicAvatarView micAvatarItem2, @NonNull PublicLiveMicAvatarView micAvatarItem3,
                                              @NonNull ConstraintLayout clMale2, @NonNull ConstraintLayout clMale3,
                                              @NonNull UiKitSVGAImageView ivAdmin, @NonNull ImageView ivAdminNobleStar, @NonNull ImageView ivAdminStarLight,
                                              @NonNull FrameLayout flMaleAvatar1, @NonNull FrameLayout flMaleAvatar2, @NonNull FrameLayout flMaleAvatar3,
                                              @NonNull FrameLayout flMaleAvatar4, @NonNull FrameLayout flMaleAvatar5,
                                              @NonNull PublicLiveIntimacyConnectView intimacyFemaleLeft, @NonNull FrameLayout flFemaleAvatar,
                                              @NonNull PublicLiveMicItemView ivFemale, @NonNull PublicLiveMicItemView ivMale1,
                                              @NonNull PublicLiveMicItemView ivMale2, @NonNull ImageView ivAdminHalo, @NonNull ImageView ivArtificialAnimation1,
                                              @NonNull ImageView ivArtificialAnimation2,
                                              @NonNull ImageView ivArtificialAnimation4, @NonNull ImageView ivArtificialAnimation5, @NonNull ImageView ivArtificialAnimation6,
                                              @NonNull ImageView ivArtificialAnimation7, @NonNull ImageView ivArtificialAnimation8, @NonNull ImageView ivArtificialAnimation9,
                                              @NonNull ImageView ivArtificialAnimation10, @NonNull ImageView ivArtificialAnimation11, @NonNull ImageView ivArtificialAnimation12,
                                              @NonNull ImageView ivArtificialAnimation13, @NonNull ImageView ivArtificialAnimation14, @NonNull ImageView ivArtificialAnimation15,
                                              @NonNull ImageView ivArtificialAnimation16,
                                              @NonNull ImageView ivArtificialAnimation17, @NonNull ImageView ivArtificialAnimation18, @NonNull ImageView ivArtificialAnimation19,
                                              @NonNull ImageView ivArtificialAnimation20, @NonNull ImageView ivArtificialAnimation21, @NonNull ImageView ivArtificialAnimation22,
                                              @NonNull ImageView ivArtificialAnimation23, @NonNull ImageView ivArtificialAnimation24, @NonNull ImageView ivArtificialAnimation25,
                                              @NonNull ImageView ivArtificialAnimation26,
                                              @NonNull StateLinearLayout llAdmin,
                                              @NonNull StateConstraintLayout llMale1, @NonNull StateConstraintLayout llMale2,
                                              @NonNull StateLinearLayout llFemale1, @NonNull StateLinearLayout llFemale2,
                                              @NonNull StateLinearLayout llFemale3,
                                              @NonNull LinearLayout llMaleWaitStatus1, @NonNull LinearLayout llMaleWaitStatus2, @NonNull LinearLayout llMaleWaitStatus3,
                                              @NonNull StateLinearLayout llFemaleWaitStatus2,
                                              @NonNull LinearLayout llMaleWaitStatus5, @NonNull LinearLayout llFemaleWaitStatus1,
                                              @NonNull LinearLayout llFemaleWaitStatus4,
                                              @NonNull UiKitSVGAImageView marryAdminCarAnimation, @NonNull ImageView marryAdminEffectBg, @NonNull ImageView marryAdminEffectHeaderBg,
                                              @NonNull FrameLayout flAdminHalo, @NonNull FrameLayout flMaleHalo2,
                                              @NonNull PublicLiveIntimacyConnectView intimacyMaleLeft,
                                              @NonNull PublicLiveIntimacyConnectView intimacyMaleRight, @NonNull UiKitSVGAImageView ivMaleAnimation1,
                                              @NonNull UiKitSVGAImageView ivMaleAnimation2, @NonNull UiKitSVGAImageView ivMaleAnimation3,
                                              @NonNull PublicLiveMicSvgaExpressionView svgaExpressionView, @NonNull UiKitSVGAImageView ivAdminAnimation2,
                                              @NonNull PublicLiveMicSvgaExpressionView svgaExpressionAdmin2,
                                              @NonNull PublicLiveMicSvgaExpressionView svgaExpressionMale2,
                                              @NonNull TextView textMarryCar2, @NonNull TextView textMarryCar3, @NonNull TextView textMarryCar1,
                                              @NonNull TextView tvAdminExpressionText, @NonNull TextView tvAdminNickName, @NonNull TextView tvAdminSongName,
                                              @NonNull TextView tvAntiCheat,
                                              @NonNull TextView tvExpressText, @NonNull TextView tvFemaleExpressionText,
                                              @NonNull StateTextView tvFemaleNickName, @NonNull StateTextView tvMale1NickName, @NonNull TextView tvMale1SongName,
                                              @NonNull TextView tvMale2SongName, @NonNull TextView tvMale3SongName, @NonNull TextView tvMale4SongName,
                                              @NonNull TextView tvMale5SongName, @NonNull TextView tvMaleAntiCheat1, @NonNull TextView tvMaleAntiCheat2,
                                              @NonNull TextView tvMaleAntiCheat3,
                                              @NonNull StateTextView tvMaleNickName1, @NonNull TextView tvMaleNickName3, @NonNull TextView tvMarryCar2,
                                              @NonNull StateTextView tvMaleNickName2, @NonNull StateTextView tvMaleNickName4,
                                              @NonNull TextView tvMaleNickName6, @NonNull TextView tvMaleNickName8, @NonNull TextView tvMaleNickName5,
                                              @NonNull TextView tvMaleNickName7, @NonNull TextView tvFemaleSongName, @NonNull TextView tvFemaleAntiCheat,
                                              @NonNull TextView tvFemaleToastInfo, @NonNull TextView tvFemaleWaitDesc,
                                              @NonNull PublicLiveMaleRedPackageProgressView viewRedPackageRain) {
        // The root is stored first. It is the view passed to bind(), already cast to
        // ConstraintLayout.
        this.rootView = rootView;
        // From here the assignments follow the parameter order, which is also bind()'s lookup
        // order, one field per argument.
        this.flAdmin = flAdmin;
        this.micAvatarItem1 = micAvatarItem1;
        this.micAvatarItem2 = micAvatarItem2;
        this.micAvatarItem3 = micAvatarItem3;
        this.clMale2 = clMale2;
        this.clMale3 = clMale3;
        this.ivAdmin = ivAdmin;
        this.ivAdminNobleStar = ivAdminNobleStar;
        this.ivAdminStarLight = ivAdminStarLight;
        this.flMaleAvatar1 = flMaleAvatar1;
        this.flMaleAvatar2 = flMaleAvatar2;
        this.flMaleAvatar3 = flMaleAvatar3;
        this.flMaleAvatar4 = flMaleAvatar4;
        this.flMaleAvatar5 = flMaleAvatar5;
        this.intimacyFemaleLeft = intimacyFemaleLeft;
        this.flFemaleAvatar = flFemaleAvatar;
        this.ivFemale = ivFemale;
        this.ivMale1 = ivMale1;
        this.ivMale2 = ivMale2;
        this.ivAdminHalo = ivAdminHalo;
        this.ivArtificialAnimation1 = ivArtificialAnimation1;
        this.ivArtificialAnimation2 = ivArtificialAnimation2;
        // The assignments jump from ivArtificialAnimation2 to 4, in step with the field list, the
        // parameters and the lookups.
        this.ivArtificialAnimation4 = ivArtificialAnimation4;
        this.ivArtificialAnimation5 = ivArtificialAnimation5;
        this.ivArtificialAnimation6 = ivArtificialAnimation6;
        this.ivArtificialAnimation7 = ivArtificialAnimation7;
        this.ivArtificialAnimation8 = ivArtificialAnimation8;
        this.ivArtificialAnimation9 = ivArtificialAnimation9;
        this.ivArtificialAnimation10 = ivArtificialAnimation10;
        this.ivArtificialAnimation11 = ivArtificialAnimation11;
        this.ivArtificialAnimation12 = ivArtificialAnimation12;
        this.ivArtificialAnimation13 = ivArtificialAnimation13;
        this.ivArtificialAnimation14 = ivArtificialAnimation14;
        this.ivArtificialAnimation15 = ivArtificialAnimation15;
        this.ivArtificialAnimation16 = ivArtificialAnimation16;
        this.ivArtificialAnimation17 = ivArtificialAnimation17;
        this.ivArtificialAnimation18 = ivArtificialAnimation18;
        this.ivArtificialAnimation19 = ivArtificialAnimation19;
        this.ivArtificialAnimation20 = ivArtificialAnimation20;
        this.ivArtificialAnimation21 = ivArtificialAnimation21;
        this.ivArtificialAnimation22 = ivArtificialAnimation22;
        this.ivArtificialAnimation23 = ivArtificialAnimation23;
        this.ivArtificialAnimation24 = ivArtificialAnimation24;
        this.ivArtificialAnimation25 = ivArtificialAnimation25;
        this.ivArtificialAnimation26 = ivArtificialAnimation26;
        // llAdmin starts the state layout assignments; from here the field types switch between
        // StateLinearLayout, StateConstraintLayout and LinearLayout.
        this.llAdmin = llAdmin;
        this.llMale1 = llMale1;
        this.llMale2 = llMale2;
        this.llFemale1 = llFemale1;
        this.llFemale2 = llFemale2;
        this.llFemale3 = llFemale3;
        this.llMaleWaitStatus1 = llMaleWaitStatus1;
        this.llMaleWaitStatus2 = llMaleWaitStatus2;
        this.llMaleWaitStatus3 = llMaleWaitStatus3;
        this.llFemaleWaitStatus2 = llFemaleWaitStatus2;
        this.llMaleWaitStatus5 = llMaleWaitStatus5;
        this.llFemaleWaitStatus1 = llFemaleWaitStatus1;
        this.llFemaleWaitStatus4 = llFemaleWaitStatus4;
        this.marryAdminCarAnimation = marryAdminCarAnimation;
        this.marryAdminEffectBg = marryAdminEffectBg;
        this.marryAdminEffectHeaderBg = marryAdminEffectHeaderBg;
        this.flAdminHalo = flAdminHalo;
        this.flMaleHalo2 = flMaleHalo2;
        this.intimacyMaleLeft = intimacyMaleLeft;
        this.intimacyMaleRight = intimacyMaleRight;
        this.ivMaleAnimation1 = ivMaleAnimation1;
        this.ivMaleAnimation2 = ivMaleAnimation2;
        this.ivMaleAnimation3 = ivMaleAnimation3;
        this.svgaExpressionView = svgaExpressionView;
        this.ivAdminAnimation2 = ivAdminAnimation2;
        this.svgaExpressionAdmin2 = svgaExpressionAdmin2;
        this.svgaExpressionMale2 = svgaExpressionMale2;
        this.textMarryCar2 = textMarryCar2;
        this.textMarryCar3 = textMarryCar3;
        this.textMarryCar1 = textMarryCar1;
        this.tvAdminExpressionText = tvAdminExpressionText;
        this.tvAdminNickName = tvAdminNickName;
        this.tvAdminSongName = tvAdminSongName;
        this.tvAntiCheat = tvAntiCheat;
        this.tvExpressText = tvExpressText;
        this.tvFemaleExpressionText = tvFemaleExpressionText;
        // tvFemaleNickName is the first StateTextView stored, in line with its lookup position 82.
        this.tvFemaleNickName = tvFemaleNickName;
        this.tvMale1NickName = tvMale1NickName;
        this.tvMale1SongName = tvMale1SongName;
        this.tvMale2SongName = tvMale2SongName;
        this.tvMale3SongName = tvMale3SongName;
        this.tvMale4SongName = tvMale4SongName;
        this.tvMale5SongName = tvMale5SongName;
        this.tvMaleAntiCheat1 = tvMaleAntiCheat1;
        this.tvMaleAntiCheat2 = tvMaleAntiCheat2;
        this.tvMaleAntiCheat3 = tvMaleAntiCheat3;
        this.tvMaleNickName1 = tvMaleNickName1;
        this.tvMaleNickName3 = tvMaleNickName3;
        this.tvMarryCar2 = tvMarryCar2;
        this.tvMaleNickName2 = tvMaleNickName2;
        this.tvMaleNickName4 = tvMaleNickName4;
        this.tvMaleNickName6 = tvMaleNickName6;
        this.tvMaleNickName8 = tvMaleNickName8;
        this.tvMaleNickName5 = tvMaleNickName5;
        this.tvMaleNickName7 = tvMaleNickName7;
        this.tvFemaleSongName = tvFemaleSongName;
        this.tvFemaleAntiCheat = tvFemaleAntiCheat;
        this.tvFemaleToastInfo = tvFemaleToastInfo;
        this.tvFemaleWaitDesc = tvFemaleWaitDesc;
        // Last assignment. After it, every required field is set and every optional field is still
        // null.
        this.viewRedPackageRain = viewRedPackageRain;
    }

    /** Looked up by bind(); null when the layout lacks the view. */
    public View findFemaleBackground;

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout frameLayout1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout frameLayout2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout frameLayout3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout frameLayout4;

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout frameLayout5;

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout frameLayout6;

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout frameLayout7;

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout frameLayout8;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView10;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView11;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView12;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView13;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView14;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView15;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView16;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView17;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView18;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView19;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView20;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView21;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView22;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView23;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView24;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView25;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView26;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView27;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView29;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView30;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView4;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView5;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView6;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView7;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView8;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView9;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveIntimacyConnectView intimacyConnectView1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveIntimacyConnectView intimacyConnectView2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveIntimacyConnectView intimacyConnectView3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public LinearLayout linearLayout1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public LinearLayout linearLayout2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public LinearLayout linearLayout3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public LinearLayout linearLayout5;

    /** Looked up by bind(); null when the layout lacks the view. */
    public LinearLayout linearLayout6;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicAvatarView micAvatarView1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicAvatarView micAvatarView2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicAvatarView micAvatarView3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicItemView micItemView1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicItemView micItemView2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicItemView micItemView3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public View micPlaceholder;

    /** Looked up by bind(); null when the layout lacks the view. */
    public UiKitSVGAImageView onMicGuide;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMaleRedPackageProgressView redPackageProgressView;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateConstraintLayout stateConstraintLayout1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateConstraintLayout stateConstraintLayout2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateLinearLayout stateLinearLayout1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateLinearLayout stateLinearLayout2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateLinearLayout stateLinearLayout3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateLinearLayout stateLinearLayout4;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateLinearLayout stateLinearLayout5;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateTextView stateTextView1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateTextView stateTextView2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateTextView stateTextView3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateTextView stateTextView4;

    /** Looked up by bind(); null when the layout lacks the view. */
    public StateTextView stateTextView5;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicSvgaExpressionView svgaExpressionView1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicSvgaExpressionView svgaExpressionView2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public PublicLiveMicSvgaExpressionView svgaExpressionView3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public UiKitSVGAImageView svgaImageView1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public UiKitSVGAImageView svgaImageView2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public UiKitSVGAImageView svgaImageView3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public UiKitSVGAImageView svgaImageView4;

    /** Looked up by bind(); null when the layout lacks the view. */
    public UiKitSVGAImageView svgaImageView5;

    /** Looked up by bind(); null when the layout lacks the view. */
    public UiKitSVGAImageView svgaImageView6;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView1;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView10;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView11;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView12;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView13;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView16;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView17;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView18;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView19;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView20;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView21;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView22;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView23;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView24;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView25;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView3;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView4;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView5;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView6;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView7;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView8;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView9;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView tvGuestPoint;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView tvOnMicGuideDesc;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView tvOnMicGuideTitle;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ConstraintLayout constraintLayout2;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView guestRewardTimeText;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView imageView28;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView26;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView textView27;

    // Looks up every required child in turn; the id of the first one missing is reported.
    @NonNull
    public static PublicLiveThreeMicContainerBinding bind(@NonNull View view) {
        // i is declared once and reassigned before every lookup. Whichever check fails, i still
        // holds that lookup's id when control falls through to the error path after the blocks.
        int i = DranoLorApiConstants.flAdmin;
        // findChildViewById searches below the given root. If the view passed in is not a
        // ViewGroup, it has no children, the search yields null, and bind() fails on this first
        // id.
        FrameLayout flAdmin = (FrameLayout) ViewBindings.findChildViewById(view, i);
        // Each required lookup opens a nested block. A null here skips every remaining lookup and
        // the constructor call, and control falls straight through to the exception.
        if (flAdmin != null) {
            // Once flAdmin has been found, i is reused for the next id. The previous id is no
            // longer needed, because that lookup already succeeded.
            i = DranoLorApiConstants.micAvatarItem1;
            PublicLiveMicAvatarView micAvatarItem1 = (PublicLiveMicAvatarView) ViewBindings.findChildViewById(view, i);
            if (micAvatarItem1 != null) {
                i = DranoLorApiConstants.micAvatarItem2;
                PublicLiveMicAvatarView micAvatarItem2 = (PublicLiveMicAvatarView) ViewBindings.findChildViewById(view, i);
                if (micAvatarItem2 != null) {
                    i = DranoLorApiConstants.micAvatarItem3;
                    PublicLiveMicAvatarView micAvatarItem3 = (PublicLiveMicAvatarView) ViewBindings.findChildViewById(view, i);
                    if (micAvatarItem3 != null) {
                        // Example: a tree that has flAdmin and the three micAvatarItems but no
                        // clMale2 passes four checks, fails here, and reaches the throw with i set
                        // to this constant.
                        i = DranoLorApiConstants.clMale2;
                        ConstraintLayout clMale2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (clMale2 != null) {
                            i = DranoLorApiConstants.clMale3;
                            ConstraintLayout clMale3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (clMale3 != null) {
                                // The cast on the next line is to UiKitSVGAImageView, so this id
                                // must resolve to that type or a subclass of it.
                                i = DranoLorApiConstants.ivAdmin;
                                UiKitSVGAImageView ivAdmin = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                                if (ivAdmin != null) {
                                    i = DranoLorApiConstants.ivAdminNobleStar;
                                    ImageView ivAdminNobleStar = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (ivAdminNobleStar != null) {
                                        i = DranoLorApiConstants.ivAdminStarLight;
                                        ImageView ivAdminStarLight = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (ivAdminStarLight != null) {
                                            // The five flMaleAvatar lookups follow, each cast to
                                            // FrameLayout.
                                            i = DranoLorApiConstants.flMaleAvatar1;
                                            FrameLayout flMaleAvatar1 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                            if (flMaleAvatar1 != null) {
                                                i = DranoLorApiConstants.flMaleAvatar2;
                                                FrameLayout flMaleAvatar2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                if (flMaleAvatar2 != null) {
                                                    i = DranoLorApiConstants.flMaleAvatar3;
                                                    FrameLayout flMaleAvatar3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                    if (flMaleAvatar3 != null) {
                                                        i = DranoLorApiConstants.flMaleAvatar4;
                                                        FrameLayout flMaleAvatar4 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (flMaleAvatar4 != null) {
                                                            i = DranoLorApiConstants.flMaleAvatar5;
                                                            FrameLayout flMaleAvatar5 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                            if (flMaleAvatar5 != null) {
                                                                // The result is cast to
                                                                // PublicLiveIntimacyConnectView. A view of another
                                                                // type under this id throws ClassCastException here,
                                                                // before the null check runs.
                                                                i = DranoLorApiConstants.intimacyFemaleLeft;
                                                                PublicLiveIntimacyConnectView intimacyFemaleLeft = (PublicLiveIntimacyConnectView) ViewBindings.findChildViewById(view, i);
                                                                if (intimacyFemaleLeft != null) {
                                                                    i = DranoLorApiConstants.flFemaleAvatar;
                                                                    FrameLayout flFemaleAvatar = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (flFemaleAvatar != null) {
                                                                        // ivFemale, ivMale1 and ivMale2 are cast to
                                                                        // PublicLiveMicItemView, not to ImageView.
                                                                        i = DranoLorApiConstants.ivFemale;
                                                                        PublicLiveMicItemView ivFemale = (PublicLiveMicItemView) ViewBindings.findChildViewById(view, i);
                                                                        if (ivFemale != null) {
                                                                            i = DranoLorApiConstants.ivMale1;
                                                                            PublicLiveMicItemView ivMale1 = (PublicLiveMicItemView) ViewBindings.findChildViewById(view, i);
                                                                            if (ivMale1 != null) {
                                                                                i = DranoLorApiConstants.ivMale2;
                                                                                PublicLiveMicItemView ivMale2 = (PublicLiveMicItemView) ViewBindings.findChildViewById(view, i);
                                                                                if (ivMale2 != null) {
                                                                                    i = DranoLorApiConstants.ivAdminHalo;
                                                                                    ImageView ivAdminHalo = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    if (ivAdminHalo != null) {
                                                                                        // Start of the ivArtificialAnimation run: 25
                                                                                        // consecutive ImageView lookups at positions 21 to
                                                                                        // 45.
                                                                                        i = DranoLorApiConstants.ivArtificialAnimation1;
                                                                                        ImageView ivArtificialAnimation1 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (ivArtificialAnimation1 != null) {
                                                                                            i = DranoLorApiConstants.ivArtificialAnimation2;
                                                                                            ImageView ivArtificialAnimation2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                            if (ivArtificialAnimation2 != null) {
                                                                                                // After ivArtificialAnimation2 the chain goes
                                                                                                // straight to 4; no id for a number 3 is ever looked
                                                                                                // up.
                                                                                                i = DranoLorApiConstants.ivArtificialAnimation4;
                                                                                                ImageView ivArtificialAnimation4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (ivArtificialAnimation4 != null) {
                                                                                                    i = DranoLorApiConstants.ivArtificialAnimation5;
                                                                                                    ImageView ivArtificialAnimation5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (ivArtificialAnimation5 != null) {
                                                                                                        i = DranoLorApiConstants.ivArtificialAnimation6;
                                                                                                        ImageView ivArtificialAnimation6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (ivArtificialAnimation6 != null) {
                                                                                                            i = DranoLorApiConstants.ivArtificialAnimation7;
                                                                                                            ImageView ivArtificialAnimation7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (ivArtificialAnimation7 != null) {
                                                                                                                i = DranoLorApiConstants.ivArtificialAnimation8;
                                                                                                                ImageView ivArtificialAnimation8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (ivArtificialAnimation8 != null) {
                                                                                                                    i = DranoLorApiConstants.ivArtificialAnimation9;
                                                                                                                    ImageView ivArtificialAnimation9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (ivArtificialAnimation9 != null) {
                                                                                                                        // Example: if ivArtificialAnimation10 is missing, i
                                                                                                                        // holds this constant, and the 76 lookups that would
                                                                                                                        // follow are never run.
                                                                                                                        i = DranoLorApiConstants.ivArtificialAnimation10;
                                                                                                                        ImageView ivArtificialAnimation10 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (ivArtificialAnimation10 != null) {
                                                                                                                            i = DranoLorApiConstants.ivArtificialAnimation11;
                                                                                                                            ImageView ivArtificialAnimation11 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (ivArtificialAnimation11 != null) {
                                                                                                                                i = DranoLorApiConstants.ivArtificialAnimation12;
                                                                                                                                ImageView ivArtificialAnimation12 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (ivArtificialAnimation12 != null) {
                                                                                                                                    i = DranoLorApiConstants.ivArtificialAnimation13;
                                                                                                                                    ImageView ivArtificialAnimation13 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (ivArtificialAnimation13 != null) {
                                                                                                                                        i = DranoLorApiConstants.ivArtificialAnimation14;
                                                                                                                                        ImageView ivArtificialAnimation14 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (ivArtificialAnimation14 != null) {
                                                                                                                                            i = DranoLorApiConstants.ivArtificialAnimation15;
                                                                                                                                            ImageView ivArtificialAnimation15 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (ivArtificialAnimation15 != null) {
                                                                                                                                                i = DranoLorApiConstants.ivArtificialAnimation16;
                                                                                                                                                ImageView ivArtificialAnimation16 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (ivArtificialAnimation16 != null) {
                                                                                                                                                    i = DranoLorApiConstants.ivArtificialAnimation17;
                                                                                                                                                    ImageView ivArtificialAnimation17 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (ivArtificialAnimation17 != null) {
                                                                                                                                                        i = DranoLorApiConstants.ivArtificialAnimation18;
                                                                                                                                                        ImageView ivArtificialAnimation18 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (ivArtificialAnimation18 != null) {
                                                                                                                                                            i = DranoLorApiConstants.ivArtificialAnimation19;
                                                                                                                                                            ImageView ivArtificialAnimation19 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (ivArtificialAnimation19 != null) {
                                                                                                                                                                i = DranoLorApiConstants.ivArtificialAnimation20;
                                                                                                                                                                ImageView ivArtificialAnimation20 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (ivArtificialAnimation20 != null) {
                                                                                                                                                                    i = DranoLorApiConstants.ivArtificialAnimation21;
                                                                                                                                                                    ImageView ivArtificialAnimation21 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (ivArtificialAnimation21 != null) {
                                                                                                                                                                        i = DranoLorApiConstants.ivArtificialAnimation22;
                                                                                                                                                                        ImageView ivArtificialAnimation22 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (ivArtificialAnimation22 != null) {
                                                                                                                                                                            i = DranoLorApiConstants.ivArtificialAnimation23;
                                                                                                                                                                            ImageView ivArtificialAnimation23 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (ivArtificialAnimation23 != null) {
                                                                                                                                                                                i = DranoLorApiConstants.ivArtificialAnimation24;
                                                                                                                                                                                ImageView ivArtificialAnimation24 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (ivArtificialAnimation24 != null) {
                                                                                                                                                                                    i = DranoLorApiConstants.ivArtificialAnimation25;
                                                                                                                                                                                    ImageView ivArtificialAnimation25 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    if (ivArtificialAnimation25 != null) {
                                                                                                                                                                                        // ivArtificialAnimation26 is the last ImageView of
                                                                                                                                                                                        // the run. If it is found, bind() moves on to the
                                                                                                                                                                                        // state layouts.
                                                                                                                                                                                        i = DranoLorApiConstants.ivArtificialAnimation26;
                                                                                                                                                                                        ImageView ivArtificialAnimation26 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        if (ivArtificialAnimation26 != null) {
                                                                                                                                                                                            // llAdmin is cast to StateLinearLayout. A view of an
                                                                                                                                                                                            // unrelated type under this id fails that cast.
                                                                                                                                                                                            i = DranoLorApiConstants.llAdmin;
                                                                                                                                                                                            StateLinearLayout llAdmin = (StateLinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                            if (llAdmin != null) {
                                                                                                                                                                                                // llMale1 and llMale2 are cast to
                                                                                                                                                                                                // StateConstraintLayout, so their ll prefix does not
                                                                                                                                                                                                // imply a LinearLayout type.
                                                                                                                                                                                                i = DranoLorApiConstants.llMale1;
                                                                                                                                                                                                StateConstraintLayout llMale1 = (StateConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                if (llMale1 != null) {
                                                                                                                                                                                                    i = DranoLorApiConstants.llMale2;
                                                                                                                                                                                                    StateConstraintLayout llMale2 = (StateConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                    if (llMale2 != null) {
                                                                                                                                                                                                        i = DranoLorApiConstants.llFemale1;
                                                                                                                                                                                                        StateLinearLayout llFemale1 = (StateLinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                        if (llFemale1 != null) {
                                                                                                                                                                                                            i = DranoLorApiConstants.llFemale2;
                                                                                                                                                                                                            StateLinearLayout llFemale2 = (StateLinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                            if (llFemale2 != null) {
                                                                                                                                                                                                                i = DranoLorApiConstants.llFemale3;
                                                                                                                                                                                                                StateLinearLayout llFemale3 = (StateLinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                if (llFemale3 != null) {
                                                                                                                                                                                                                    // The wait-status lookups run male 1, 2, 3, female
                                                                                                                                                                                                                    // 2, male 5, female 1, female 4. This order decides
                                                                                                                                                                                                                    // which id is named when several are missing.
                                                                                                                                                                                                                    i = DranoLorApiConstants.llMaleWaitStatus1;
                                                                                                                                                                                                                    LinearLayout llMaleWaitStatus1 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                    if (llMaleWaitStatus1 != null) {
                                                                                                                                                                                                                        i = DranoLorApiConstants.llMaleWaitStatus2;
                                                                                                                                                                                                                        LinearLayout llMaleWaitStatus2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                        if (llMaleWaitStatus2 != null) {
                                                                                                                                                                                                                            i = DranoLorApiConstants.llMaleWaitStatus3;
                                                                                                                                                                                                                            LinearLayout llMaleWaitStatus3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                            if (llMaleWaitStatus3 != null) {
                                                                                                                                                                                                                                // The cast here is to StateLinearLayout, unlike the
                                                                                                                                                                                                                                // plain LinearLayout casts of the wait-status
                                                                                                                                                                                                                                // lookups around it.
                                                                                                                                                                                                                                i = DranoLorApiConstants.llFemaleWaitStatus2;
                                                                                                                                                                                                                                StateLinearLayout llFemaleWaitStatus2 = (StateLinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                if (llFemaleWaitStatus2 != null) {
                                                                                                                                                                                                                                    i = DranoLorApiConstants.llMaleWaitStatus5;
                                                                                                                                                                                                                                    LinearLayout llMaleWaitStatus5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                    if (llMaleWaitStatus5 != null) {
                                                                                                                                                                                                                                        i = DranoLorApiConstants.llFemaleWaitStatus1;
                                                                                                                                                                                                                                        LinearLayout llFemaleWaitStatus1 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                        if (llFemaleWaitStatus1 != null) {
                                                                                                                                                                                                                                            i = DranoLorApiConstants.llFemaleWaitStatus4;
                                                                                                                                                                                                                                            LinearLayout llFemaleWaitStatus4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                            if (llFemaleWaitStatus4 != null) {
                                                                                                                                                                                                                                                // marryAdminCarAnimation is cast to
                                                                                                                                                                                                                                                // UiKitSVGAImageView; the two views after it are
                                                                                                                                                                                                                                                // plain ImageView.
                                                                                                                                                                                                                                                i = DranoLorApiConstants.marryAdminCarAnimation;
                                                                                                                                                                                                                                                UiKitSVGAImageView marryAdminCarAnimation = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                if (marryAdminCarAnimation != null) {
                                                                                                                                                                                                                                                    i = DranoLorApiConstants.marryAdminEffectBg;
                                                                                                                                                                                                                                                    ImageView marryAdminEffectBg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                    if (marryAdminEffectBg != null) {
                                                                                                                                                                                                                                                        i = DranoLorApiConstants.marryAdminEffectHeaderBg;
                                                                                                                                                                                                                                                        ImageView marryAdminEffectHeaderBg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                        if (marryAdminEffectHeaderBg != null) {
                                                                                                                                                                                                                                                            // flAdminHalo is cast to FrameLayout. It has a
                                                                                                                                                                                                                                                            // different id from the ImageView ivAdminHalo found
                                                                                                                                                                                                                                                            // at position 20.
                                                                                                                                                                                                                                                            i = DranoLorApiConstants.flAdminHalo;
                                                                                                                                                                                                                                                            FrameLayout flAdminHalo = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                            if (flAdminHalo != null) {
                                                                                                                                                                                                                                                                i = DranoLorApiConstants.flMaleHalo2;
                                                                                                                                                                                                                                                                FrameLayout flMaleHalo2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                if (flMaleHalo2 != null) {
                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.intimacyMaleLeft;
                                                                                                                                                                                                                                                                    PublicLiveIntimacyConnectView intimacyMaleLeft = (PublicLiveIntimacyConnectView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                    if (intimacyMaleLeft != null) {
                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.intimacyMaleRight;
                                                                                                                                                                                                                                                                        PublicLiveIntimacyConnectView intimacyMaleRight = (PublicLiveIntimacyConnectView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                        if (intimacyMaleRight != null) {
                                                                                                                                                                                                                                                                            // The three ivMaleAnimation lookups all cast to
                                                                                                                                                                                                                                                                            // UiKitSVGAImageView.
                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.ivMaleAnimation1;
                                                                                                                                                                                                                                                                            UiKitSVGAImageView ivMaleAnimation1 = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                            if (ivMaleAnimation1 != null) {
                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.ivMaleAnimation2;
                                                                                                                                                                                                                                                                                UiKitSVGAImageView ivMaleAnimation2 = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                if (ivMaleAnimation2 != null) {
                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.ivMaleAnimation3;
                                                                                                                                                                                                                                                                                    UiKitSVGAImageView ivMaleAnimation3 = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                    if (ivMaleAnimation3 != null) {
                                                                                                                                                                                                                                                                                        // svgaExpressionView, svgaExpressionAdmin2 and
                                                                                                                                                                                                                                                                                        // svgaExpressionMale2 are the required expression
                                                                                                                                                                                                                                                                                        // views, each cast to
                                                                                                                                                                                                                                                                                        // PublicLiveMicSvgaExpressionView.
                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.svgaExpressionView;
                                                                                                                                                                                                                                                                                        PublicLiveMicSvgaExpressionView svgaExpressionView = (PublicLiveMicSvgaExpressionView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                        if (svgaExpressionView != null) {
                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.ivAdminAnimation2;
                                                                                                                                                                                                                                                                                            UiKitSVGAImageView ivAdminAnimation2 = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                            if (ivAdminAnimation2 != null) {
                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.svgaExpressionAdmin2;
                                                                                                                                                                                                                                                                                                PublicLiveMicSvgaExpressionView svgaExpressionAdmin2 = (PublicLiveMicSvgaExpressionView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                if (svgaExpressionAdmin2 != null) {
                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.svgaExpressionMale2;
                                                                                                                                                                                                                                                                                                    PublicLiveMicSvgaExpressionView svgaExpressionMale2 = (PublicLiveMicSvgaExpressionView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                    if (svgaExpressionMale2 != null) {
                                                                                                                                                                                                                                                                                                        // The textMarryCar lookups run 2, 3, 1, so a tree
                                                                                                                                                                                                                                                                                                        // lacking all three fails here on textMarryCar2.
                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.textMarryCar2;
                                                                                                                                                                                                                                                                                                        TextView textMarryCar2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                        if (textMarryCar2 != null) {
                                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.textMarryCar3;
                                                                                                                                                                                                                                                                                                            TextView textMarryCar3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                            if (textMarryCar3 != null) {
                                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.textMarryCar1;
                                                                                                                                                                                                                                                                                                                TextView textMarryCar1 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                if (textMarryCar1 != null) {
                                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.tvAdminExpressionText;
                                                                                                                                                                                                                                                                                                                    TextView tvAdminExpressionText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                    if (tvAdminExpressionText != null) {
                                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.tvAdminNickName;
                                                                                                                                                                                                                                                                                                                        TextView tvAdminNickName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                        if (tvAdminNickName != null) {
                                                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.tvAdminSongName;
                                                                                                                                                                                                                                                                                                                            TextView tvAdminSongName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                            if (tvAdminSongName != null) {
                                                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.tvAntiCheat;
                                                                                                                                                                                                                                                                                                                                TextView tvAntiCheat = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                if (tvAntiCheat != null) {
                                                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.tvExpressText;
                                                                                                                                                                                                                                                                                                                                    TextView tvExpressText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                    if (tvExpressText != null) {
                                                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.tvFemaleExpressionText;
                                                                                                                                                                                                                                                                                                                                        TextView tvFemaleExpressionText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                        if (tvFemaleExpressionText != null) {
                                                                                                                                                                                                                                                                                                                                            // The first StateTextView cast in the chain; a plain
                                                                                                                                                                                                                                                                                                                                            // TextView found under this id fails it.
                                                                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.tvFemaleNickName;
                                                                                                                                                                                                                                                                                                                                            StateTextView tvFemaleNickName = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                            if (tvFemaleNickName != null) {
                                                                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.tvMale1NickName;
                                                                                                                                                                                                                                                                                                                                                StateTextView tvMale1NickName = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                if (tvMale1NickName != null) {
                                                                                                                                                                                                                                                                                                                                                    // The song-name lookups here run in numeric order
                                                                                                                                                                                                                                                                                                                                                    // from 1 to 5.
                                                                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.tvMale1SongName;
                                                                                                                                                                                                                                                                                                                                                    TextView tvMale1SongName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                    if (tvMale1SongName != null) {
                                                                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.tvMale2SongName;
                                                                                                                                                                                                                                                                                                                                                        TextView tvMale2SongName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                        if (tvMale2SongName != null) {
                                                                                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.tvMale3SongName;
                                                                                                                                                                                                                                                                                                                                                            TextView tvMale3SongName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                            if (tvMale3SongName != null) {
                                                                                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.tvMale4SongName;
                                                                                                                                                                                                                                                                                                                                                                TextView tvMale4SongName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                if (tvMale4SongName != null) {
                                                                                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.tvMale5SongName;
                                                                                                                                                                                                                                                                                                                                                                    TextView tvMale5SongName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                    if (tvMale5SongName != null) {
                                                                                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.tvMaleAntiCheat1;
                                                                                                                                                                                                                                                                                                                                                                        TextView tvMaleAntiCheat1 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                        if (tvMaleAntiCheat1 != null) {
                                                                                                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.tvMaleAntiCheat2;
                                                                                                                                                                                                                                                                                                                                                                            TextView tvMaleAntiCheat2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                            if (tvMaleAntiCheat2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.tvMaleAntiCheat3;
                                                                                                                                                                                                                                                                                                                                                                                TextView tvMaleAntiCheat3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                if (tvMaleAntiCheat3 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    // tvMaleNickName1 is a StateTextView. It is looked
                                                                                                                                                                                                                                                                                                                                                                                    // up by a different constant from tvMale1NickName at
                                                                                                                                                                                                                                                                                                                                                                                    // position 83.
                                                                                                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.tvMaleNickName1;
                                                                                                                                                                                                                                                                                                                                                                                    StateTextView tvMaleNickName1 = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                    if (tvMaleNickName1 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        // Nickname 3 is looked up before nickname 2, and
                                                                                                                                                                                                                                                                                                                                                                                        // tvMarryCar2 sits between them.
                                                                                                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.tvMaleNickName3;
                                                                                                                                                                                                                                                                                                                                                                                        TextView tvMaleNickName3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                        if (tvMaleNickName3 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.tvMarryCar2;
                                                                                                                                                                                                                                                                                                                                                                                            TextView tvMarryCar2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                            if (tvMarryCar2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.tvMaleNickName2;
                                                                                                                                                                                                                                                                                                                                                                                                StateTextView tvMaleNickName2 = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                if (tvMaleNickName2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.tvMaleNickName4;
                                                                                                                                                                                                                                                                                                                                                                                                    StateTextView tvMaleNickName4 = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                    if (tvMaleNickName4 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        // The last four nickname lookups run 6, 8, 5, 7.
                                                                                                                                                                                                                                                                                                                                                                                                        // With all of them missing, the message names
                                                                                                                                                                                                                                                                                                                                                                                                        // tvMaleNickName6.
                                                                                                                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.tvMaleNickName6;
                                                                                                                                                                                                                                                                                                                                                                                                        TextView tvMaleNickName6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                        if (tvMaleNickName6 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.tvMaleNickName8;
                                                                                                                                                                                                                                                                                                                                                                                                            TextView tvMaleNickName8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                            if (tvMaleNickName8 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.tvMaleNickName5;
                                                                                                                                                                                                                                                                                                                                                                                                                TextView tvMaleNickName5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                if (tvMaleNickName5 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.tvMaleNickName7;
                                                                                                                                                                                                                                                                                                                                                                                                                    TextView tvMaleNickName7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                    if (tvMaleNickName7 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.tvFemaleSongName;
                                                                                                                                                                                                                                                                                                                                                                                                                        TextView tvFemaleSongName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                        if (tvFemaleSongName != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                            i = DranoLorApiConstants.tvFemaleAntiCheat;
                                                                                                                                                                                                                                                                                                                                                                                                                            TextView tvFemaleAntiCheat = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                            if (tvFemaleAntiCheat != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                i = DranoLorApiConstants.tvFemaleToastInfo;
                                                                                                                                                                                                                                                                                                                                                                                                                                TextView tvFemaleToastInfo = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                                if (tvFemaleToastInfo != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                    i = DranoLorApiConstants.tvFemaleWaitDesc;
                                                                                                                                                                                                                                                                                                                                                                                                                                    TextView tvFemaleWaitDesc = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                                    if (tvFemaleWaitDesc != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                        // Final required lookup, position 105.
                                                                                                                                                                                                                                                                                                                                                                                                                                        i = DranoLorApiConstants.viewRedPackageRain;
                                                                                                                                                                                                                                                                                                                                                                                                                                        PublicLiveMaleRedPackageProgressView viewRedPackageRain = (PublicLiveMaleRedPackageProgressView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                                        // Passing this check means all 105 required children
                                                                                                                                                                                                                                                                                                                                                                                                                                        // were found and cast without error.
                                                                                                                                                                                                                                                                                                                                                                                                                                        if (viewRedPackageRain != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                            // The root is cast to ConstraintLayout only here,
                                                                                                                                                                                                                                                                                                                                                                                                                                            // after all 105 children have been found. A root of
                                                                                                                                                                                                                                                                                                                                                                                                                                            // another type therefore passes every lookup and
                                                                                                                                                                                                                                                                                                                                                                                                                                            // only then throws ClassCastException. Arguments
                                                                                                                                                                                                                                                                                                                                                                                                                                            // must keep the constructor's parameter order.
                                                                                                                                                                                                                                                                                                                                                                                                                                            PublicLiveThreeMicContainerBinding binding = new PublicLiveThreeMicContainerBinding((ConstraintLayout) view, flAdmin, micAvatarItem1, micAvatarItem2, micAvatarItem3, clMale2, clMale3, ivAdmin, ivAdminNobleStar, ivAdminStarLight, flMaleAvatar1, flMaleAvatar2, flMaleAvatar3, flMaleAvatar4, flMaleAvatar5, intimacyFemaleLeft, flFemaleAvatar, ivFemale, ivMale1, ivMale2, ivAdminHalo, ivArtificialAnimation1, ivArtificialAnimation2, ivArtificialAnimation4, ivArtificialAnimation5, ivArtificialAnimation6, ivArtificialAnimation7, ivArtificialAnimation8, ivArtificialAnimation9, ivArtificialAnimation10, ivArtificialAnimation11, ivArtificialAnimation12, ivArtificialAnimation13, ivArtificialAnimation14, ivArtificialAnimation15, ivArtificialAnimation16, ivArtificialAnimation17, ivArtificialAnimation18, ivArtificialAnimation19, ivArtificialAnimation20, ivArtificialAnimation21, ivArtificialAnimation22, ivArtificialAnimation23, ivArtificialAnimation24, ivArtificialAnimation25, ivArtificialAnimation26, llAdmin, llMale1, llMale2, llFemale1, llFemale2, llFemale3, llMaleWaitStatus1, llMaleWaitStatus2, llMaleWaitStatus3, llFemaleWaitStatus2, llMaleWaitStatus5, llFemaleWaitStatus1, llFemaleWaitStatus4, marryAdminCarAnimation, marryAdminEffectBg, marryAdminEffectHeaderBg, flAdminHalo, flMaleHalo2, intimacyMaleLeft, intimacyMaleRight, ivMaleAnimation1, ivMaleAnimation2, ivMaleAnimation3, svgaExpressionView, ivAdminAnimation2, svgaExpressionAdmin2, svgaExpressionMale2, textMarryCar2, textMarryCar3, textMarryCar1, tvAdminExpressionText, tvAdminNickName, tvAdminSongName, tvAntiCheat, tvExpressText, tvFemaleExpressionText, tvFemaleNickName, tvMale1NickName, tvMale1SongName, tvMale2SongName, tvMale3SongName, tvMale4SongName, tvMale5SongName, tvMaleAntiCheat1, tvMaleAntiCheat2, tvMaleAntiCheat3, tvMaleNickName1, tvMaleNickName3, tvMarryCar2, tvMaleNickName2, tvMaleNickName4, tvMaleNickName6, tvMaleNickName8, tvMaleNickName5, tvMaleNickName7, tvFemaleSongName, tvFemaleAntiCheat, tvFemaleToastInfo, tvFemaleWaitDesc, viewRedPackageRain);
        // The optional lookups use View.findViewById on the root, which also checks the root
        // itself and returns null when nothing matches. Each generic result is cast to its field's
        // type on assignment, so a view of the wrong type still throws ClassCastException here.
        // These ids come from R.id, not from DranoLorApiConstants.
        binding.findFemaleBackground = view.findViewById(R.id.findFemaleBackground);
        // Each optional lookup is independent: a null result is stored and the next line still
        // runs. None of them can stop bind() from returning except through a failed cast.
        binding.frameLayout1 = view.findViewById(R.id.frameLayout1);
        binding.frameLayout2 = view.findViewById(R.id.frameLayout2);
        binding.frameLayout3 = view.findViewById(R.id.frameLayout3);
        binding.frameLayout4 = view.findViewById(R.id.frameLayout4);
        binding.frameLayout5 = view.findViewById(R.id.frameLayout5);
        binding.frameLayout6 = view.findViewById(R.id.frameLayout6);
        binding.frameLayout7 = view.findViewById(R.id.frameLayout7);
        binding.frameLayout8 = view.findViewById(R.id.frameLayout8);
        // The imageView assignments run in string order (1, 10 to 19, 2, 20 and up, 3, and so on),
        // not numeric order.
        binding.imageView1 = view.findViewById(R.id.imageView1);
        binding.imageView10 = view.findViewById(R.id.imageView10);
        binding.imageView11 = view.findViewById(R.id.imageView11);
        binding.imageView12 = view.findViewById(R.id.imageView12);
        binding.imageView13 = view.findViewById(R.id.imageView13);
        binding.imageView14 = view.findViewById(R.id.imageView14);
        binding.imageView15 = view.findViewById(R.id.imageView15);
        binding.imageView16 = view.findViewById(R.id.imageView16);
        binding.imageView17 = view.findViewById(R.id.imageView17);
        binding.imageView18 = view.findViewById(R.id.imageView18);
        binding.imageView19 = view.findViewById(R.id.imageView19);
        binding.imageView2 = view.findViewById(R.id.imageView2);
        binding.imageView20 = view.findViewById(R.id.imageView20);
        binding.imageView21 = view.findViewById(R.id.imageView21);
        binding.imageView22 = view.findViewById(R.id.imageView22);
        binding.imageView23 = view.findViewById(R.id.imageView23);
        binding.imageView24 = view.findViewById(R.id.imageView24);
        binding.imageView25 = view.findViewById(R.id.imageView25);
        binding.imageView26 = view.findViewById(R.id.imageView26);
        // After imageView27 the sequence goes to imageView29; imageView28 is assigned separately
        // near the end of this block.
        binding.imageView27 = view.findViewById(R.id.imageView27);
        binding.imageView29 = view.findViewById(R.id.imageView29);
        binding.imageView3 = view.findViewById(R.id.imageView3);
        binding.imageView30 = view.findViewById(R.id.imageView30);
        binding.imageView4 = view.findViewById(R.id.imageView4);
        binding.imageView5 = view.findViewById(R.id.imageView5);
        binding.imageView6 = view.findViewById(R.id.imageView6);
        binding.imageView7 = view.findViewById(R.id.imageView7);
        binding.imageView8 = view.findViewById(R.id.imageView8);
        binding.imageView9 = view.findViewById(R.id.imageView9);
        // The intimacyConnectView members have the same type as the required intimacy views but
        // use their own R.id ids.
        binding.intimacyConnectView1 = view.findViewById(R.id.intimacyConnectView1);
        binding.intimacyConnectView2 = view.findViewById(R.id.intimacyConnectView2);
        binding.intimacyConnectView3 = view.findViewById(R.id.intimacyConnectView3);
        // The linearLayout assignments cover 1, 2, 3, 5 and 6, with no 4.
        binding.linearLayout1 = view.findViewById(R.id.linearLayout1);
        binding.linearLayout2 = view.findViewById(R.id.linearLayout2);
        binding.linearLayout3 = view.findViewById(R.id.linearLayout3);
        binding.linearLayout5 = view.findViewById(R.id.linearLayout5);
        binding.linearLayout6 = view.findViewById(R.id.linearLayout6);
        // These three are separate from micAvatarItem1 to 3; they may be null where the required
        // items never are.
        binding.micAvatarView1 = view.findViewById(R.id.micAvatarView1);
        binding.micAvatarView2 = view.findViewById(R.id.micAvatarView2);
        binding.micAvatarView3 = view.findViewById(R.id.micAvatarView3);
        // The optional micItemView members share their type with ivFemale, ivMale1 and ivMale2.
        binding.micItemView1 = view.findViewById(R.id.micItemView1);
        binding.micItemView2 = view.findViewById(R.id.micItemView2);
        binding.micItemView3 = view.findViewById(R.id.micItemView3);
        // micPlaceholder is typed View, so any view found under this id is accepted without a
        // narrowing cast.
        binding.micPlaceholder = view.findViewById(R.id.micPlaceholder);
        // onMicGuide is a UiKitSVGAImageView, so a view of another type under its id throws on
        // assignment.
        binding.onMicGuide = view.findViewById(R.id.onMicGuide);
        // redPackageProgressView has the same type as the required viewRedPackageRain but its own
        // R.id id, and it may be null.
        binding.redPackageProgressView = view.findViewById(R.id.redPackageProgressView);
        // Only stateConstraintLayout1 and 2 exist among the optional members.
        binding.stateConstraintLayout1 = view.findViewById(R.id.stateConstraintLayout1);
        binding.stateConstraintLayout2 = view.findViewById(R.id.stateConstraintLayout2);
        binding.stateLinearLayout1 = view.findViewById(R.id.stateLinearLayout1);
        binding.stateLinearLayout2 = view.findViewById(R.id.stateLinearLayout2);
        binding.stateLinearLayout3 = view.findViewById(R.id.stateLinearLayout3);
        binding.stateLinearLayout4 = view.findViewById(R.id.stateLinearLayout4);
        binding.stateLinearLayout5 = view.findViewById(R.id.stateLinearLayout5);
        // The five stateTextView members are StateTextView, so a plain TextView under their ids
        // fails the cast.
        binding.stateTextView1 = view.findViewById(R.id.stateTextView1);
        binding.stateTextView2 = view.findViewById(R.id.stateTextView2);
        binding.stateTextView3 = view.findViewById(R.id.stateTextView3);
        binding.stateTextView4 = view.findViewById(R.id.stateTextView4);
        binding.stateTextView5 = view.findViewById(R.id.stateTextView5);
        // These are separate from the required svgaExpressionView, which was found through a
        // DranoLorApiConstants id.
        binding.svgaExpressionView1 = view.findViewById(R.id.svgaExpressionView1);
        binding.svgaExpressionView2 = view.findViewById(R.id.svgaExpressionView2);
        binding.svgaExpressionView3 = view.findViewById(R.id.svgaExpressionView3);
        // Six optional UiKitSVGAImageView members, assigned in numeric order.
        binding.svgaImageView1 = view.findViewById(R.id.svgaImageView1);
        binding.svgaImageView2 = view.findViewById(R.id.svgaImageView2);
        binding.svgaImageView3 = view.findViewById(R.id.svgaImageView3);
        binding.svgaImageView4 = view.findViewById(R.id.svgaImageView4);
        binding.svgaImageView5 = view.findViewById(R.id.svgaImageView5);
        binding.svgaImageView6 = view.findViewById(R.id.svgaImageView6);
        // The textView assignments are also in string order. Numbers 14 and 15 have no member, and
        // 26 and 27 are assigned at the end.
        binding.textView1 = view.findViewById(R.id.textView1);
        binding.textView10 = view.findViewById(R.id.textView10);
        binding.textView11 = view.findViewById(R.id.textView11);
        binding.textView12 = view.findViewById(R.id.textView12);
        binding.textView13 = view.findViewById(R.id.textView13);
        binding.textView16 = view.findViewById(R.id.textView16);
        binding.textView17 = view.findViewById(R.id.textView17);
        binding.textView18 = view.findViewById(R.id.textView18);
        binding.textView19 = view.findViewById(R.id.textView19);
        binding.textView2 = view.findViewById(R.id.textView2);
        binding.textView20 = view.findViewById(R.id.textView20);
        binding.textView21 = view.findViewById(R.id.textView21);
        binding.textView22 = view.findViewById(R.id.textView22);
        binding.textView23 = view.findViewById(R.id.textView23);
        binding.textView24 = view.findViewById(R.id.textView24);
        binding.textView25 = view.findViewById(R.id.textView25);
        binding.textView3 = view.findViewById(R.id.textView3);
        binding.textView4 = view.findViewById(R.id.textView4);
        binding.textView5 = view.findViewById(R.id.textView5);
        binding.textView6 = view.findViewById(R.id.textView6);
        binding.textView7 = view.findViewById(R.id.textView7);
        binding.textView8 = view.findViewById(R.id.textView8);
        binding.textView9 = view.findViewById(R.id.textView9);
        // tvGuestPoint and the two onMicGuide text views are plain TextView members with their own
        // R.id ids.
        binding.tvGuestPoint = view.findViewById(R.id.tvGuestPoint);
        binding.tvOnMicGuideDesc = view.findViewById(R.id.tvOnMicGuideDesc);
        binding.tvOnMicGuideTitle = view.findViewById(R.id.tvOnMicGuideTitle);
        // constraintLayout2 is the only optional ConstraintLayout member; there is no
        // constraintLayout1.
        binding.constraintLayout2 = view.findViewById(R.id.constraintLayout2);
        binding.guestRewardTimeText = view.findViewById(R.id.guestRewardTimeText);
        // imageView28 is assigned here rather than between 27 and 29, but the result is the same,
        // since the lookups do not depend on one another.
        binding.imageView28 = view.findViewById(R.id.imageView28);
        // textView26 and textView27 are the last optional assignments.
        binding.textView26 = view.findViewById(R.id.textView26);
        binding.textView27 = view.findViewById(R.id.textView27);
        // Reached only when all required lookups succeeded. Any optional field may still be null
        // at this point.
        return binding;
                                                                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null, with i holding that lookup's id.
        // getResourceName turns the id into a package:type/entry string. If the id is not a known
        // resource, it throws Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(i);
        // The NullPointerException carries the resource name in its message. The binding object is
        // never constructed, so a caller gets either a full binding or an exception, never a
        // partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout, optionally adds the new root to parent, and binds it. Any exception
     * from bind() reaches the caller unchanged.
     */
    @NonNull
    public static PublicLiveThreeMicContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's own root rather than
        // parent. When parent is non-null it still supplies layout params for that root.
        View view = inflater.inflate(DranolorApiResourceIds.publicLiveThreeMicContainer, parent, false);
        // parent must be non-null when attachToParent is true, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            // The view is added before bind() runs, so if binding throws, the view stays attached
            // to parent.
            parent.addView(view);
        }
        // bind() runs its lookups against the freshly inflated root, so the result reflects this
        // inflation only.
        return bind(view);
    }

    /**
     * Overrides the ViewBinding accessor and narrows its return type to ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same ConstraintLayout for the life of this binding.
        return rootView;
    }
}
