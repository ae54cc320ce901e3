/*
 * Immutable value of a patch tag, a download URL and a base directory. Equality compares all three
 * fields, and hashCode mixes them in the same order.
 */
package app.storage;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PatchUpdateInfo {

    public final String patchTag;
    public final String patchDownLoadUrl;
    public final File patchBaseDirectory;

    public PatchUpdateInfo(String patchTag, String patchDownLoadUrl, File patchBaseDirectory) {
        this.patchTag = patchTag;
        this.patchDownLoadUrl = patchDownLoadUrl;
        this.patchBaseDirectory = patchBaseDirectory;
    }

    public final File getBaseDirectory() {
        return this.patchBaseDirectory;
    }

    public final String getDownloadUrl() {
        return this.patchDownLoadUrl;
    }

    public final String getTag() {
        return this.patchTag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatchUpdateInfo)) {
            return false;
        }
        PatchUpdateInfo patchUpdateInfo = (PatchUpdateInfo) other;
        // areEqual is null-safe, so two instances with null in the same field still compare equal.
        if (!Intrinsics.areEqual(this.patchTag, patchUpdateInfo.patchTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patchDownLoadUrl, patchUpdateInfo.patchDownLoadUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.patchBaseDirectory, patchUpdateInfo.patchBaseDirectory);
    }

    @Override
    public final int hashCode() {
        // Expands to (tag.hashCode() * 31 + url.hashCode()) * 31 + dir.hashCode(), wrapping on int
        // overflow. All three fields must be non-null here, unlike equals.
        int combine = (HashCombiner.combine(this.patchDownLoadUrl, (this.patchTag.hashCode() * 31), 31) + this.patchBaseDirectory.hashCode());
        return combine;
    }

    @Override
    public final String toString() {
        return "PatchUpdateInfo(patchTag=" + this.patchTag + ", patchDownLoadUrl=" + this.patchDownLoadUrl + ", patchBaseDirectory=" + this.patchBaseDirectory + ")";
    }
}
