/*
 * Operation step that reads ints 0 and 1 from the operation context and hands them together to the
 * writer's apply.
 */
package unnamed;

public final class PairedIndexSpec extends BaseStep
{
    public static final PairedIndexSpec DEFAULT_SPEC = new PairedIndexSpec(2, 0, 2);
    
    @Override
    public final void execute(final OperationContext context, final OperationWriter writer, final Sink sink, final Cursor cursor, final Progress progress) {
        writer.apply(context.getInt(0), context.getInt(1));
    }
    
    public PairedIndexSpec(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
}
