/*
 * Holds integer id constants for code in the app.refresh package; the class has no methods or
 * state, so callers just read its fields. A first group carries descriptive refresh-header names,
 * a long second group is named res_ plus its own hex digits, and the final two take their values
 * from fields of another class instead of literals. The literal fields are Java constant
 * variables, so code compiled against them copies the number in, and changing a value here means
 * recompiling every user.
 */
package app.refresh;

public final class IdRes2 {
  /**
   * Refresh-header ids: the header itself, its arrows, content, progress, texts and retry
   * controls, listed in no numeric order.
   */
  public static final int app_refresh_2_id_refresh_header = 0x7f09011c;

  public static final int app_refresh_2_id_refresh_header_arrow_lty = 0x7f0900d6;

  public static final int app_refresh_2_id_refresh_header_arrow_ry = 0x7f0900db;

  public static final int app_refresh_2_id_refresh_header_content = 0x7f0900e0;

  public static final int app_refresh_2_id_refresh_header_error_tv = 0x7f0900fa;

  public static final int app_refresh_2_id_refresh_header_pb = 0x7f09010a;

  public static final int app_refresh_2_id_refresh_header_rate_tv = 0x7f090109;

  public static final int app_refresh_2_id_refresh_header_text_tv = 0x7f090118;

  public static final int app_refresh_2_id_refresh_header_try_again_txt = 0x7f09011b;

  public static final int app_refresh_2_id_refresh_header_update_at_tv = 0x7f09011d;

  public static final int app_refresh__id_refresh_header_time_tv = 0x7f09011e;

  /**
   * From here on each name is res_ plus the constant's own hex value, so a changed value needs a
   * matching rename to keep name and number in step.
   */
  public static final int res_7f090131 = 0x7f090131;

  public static final int app_refresh_2_id_refresh_header_try_again_rotate_iv = 0x7f09013d;

  public static final int res_7f09013c = 0x7f09013c;

  public static final int res_7f090143 = 0x7f090143;

  public static final int res_7f090166 = 0x7f090166;

  public static final int res_7f09016f = 0x7f09016f;

  public static final int res_7f09016a = 0x7f09016a;

  public static final int res_7f09017e = 0x7f09017e;

  public static final int res_7f0901df = 0x7f0901df;

  public static final int res_7f0901bf = 0x7f0901bf;

  public static final int res_7f090183 = 0x7f090183;

  public static final int res_7f0901c0 = 0x7f0901c0;

  public static final int res_7f0901ca = 0x7f0901ca;

  public static final int res_7f09021f = 0x7f09021f;

  public static final int res_7f09021d = 0x7f09021d;

  public static final int res_7f09024d = 0x7f09024d;

  public static final int res_7f090261 = 0x7f090261;

  public static final int res_7f09024f = 0x7f09024f;

  public static final int res_7f090262 = 0x7f090262;

  public static final int res_7f09026e = 0x7f09026e;

  /**
   * Declarations are not sorted by value; find an id by its name, not by its place in the list.
   */
  public static final int res_7f0905bf = 0x7f0905bf;

  public static final int res_7f090343 = 0x7f090343;

  public static final int res_7f09029c = 0x7f09029c;

  public static final int res_7f09029d = 0x7f09029d;

  public static final int res_7f090331 = 0x7f090331;

  public static final int res_7f090359 = 0x7f090359;

  public static final int res_7f0903e8 = 0x7f0903e8;

  public static final int res_7f09057f = 0x7f09057f;

  public static final int res_7f0903fe = 0x7f0903fe;

  public static final int res_7f0905b4 = 0x7f0905b4;

  public static final int res_7f0905bb = 0x7f0905bb;

  public static final int res_7f0905d2 = 0x7f0905d2;

  public static final int res_7f0905cc = 0x7f0905cc;

  public static final int res_7f0905c6 = 0x7f0905c6;

  public static final int res_7f0905d0 = 0x7f0905d0;

  public static final int res_7f0905d5 = 0x7f0905d5;

  public static final int res_7f0905d8 = 0x7f0905d8;

  public static final int res_7f0905db = 0x7f0905db;

  public static final int res_7f0905ed = 0x7f0905ed;

