/*
 * Eight named int constants, each with a distinct value. As compile-time constants they are copied
 * into every class that reads them, so changing one means rebuilding those readers.
 */
package com.cydanix.feature.member.tags;

public final class LayoutIds {
  public static final int colorTagsItemContent = 2131492945;

  public static final int loginGuideChoiceFriend = 2131494001;

  public static final int loginGuideItemRecomMember = 2131494002;

  public static final int maleTagsFragment = 2131494006;

  public static final int tagsExtraLayout1 = 2131494587;

  public static final int tagsExtraLayout2 = 2131494588;

  public static final int tagsItemContent = 2131494585;

  public static final int tagsItemContentMale = 2131494586;
}
