package unnamed;

/**
 * Pops the walks' entry stacks; a stack never allocated, or empty, gives null.
 */
public final class StackOps {
    private StackOps() {
    }

    public static NodeEntry pop(NodeStack stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        NodeEntry entry = stack.items[--stack.size];
        stack.items[stack.size] = null;
        return entry;
    }
}
