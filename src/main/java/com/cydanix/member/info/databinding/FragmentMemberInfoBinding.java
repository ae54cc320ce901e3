/*
 * Holds typed references to the views of the fragment_member_info layout and offers static inflate
 * methods that create such a binding. Inflation goes through ViewDataBinding.inflateInternal, and
 * the object it returns must be of this type for the cast to succeed. The subclass in this
 * document maps the tree by id and supplies most views to the constructor. The constructor stores
 * those parameters, then finds a second group of views with findViewById on the same root and
 * wraps one more ViewStub in its own proxy. Every field is final and assigned once there, so each
 * reference stays tied to the tree inflated with this binding.
 */
package com.cydanix.member.info.databinding;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.cydanix.member.info.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.member.common.view.MemberEmptyView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Abstract, so a subclass decides how the first group of views is found; this class only stores
 * them and provides inflation. Callers hold it as FragmentMemberInfoBinding and reach views
 * through the public fields.
 */
public abstract class FragmentMemberInfoBinding extends ViewDataBinding {

   /**
    * Fields from here through viewStub are filled only from constructor parameters, one parameter
    * per field, in this same order. The subclass takes each argument out of its bindings array by
    * index. Adding, removing or reordering a field here means changing the parameter list and the
    * subclass call in step; otherwise views land in the wrong field or fail their cast.
    */
   @NonNull
   public final AppBarLayout appBarLayout;
   @NonNull
   public final FrameLayout frameLayoutA;
   @NonNull
   public final CollapsingToolbarLayout collapsingToolbar;
   /**
    * Root of the inflated tree; the subclass passes bindings[0] here and clears its tag after
    * construction.
    */
   @NonNull
   public final CoordinatorLayout coordinatorLayout;
   @NonNull
   public final LinearLayout linearLayoutA;
   @NonNull
   public final MemberEmptyView memberEmptyView;
   @NonNull
   public final FrameLayout frameLayoutB;
   @NonNull
   public final FrameLayout frameLayoutC;
   @NonNull
   public final FrameLayout frameLayoutD;
   @NonNull
   public final FrameLayout frameLayoutE;
   @NonNull
   public final FrameLayout frameLayoutF;
   @NonNull
   public final FrameLayout frameLayoutG;
   @NonNull
   public final FrameLayout frameLayoutH;
   @NonNull
   public final FrameLayout frameLayoutI;
   @NonNull
   public final FrameLayout frameLayoutJ;
   @NonNull
   public final FrameLayout frameLayoutK;
   @NonNull
   public final GiftTransparentVideoViewV2 giftVideoView;
   @NonNull
   public final UiKitAvatarView avatarView;
   @NonNull
   public final ImageView imageViewA;
   @NonNull
   public final ImageView imageViewB;
   @NonNull
   public final ImageView imageViewC;
   @NonNull
   public final ImageView imageViewD;
   @NonNull
   public final ImageView imageViewE;
   @NonNull
   public final ImageView imageViewF;
   @NonNull
   public final ImageView imageViewG;
   @NonNull
   public final ImageView imageViewH;
   @NonNull
   public final ImageView imageViewI;
   @NonNull
   public final ImageView imageViewJ;
   @NonNull
   public final ImageView imageViewK;
   @NonNull
   public final ImageView imageViewL;
   @NonNull
   public final ImageView imageViewM;
   @NonNull
   public final ImageView imageViewN;
   @NonNull
   public final ImageView imageViewO;
   @NonNull
   public final ImageView imageViewP;
   @NonNull
   public final ImageView imageViewQ;
   @NonNull
   public final ImageView imageViewR;
   @NonNull
   public final ConstraintLayout constraintLayoutA;
   @NonNull
   public final LinearLayout linearLayoutB;
   @NonNull
   public final LinearLayout linearLayoutC;
   @NonNull
   public final LinearLayout linearLayoutD;
   @NonNull
   public final ConstraintLayout constraintLayoutB;
   @NonNull
   public final LinearLayout linearLayoutE;
   @NonNull
   public final LinearLayout linearLayoutF;
   @NonNull
   public final LinearLayout linearLayoutG;
   @NonNull
   public final LinearLayout linearLayoutH;
   @NonNull
   public final LinearLayout linearLayoutI;
   @NonNull
   public final LinearLayout linearLayoutJ;
   @NonNull
   public final LinearLayout linearLayoutK;
   @NonNull
   public final UiKitTabLayout tabLayout;
   @NonNull
   public final ViewPager viewPager;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final RelativeLayout relativeLayoutA;
   @NonNull
   public final RelativeLayout relativeLayoutB;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   public final LinearLayout linearLayoutL;
   @NonNull
   public final TextView textViewA;
   @NonNull
   public final TextView textViewB;
   @NonNull
   public final TextView textViewC;
   @NonNull
   public final TextView textViewD;
   @NonNull
   public final TextView textViewE;
   @NonNull
   public final TextView textViewF;
   @NonNull
   public final TextView textViewG;
   @NonNull
   public final TextView textViewH;
   @NonNull
   public final TextView textViewI;
   @NonNull
   public final TextView textViewJ;
   @NonNull
   public final TextView textViewK;
   @NonNull
   public final TextView textViewL;
   @NonNull
   public final TextView textViewM;
   @NonNull
   public final TextView textViewN;
   @NonNull
   public final TextView textViewO;
   @NonNull
   public final TextView textViewP;
   @NonNull
   public final UikitGradientTextView gradientTextView;
   @NonNull
   public final StateTextView stateTextView;
   @NonNull
   public final TextView textViewQ;
   @NonNull
   public final TextView textViewR;
   @NonNull
   public final TextView textViewS;
   @NonNull
   public final TextView textViewT;
   @NonNull
   public final TextView textViewU;
   @NonNull
   public final TextView textViewV;
   @NonNull
   public final TextView textViewW;
   @NonNull
   public final TextView textViewX;
   @NonNull
   public final TextView textViewY;
   /**
    * Proxy for a ViewStub whose layout is not inflated when this binding is built. The subclass
    * links it to this binding, and its executeBindings runs the pending bindings of what the stub
    * inflated once getBinding returns non-null.
    */
   @NonNull
   public final ViewStubProxy viewStub;

