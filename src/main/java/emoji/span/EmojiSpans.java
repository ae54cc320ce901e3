/*
 * Turns bracketed text keys such as "[微笑]" inside a Spannable into AnimatedEmojiSpan images, using
 * static lookup tables filled once by the static initializer. Each apply method first strips every
 * existing AnimatedEmojiSpan from the whole text, then scans a range for '['…']' pairs. Each pair
 * is resolved in a fixed order: a custom emoji from EmojiResManager first, then the built-in
 * drawable tables through getEmojiResId. The bitmap variant draws custom emojis from their bitmap,
 * while the GIF variant uses their GIF path plus a View and recycles the spans it removes. The
 * Simple methods run the same scan over the whole text.
 */
package emoji.span;

import android.content.Context;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavia.core.uikit.emoji.bean.EmojiCustom;

import java.util.HashMap;
import java.util.Map;

import com.daltavia.core.uikit.R;

import emoji.AnimatedEmojiSpan;

import app.emoji.EmojiResManager;

/**
 * All members are static; the tables are filled once when the class is loaded and are shared by
 * every caller.
 */
public final class EmojiSpans {
    public static final SparseIntArray emojiResIdTable;
    /**
     * Maps an integer key to a drawable; each key matches the hexadecimal suffix of its drawable
     * name, for example 128513 is 0x1F601 for emoji_1f601.
     */
    public static final SparseIntArray emojiResIds;
    /**
     * Main table from text key to drawable id; keys include the brackets because the scanner's
     * substring runs from '[' through ']' inclusive, so "[微笑]" matches but "微笑" would not.
     */
    public static final HashMap<String, Integer> emojiTextResIds;
    /**
     * Not final, so it can be reassigned, unlike the other tables; it starts as an empty HashMap.
     */
    public static Map<String, Integer> textEmojiMap;
    /**
     * Holds five values, each mapped to 1; the initial capacity of 5 fits them exactly.
     */
    public static final SparseIntArray skinToneModifiers = new SparseIntArray(5);
    /**
     * Second text-key table, checked by getEmojiResId only after emojiTextResIds misses, so a key
     * placed in both resolves to the main table's drawable.
     */
    public static final HashMap<String, Integer> extraTextEmojiResIds = new HashMap<>();

