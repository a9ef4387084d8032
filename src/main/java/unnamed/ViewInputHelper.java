/*
 * Constructor-only helper that stores the given view as layout, passes the view, wrapped in a Ref
 * and in an IndexedLambda, to lv3.R with mode NONE, and normalizes a stored text range against a
 * text's length.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

public final class ViewInputHelper {
    public final View layout;

    public ViewInputHelper(View view, m7 host) {
        kotlin.jvm.internal.Ref.ObjectRef barState = new kotlin.jvm.internal.Ref.ObjectRef();
        barState.element = view;
        TaskDispatcher dispatcher = new TaskDispatcher(16, barState);
        ik1 mode = ik1.NONE;
        lv3.R(mode, dispatcher);
        this.layout = view;
        long range = if3.b;
        int length = new kc("").m.length();
        int composition = if3.c;
        // The range packs start in the high 32 bits and end in the low 32, and each is clamped to
        // 0..length, e.g. start -3 becomes 0 and an end of length+5 becomes length.
        int start = (int) (range >> 32);
        int clampedStart = start;
        if (clampedStart < 0) {
            clampedStart = 0;
        }
        if (clampedStart > length) {
            clampedStart = length;
        }
        int end = (int) (range & 0xffffffffL);
        int clampedEnd = end;
        if (clampedEnd < 0) {
            clampedEnd = 0;
        }
        if (clampedEnd > length) {
            clampedEnd = length;
        }
        // only rebuilt when the range had to be clamped to the text
        if (clampedStart != start || clampedEnd != end) {
            yw1.a(clampedStart, clampedEnd);
        }
        int initValue = j91.b;
        new ArrayList<>();
        lv3.R(mode, new IndexedLambda(15, view));
        new CursorAnchorInfo.Builder();
        new Matrix();
    }

}