  public static final int res_7f090717 = 0x7f090717;

  public static final int res_7f090774 = 0x7f090774;

  public static final int res_7f09079b = 0x7f09079b;

  public static final int res_7f0907b6 = 0x7f0907b6;

  public static final int res_7f0907f7 = 0x7f0907f7;

  public static final int res_7f090a23 = 0x7f090a23;

  public static final int res_7f090a4f = 0x7f090a4f;

  public static final int res_7f090a59 = 0x7f090a59;

  public static final int res_7f090a51 = 0x7f090a51;

  public static final int res_7f090ac9 = 0x7f090ac9;

  public static final int res_7f090b20 = 0x7f090b20;

  public static final int res_7f091afe = 0x7f091afe;

  public static final int res_7f09121a = 0x7f09121a;

  public static final int res_7f090f8b = 0x7f090f8b;

  public static final int res_7f090e5c = 0x7f090e5c;

  public static final int res_7f090cbf = 0x7f090cbf;

  public static final int res_7f090ccc = 0x7f090ccc;

  public static final int res_7f090da9 = 0x7f090da9;

  public static final int res_7f090e5e = 0x7f090e5e;

  public static final int res_7f090e5d = 0x7f090e5d;

  public static final int res_7f090f01 = 0x7f090f01;

  public static final int res_7f090f03 = 0x7f090f03;

  public static final int res_7f090f04 = 0x7f090f04;

  public static final int res_7f090f87 = 0x7f090f87;

  public static final int res_7f090f88 = 0x7f090f88;

  public static final int res_7f09101d = 0x7f09101d;

  public static final int res_7f090fee = 0x7f090fee;

  public static final int res_7f090f8c = 0x7f090f8c;

  public static final int res_7f09101b = 0x7f09101b;

  public static final int res_7f09101f = 0x7f09101f;

  public static final int res_7f09101e = 0x7f09101e;

  public static final int res_7f09106d = 0x7f09106d;

  public static final int res_7f091180 = 0x7f091180;

  public static final int res_7f0911a4 = 0x7f0911a4;

  public static final int res_7f091186 = 0x7f091186;

  public static final int res_7f0911b9 = 0x7f0911b9;

  public static final int res_7f090f85 = 0x7f090f85;

  public static final int res_7f0911cb = 0x7f0911cb;

  public static final int res_7f0911ba = 0x7f0911ba;

  public static final int res_7f0911bb = 0x7f0911bb;

  public static final int res_7f0911c5 = 0x7f0911c5;

  public static final int res_7f090f96 = 0x7f090f96;

  public static final int res_7f0911d5 = 0x7f0911d5;

  public static final int res_7f0911d6 = 0x7f0911d6;

  public static final int res_7f0911e8 = 0x7f0911e8;

  public static final int res_7f090f8d = 0x7f090f8d;

  public static final int res_7f091213 = 0x7f091213;

  public static final int res_7f091218 = 0x7f091218;

  public static final int res_7f091483 = 0x7f091483;

  public static final int res_7f091286 = 0x7f091286;

  public static final int res_7f091283 = 0x7f091283;

  public static final int res_7f09121d = 0x7f09121d;

  public static final int res_7f091285 = 0x7f091285;

  public static final int res_7f091259 = 0x7f091259;

  public static final int res_7f091464 = 0x7f091464;

  public static final int res_7f091287 = 0x7f091287;

  public static final int res_7f091242 = 0x7f091242;

  public static final int res_7f091479 = 0x7f091479;

  public static final int res_7f09147a = 0x7f09147a;

  public static final int res_7f09147c = 0x7f09147c;

  public static final int res_7f09101c = 0x7f09101c;

  public static final int res_7f0914b7 = 0x7f0914b7;

  public static final int res_7f091462 = 0x7f091462;

  public static final int res_7f0914cf = 0x7f0914cf;

  public static final int res_7f0914d5 = 0x7f0914d5;

  public static final int res_7f090c5b = 0x7f090c5b;

  public static final int res_7f0914db = 0x7f0914db;

  public static final int res_7f091777 = 0x7f091777;

  public static final int res_7f09189c = 0x7f09189c;

