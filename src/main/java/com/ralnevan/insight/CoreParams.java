package com.ralnevan.insight;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import app.crash.CommonParamsBuilder;

/**
 * The host app's common params as the crash module reads them (ApmInsight2.getCommonParams()):
 * the runtime data map, the device id, the host's own params and the aid.
 */
public class CoreParams extends CommonParamsBuilder {

    public CoreParams(@NonNull Context context, @NonNull ICommonParams baseParams) {
        super(context, baseParams);
    }

    public Map<String, Object> getRuntimeData() {
        return buildParams();
    }
}
