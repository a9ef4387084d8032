package unnamed;

/** What draws a component's press, focus and hover feedback. */
public interface IndicationSource {
}
