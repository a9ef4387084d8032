/*
 * Holds the Provider given at construction and returns that same object from getProvider.
 */
package unnamed;

public final class ProviderHolder implements ProviderSource {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Provider getProvider() {
        return this.provider;
    }
}
