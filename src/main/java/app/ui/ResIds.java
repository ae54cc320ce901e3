package app.ui;

import com.cydanix.R;

/**
 * Resource ids the shared views read: spaceDimen is the gap between the letters of a wave text.
 */
public final class ResIds {
    public static final int spaceDimen = R.dimen.msg_wave_text_space;

    private ResIds() {
    }
}
