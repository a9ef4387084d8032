package unnamed;

/**
 * One path of an icon, as SVG path data; evenOdd picks the even-odd fill rule over non-zero.
 */
public final class PathSegment2 {
    public final String pathData;
    public final boolean evenOdd;

    public PathSegment2(String pathData, boolean evenOdd) {
        this.pathData = pathData;
        this.evenOdd = evenOdd;
    }
}
