package app.data;

/**
 * Base type for the generated item access implementation.
 */
public abstract class ItemDao {}
