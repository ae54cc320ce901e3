/*
 * Eighteen named int constants, each with a distinct value, so any one of them is a unique key
 * within this set. They are static final ints set from literals, which makes them compile-time
 * constants that the compiler inlines into any class reading them. A changed value reaches those
 * classes only once they are rebuilt.
 */
package com.cydanix.feature.member.tags;

public final class ViewIds {
  public static final int avatarImage = 2131297924;

  public static final int button = 2131302535;

  public static final int guideline1 = 2131297091;

  public static final int guideline2 = 2131300772;

  public static final int imageView = 2131298147;

  public static final int layout = 2131299438;

  public static final int loadingView1 = 2131296873;

  public static final int loadingView2 = 2131300800;

  public static final int recyclerView = 2131300333;

  public static final int recyclerView2 = 2131300495;

  public static final int stateText = 2131301091;

  public static final int tagText = 2131300907;

  public static final int text1 = 2131301104;

  public static final int text2 = 2131301174;

  public static final int textView5 = 2131300709;

  public static final int textView6 = 2131301982;

  public static final int textView7 = 2131302916;

  public static final int titleText = 2131302962;
}
