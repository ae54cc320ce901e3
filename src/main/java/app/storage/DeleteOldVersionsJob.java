/*
 * Removes stale version folders of one game and returns how many it deleted. The folder kept is
 * named "v" + versionPath + "_" + versionCode. Every other subdirectory under the game's folder in
 * the games directory is deleted recursively. For each folder that is deleted, the "_installed"
 * preference kept for its web-mobile/index.html page is also cleared. For example, with
 * versionPath "1.2" and versionCode 5, folders v1.1_4 and v1.2_5 leave only v1.2_5, and the job
 * returns 1.
 */
package app.storage;

import android.content.SharedPreferences;

import com.telnolio.playlink.models.GamePackage;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util10.FileUtils;

@DebugMetadata(c = "com.telnolio.playlink.core.StorageManager$deleteOldVersions$2", f = "StorageManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteOldVersionsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GamePackage gamePackage;
    public final StorageManager storageManager;

    public DeleteOldVersionsJob(StorageManager storageManager, GamePackage gamePackage, Continuation continuation) {
        super(2, continuation);
        this.gamePackage = gamePackage;
        this.storageManager = storageManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteOldVersionsJob(storageManager, gamePackage, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Name of the folder to keep, e.g. "v1.2_5"; the match is exact, so any other name counts
        // as old.
        String str = "v" + gamePackage.getVersionPath() + "_" + gamePackage.getVersionCode();
        // The game's folder, named by its game id directly under the games directory.
        File file = new File(StorageManager.getGamesDir(storageManager), gamePackage.getGameId());
        int i = 0;
        // A missing folder, or a plain file at that path, gives 0 without touching anything.
        if (file.exists() && file.isDirectory()) {
            // listFiles returns null on an I/O error, which also yields 0.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                ArrayList<File> arrayList = new ArrayList<>();
                for (File file2 : listFiles) {
                    // Plain files in the game folder are never deleted; only directories are
                    // considered.
                    if (file2.isDirectory() && !Intrinsics.areEqual(file2.getName(), str)) {
                        arrayList.add(file2);
                    }
                }
                for (File file3 : arrayList) {
                    StorageManager.getLogger(storageManager).logInfo(
                            "StorageManager",
                            "Deleting old version of game " + gamePackage.getGameId() + ": " + file3.getName());
                    // The preference is cleared only after the directory is actually gone. A
                    // failed delete keeps its flag, is logged as a warning and is not counted.
                    if (FileUtils.deleteRecursively(file3)) {
                        // Drop the installed flag kept for the removed version's entry page.
                        String absolutePath = file3.getAbsolutePath() + File.separator + "web-mobile" + File.separator + "index.html";
                        // Each deleted folder gets its own editor; apply writes in the background,
                        // so the count may be returned before prefs reach disk.
                        SharedPreferences.Editor edit = StorageManager.getPrefs(storageManager).edit();
                        edit.remove(absolutePath + "_installed");
                        edit.apply();
                        i++;
                        continue;
                    }
                    StorageManager.getLogger(storageManager).logWarn(
                            "StorageManager",
                            "Failed to delete old version directory: " + file3.getAbsolutePath());
                }
                return Boxing.boxInt(i);
            }
            return Boxing.boxInt(0);
        }
        return Boxing.boxInt(0);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteOldVersionsJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
