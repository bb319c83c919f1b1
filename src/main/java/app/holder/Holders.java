/*
 * Holds one shared Holder, created when the class is first loaded.
 */
package app.holder;

public final class Holders {
    public static final Holder instance = new Holder();
}
