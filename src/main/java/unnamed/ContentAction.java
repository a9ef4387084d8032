/*
 * Composable callback that re-invokes transport with the stored UI state and props. Every kind
 * makes the same call and passes updateChangedFlags(65) as the change mask.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentAction implements Function2 {
    public final int kind;
    public final NpUiState owner;
    public final TransportProps scope;

    /**
     * The third int argument is not stored. Only the fourth sets kind, and all branches of invoke
     * behave the same.
     */
    public ContentAction(NpUiState npUiState, TransportProps uiScope, int i, int i2) {
        this.kind = i2;
        this.owner = npUiState;
        this.scope = uiScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The composer comes from the first argument, and updateChangedFlags adjusts the
                // fixed mask before it reaches transport.
                NowPlayingComposablesKt.transport(this.owner, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NowPlayingComposablesKt.transport(this.owner, this.scope, composer2, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                NowPlayingComposablesKt.transport(this.owner, this.scope, composer3, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
        }
        return Unit.INSTANCE;
    }
}
