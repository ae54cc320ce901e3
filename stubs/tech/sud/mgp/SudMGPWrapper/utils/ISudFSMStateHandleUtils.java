// Stand-in for the Sud game SDK's wrapper (SudMGPWrapper, not on Maven Central): answers a game's
// state handle with ret_code 0.
package tech.sud.mgp.SudMGPWrapper.utils;

import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.mgp.SudMGPWrapper.state.MGStateResponse;

public final class ISudFSMStateHandleUtils {
    private ISudFSMStateHandleUtils() {
    }

    public static void handleSuccess(ISudFSMStateHandle handle) {
        if (handle != null) {
            handle.success(SudJsonUtils.toJson(new MGStateResponse()));
        }
    }
}
