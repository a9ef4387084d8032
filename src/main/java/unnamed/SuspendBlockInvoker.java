package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendBlockInvoker implements Function2 {
    public final int mode;
    public final Modifier block;

    public SuspendBlockInvoker(Modifier refreshFunc, int ignored, int mode) {
        super();
        this.mode = mode;
        this.block = refreshFunc;
    }

    /**
     * The change mask is read but does not affect the result. Mode 0 passes RecomposeScopeImplKt.updateChangedFlags(7) to renderLoadingRows.
     * Every other mode passes RecomposeScopeImplKt.updateChangedFlags(1) to UnsupportedPage. Unit is always returned.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int defaultFlags = 1;
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        Modifier refreshFunc = this.block;
        Composer composer = (Composer)composerObject;
        ((Integer)changed).intValue();
        switch(mode) {
            case 0: {
                CoroutineLauncher.renderLoadingRows(refreshFunc, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
            default: {
                SharedUtils.UnsupportedPage(refreshFunc, composer, RecomposeScopeImplKt.updateChangedFlags(defaultFlags));
            }
        }
        return unit;
    }
}
