package app.msg.cpspace;

// Raw resource ids of type 0x7f01
public final class AttrIds {
	/**
	 * Each number is 0x7f010000 plus an entry index; 2130771979 is 0x7f01000b, entry 11. The code loads
	 * the used ones as anims, and the build's aapt keeps type 0x7f01 for attrs: those name their anim.
	 */
	public static final int attrId01=       com.cydanix.R.anim.uikit_slide_out_right;
	public static final int attrId02=       com.cydanix.R.anim.live1_fade_out;
	public static final int attrId03=       com.cydanix.R.anim.gift_panel_in;
	public static final int attrId04=       com.cydanix.R.anim.gift_panel_out;
	public static final int attrId05=       2130772077;
	public static final int attrId06=       com.cydanix.R.anim.float_view_slide_in;
	public static final int attrId07=       2130772079;
	public static final int attrId08=       2130772080;
	public static final int attrId09=       com.cydanix.R.anim.uikit_slide_out_left;
	public static final int attrId10=       com.cydanix.R.anim.uikit_slide_out_top;
}
