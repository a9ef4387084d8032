/*
 * Takes a value from object slot 0 and a view reference from slot 1, and binds the value to that
 * reference through the writer.
 */
package unnamed;

public final class StoreValueOp extends kd2 {

    public static final StoreValueOp INSTANCE = new StoreValueOp(0, 2, 1);

    public StoreValueOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public void a(OperationStack ops, OperationWriter writer, OperationContext context, OperationBuilder builder, OperationListener listener) {
        Object value = ops.get(0);
        writer.bindValue((ViewRef2) ops.get(1), value);
    }
}