   /**
    * Views of the profile header, relation row, family and intimacy sections. They carry no
    * binding tag, so the constructor looks them up by id in the root.
    */
   @NonNull
   public final TextView ageText;
   @NonNull
   public final TextView aiTag;
   @NonNull
   public final ImageView backButton;
   @NonNull
   public final ImageView moreButton;
   @NonNull
   public final TextView toolbarTitle;
   @NonNull
   public final LinearLayout btnApplyFriend;
   @NonNull
   public final LinearLayout btnFollow;
   @NonNull
   public final LinearLayout btnMessage;
   @NonNull
   public final TextView tvApplyFriend;
   @NonNull
   public final TextView tvFollow;
   @NonNull
   public final TextView tvMessage;
   @NonNull
   public final LinearLayout layoutRelationButtons;
   @NonNull
   public final TextView constellationText;
   @NonNull
   public final LinearLayout creditLabelLayout;
   @NonNull
   public final ImageView creditLevelIcon;
   @NonNull
   public final TextView creditLevelText;
   /**
    * emptyLayout and emptyHint are found by id, apart from memberEmptyView, which arrives as a
    * constructor parameter.
    */
   @NonNull
   public final LinearLayout emptyLayout;
   @NonNull
   public final TextView emptyHint;
   @NonNull
   public final FrameLayout frameLayout;
   @NonNull
   public final ImageView honorStarIcon;
   @NonNull
   public final LinearLayout intimacyLayout;
   @NonNull
   public final TextView ipAreaText;
   @NonNull
   public final TextView memberIdText;
   @NonNull
   public final ImageView newbieIcon;
   @NonNull
   public final TextView pledgeText;
   @NonNull
   public final ImageView ivMemberTitle;
   @NonNull
   public final LinearLayout ralrirelFriendLayout;
   @NonNull
   public final TextView ralrirelFriendButton;
   @NonNull
   public final LinearLayout layoutIntimacy;
   @NonNull
   public final ImageView ivCpAvatar;
   @NonNull
   public final ImageView ivIntimacyIcon;
   @NonNull
   public final TextView tvIntimacyScore;
   @NonNull
   public final ImageView ivCpGift;
   @NonNull
   public final LinearLayout layoutFamily;
   @NonNull
   public final TextView tvFamilyName;
   @NonNull
   public final TextView tvFamilyRole;
   @NonNull
   public final TextView tvFamilyMemberCount;
   @NonNull
   public final TextView tvFamilyRank;
   @NonNull
   public final ImageView ivFamilyNameplate;
   @NonNull
   public final LinearLayout layoutFamilyNameplates;
   @NonNull
   public final TextView tvFamilyNameplates;
   @NonNull
   public final ImageView ivMount;
   /**
    * Unlike viewStub, this proxy is built in this constructor from a findViewById result instead
    * of arriving as a parameter. The subclass's executeBindings forwards only to viewStub's
    * inflated binding, not to this one's.
    */
   @NonNull
   public final ViewStubProxy stubMemberEffect;

