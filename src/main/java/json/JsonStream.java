/*
 * Base for a pull-style JSON reader: subclasses walk the tokens, while this class keeps a
 * depth-indexed stack of scope codes, current names and current indices from which getPath builds
 * the location used in syntax errors. push grows the three parallel arrays together, doubling from
 * 32 until 256 levels are open, after which it throws. Static helpers write JSON-quoted strings
 * into a sink, and Options prepares encoded forms of known names for selectName. The static of
 * factory returns a JsonUtf8Reader over the given source.
 */
package json;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

import oOOoo00O.o000O00O_2;
import oOOoo00O.o000O0Oo_2;
import oOOoo00O.o000O0_2;
import oOOoo00O.o000OO0O_2;
import oOOoo00O.o00O000o_2;

public abstract class JsonStream implements Closeable {
    /**
     * Escape text indexed by ASCII code; a null entry means the character is written unchanged.
     */
    public static final String[] REPLACEMENT_CHARS = new String[128];

    static {
        for (int i = 0; i <= 31; i++) {
            REPLACEMENT_CHARS[i] = String.format("\\u%04x", new Object[]{Integer.valueOf(i)});
        }
        // The double quote (34) and backslash (92) must be escaped, or they would end the string
        // or start an escape.
        REPLACEMENT_CHARS[34] = "\\\"";
        REPLACEMENT_CHARS[92] = "\\\\";
        REPLACEMENT_CHARS[9] = "\\t";
        REPLACEMENT_CHARS[8] = "\\b";
        REPLACEMENT_CHARS[10] = "\\n";
        REPLACEMENT_CHARS[13] = "\\r";
        REPLACEMENT_CHARS[12] = "\\f";
    }

    public boolean failOnUnknown;
    public boolean lenient;
    /**
     * Number of open scopes; only entries below this index in the three arrays are meaningful.
     */
    public int stackSize;
    /**
     * The three arrays are parallel, one slot per depth, and must stay the same length; push
     * resizes them together.
     */
    public int[] scopes = new int[32];
    public String[] pathNames = new String[32];
    public int[] pathIndices = new int[32];

    public enum Token {
        BEGIN_ARRAY,
        END_ARRAY,
        BEGIN_OBJECT,
        END_OBJECT,
        NAME,
        STRING,
        NUMBER,
        BOOLEAN,
        NULL,
        END_DOCUMENT
    }

    public abstract void beginArray() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract boolean nextBoolean() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract int nextInt() throws IOException;

    public abstract String nextName() throws IOException;

    public abstract String nextString() throws IOException;

    public abstract Token peek() throws IOException;

    public abstract int selectName(Options options) throws IOException;

    public abstract void skipName() throws IOException;

    public abstract void skipValue() throws IOException;

    public static final class Options {
        public final String[] strings;
        public final o00O000o_2 trie;

        public Options(String[] strings, o00O000o_2 trie) {
            this.strings = strings;
            this.trie = trie;
        }

        /**
         * Writes each name quoted into one buffer, and readByte consumes the leading quote byte
         * before that name's entry is taken from the buffer.
         */
        public static Options of(String... strings) {
            try {
                o000OO0O_2[] result = new o000OO0O_2[strings.length];
                o000O00O_2 buffer = new o000O00O_2();
                for (int i = 0; i < strings.length; i++) {
                    JsonStream.writeString(buffer, strings[i]);
                    buffer.readByte();
                    result[i] = buffer.ooOO();
                }
                // strings is cloned, so later edits to the caller's array do not change the option
                // names.
                return new Options((String[]) strings.clone(), o00O000o_2.OooOO0o(result));
            } catch (IOException e) {
                // An IOException is rethrown as an AssertionError, so callers of of face no
                // checked exception.
                throw new AssertionError(e);
            }
        }
    }

    public static JsonStream of(o000O0Oo_2 source) {
        return new JsonUtf8Reader(source);
    }

    public static void writeString(o000O0_2 sink, String value) throws IOException {
        writeQuotedString(sink, value);
    }

    // Writes the value in double quotes, escaping control characters, quotes, backslashes and U+2028/U+2029.
    public static void writeQuotedString(o000O0_2 sink, String value) throws IOException {
        String[] replacements = REPLACEMENT_CHARS;
        sink.writeByte(34);
        // last marks the start of the current run of characters needing no escape, which is copied
        // in one call rather than one character at a time.
        int last = 0;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            char c2 = c;
            String replacement;
            // ASCII characters use the table; characters from U+0080 up, other than the two line
            // separators, are copied as is.
            if (c2 < '\u0080') {
                replacement = replacements[c2];
                if (replacement == null) {
                    continue;
                }
            } else if (c2 == '\u2028') {
                replacement = "\\u2028";
            } else if (c2 == '\u2029') {
                replacement = "\\u2029";
            } else {
                continue;
            }
            // Flushes the pending plain run before writing the escape. Example: for a"b, at i = 1
            // the run a is written, then the quote escape, and last becomes 2.
            if (last < i) {
                sink.Oooo0o(value, last, i);
            }
            sink.Oooo0O0(replacement);
            last = i + 1;
        }
        // Writes the tail after the last escape, b in the example; an empty value skips this and
        // yields just two quote bytes.
        if (last < length) {
            sink.Oooo0o(value, last, length);
        }
        sink.writeByte(34);
    }

    public final void push(int newTop) {
        // Grows only when full: lengths go 32, 64, 128, 256, and a push with 256 levels already
        // open throws instead of growing.
        if (this.stackSize == this.scopes.length) {
            if (this.stackSize == 256) {
                throw new JsonNestingException("Nesting too deep at " + getPath());
            }
            this.scopes = Arrays.copyOf(this.scopes, this.scopes.length * 2);
            this.pathNames = (String[]) Arrays.copyOf(this.pathNames, this.pathNames.length * 2);
            this.pathIndices = Arrays.copyOf(this.pathIndices, this.pathIndices.length * 2);
        }
        // Only the scope code is set; the name and index slots at the new depth keep their
        // previous contents.
        this.scopes[this.stackSize] = newTop;
        this.stackSize++;
    }

    /**
     * Always throws; the declared return type lets callers write throw syntaxError(...) so the
     * compiler treats the branch as ending there.
     */
    public final JsonEncodingException syntaxError(String message) throws JsonEncodingException {
        throw new JsonEncodingException(message + " at path " + getPath());
    }

    public final String getPath() {
        return JsonPath.buildPath(this.stackSize, this.scopes, this.pathNames, this.pathIndices);
    }
}
