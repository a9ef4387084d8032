package unnamed;

/**
 * A modifier node that takes pointer events: the samples of one pass over a node of the given
 * packed size, and a reset when the pointer stream is cancelled.
 */
public interface PointerInputModifierNode {
    void onPointerEvent(SampleList sampleList, JobRef jobRef, long size);

    void onReset();
}