    static {
        // The capacities 1029 and 471 are only initial sizes; a SparseIntArray grows if more
        // entries are put.
        SparseIntArray sparseIntArray = new SparseIntArray(1029);
        emojiResIds = sparseIntArray;
        emojiResIdTable = new SparseIntArray(471);
        textEmojiMap = new HashMap();
        emojiTextResIds = new HashMap<>();
        // The five keys are consecutive, 127995 through 127999.
        skinToneModifiers.put(127995, 1);
        skinToneModifiers.put(127996, 1);
        skinToneModifiers.put(127997, 1);
        skinToneModifiers.put(127998, 1);
        skinToneModifiers.put(127999, 1);
        sparseIntArray.put(128513, R.drawable.emoji_1f601);
        sparseIntArray.put(128522, R.drawable.emoji_1f60a);
        sparseIntArray.put(128536, R.drawable.emoji_1f618);
        sparseIntArray.put(128525, R.drawable.emoji_1f60d);
        sparseIntArray.put(128563, R.drawable.emoji_1f633);
        sparseIntArray.put(128561, R.drawable.emoji_1f631);
        sparseIntArray.put(128514, R.drawable.emoji_1f602);
        sparseIntArray.put(128557, R.drawable.emoji_1f62d);
        sparseIntArray.put(128517, R.drawable.emoji_1f605);
        sparseIntArray.put(128531, R.drawable.emoji_1f613);
        sparseIntArray.put(128524, R.drawable.emoji_1f60c);
        sparseIntArray.put(128526, R.drawable.emoji_1f60e);
        sparseIntArray.put(128529, R.drawable.emoji_1f611);
        sparseIntArray.put(128538, R.drawable.emoji_1f61a);
        sparseIntArray.put(128520, R.drawable.emoji_1f608);
        sparseIntArray.put(128521, R.drawable.emoji_1f609);
        sparseIntArray.put(128523, R.drawable.emoji_1f60b);
        sparseIntArray.put(128541, R.drawable.emoji_1f61d);
        sparseIntArray.put(128532, R.drawable.emoji_1f614);
        sparseIntArray.put(128530, R.drawable.emoji_1f612);
        sparseIntArray.put(128540, R.drawable.emoji_1f61c);
        sparseIntArray.put(128567, R.drawable.emoji_1f637);
        sparseIntArray.put(128562, R.drawable.emoji_1f632);
        sparseIntArray.put(128533, R.drawable.emoji_1f615);
        sparseIntArray.put(128528, R.drawable.emoji_1f610);
        sparseIntArray.put(128564, R.drawable.emoji_1f634);
        sparseIntArray.put(128565, R.drawable.emoji_1f635);
        sparseIntArray.put(128518, R.drawable.emoji_1f606);
        sparseIntArray.put(128545, R.drawable.emoji_1f621);
        sparseIntArray.put(128548, R.drawable.emoji_1f624);
        sparseIntArray.put(128077, R.drawable.emoji_1f44d);
        sparseIntArray.put(128070, R.drawable.emoji_1f446);
        sparseIntArray.put(128076, R.drawable.emoji_1f44c);
        sparseIntArray.put(128079, R.drawable.emoji_1f44f);
        sparseIntArray.put(128552, R.drawable.emoji_1f628);
        sparseIntArray.put(128547, R.drawable.emoji_1f623);
        sparseIntArray.put(128519, R.drawable.emoji_1f607);
        sparseIntArray.put(128554, R.drawable.emoji_1f62a);
        sparseIntArray.put(128054, R.drawable.emoji_1f436);
        sparseIntArray.put(128055, R.drawable.emoji_1f437);
        sparseIntArray.put(128075, R.drawable.emoji_1f44b);
        sparseIntArray.put(128584, R.drawable.emoji_1f648);
        sparseIntArray.put(128585, R.drawable.emoji_1f649);
        sparseIntArray.put(128569, R.drawable.emoji_1f639);
        sparseIntArray.put(128571, R.drawable.emoji_1f63b);
        sparseIntArray.put(128576, R.drawable.emoji_1f640);
        sparseIntArray.put(10071, R.drawable.emoji_2757);
        sparseIntArray.put(128123, R.drawable.emoji_1f47b);
        sparseIntArray.put(128117, R.drawable.emoji_1f475);
        sparseIntArray.put(128116, R.drawable.emoji_1f474);
        sparseIntArray.put(128150, R.drawable.emoji_1f496);
        sparseIntArray.put(128148, R.drawable.emoji_1f494);
        sparseIntArray.put(128149, R.drawable.emoji_1f495);
        sparseIntArray.put(128169, R.drawable.emoji_1f4a9);
        sparseIntArray.put(128175, R.drawable.emoji_1f4af);
        sparseIntArray.put(128128, R.drawable.emoji_1f480);
        sparseIntArray.put(128064, R.drawable.emoji_1f440);
        sparseIntArray.put(128156, R.drawable.emoji_1f49c);
        sparseIntArray.put(127799, R.drawable.emoji_1f337);
        sparseIntArray.put(128141, R.drawable.emoji_1f48d);
        // Keys must match the message text exactly, brackets and full-width characters included;
        // "[~哼]" and "[哼~]" are distinct keys with different drawables.
        emojiTextResIds.put("[你好]", Integer.valueOf(R.drawable.emoji_hello));
        emojiTextResIds.put("[小哥哥]", Integer.valueOf(R.drawable.emoji_young_man));
        emojiTextResIds.put("[小姐姐]", Integer.valueOf(R.drawable.emoji_young_lady));
        emojiTextResIds.put("[憨笑]", Integer.valueOf(R.drawable.emoji_silly_smile));
        emojiTextResIds.put("[愉快]", Integer.valueOf(R.drawable.emoji_happy));
        emojiTextResIds.put("[笑哭]", Integer.valueOf(R.drawable.emoji_laugh_cry));
        emojiTextResIds.put("[微笑]", Integer.valueOf(R.drawable.emoji_smile));
        emojiTextResIds.put("[汗]", Integer.valueOf(R.drawable.emoji_sweat));
        emojiTextResIds.put("[得意]", Integer.valueOf(R.drawable.emoji_proud));
        emojiTextResIds.put("[加油]", Integer.valueOf(R.drawable.emoji_cheer));
        emojiTextResIds.put("[气]", Integer.valueOf(R.drawable.emoji_angry));
        emojiTextResIds.put("[石化]", Integer.valueOf(R.drawable.emoji_petrified));
        emojiTextResIds.put("[衰]", Integer.valueOf(R.drawable.emoji_unlucky));
        emojiTextResIds.put("[闭嘴]", Integer.valueOf(R.drawable.emoji_shut_up));
        emojiTextResIds.put("[啥]", Integer.valueOf(R.drawable.emoji_what));
        emojiTextResIds.put("[奸笑]", Integer.valueOf(R.drawable.emoji_sly_smile));
        emojiTextResIds.put("[哭]", Integer.valueOf(R.drawable.emoji_cry));
        emojiTextResIds.put("[色]", Integer.valueOf(R.drawable.emoji_lustful));
        emojiTextResIds.put("[呕吐]", Integer.valueOf(R.drawable.emoji_vomit));
        emojiTextResIds.put("[捂脸]", Integer.valueOf(R.drawable.emoji_facepalm));
        emojiTextResIds.put("[调皮]", Integer.valueOf(R.drawable.emoji_naughty));
        emojiTextResIds.put("[可怜]", Integer.valueOf(R.drawable.emoji_pitiful));
        emojiTextResIds.put("[羞]", Integer.valueOf(R.drawable.emoji_shy));
        emojiTextResIds.put("[偷笑]", Integer.valueOf(R.drawable.emoji_snicker));
        emojiTextResIds.put("[再见]", Integer.valueOf(R.drawable.emoji_bye));
        emojiTextResIds.put("[白眼]", Integer.valueOf(R.drawable.emoji_eye_roll));
        emojiTextResIds.put("[吃瓜]", Integer.valueOf(R.drawable.emoji_eat_melon));
        emojiTextResIds.put("[抠鼻]", Integer.valueOf(R.drawable.emoji_pick_nose));
        emojiTextResIds.put("[流汗]", Integer.valueOf(R.drawable.emoji_sweating));
        emojiTextResIds.put("[口罩]", Integer.valueOf(R.drawable.emoji_mask));
        emojiTextResIds.put("[惊]", Integer.valueOf(R.drawable.emoji_shocked));
        emojiTextResIds.put("[困]", Integer.valueOf(R.drawable.emoji_sleepy));
        emojiTextResIds.put("[嘘]", Integer.valueOf(R.drawable.emoji_shush));
        emojiTextResIds.put("[睡觉]", Integer.valueOf(R.drawable.emoji_sleep));
        emojiTextResIds.put("[亲]", Integer.valueOf(R.drawable.emoji_kiss));
        emojiTextResIds.put("[晕]", Integer.valueOf(R.drawable.emoji_dizzy));
        emojiTextResIds.put("[飞吻]", Integer.valueOf(R.drawable.emoji_blow_kiss));
        emojiTextResIds.put("[伤心]", Integer.valueOf(R.drawable.emoji_sad));
        emojiTextResIds.put("[鄙视]", Integer.valueOf(R.drawable.emoji_disdain));
        emojiTextResIds.put("[撇嘴]", Integer.valueOf(R.drawable.emoji_pout));
        emojiTextResIds.put("[委屈]", Integer.valueOf(R.drawable.emoji_wronged));
        emojiTextResIds.put("[龇牙]", Integer.valueOf(R.drawable.emoji_grin));
        emojiTextResIds.put("[愁]", Integer.valueOf(R.drawable.emoji_worried));
        emojiTextResIds.put("[期待]", Integer.valueOf(R.drawable.emoji_expect));
        emojiTextResIds.put("[想想]", Integer.valueOf(R.drawable.emoji_think));
        emojiTextResIds.put("[惊恐]", Integer.valueOf(R.drawable.emoji_terrified));
        emojiTextResIds.put("[贪财]", Integer.valueOf(R.drawable.emoji_greedy));
        emojiTextResIds.put("[骂]", Integer.valueOf(R.drawable.emoji_scold));
        emojiTextResIds.put("[吐血]", Integer.valueOf(R.drawable.emoji_spit_blood));
        emojiTextResIds.put("[大哭]", Integer.valueOf(R.drawable.emoji_wail));
        emojiTextResIds.put("[尴尬]", Integer.valueOf(R.drawable.emoji_awkward));
        emojiTextResIds.put("[哈欠]", Integer.valueOf(R.drawable.emoji_yawn));
        emojiTextResIds.put("[难过]", Integer.valueOf(R.drawable.emoji_upset));
        emojiTextResIds.put("[无奈]", Integer.valueOf(R.drawable.emoji_helpless));
        emojiTextResIds.put("[揉脸]", Integer.valueOf(R.drawable.emoji_rub_face));
        emojiTextResIds.put("[污]", Integer.valueOf(R.drawable.emoji_dirty));
        emojiTextResIds.put("[~哼]", Integer.valueOf(R.drawable.emoji_humph_left));
        emojiTextResIds.put("[哼~]", Integer.valueOf(R.drawable.emoji_humph_right));
        emojiTextResIds.put("[阴险]", Integer.valueOf(R.drawable.emoji_sinister));
        emojiTextResIds.put("[抓狂]", Integer.valueOf(R.drawable.emoji_crazy));
        emojiTextResIds.put("[呆]", Integer.valueOf(R.drawable.emoji_dumbstruck));
        emojiTextResIds.put("[乖]", Integer.valueOf(R.drawable.emoji_good_kid));
        emojiTextResIds.put("[鼓掌]", Integer.valueOf(R.drawable.emoji_applause));
        emojiTextResIds.put("[坏笑]", Integer.valueOf(R.drawable.emoji_smirk));
        emojiTextResIds.put("[吻]", Integer.valueOf(R.drawable.emoji_lips_kiss));
        emojiTextResIds.put("[玫瑰]", Integer.valueOf(R.drawable.emoji_rose));
        emojiTextResIds.put("[礼物]", Integer.valueOf(R.drawable.emoji_gift));
        emojiTextResIds.put("[赞]", Integer.valueOf(R.drawable.emoji_thumbs_up));
        emojiTextResIds.put("[爱心]", Integer.valueOf(R.drawable.emoji_heart));
        emojiTextResIds.put("[心碎]", Integer.valueOf(R.drawable.emoji_broken_heart));
        // This is the only entry of the extra table; getEmojiResId still resolves it because it
        // falls back to this table when the main one misses.
        extraTextEmojiResIds.put("[惊喜]", Integer.valueOf(R.drawable.emoji_surprise));
    }

