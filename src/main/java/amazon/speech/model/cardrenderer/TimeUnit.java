package amazon.speech.model.cardrenderer;

/**
 * Time units whose toString returns the display name set in the constructor.
 */
public enum TimeUnit {
    SECOND("SECOND"),
    MILLISECOND("MILLISECOND");
    
    private String displayName;

    @Override
    public final String toString() {
        return this.displayName;
    }

    private TimeUnit(String displayName) {
        this.displayName = displayName;
    }
}
