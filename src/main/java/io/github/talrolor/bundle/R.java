package io.github.talrolor.bundle;

/**
 * Holder class for the bundle's resources; not meant to be instantiated.
 */
public final class R {
    private R(){}
}
