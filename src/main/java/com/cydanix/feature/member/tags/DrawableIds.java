/*
 * Six named int constants. Being compile-time constants, they are inlined into the classes that
 * read them, which must be recompiled after a change.
 */
package com.cydanix.feature.member.tags;

public final class DrawableIds {
  public static final int arrowIcon = 2131232174;

  public static final int closeIcon = 2131232175;

  public static final int genderIconFemale = 2131232189;

  public static final int genderIconMale = 2131232190;

  public static final int tagBackground = 2131234231;

  public static final int tagBackgroundSelected = 2131234232;
}
