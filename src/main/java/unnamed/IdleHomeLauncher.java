package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * MainActivity's "idle home" launcher: moving to the idle home sends the task to the back through
 * moveToBack. The caller checks lifecycleStateProvider and busyProvider before launching.
 */
public final class IdleHomeLauncher {
    public final Function0 lifecycleStateProvider;
    public final Function0 busyProvider;
    public final Function0 moveToBack;
    public final IntConstant requestCode;

    public IdleHomeLauncher(Function0 lifecycleStateProvider, Function0 busyProvider, Function0 moveToBack, IntConstant requestCode) {
        this.lifecycleStateProvider = lifecycleStateProvider;
        this.busyProvider = busyProvider;
        this.moveToBack = moveToBack;
        this.requestCode = requestCode;
    }

    public final boolean launch(String target) {
        Log.i("IdleHomeLauncher", "launching " + target + " (" + requestCode.value + ")");
        return ((Boolean) moveToBack.invoke()).booleanValue();
    }
}
