package app.log3;

/**
 * A single-method interface, so a lambda can implement it.
 */
public interface StringFilter {
    /**
     * 是否接受该字符串
     *
     * @param input 输入字符串
     * @return true-接受 false-拒绝
     */
    boolean accept(String input);
}
