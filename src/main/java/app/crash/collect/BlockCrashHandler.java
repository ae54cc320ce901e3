/*
 * Report collector for the BLOCK crash type: it runs the base post-processing, then
 * onCollectFinished, then attaches crash info with a null second argument. It asks for header info
 * but leaves out custom data and app info.
 */
package app.crash.collect;

import android.content.Context;

import app.autotest.CrashData;
import file.FamilyPresenterImpl;

import com.ralnevan.insight.CrashType;

public class BlockCrashHandler extends ReportCollector {
    public BlockCrashHandler(Context context, ActivityLifecycleTracker lifecycleTracker, BatteryLevelReader batteryReader) {
        super(CrashType.BLOCK, context, lifecycleTracker, batteryReader);
    }

    @Override
    public CrashData postProcess(CrashData data) {
        data = super.postProcess(data);
        this.onCollectFinished(data);
        FamilyPresenterImpl.attachCrashInfo(data, null, this.crashType);
        return data;
    }

    @Override
    public boolean shouldAddCustomData() {
        return false;
    }

    @Override
    public boolean shouldAddHeaderInfo() {
        return true;
    }

    @Override
    public boolean shouldAddAppInfo() {
        return false;
    }
}
