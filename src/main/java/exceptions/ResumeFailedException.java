/*
 * IOException wrapping an okdownload ResumeFailedCause. The cause is kept in failureReason and
 * named in the message through string concatenation.
 */
package exceptions;

import java.io.IOException;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public class ResumeFailedException extends IOException {
    public final ResumeFailedCause failureReason;

    public ResumeFailedException(ResumeFailedCause failureReason) {
        super("Resume failed because of " + failureReason);
        this.failureReason = failureReason;
    }
}
