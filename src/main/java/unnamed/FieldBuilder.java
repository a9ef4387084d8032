package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Builds a group of fields: a flag for the group and a configuration run on each field spec.
 */
public final class FieldBuilder {
    public final ArrayList specs = new ArrayList();
    public boolean flag = true;

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final void configure(Function1 block) {
        for (Object spec : specs) {
            block.invoke((FieldSpec) spec);
        }
    }
}
