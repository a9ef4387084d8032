package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.os.Handler;

public final class DispatchingAction extends ParamBase implements Function1 {
    public final int type;

    public DispatchingAction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.type = i3;
    }

    /**
     * Type 0 posts the Runnable to the Handler receiver, and any other type adds the observer to
     * the ObserverSet receiver. Both return Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                Runnable command = (Runnable) obj;
                ((Handler) this.receiver).post(command);
                return unit;
            default:
                UpdateObserver observer = (UpdateObserver) obj;
                ((ObserverSet) this.receiver).add(observer);
                return unit;
        }
    }
}
