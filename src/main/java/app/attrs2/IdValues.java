package app.attrs2;

import com.daltavia.core.uikit.R;

/**
 * View ids the video controllers look up in their layout.
 */
public final class IdValues {

    public static final int idPrimary = R.id.idPrimary;
    public static final int idSecondary = R.id.idSecondary;
    public static final int idTertiary = R.id.idTertiary;

}
