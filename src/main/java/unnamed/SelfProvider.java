/*
 * Wraps a Provider in source. getSelf returns this wrapper rather than the wrapped provider.
 */
package unnamed;

public final class SelfProvider implements Provider3 {
    public final Provider source;

    public SelfProvider(Provider provider) {
        this.source = provider;
    }

    @Override
    public final Object getSelf() {
        return this;
    }
}