    /**
     * Takes the binding component, the inflated root, the count of observed local fields and one
     * view for each field of the first group. The base constructor runs first, then the parameters
     * are stored. Only after that are the id-based fields looked up, in the same root that super
     * received. The subclass passes 0 for localFieldCount, so no observable-field slots are
     * reserved.
     */
    public FragmentMemberInfoBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, FrameLayout frameLayoutA, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, LinearLayout linearLayoutA, MemberEmptyView memberEmptyView, FrameLayout frameLayoutB, FrameLayout frameLayoutC, FrameLayout frameLayoutD, FrameLayout frameLayoutE, FrameLayout frameLayoutF, FrameLayout frameLayoutG, FrameLayout frameLayoutH, FrameLayout frameLayoutI, FrameLayout frameLayoutJ, FrameLayout frameLayoutK, GiftTransparentVideoViewV2 giftVideoView, UiKitAvatarView avatarView, ImageView imageViewA, ImageView imageViewB, ImageView imageViewC, ImageView imageViewD, ImageView imageViewE, ImageView imageViewF, ImageView imageViewG, ImageView imageViewH, ImageView imageViewI, ImageView imageViewJ, ImageView imageViewK, ImageView imageViewL, ImageView imageViewM, ImageView imageViewN, ImageView imageViewO, ImageView imageViewP, ImageView imageViewQ, ImageView imageViewR, ConstraintLayout constraintLayoutA, LinearLayout linearLayoutB, LinearLayout linearLayoutC, LinearLayout linearLayoutD, ConstraintLayout constraintLayoutB, LinearLayout linearLayoutE, LinearLayout linearLayoutF, LinearLayout linearLayoutG, LinearLayout linearLayoutH, LinearLayout linearLayoutI, LinearLayout linearLayoutJ, LinearLayout linearLayoutK, UiKitTabLayout tabLayout, ViewPager viewPager, RecyclerView recyclerView, RelativeLayout relativeLayoutA, RelativeLayout relativeLayoutB, Toolbar toolbar, LinearLayout linearLayoutL, TextView textViewA, TextView textViewB, TextView textViewC, TextView textViewD, TextView textViewE, TextView textViewF, TextView textViewG, TextView textViewH, TextView textViewI, TextView textViewJ, TextView textViewK, TextView textViewL, TextView textViewM, TextView textViewN, TextView textViewO, TextView textViewP, UikitGradientTextView gradientTextView, StateTextView stateTextView, TextView textViewQ, TextView textViewR, TextView textViewS, TextView textViewT, TextView textViewU, TextView textViewV, TextView textViewW, TextView textViewX, TextView textViewY, ViewStubProxy viewStub) {
        // Java requires this call first; it gives ViewDataBinding the root and the component, and
        // the stub proxies and rebinding later depend on them.
        super(bindingComponent, root, localFieldCount);
        // Stored as received; the subclass has already cast each argument to its declared type.
        this.appBarLayout = appBarLayout;
        this.frameLayoutA = frameLayoutA;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.linearLayoutA = linearLayoutA;
        this.memberEmptyView = memberEmptyView;
        this.frameLayoutB = frameLayoutB;
        this.frameLayoutC = frameLayoutC;
        this.frameLayoutD = frameLayoutD;
        this.frameLayoutE = frameLayoutE;
        this.frameLayoutF = frameLayoutF;
        this.frameLayoutG = frameLayoutG;
        this.frameLayoutH = frameLayoutH;
        this.frameLayoutI = frameLayoutI;
        this.frameLayoutJ = frameLayoutJ;
        this.frameLayoutK = frameLayoutK;
        this.giftVideoView = giftVideoView;
        this.avatarView = avatarView;
        this.imageViewA = imageViewA;
        this.imageViewB = imageViewB;
        this.imageViewC = imageViewC;
        this.imageViewD = imageViewD;
        this.imageViewE = imageViewE;
        this.imageViewF = imageViewF;
        this.imageViewG = imageViewG;
        this.imageViewH = imageViewH;
        this.imageViewI = imageViewI;
        this.imageViewJ = imageViewJ;
        this.imageViewK = imageViewK;
        this.imageViewL = imageViewL;
        this.imageViewM = imageViewM;
        this.imageViewN = imageViewN;
        this.imageViewO = imageViewO;
        this.imageViewP = imageViewP;
        this.imageViewQ = imageViewQ;
        this.imageViewR = imageViewR;
        this.constraintLayoutA = constraintLayoutA;
        this.linearLayoutB = linearLayoutB;
        this.linearLayoutC = linearLayoutC;
        this.linearLayoutD = linearLayoutD;
        this.constraintLayoutB = constraintLayoutB;
        this.linearLayoutE = linearLayoutE;
        this.linearLayoutF = linearLayoutF;
        this.linearLayoutG = linearLayoutG;
        this.linearLayoutH = linearLayoutH;
        this.linearLayoutI = linearLayoutI;
        this.linearLayoutJ = linearLayoutJ;
        this.linearLayoutK = linearLayoutK;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.relativeLayoutA = relativeLayoutA;
        this.relativeLayoutB = relativeLayoutB;
        this.toolbar = toolbar;
        this.linearLayoutL = linearLayoutL;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
        this.textViewC = textViewC;
        this.textViewD = textViewD;
        this.textViewE = textViewE;
        this.textViewF = textViewF;
        this.textViewG = textViewG;
        this.textViewH = textViewH;
        this.textViewI = textViewI;
        this.textViewJ = textViewJ;
        this.textViewK = textViewK;
        this.textViewL = textViewL;
        this.textViewM = textViewM;
        this.textViewN = textViewN;
        this.textViewO = textViewO;
        this.textViewP = textViewP;
        this.gradientTextView = gradientTextView;
        this.stateTextView = stateTextView;
        this.textViewQ = textViewQ;
        this.textViewR = textViewR;
        this.textViewS = textViewS;
        this.textViewT = textViewT;
        this.textViewU = textViewU;
        this.textViewV = textViewV;
        this.textViewW = textViewW;
        this.textViewX = textViewX;
        this.textViewY = textViewY;
        // viewStub arrives already wrapped; the subclass builds this ViewStubProxy from
        // bindings[82] before the call.
        this.viewStub = viewStub;
        // View.findViewById searches root and its descendants and returns the first view with the
        // id. If the same id appears more than once, for example through an included layout, the
        // first one found in traversal order is kept. These lookups run once, so views added to
        // the tree later are not picked up.
        this.ageText = root.findViewById(R.id.ageText);
        this.aiTag = root.findViewById(R.id.aiTag);
        this.backButton = root.findViewById(R.id.backButton);
        this.moreButton = root.findViewById(R.id.moreButton);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
        // The three containers and their three label TextViews are separate fields, so changing a
        // label's text means writing to the matching tv field, not to the LinearLayout.
        this.btnApplyFriend = root.findViewById(R.id.btnApplyFriend);
        this.btnFollow = root.findViewById(R.id.btnFollow);
        this.btnMessage = root.findViewById(R.id.btnMessage);
        this.tvApplyFriend = root.findViewById(R.id.tvApplyFriend);
        this.tvFollow = root.findViewById(R.id.tvFollow);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.layoutRelationButtons = root.findViewById(R.id.layoutRelationButtons);
        this.constellationText = root.findViewById(R.id.constellationText);
        this.creditLabelLayout = root.findViewById(R.id.creditLabelLayout);
        this.creditLevelIcon = root.findViewById(R.id.creditLevelIcon);
        this.creditLevelText = root.findViewById(R.id.creditLevelText);
        this.emptyLayout = root.findViewById(R.id.emptyLayout);
        this.emptyHint = root.findViewById(R.id.emptyHint);
        // Not one of frameLayoutA to frameLayoutK; those arrive as parameters, while this one is
        // found through R.id.frameLayout.
        this.frameLayout = root.findViewById(R.id.frameLayout);
        this.honorStarIcon = root.findViewById(R.id.honorStarIcon);
        this.intimacyLayout = root.findViewById(R.id.intimacyLayout);
        this.ipAreaText = root.findViewById(R.id.ipAreaText);
        this.memberIdText = root.findViewById(R.id.memberIdText);
        this.newbieIcon = root.findViewById(R.id.newbieIcon);
        this.pledgeText = root.findViewById(R.id.pledgeText);
        this.ivMemberTitle = root.findViewById(R.id.ivMemberTitle);
        this.ralrirelFriendLayout = root.findViewById(R.id.ralrirelFriendLayout);
        this.ralrirelFriendButton = root.findViewById(R.id.ralrirelFriendButton);
        // Separate from intimacyLayout: the two are looked up by different ids, and a view carries
        // only one id, so they are two different views.
        this.layoutIntimacy = root.findViewById(R.id.layoutIntimacy);
        this.ivCpAvatar = root.findViewById(R.id.ivCpAvatar);
        this.ivIntimacyIcon = root.findViewById(R.id.ivIntimacyIcon);
        this.tvIntimacyScore = root.findViewById(R.id.tvIntimacyScore);
        this.ivCpGift = root.findViewById(R.id.ivCpGift);
        this.layoutFamily = root.findViewById(R.id.layoutFamily);
        this.tvFamilyName = root.findViewById(R.id.tvFamilyName);
        this.tvFamilyRole = root.findViewById(R.id.tvFamilyRole);
        this.tvFamilyMemberCount = root.findViewById(R.id.tvFamilyMemberCount);
        this.tvFamilyRank = root.findViewById(R.id.tvFamilyRank);
        this.ivFamilyNameplate = root.findViewById(R.id.ivFamilyNameplate);
        this.layoutFamilyNameplates = root.findViewById(R.id.layoutFamilyNameplates);
        this.tvFamilyNameplates = root.findViewById(R.id.tvFamilyNameplates);
        this.ivMount = root.findViewById(R.id.ivMount);
        // The findViewById result is cast to ViewStub before it is wrapped, so a view with this id
        // of any other type throws ClassCastException during construction. A ViewStub replaces
        // itself in the tree when it inflates, so the proxy has to be created while the stub is
        // still there.
        this.stubMemberEffect = new ViewStubProxy((android.view.ViewStub) root.findViewById(R.id.stubMemberEffect));
        // Links the proxy to this binding, so the proxy uses this binding's component when it
        // creates a binding for the layout the stub inflates.
        this.stubMemberEffect.setContainingBinding(this);
    }

    /**
     * The usual entry point; it supplies the default component and otherwise behaves like the
     * four-argument overload.
     */
    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns whatever was last set with
        // setDefaultComponent; when none was set it is null and the binding gets no component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers that pass their own component. That component becomes this binding's component
     * and reaches stub bindings through setContainingBinding.
     */
    @Deprecated
    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while R.id.fragmentMemberInfo names this binding's layout; any
        // other layout makes it fail with ClassCastException. With attachToRoot true and a
        // non-null viewGroup, the inflated tree is added to viewGroup. With viewGroup null, the
        // root's layout params from the XML are not applied.
        return (FragmentMemberInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_member_info, viewGroup, attachToRoot, bindingComponent);
    }
}
