/*
 * A BaseProvider that also reports a LayoutOrientation through getOrientation.
 */
package unnamed;

public interface OrientationProvider extends BaseProvider {
    LayoutOrientation getOrientation();
}
