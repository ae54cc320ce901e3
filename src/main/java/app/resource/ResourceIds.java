/*
 * Declares ninety-two int constants named widgetSlot01 through widgetSlot92 and nothing else, so
 * the class carries no state and needs no call order. Each field is static final with a literal
 * initializer, which makes it a compile-time constant that javac copies into every class that
 * reads it. A number changed here reaches those readers only once they are recompiled. The numbers
 * are neither evenly spaced nor sorted by slot, so a slot's value cannot be computed from its
 * index.
 */
package app.resource;

/**
 * The class is final and declares no constructor, so javac supplies a public no-argument one; only
 * the static fields carry meaning.
 */
public final class ResourceIds {
	/**
	 * Slot numbering does not follow value order: widgetSlot01 (2131297603) is 1112 larger than
	 * widgetSlot02 (2131296491), so code that walks the slots must name each constant rather than
	 * add an offset to widgetSlot01.
	 */
	public static final int widgetSlot01=2131297603;
	public static final int widgetSlot02=2131296491;
	public static final int widgetSlot03=2131296575;
	public static final int widgetSlot04=2131296580;
	public static final int widgetSlot05=2131296613;
	public static final int widgetSlot06=2131296725;
	/**
	 * widgetSlot07 is 103 below widgetSlot06, another place where sorting by value would reorder
	 * the slots.
	 */
	public static final int widgetSlot07=2131296622;
	public static final int widgetSlot08=2131296996;
	public static final int widgetSlot09=2131297379;
	public static final int widgetSlot10=2131297657;
	public static final int widgetSlot11=2131297719;
	public static final int widgetSlot12=2131298019;
	public static final int widgetSlot13=2131298147;
	public static final int widgetSlot14=2131298071;
	public static final int widgetSlot15=2131298164;
	public static final int widgetSlot16=2131298230;
	public static final int widgetSlot17=2131298338;
	public static final int widgetSlot18=2131298241;
	public static final int widgetSlot19=2131298340;
	public static final int widgetSlot20=2131298970;
	public static final int widgetSlot21=2131298751;
	public static final int widgetSlot22=2131298746;
	public static final int widgetSlot23=2131298848;
	public static final int widgetSlot24=2131298956;
	public static final int widgetSlot25=2131299081;
	public static final int widgetSlot26=2131299061;
	public static final int widgetSlot27=2131299102;
	public static final int widgetSlot28=2131299142;
	public static final int widgetSlot29=2131299106;
	public static final int widgetSlot30=2131299203;
	public static final int widgetSlot31=2131299204;
	public static final int widgetSlot32=2131299966;
	public static final int widgetSlot33=2131299376;
	public static final int widgetSlot34=2131299205;
	public static final int widgetSlot35=2131299254;
	public static final int widgetSlot36=2131299263;
	public static final int widgetSlot37=2131299381;
	public static final int widgetSlot38=2131299382;
	public static final int widgetSlot39=2131299411;
	public static final int widgetSlot40=2131299409;
	public static final int widgetSlot41=2131299522;
	public static final int widgetSlot42=2131299756;
	public static final int widgetSlot43=2131300534;
	public static final int widgetSlot44=2131300430;
	public static final int widgetSlot45=2131300350;
	public static final int widgetSlot46=2131300452;
	public static final int widgetSlot47=2131300576;
	public static final int widgetSlot48=2131300615;
	public static final int widgetSlot49=2131300616;
	public static final int widgetSlot50=2131300693;
	public static final int widgetSlot51=2131300790;
	public static final int widgetSlot52=2131300841;
	public static final int widgetSlot53=2131300990;
	public static final int widgetSlot54=2131300993;
	public static final int widgetSlot55=2131301067;
	public static final int widgetSlot56=2131301068;
	public static final int widgetSlot57=2131301289;
	public static final int widgetSlot58=2131301316;
	/**
	 * Values one apart do not imply neighbouring slots in the expected order: widgetSlot59 is
	 * widgetSlot58 minus one, the reverse of their declaration order.
	 */
	public static final int widgetSlot59=2131301315;
	public static final int widgetSlot60=2131301438;
	public static final int widgetSlot61=2131301474;
	public static final int widgetSlot62=2131302569;
	public static final int widgetSlot63=2131302305;
	public static final int widgetSlot64=2131302519;
	public static final int widgetSlot65=2131302568;
	public static final int widgetSlot66=2131303010;
	public static final int widgetSlot67=2131302916;
	public static final int widgetSlot68=2131303025;
	public static final int widgetSlot69=2131303047;
	public static final int widgetSlot70=2131303048;
	public static final int widgetSlot71=2131303257;
	public static final int widgetSlot72=2131303186;
	public static final int widgetSlot73=2131302236;
	/**
	 * widgetSlot74 is 1634 below widgetSlot73, so the value sequence drops back partway through
	 * the list.
	 */
	public static final int widgetSlot74=2131300602;
	public static final int widgetSlot75=2131301588;
	public static final int widgetSlot76=2131301613;
	public static final int widgetSlot77=2131301629;
	public static final int widgetSlot78=2131301632;
	public static final int widgetSlot79=2131301794;
	public static final int widgetSlot80=2131301761;
	public static final int widgetSlot81=2131301634;
	public static final int widgetSlot82=2131302108;
	public static final int widgetSlot83=2131301902;
	public static final int widgetSlot84=2131301896;
	public static final int widgetSlot85=2131301897;
	public static final int widgetSlot86=2131301560;
	public static final int widgetSlot87=2131301864;
	public static final int widgetSlot88=2131301894;
	public static final int widgetSlot89=2131301895;
	public static final int widgetSlot90=2131301636;
	public static final int widgetSlot91=2131301903;
	/**
	 * widgetSlot92 ends the set; a new slot needs its own named constant, since no array or count
	 * field in this class lists them.
	 */
	public static final int widgetSlot92=2131301575;
}
