package exceptions;

import java.io.IOException;

import o0OOo00.OooO0OO_2;

public class ResumeFailedException extends IOException {
    public final OooO0OO_2 failureReason;

    /**
     * The message embeds failureReason's text, and a null reason shows as "null".
     */
    public ResumeFailedException(OooO0OO_2 failureReason) {
        super("Resume failed because of " + failureReason);
        this.failureReason = failureReason;
    }
}
