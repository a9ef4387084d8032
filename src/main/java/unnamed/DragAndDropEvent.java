package unnamed;

import android.view.DragEvent;

/** A drag-and-drop event as the UI's drop targets get it: the platform's drag event. */
public final class DragAndDropEvent {
    public final DragEvent dragEvent;

    public DragAndDropEvent(DragEvent dragEvent) {
        this.dragEvent = dragEvent;
    }
}
