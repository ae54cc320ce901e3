// Stand-in for the FaceUnity demo's beauty settings (vendor SDK not on Maven Central): each beauty
// box's level (0..1) by its view id, with defaults, and the chosen filter with its levels.
package com.faceunity.fulivedemo.entity;

import com.faceunity.entity.Filter;
import com.faceunity.faceunitylibrary.R;

import java.util.HashMap;
import java.util.Map;

public class BeautyParameterModel {
    public static boolean isHeightPerformance = false;
    public static float sHeavyBlur = 0f;
    public static Filter sFilterName = FuFilterEnum.getFilters().get(0);
    public static Map<String, Float> sFilterLevel = new HashMap<>();
    public static Map<String, Float> sBatchMakeupLevel = new HashMap<>();
    private static final Map<Integer, Float> sValues = new HashMap<>();

    /** The level a box starts at; chin and forehead sit at their neutral middle, 0.5. */
    private static float defaultValue(int id) {
        if (id == R.id.beauty_box_blur_level) return 0.7f;
        if (id == R.id.beauty_box_color_level) return 0.3f;
        if (id == R.id.beauty_box_face_shape) return 4f;
        if (id == R.id.beauty_box_eye_enlarge) return 0.4f;
        if (id == R.id.beauty_box_cheek_thinning) return 0f;
        if (id == R.id.beauty_box_intensity_chin) return 0.5f;
        if (id == R.id.beauty_box_intensity_forehead) return 0.5f;
        return 0f;
    }

    public static float getValue(int id) {
        Float value = sValues.get(id);
        return value != null ? value : defaultValue(id);
    }

    public static void setValue(int id, float value) {
        sValues.put(id, value);
    }

    public static void setDefaultValue(int id) {
        sValues.remove(id);
    }

    /** A box is on when its level moves off neutral: 0, or the middle for chin and forehead. */
    public static boolean isOpen(int id) {
        float value = getValue(id);
        if (id == R.id.beauty_box_intensity_chin || id == R.id.beauty_box_intensity_forehead) {
            return value != 0.5f;
        }
        return value > 0f;
    }
}