    // Removes existing emoji spans, then replaces each bracketed key such as "[..]" in the range with an emoji span.
    public static void applyEmojiSpans(Context context, Spannable spannable, int size, int bias, int margin, int start, int length, boolean slow) {
        // With slow set or a null spannable, the method returns before touching anything, so
        // existing spans stay in place.
        if (slow || spannable == null) {
            return;
        }
        // The scan ends at start + length only when length is non-negative and fits; otherwise it
        // runs to the text end. For a 20-character text with start 5, length 4 gives 9, while
        // length -1 or 30 both give 20.
        int length2 = spannable.length();
        if (length >= 0 && length < length2 - start) {
            length2 = start + length;
        }
        int i = -1;
        // Old spans are removed over the whole text, not just the scanned range, so emojis outside
        // [start, end) vanish and this call does not add them back.
        for (AnimatedEmojiSpan animatedEmojiSpan : spannable.getSpans(0, spannable.length(), AnimatedEmojiSpan.class)) {
            spannable.removeSpan(animatedEmojiSpan);
        }
        // Only [start, end) is scanned, so a key whose '[' lies before start or whose ']' lies at
        // or past end stays plain text.
        for (int i2 = start; i2 < length2; i2++) {
            char charAt = spannable.charAt(i2);
            // A later '[' replaces an earlier open one, so in "[a[微笑]" only "[微笑]" is tried.
            if (charAt == '[') {
                i = i2;
            }
            // A ']' with no open '[' is ignored; "[]" still counts as a pair and is looked up as
            // the two-character key "[]".
            if (charAt == ']' && i >= 0 && i2 > i) {
                int i3 = i2 + 1;
                // i3 is one past the ']', so the key covers both brackets, and the span set below
                // uses the same i..i3 indexes in the spannable.
                String substring = spannable.toString().substring(i, i3);
                EmojiCustom emojiByKey = EmojiResManager.getEmojiByKey(substring);
                // A custom emoji is used only if it has a bitmap; without one, the key falls
                // through to the built-in tables.
                if (emojiByKey != null && emojiByKey.getBitmap() != null) {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of
                    // the key does not join the span.
                    spannable.setSpan(new AnimatedEmojiSpan(context, emojiByKey.getBitmap(), size, bias, margin), i, i3, 33);
                } else {
                    // getEmojiResId returns 0 for an unknown key, and the bracketed text then
                    // stays as plain characters.
                    int emojiResId = getEmojiResId(context, substring);
                    if (emojiResId != 0) {
                        spannable.setSpan(new AnimatedEmojiSpan(context, emojiResId, size, bias, margin), i, i3, 33);
                    }
                }
                // The open index resets after every ']', matched or not, so "[x]]" yields one
                // lookup, not two.
                i = -1;
            }
        }
    }

