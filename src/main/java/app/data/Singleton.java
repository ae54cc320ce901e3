/*
 * Keeps one eagerly built instance inside a nested holder class, created on first Holder access.
 */
package app.data;

/**
 * 静态内部类单例
 */
public class Singleton {

    public static final class Holder {
        public static final Singleton instance = new Singleton();
    }
}
