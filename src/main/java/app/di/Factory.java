/*
 * Creates the instance ServiceRegistry builds on the first lookup of a class.
 */
package app.di;

public interface Factory<T> {

    T create();
}
