/*
 * Two-argument boolean test over values of two possibly different types.
 */
package app.util;

public interface BinaryPredicate <A, B> {
    boolean test(A a, B b);

}
