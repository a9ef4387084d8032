package unnamed;

/** A fade in or out (fadeIn/fadeOut) over an animation spec, as VisibilityAnimator plays it. */
public final class Fades {
    public final AnimSpec spec;
    public final boolean entering;

    public Fades(AnimSpec spec, boolean entering) {
        this.spec = spec;
        this.entering = entering;
    }

    /** defaults: bit 2 leaves the initial alpha at its default of 0. */
    public static Fades enter(AnimSpec spec, int defaults) {
        return new Fades(spec, true);
    }

    /** defaults: bit 2 leaves the target alpha at its default of 0. */
    public static Fades exit(AnimSpec spec, int defaults) {
        return new Fades(spec, false);
    }
}
