/*
 * Fifteen int constants for text items, inlined by javac into each reading class.
 */
package app.resource;

public final class StringIds {
public static final int stringAppName=2131493855;

public static final int stringOk=2131493044;

public static final int stringCancel=2131493062;

public static final int stringTitle=2131493179;

public static final int stringSubtitle=2131493180;

public static final int stringHint=2131493651;

/**
 * stringError is one below stringHint, declared just above it, so declaration order does not match
 * value order.
 */
public static final int stringError=2131493650;

public static final int stringWarning=2131493690;

public static final int stringInfo=2131493694;

/**
 * stringSave, stringDelete and stringEdit hold three consecutive values.
 */
public static final int stringSave=2131493921;

public static final int stringDelete=2131493922;

public static final int stringEdit=2131493923;

public static final int stringShare=2131493959;

public static final int stringSearch=2131493958;

public static final int stringSettings=2131494736;

}
