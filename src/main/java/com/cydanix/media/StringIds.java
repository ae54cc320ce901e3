package com.cydanix.media;

public final class StringIds {
  /**
   * Inlined into callers at compile time, so callers must be recompiled after edits.
   */
  public final static int stringA = 2131886948;
}
