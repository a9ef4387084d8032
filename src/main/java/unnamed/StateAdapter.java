/*
 * Presents a path as an outline whose snapshot is the path's bounds, read again on every call.
 */
package unnamed;

public final class StateAdapter extends Outline {

    public final Path2 source;

    public StateAdapter(Path2 source) {
        this.source = source;
    }

    @Override
    public final FloatRect getSnapshot() {
        return source.getBounds();
    }
}
