/*
 * A Switch placed between two labels, view_song_original and view_song_accompany. setSongType
 * enables the view only when both flags are true. setEnabled and setChecked each call
 * refreshState, which recolours the labels to match the enabled and checked state. While the view
 * is disabled, setChecked always sets the switch checked. Switch changes reach the listener given
 * to setOnCheckedChangeListener and are also reported as clicks to the analytics helper.
 */
package im.zego.ktv.chorus.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.zego.ktv.chorus.R;

public class SongSwitchView extends FrameLayout {

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private Switch mSongSwitch;
    private TextView mSongOriginal;
    private TextView mSongAccompany;

    private boolean mHasAccompany;
    private boolean mHasOriginal;

    /**
     * Set only after construction, so the setChecked(true) call in the constructor reaches no
     * outside listener.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    public SongSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public SongSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SongSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.chorus_view_song_switch, this);
        this.mSongSwitch = view.findViewById(R.id.view_song_switch);
        this.mSongOriginal = view.findViewById(R.id.view_song_original);
        this.mSongAccompany = view.findViewById(R.id.view_song_accompany);
        // Runs before the internal listener is attached, so this initial state fires no callback.
        // The view is enabled at this point, so the switch ends up checked.
        setChecked(true);
        this.mSongSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * When enabled, both labels are opaque white. When disabled, a checked switch dims
     * view_song_original to half-transparent white, and an unchecked one dims view_song_accompany.
     */
    private void refreshState() {
        if (isEnabled()) {
            mSongOriginal.setTextColor(Color.parseColor("#FFFFFFFF"));
            mSongAccompany.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            if (isChecked()) {
                mSongOriginal.setTextColor(Color.parseColor("#80FFFFFF"));
                mSongAccompany.setTextColor(Color.parseColor("#FFFFFFFF"));
            } else {
                mSongOriginal.setTextColor(Color.parseColor("#FFFFFFFF"));
                mSongAccompany.setTextColor(Color.parseColor("#80FFFFFF"));
            }
        }
    }

    public boolean isChecked() {
        return mSongSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        // While disabled, the requested value is ignored and the switch is set checked.
        if (!isEnabled()) {
            checked = true;
        }
        mSongSwitch.setChecked(checked);
        refreshState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The inner Switch is disabled along with the container so it also stops taking taps, and
        // refreshState then updates the label colours.
        super.setEnabled(enabled);
        mSongSwitch.setEnabled(enabled);
        refreshState();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * 控制开关 有伴奏、有原唱的时候是可以切换的状态，否则都是disable
     */
    public void setSongType(boolean hasAccompany, boolean hasOriginal) {
        this.mHasAccompany = hasAccompany;
        this.mHasOriginal = hasOriginal;
        // If either flag is false the view is disabled. That recolours the labels but leaves the
        // current checked state as it was.
        if (hasAccompany && hasOriginal) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
}
