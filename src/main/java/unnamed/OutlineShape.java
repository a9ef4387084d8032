package unnamed;

/** A shape that gives a node its outline, for its background, clip and shadow. */
public interface OutlineShape {
}
