/*
 * Builds one volume row from the layout binding in initView and shows it in a list. Dragging that
 * row's seek bar stores the progress in the row's VolumeAdjustInfo and sends the same value to
 * RTCSDKManager as the capture volume. The reset button asks RTCSDKManager to reset, then rebuilds
 * the row from the volume it reports afterwards. On dismiss, the base handling runs before the
 * optional custom listener.
 */
package im.zego.ktv.chorus.custom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.databinding.ChorusDialogAdjustVolumeBinding;
import im.zego.ktv.chorus.ktvroom.adapter.VolumeAdjustAdapter;
import im.zego.ktv.chorus.model.VolumeAdjustInfo;
import im.zego.ktv.chorus.rtc.RTCSDKManager;
import im.zego.ktv.chorus.view.BaseKtvBottomDialogFragment;

/**
 * The KTV volume panel: the singer's voice volume, and a reset to the default volume.
 */
public class AdjustVolumeDialog extends BaseKtvBottomDialogFragment {

    public interface OnCustomDismissListener {
        void onDismiss();
    }

    /**
     * May stay null, in which case dismissing only runs the base handling.
     */
    private OnCustomDismissListener customDismissListener;
    private final VolumeAdjustAdapter volumeAdapter = new VolumeAdjustAdapter();

    public void setCustomDismissListener(OnCustomDismissListener listener) {
        customDismissListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.chorus_dialog_adjust_volume;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ChorusDialogAdjustVolumeBinding binding = ChorusDialogAdjustVolumeBinding.bind(rootView);
        binding.volumeList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.volumeList.setAdapter(volumeAdapter);
        volumeAdapter.setListener((seekBar, info) -> {
            // The item keeps the same value that goes to the engine, so model and engine stay in
            // step.
            info.setProgress(seekBar.getProgress());
            RTCSDKManager.getInstance().setCaptureVolume(seekBar.getProgress());
        });
        binding.reset.setOnClickListener((View v) -> {
            RTCSDKManager.getInstance().resetVolume();
            // The capture volume is read again after the reset, so the bar shows the value after
            // the reset and not the one last dragged.
            loadVolumes();
        });
        loadVolumes();
    }

    private void loadVolumes() {
        ArrayList<VolumeAdjustInfo> items = new ArrayList<>();
        // Each load builds a fresh one-item list from the current capture volume, with 100 as the
        // last argument, and hands it whole to initAdjustItems.
        items.add(new VolumeAdjustInfo("人声", RTCSDKManager.getInstance().getCaptureVolume(), 100));
        volumeAdapter.initAdjustItems(items);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismiss runs first; the custom listener is told only afterwards.
        super.onDismiss(dialog);
        if (customDismissListener != null) {
            customDismissListener.onDismiss();
        }
    }
}
