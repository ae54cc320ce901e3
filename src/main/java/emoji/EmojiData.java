/*
 * Static tables of text resources. One array holds emoji strings built from Unicode code points,
 * and the other holds bracketed Chinese text labels. A helper turns a code point into a string.
 * Both arrays are filled once while the class is initialised; nothing in this class reads them
 * afterwards.
 */
package emoji;

public class EmojiData {

    /**
     * Sixty emoji strings in rows of ten. The initializer can call codePointToString during class
     * initialisation because that static method reads no fields. Every entry except 0x2757 lies
     * above U+FFFF and so becomes a two-char surrogate pair.
     */
    public static final String[] emojis = new String[]{
            codePointToString(0x1F601),
            codePointToString(0x1F60A),
            codePointToString(0x1F618),
            codePointToString(0x1F60D),
            codePointToString(0x1F633),
            codePointToString(0x1F631),
            codePointToString(0x1F602),
            codePointToString(0x1F62D),
            codePointToString(0x1F605),
            codePointToString(0x1F613),

            codePointToString(0x1F60C),
            codePointToString(0x1F60E),
            codePointToString(0x1F611),
            codePointToString(0x1F61A),
            codePointToString(0x1F608),
            codePointToString(0x1F609),
            codePointToString(0x1F60B),
            codePointToString(0x1F61D),
            codePointToString(0x1F614),
            codePointToString(0x1F612),

            codePointToString(0x1F61C),
            codePointToString(0x1F637),
            codePointToString(0x1F632),
            codePointToString(0x1F615),
            codePointToString(0x1F610),
            codePointToString(0x1F634),
            codePointToString(0x1F635),
            codePointToString(0x1F606),
            codePointToString(0x1F621),
            codePointToString(0x1F624),

            codePointToString(0x1F44D),
            codePointToString(0x1F446),
            codePointToString(0x1F44C),
            codePointToString(0x1F44F),
            codePointToString(0x1F628),
            codePointToString(0x1F623),
            codePointToString(0x1F607),
            codePointToString(0x1F62A),
            codePointToString(0x1F436),
            codePointToString(0x1F437),

            codePointToString(0x1F44B),
            codePointToString(0x1F648),
            codePointToString(0x1F649),
            codePointToString(0x1F639),
            codePointToString(0x1F63B),
            codePointToString(0x1F640),
            codePointToString(0x2757),
            codePointToString(0x1F47B),
            codePointToString(0x1F475),
            codePointToString(0x1F474),

            codePointToString(0x1F496),
            codePointToString(0x1F494),
            codePointToString(0x1F495),
            codePointToString(0x1F4A9),
            codePointToString(0x1F4AF),
            codePointToString(0x1F480),
            codePointToString(0x1F440),
            codePointToString(0x1F49C),
            codePointToString(0x1F337),
            codePointToString(0x1F48D),
    };

    /**
     * Seventy labels, each a short word wrapped in square brackets; this class does not link them
     * to entries of emojis.
     */
    public static final String[] emojiLabels = new String[]{
            "[你好]",
            "[小哥哥]",
            "[小姐姐]",
            "[憨笑]",
            "[愉快]",
            "[笑哭]",
            "[微笑]",
            "[汗]",
            "[得意]",
            "[加油]",
            "[气]",
            "[石化]",
            "[衰]",
            "[闭嘴]",
            "[啥]",
            "[奸笑]",
            "[哭]",
            "[色]",
            "[呕吐]",
            "[捂脸]",
            "[调皮]",
            "[可怜]",
            "[羞]",
            "[偷笑]",
            "[再见]",
            "[白眼]",
            "[吃瓜]",
            "[抠鼻]",
            "[流汗]",
            "[口罩]",
            "[惊]",
            "[困]",
            "[嘘]",
            "[睡觉]",
            "[亲]",
            "[晕]",
            "[飞吻]",
            "[伤心]",
            "[鄙视]",
            "[撇嘴]",
            "[委屈]",
            "[龇牙]",
            "[愁]",
            "[期待]",
            "[想想]",
            "[惊恐]",
            "[贪财]",
            "[骂]",
            "[吐血]",
            "[大哭]",
            "[尴尬]",
            "[哈欠]",
            "[难过]",
            "[无奈]",
            "[揉脸]",
            "[污]",
            "[~哼]",
            "[哼~]",
            "[阴险]",
            "[抓狂]",
            "[呆]",
            "[乖]",
            "[鼓掌]",
            "[坏笑]",
            "[吻]",
            "[玫瑰]",
            "[礼物]",
            "[赞]",
            "[爱心]",
            "[心碎]"
    };

    /**
     * Character.toChars yields one char for a code point up to U+FFFF and a high/low surrogate
     * pair above it. So 0x1F601 gives a string of length 2 and 0x2757 a string of length 1. An
     * invalid code point makes toChars throw IllegalArgumentException.
     */
    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}
