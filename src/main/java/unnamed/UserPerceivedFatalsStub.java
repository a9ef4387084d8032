package unnamed;

import android.os.Binder;

import com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer;

public abstract class UserPerceivedFatalsStub extends Binder implements IUserPerceivedFatalsServer {
    /**
     * transactionBase is set once when the class loads and is always zero.
     */
    public static final int transactionBase;

    static {
        transactionBase = 0;
    }
}
