package unnamed;

/**
 * The view that owns the node tree a ContentCaptureHolder reports: it brings layout up to date
 * before a change check and hands out the semantics owner whose root the check walks.
 */
public interface ContentCaptureOwner {
    void measureAndLayout(boolean sendPointerUpdate);

    AutofillSync getSemanticsOwner();
}
