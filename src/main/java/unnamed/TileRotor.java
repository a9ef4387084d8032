/*
 * Keeps snapshot state for a rotating tile cursor: the cursor index, a position value re-read from
 * sizeSource, and an active flag that starts false. Whether rotation is allowed is decided once,
 * in the constructor, by a native core call for this size. Advance then moves the cursor only if
 * that answer was yes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

// Steps through the tiles, but only when the core reports that x-ray rotation is on.
public final class TileRotor {

    public final int size;
    public final Function0 sizeSource;
    public final boolean enabled;
    public final MutableIntState cursor;
    public final MutableLongState position;
    public final MutableState active;

    public TileRotor(int size, Function0 sizeSource) {
        this.size = size;
        this.sizeSource = sizeSource;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        byte rotates = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_xray_rotates(size, status);
        // The call status is checked right after the native call and before its byte result is
        // used; a nonzero byte enables rotation.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.enabled = rotates != 0;
        this.cursor = SnapshotIntStateKt.mutableIntStateOf(0);
        this.position = SnapshotLongStateKt.mutableLongStateOf(((Number)sizeSource.invoke()).longValue());
        this.active = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void advance(int step) {
        if (!this.enabled) {
            return;
        }
        // Adding size keeps the result non-negative for steps down to -size. For example, with
        // size 5, cursor 0 and step -1, (0 - 1 + 5) % 5 = 4. A size of 0 would divide by zero.
        this.cursor.setIntValue((this.cursor.getIntValue() + step + this.size) % this.size);
        // Position is re-read from sizeSource on every step.
        this.position.setLongValue(((Number)this.sizeSource.invoke()).longValue());
    }
}
