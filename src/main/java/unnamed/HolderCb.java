package unnamed;

import java.util.ArrayList;

/**
 * The animated states an effect has registered, and the flag set once one is.
 */
public final class HolderCb {
    public final ArrayList target = new ArrayList();
    public final MutableValue flag;

    public HolderCb(MutableValue flag) {
        this.flag = flag;
    }
}
