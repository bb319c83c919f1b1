package registry;

/**
 * An empty registry of observers.
 */
public final class ObserverRegistry {
}
