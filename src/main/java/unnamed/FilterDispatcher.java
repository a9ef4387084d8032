/*
 * Routes one argument to a receiver method that is chosen by the branch value fixed at
 * construction. The targets are filter selection on a search view model or search sink, a
 * font-availability check, or handing a callback or event to a Scope. Each branch casts both the
 * argument and the stored receiver, so a mismatched pair throws ClassCastException. Only the font
 * branch returns a Boolean; every other branch returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;

public final class FilterDispatcher extends FunctionReferenceImpl implements Function1 {
    public final int branch;

    public FilterDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.branch = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch(this.branch) {
            case 0: {
                String filter = (String)argument;
                SearchPageViewModel viewModel = ((SearchScreenModel)this.receiver).viewModel;
                // The filter is selected; the view model saves it under "filter" as it shows the new state.
                viewModel.selectFilter(filter);
                return unit;
            }
            case 1: {
                String fontFamilyName = (String)argument;
                ((TypefaceResolver)this.receiver).getClass();
                // Both calls use style 0, which is normal, so the result is true only when the
                // family name produces a typeface other than the default one.
                Typeface typeface = Typeface.create(fontFamilyName, 0);
                Typeface defaultTypeface = Typeface.defaultFromStyle(0);
                return !Intrinsics.areEqual(typeface, defaultTypeface);
            }
            case 2: {
                ((Scope)this.receiver).dispatchCallback((Function0)argument);
                return unit;
            }
            case 3: {
                ((Scope)this.receiver).dispatchResult(((OperationalEvent)argument));
                return unit;
            }
            case 4: {
                // The search page's filter chips narrow the results to the chosen category.
                ((SearchSink)this.receiver).selectFilter((String)argument);
                return unit;
            }
            // Any branch value outside 0 to 4, negatives included, behaves like branch 2 and hands
            // the Function0 to dispatchCallback.
            default: {
                ((Scope)this.receiver).dispatchCallback((Function0)argument);
                return unit;
            }
        }
    }
}
