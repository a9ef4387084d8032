/*
 * Multi-purpose lambda whose state field selects what invoke does. Cases 0 to 4 and the default
 * branch call a composable with the captured object and the changed value. Cases 24 and 25 return
 * an extractor constructor. The constructors fix the case, and changed is passed on either as
 * composer flags or, in case 2, as an item index.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.ConcurrentModificationException;

public final class SwitchLambda implements Function2 {
    public final int state;
    public final Object captured;
    public final int changed;

    public SwitchLambda(int i, Modifier modifier, int i2) {
        // This constructor always selects case 1, whatever its third argument.
        this.state = 1;
        this.changed = i;
        this.captured = modifier;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        Object obj3 = this.captured;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored flags get their low bit set before being handed on.
                TransitionDefaults.Layout((Modifier) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                UiExtensions.RailSpacer(i2, (Modifier) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The item runs only when the composer says the group must execute, based on the
                // low bits of the incoming flags. Otherwise the group is skipped to its end.
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ItemContentHolder holder = (ItemContentHolder) obj3;
                    // Here changed is a global item index. Example: index 7 in an interval
                    // starting at 5 calls the item with local index 2.
                    Interval interval = holder.content.intervals.get(i2);
                    ((Function4) interval.value.item).invoke(holder.scope, i2 - interval.startIndex, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ((SectionContent) obj3).Content(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer4);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                NowPlayingKt.renderVideoSkeleton((GridSpec) obj3, composer5, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            case 24:
            case 25:
                // The FLAC (24) and MIDI (25) extension extractors' constructors, or null when the
                // extension is not on the class path.
                try {
                    // FLAC uses the constructor taking an int, and MIDI uses the one with no
                    // arguments.
                    return state == 24 ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").getConstructor(int.class)
                            : Class.forName("androidx.media3.decoder.midi.MidiExtractor").getConstructor();
                } catch (ClassNotFoundException e) {
                    return null;
                } catch (NoSuchMethodException e) {
                    // A class that is present but lacks the expected constructor is raised as an
                    // error rather than treated as absent.
                    throw new IllegalStateException(e);
                }
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                NowPlayingComposablesKt.TitleText((NpUiState) obj3, i2, composer6, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
        }
    }

    public SwitchLambda(NpUiState npUiState, int i, int i2) {
        // This constructor selects case 5, which runs the default branch.
        this.state = 5;
        this.captured = npUiState;
        this.changed = i;
    }

    /**
     * The third argument selects the case. Any value other than 0 to 4, 24 and 25 runs the default branch.
     */
    public SwitchLambda(Object captured, int i, int i2) {
        this.state = i2;
        this.captured = captured;
        this.changed = i;
    }

    /** The extension extractor loaders of DefaultExtractorsFactory: 24 is FLAC, 25 is MIDI. */
    public SwitchLambda(int state) {
        this.state = state;
        this.captured = null;
        this.changed = 0;
    }

    /**
     * Thrown by a map entry whose map was changed behind it (WriteThroughMapEntry.setValue).
     */
    public static void failConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
