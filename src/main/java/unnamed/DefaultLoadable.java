package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * How many synthetic QA tracks an "emp-test-" queue plays (QaQueueProvider's limit). Null, the
 * default, turns them off; a test or the start sets it.
 */
public final class DefaultLoadable implements Function0 {
    public static final DefaultLoadable INSTANCE = new DefaultLoadable();
    public volatile Integer trackLimit;

    @Override
    public Object invoke() {
        return trackLimit;
    }
}
