/*
 * Builds once, in its constructor, a Cache over the given context, two ConfigRequest pools and
 * five Adapter instances. Per the field names, the adapters are for string, int, long, float and
 * boolean values. Every field is final, so each factory keeps the same instances for its whole
 * life.
 */
package unnamed;

public final class ServiceFactory {
    public final Adapter booleanAdapter;
    public final ConfigRequest bufferPool;
    public final Adapter floatAdapter;
    public final Adapter intAdapter;
    public final Adapter longAdapter;
    public final Adapter stringAdapter;
    public final Cache storage;
    public final ConfigRequest textPool;

    public ServiceFactory(Context2 context) {
        this.storage = new Cache(context);
        this.bufferPool = new ConfigRequest(28);
        this.textPool = new ConfigRequest(29);
        this.stringAdapter = new Adapter(0);
        this.intAdapter = new Adapter(1);
        this.longAdapter = new Adapter(2);
        this.floatAdapter = new Adapter(3);
        this.booleanAdapter = new Adapter(4);
    }
}
