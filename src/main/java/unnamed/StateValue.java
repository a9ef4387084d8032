package unnamed;

/**
 * What the Now Playing screen shows of its scrub: the title, the scrub bubble's subtitle and weight (its place
 * along the bar), and the progress line (shown when hasProgress is set; known when the duration is known).
 */
public final class StateValue {
    public final String title;
    public final String subtitle;
    public final Float weight;
    public final boolean hasProgress;
    public final Float progress;
    public final boolean known;

    public StateValue(String title, String subtitle, Float weight, boolean hasProgress, Float progress, boolean known) {
        this.title = title;
        this.subtitle = subtitle;
        this.weight = weight;
        this.hasProgress = hasProgress;
        this.progress = progress;
        this.known = known;
    }
}