    /**
     * Start 0 and length -1 make the scan cover the whole text.
     */
    public static void applyEmojiSpansSimple(Context context, Spannable spannable, int size, int bias, int margin, boolean slow) {
        applyEmojiSpans(context, spannable, size, bias, margin, 0, -1, slow);
    }

    // Same as applyEmojiSpans, but custom emojis are shown from their GIF path and old spans are recycled.
    public static void applyGifEmojiSpans(Context context, Spannable spannable, int size, int bias, int margin, int start, int length, boolean slow, View action) {
        // Same early return as applyEmojiSpans: with slow set nothing is removed or recycled.
        if (slow || spannable == null) {
            return;
        }
        int length2 = spannable.length();
        if (length >= 0 && length < length2 - start) {
            length2 = start + length;
        }
        int i = -1;
        for (AnimatedEmojiSpan animatedEmojiSpan : spannable.getSpans(0, spannable.length(), AnimatedEmojiSpan.class)) {
            spannable.removeSpan(animatedEmojiSpan);
            // Every removed span has its GIF recycled, including spans outside the scanned range,
            // since removal covers the whole text.
            animatedEmojiSpan.recycleGif();
        }
        for (int i2 = start; i2 < length2; i2++) {
            char charAt = spannable.charAt(i2);
            if (charAt == '[') {
                i = i2;
            }
            if (charAt == ']' && i >= 0 && i2 > i) {
                int i3 = i2 + 1;
                String substring = spannable.toString().substring(i, i3);
                EmojiCustom emojiByKey = EmojiResManager.getEmojiByKey(substring);
                // Here the test is the GIF path, not the bitmap: a custom emoji with a bitmap but
                // no GIF path falls back to the built-in tables, unlike in applyEmojiSpans.
                if (emojiByKey == null || emojiByKey.getGifPath() == null) {
                    int emojiResId = getEmojiResId(context, substring);
                    if (emojiResId != 0) {
                        spannable.setSpan(new AnimatedEmojiSpan(context, emojiResId, size, bias, margin), i, i3, 33);
                    }
                } else {
                    // Only GIF-backed spans receive the action View; spans from built-in drawables
                    // are built without it.
                    spannable.setSpan(new AnimatedEmojiSpan(context, emojiByKey.getGifPath(), size, bias, margin, action), i, i3, 33);
                }
                i = -1;
            }
        }
    }

    /**
     * Covers the whole text, like applyEmojiSpansSimple, and passes the View through unchanged.
     */
    public static void applyGifEmojiSpansSimple(Context context, Spannable spannable, int size, int bias, int margin, boolean slow, View action) {
        applyGifEmojiSpans(context, spannable, size, bias, margin, 0, -1, slow, action);
    }

    /**
     * Looks the bracketed key up in emojiTextResIds, then in extraTextEmojiResIds.
     */
    public static int getEmojiResId(Context context, String str) {
        Integer num = emojiTextResIds.get(str);
        if (num != null) {
            return num.intValue();
        }
        Integer num2 = extraTextEmojiResIds.get(str);
        if (num2 != null) {
            return num2.intValue();
        }
        // Returns 0 when neither table holds the key; both apply methods treat 0 as no emoji and
        // leave the text as is.
        return 0;
    }
}
