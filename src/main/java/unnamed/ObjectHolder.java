package unnamed;

/**
 * A mutable slot shared between the code that fills it and the code that reads it later (the
 * player controller a SurfaceController works with, values collected by a lambda).
 */
public final class ObjectHolder {
    public Object value;
}
