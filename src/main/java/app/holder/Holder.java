package app.holder;

/**
 * Shared marker object with no state; see Holders.
 */
public final class Holder {
}