  public static final int res_7f09125c = 0x7f09125c;

  public static final int res_7f091870 = 0x7f091870;

  public static final int res_7f091871 = 0x7f091871;

  public static final int res_7f091897 = 0x7f091897;

  public static final int res_7f091230 = 0x7f091230;

  public static final int res_7f09189e = 0x7f09189e;

  public static final int res_7f091a04 = 0x7f091a04;

  public static final int res_7f091251 = 0x7f091251;

  public static final int res_7f091a9f = 0x7f091a9f;

  public static final int res_7f091aa2 = 0x7f091aa2;

  public static final int res_7f091aa3 = 0x7f091aa3;

  public static final int res_7f091aa5 = 0x7f091aa5;

  public static final int res_7f091aa4 = 0x7f091aa4;

  public static final int res_7f091aa6 = 0x7f091aa6;

  public static final int res_7f091aa7 = 0x7f091aa7;

  public static final int res_7f091aaa = 0x7f091aaa;

  public static final int res_7f091aa9 = 0x7f091aa9;

  public static final int res_7f091aab = 0x7f091aab;

  public static final int res_7f091aac = 0x7f091aac;

  public static final int res_7f091aae = 0x7f091aae;

  public static final int res_7f091aad = 0x7f091aad;

  public static final int res_7f091aaf = 0x7f091aaf;

  public static final int res_7f091ab0 = 0x7f091ab0;

  public static final int res_7f0905d7 = 0x7f0905d7;

  public static final int res_7f091ab1 = 0x7f091ab1;

  public static final int res_7f091ab6 = 0x7f091ab6;

  public static final int res_7f091ab3 = 0x7f091ab3;

  public static final int res_7f091ab2 = 0x7f091ab2;

  public static final int res_7f091ab4 = 0x7f091ab4;

  public static final int res_7f091ab5 = 0x7f091ab5;

  public static final int res_7f091ab8 = 0x7f091ab8;

  public static final int res_7f091ab7 = 0x7f091ab7;

  public static final int res_7f091ab9 = 0x7f091ab9;

  public static final int res_7f091ae2 = 0x7f091ae2;

  public static final int res_7f091add = 0x7f091add;

  public static final int res_7f091af4 = 0x7f091af4;

  public static final int res_7f091afb = 0x7f091afb;

  public static final int res_7f091ba8 = 0x7f091ba8;

  public static final int res_7f091b12 = 0x7f091b12;

  public static final int res_7f090ba1 = 0x7f090ba1;

  public static final int res_7f090bcb = 0x7f090bcb;

  public static final int res_7f090c02 = 0x7f090c02;

  public static final int res_7f090c03 = 0x7f090c03;

  public static final int res_7f090c41 = 0x7f090c41;

  public static final int res_7f090c3e = 0x7f090c3e;

  public static final int res_7f091b67 = 0x7f091b67;

  public static final int res_7f090c0a = 0x7f090c0a;

  public static final int res_7f090c58 = 0x7f090c58;

  public static final int res_7f091b4b = 0x7f091b4b;

  public static final int res_7f090c47 = 0x7f090c47;

  public static final int res_7f090c45 = 0x7f090c45;

  public static final int res_7f090c46 = 0x7f090c46;

  public static final int res_7f0914c7 = 0x7f0914c7;

  public static final int res_7f090b28 = 0x7f090b28;

  public static final int res_7f090c42 = 0x7f090c42;

  public static final int res_7f090c43 = 0x7f090c43;

  public static final int res_7f090c44 = 0x7f090c44;

  public static final int res_7f090c2d = 0x7f090c2d;

  public static final int res_7f090c48 = 0x7f090c48;

  public static final int res_7f090b6d = 0x7f090b6d;

  public static final int res_7f091aa8 = 0x7f091aa8;

  /** The view tags StatusBarUtils marks a light or a dark status bar with. */
  public static final int statusBarLight = com.cydanix.R.id.app3_status_bar_light;

  /**
   * Unlike the literal fields above, both status bar fields copy another class's constants, so
   * their values change whenever those fields do.
   */
  public static final int statusBarDark = com.cydanix.R.id.app3_status_bar_dark;
}
