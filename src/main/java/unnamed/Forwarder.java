/*
 * Layout node that passes each delivered codec straight to its sink.
 */
package unnamed;

public final class Forwarder extends LayoutNode implements EventConsumer {
    public CodecSink sink;

    @Override
    public final void deliver(Codec codec) {
        this.sink.accept(codec);
    }
}
