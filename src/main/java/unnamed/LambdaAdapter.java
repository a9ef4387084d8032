/*
 * Turns stored arguments into a Function2 that the composition runtime can call again later. Each
 * instance keeps a receiver, an extra argument and an int of flags. invoke casts the receiver and
 * extra to the types that its caseIndex branch expects, then forwards them with the composer to
 * one composable. A wrong pairing of caseIndex and argument types fails with a ClassCastException
 * only when invoke runs, not at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;

// Holds several composable lambda bodies; caseIndex picks the body,
// p1 is the composer and p2 the changed flags.
public final class LambdaAdapter implements Function2 {
    /**
     * Set from the scale parameter in both constructors.
     */
    public final int caseIndex;
    public final Object receiver;
    /**
     * Most branches pass flags | 1 through spreadBits. Cases 6, 8 and 10 instead pass flags as a
     * plain int argument and give spreadBits fixed constants.
     */
    public final int flags;
    public final Object extra;

    /**
     * arg becomes extra; in most branches extra is the composable's second argument.
     */
    public LambdaAdapter(Object receiver, Object arg, int flags, int scale) {
        this.caseIndex = scale;
        this.receiver = receiver;
        this.flags = flags;
        this.extra = arg;
    }

    public LambdaAdapter(Object receiver, int flags, Object extra1, int extra2, int scale) {
        this.caseIndex = scale;
        this.receiver = receiver;
        this.flags = flags;
        this.extra = extra1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Values 0 to 10 have their own branch; any other value, negatives included, runs the
        // default branch, which needs a composable lambda (Function3) receiver.
        int scale = this.caseIndex;
        switch (scale) {
            case 0: {
                // Case 0 expects an AnnotatedString receiver and a List extra.
                androidx.compose.ui.text.AnnotatedString model = (androidx.compose.ui.text.AnnotatedString) this.receiver;
                List abstractListK = (List) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ItemListComposables.ListItems(model, abstractListK, composer, UiUtils.spreadBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier action1 = (Modifier) this.receiver;
                Function1 uiCardKt123 = (Function1) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                NodeModifiers.canvas(action1, uiCardKt123, composer, UiUtils.spreadBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function3 content = (Function3) this.receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Unlike the other branches, here spreadBits gets the raw flags and the 1 is ORed
                // onto its result, not onto its input.
                content.invoke(this.extra, composer, UiUtils.spreadBits(this.flags) | 1);
                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3 passes an array of provided values; case 4 passes a single one, to a
                // different helper.
                ProvidedValue[] providedValueArr = (ProvidedValue[]) this.receiver;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ComposeHelpersKt.ProvideLocals(providedValueArr, content, composer, UiUtils.spreadBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ProvidedValue providedValue = (ProvidedValue) this.receiver;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ComposeHelpersKt.ProvideOneLocal(providedValue, content, composer, UiUtils.spreadBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier action12 = (Modifier) this.receiver;
                IntStateRef intStateRef4 = (IntStateRef) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                HomeComposables.IconTint(action12, intStateRef4, composer, UiUtils.spreadBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                BrowseGridLayout browseGridLayout = (BrowseGridLayout) this.receiver;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Here flags is the second argument to renderStatusArea, and spreadBits gets the
                // constant 385.
                CoroutineLauncher.renderStatusArea(browseGridLayout, this.flags, content, composer, UiUtils.spreadBits(385));
                return Unit.INSTANCE;
            }
            case 7: {
                String str = (String) this.receiver;
                Function0 lazyHolder = (Function0) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                CoroutineLauncher.renderHeader(str, lazyHolder, composer, UiUtils.spreadBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                BrowseGridLayout browseGridLayout2 = (BrowseGridLayout) this.receiver;
                String str2 = (String) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // flags is passed as an argument, and spreadBits gets the constant 1.
                CoroutineLauncher.renderSearchHint(browseGridLayout2, this.flags, str2, composer, UiUtils.spreadBits(1));
                return Unit.INSTANCE;
            }
            case 9: {
                Modifier action13 = (Modifier) this.receiver;
                Function2 function2 = (Function2) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                CoroutineLauncher.renderSubcomposition(action13, function2, composer, UiUtils.spreadBits(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                TimerSource timerSource = (TimerSource) this.receiver;
                Integer num = (Integer) this.extra;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The Integer extra goes in as its own argument after flags, and spreadBits gets
                // the constant 391.
                TimerSourceViews.Content(timerSource, this.flags, num, composer, UiUtils.spreadBits(391));
                return Unit.INSTANCE;
            }
            default: {
                Function3 keyedContent = (Function3) this.receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                keyedContent.invoke(this.extra, composer, UiUtils.spreadBits(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
