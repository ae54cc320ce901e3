/*
 * Declares 66 public int constants, each an int literal, in one final class without behavior. No
 * two constants share a value, but the numeric suffix on a name does not follow the order of the
 * values: drawable13 holds 2131232024 while drawable14 holds the smaller 2131232023. Look
 * constants up by name rather than inferring a value from a neighbor.
 */
package app.resid;

public final class DrawableIds {
  /**
   * Literal initializers make these compile-time constants that are copied into every class
   * reading them, so an edited value needs those classes rebuilt.
   */
  public static final int drawable04 = 2131231981;

  public static final int drawable07 = 2131231983;

  public static final int drawable10 = 2131231988;

  public static final int drawable13 = 2131232024;

  public static final int drawable14 = 2131232023;

  public static final int drawable15 = 2131232025;

  public static final int drawable18 = 2131232028;

  public static final int drawable19 = 2131232030;

  public static final int drawable22 = 2131232031;

  public static final int drawable27 = 2131232042;

  public static final int drawable28 = 2131232044;

  public static final int drawable29 = 2131232043;

  public static final int drawable32 = 2131232057;

  public static final int drawable33 = 2131232050;

  public static final int drawable52 = 2131232090;

  /**
   * drawable01 through drawable10 hold the lowest values in the class, from 2131231977 to
   * 2131231988, though not in suffix order.
   */
  public static final int drawable01 = 2131231987;

  public static final int drawable02 = 2131231977;

  public static final int drawable03 = 2131231980;

  public static final int drawable05 = 2131231982;

  public static final int drawable06 = 2131231984;

  public static final int drawable08 = 2131231985;

  public static final int drawable09 = 2131231986;

  public static final int drawable11 = 2131232021;

  public static final int drawable12 = 2131232022;

  public static final int drawable16 = 2131232026;

  public static final int drawable17 = 2131232029;

  public static final int drawable20 = 2131232039;

  public static final int drawable21 = 2131232036;

  public static final int drawable23 = 2131232037;

  public static final int drawable24 = 2131232038;

  public static final int drawable25 = 2131232041;

  public static final int drawable26 = 2131232040;

  public static final int drawable30 = 2131232045;

  public static final int drawable31 = 2131232046;

  public static final int drawable34 = 2131232047;

  public static final int drawable35 = 2131232048;

  public static final int drawable36 = 2131232049;

  public static final int drawable37 = 2131232051;

  public static final int drawable38 = 2131232052;

  public static final int drawable39 = 2131232054;

  public static final int drawable40 = 2131232053;

  public static final int drawable41 = 2131232055;

  public static final int drawable42 = 2131232056;

  public static final int drawable43 = 2131232061;

  public static final int drawable44 = 2131232059;

  public static final int drawable45 = 2131232058;

  public static final int drawable46 = 2131232060;

  public static final int drawable47 = 2131232062;

  public static final int drawable48 = 2131232064;

  public static final int drawable49 = 2131232065;

  public static final int drawable50 = 2131232066;

  public static final int drawable51 = 2131232089;

  public static final int drawable53 = 2131232091;

  public static final int drawable54 = 2131232092;

  public static final int drawable55 = 2131232093;

  public static final int drawable56 = 2131232094;

  public static final int drawable57 = 2131232097;

  public static final int drawable58 = 2131232099;

  public static final int drawable59 = 2131232098;

  public static final int drawable60 = 2131232100;

  public static final int drawable61 = 2131232101;

  /**
   * drawable62 holds 2131232063, which falls between the values of drawable47 and drawable48
   * rather than next to drawable61 or drawable63.
   */
  public static final int drawable62 = 2131232063;

  /**
   * drawable63 and drawable64 are the only values above 2131232103, set apart from the rest of the
   * list.
   */
  public static final int drawable63 = 2131234482;

  public static final int drawable64 = 2131234483;

  public static final int drawable65 = 2131232102;

  public static final int drawable66 = 2131232103;
}
