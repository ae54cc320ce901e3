/*
 * Holds one snapshot of a host's playback and scoring status: progress, total length, song id,
 * state, point time, role, pitch and scores. Values sit in public mutable fields read through
 * getters; only role, pitch and the two scores have setters, so other fields are written directly.
 * Progress and total start at -1 until assigned. getTotalDuration hides that negative default,
 * while getProcessMillis returns it unchanged.
 */
package im.zego.ktv.chorus.model;

public class HostSEIInfo {
    public long kProgressKey = -1L;
    public long kTotalKey = -1L;
    public String kSongID = "";
    public int kState;
    public long kPointTimeKey;
    public int kRole;
    public int kPitchKey;
    public int kPreScoreKey;
    public int kTotalScoreKey;
    public int kPitchSEI;

    /**
     * Returns the raw field, so the -1 default passes through to callers unchanged.
     */
    public long getProcessMillis() {
        return kProgressKey;
    }

    public long getTotalDuration() {
        // Any negative total, including the -1 default, reads as 0, so duration math never sees a
        // negative length; for example -1 gives 0 and 180000 gives 180000.
        return kTotalKey < 0 ? 0 : kTotalKey;
    }

    public String getSongID() {
        return kSongID;
    }

    public int getState() {
        return kState;
    }

    public long getPointTimeKey() {
        return kPointTimeKey;
    }

    public int getRole() {
        return kRole;
    }

    public int getPitch() {
        return kPitchKey;
    }

    public void setPitch(int mPitchKey) {
        this.kPitchKey = mPitchKey;
    }
    public void setRole(int mRole) {
        this.kRole = mRole;
    }

    public int getkPreScoreKey() {
        return kPreScoreKey;
    }

    public void setkPreScoreKey(int mPreScoreKey) {
        this.kPreScoreKey = mPreScoreKey;
    }

    public int getkTotalScoreKey() {
        return kTotalScoreKey;
    }

    public void setkTotalScoreKey(int mTotalScoreKey) {
        this.kTotalScoreKey = mTotalScoreKey;
    }

    public int getkPitchSEI() {
        return kPitchSEI;
    }

    @Override
    public String toString() {
        // Leaves out kPitchKey, kPreScoreKey and kTotalScoreKey, so among pitch and score values
        // only kPitchSEI shows in logs.
        return "HostSEIInfo{" +
                "kProgressKey=" + kProgressKey +
                ", kTotalKey=" + kTotalKey +
                ", kSongID='" + kSongID + '\'' +
                ", kState=" + kState +
                ", kPointTimeKey=" + kPointTimeKey +
                ", kRole=" + kRole +
                ", kPitchSEI=" + kPitchSEI +
                '}';
    }
}
