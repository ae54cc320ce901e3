/*
 * Counts the entries in a zip archive on disk as a coroutine body that runs straight through
 * without suspending. The job opens the archive as a buffered zip stream, steps over each entry
 * header, closes the stream on both success and failure, and returns the count boxed as an
 * Integer. create builds a fresh job for the same file, and invoke chains create with
 * invokeSuspend. Any error from opening or reading the file reaches the caller unchanged.
 */
package app.storage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.telnolio.playlink.core.StorageManager$countZipEntries$2", f = "StorageManager.kt", l = {}, m = "invokeSuspend")
public final class CountZipEntriesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Archive to count; create hands it to every new copy of the job.
    public final File file;

    public CountZipEntriesJob(File file, Continuation<? super CountZipEntriesJob> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountZipEntriesJob(file, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // The suspend marker is read but not compared, because nothing in this body suspends.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // If the coroutine was resumed with a failure, it is rethrown here before the file is
            // opened.
            ResultKt.throwOnFailure(obj);
            Ref.IntRef intRef = new Ref.IntRef();
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(this.file)));
            try {
                // Each non-null header adds one, so an archive with three entries returns 3 and an
                // empty archive returns 0.
                while (zipInputStream.getNextEntry() != null) {
                    intRef.element++;
                    zipInputStream.closeEntry();
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(zipInputStream, e);
                }
            }
            // On the success path there is no cause, so an error while closing is thrown itself.
            CloseableKt.closeFinally(zipInputStream, null);
            return Boxing.boxInt(intRef.element);
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through as they are, although
            // invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountZipEntriesJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
