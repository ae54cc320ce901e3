package app.camera.config;

import androidx.camera.core.impl.ImageInputConfig;

public final class ImageInputConfigUtils {
    /** Gets the input image format from {@link ImageInputConfig}. */
    public static int getInputFormat(ImageInputConfig config) {
        // intValue() unboxes the stored Integer, so the option must hold a value.
        return config.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT).intValue();
    }

}
