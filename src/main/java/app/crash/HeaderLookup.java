/*
 * Chains value lookups to a parent, ending at a shared root that reads the crash header. A plain
 * instance answers nothing itself and only forwards lookup and lookupDefault upward.
 */
package app.crash;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashGlobals;
import com.ralnevan.insight.entity.Header;

public class HeaderLookup {
    public HeaderLookup parent;

    public HeaderLookup() {
        // The root is built through this constructor while defaultLookup is still null, so the
        // root's parent is null and its lookup returns null.
        this(defaultLookup);
    }

    public HeaderLookup(HeaderLookup parent) {
        this.parent = parent;
    }

    @Nullable
    public Object lookup(String key) {
        return (this.parent != null) ? this.parent.lookup(key) : null;
    }

    @Nullable
    public Object lookupDefault(String key) {
        return (this.parent != null) ? this.parent.lookupDefault(key) : null;
    }

    public static final HeaderLookup defaultLookup;

    static {
        // root lookup: reads values from the lazily created crash header
        defaultLookup = new HeaderLookup() {
            // Created by Header.OooO0oO on the first lookupDefault call and reused afterwards.
            public Header header = null;

            @Override
            @Nullable
            public Object lookupDefault(String key) {
                if (header == null) {
                    header = Header.OooO0oO(CrashGlobals.context());
                }
                return header.OooOOoo().opt(key);
            }
        };
    }
}
