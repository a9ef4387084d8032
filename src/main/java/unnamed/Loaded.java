package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Loaded extends SealedEvent {
    public HttpRequest request;
    public Details details;
    public HttpRequest loadedRequest;

    public Loaded(Details details, HttpRequest loadedRequest) {
        this.details = details;
        this.loadedRequest = loadedRequest;
        // PayloadVariantConverter writes the request back under this name.
        this.request = loadedRequest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loaded)) {
            return false;
        }
        Loaded that = (Loaded) other;
        return Objects.equals(request, that.request)
                && Objects.equals(details, that.details)
                && Objects.equals(loadedRequest, that.loadedRequest);
    }

    @Override
    public int hashCode() {
        return Objects.hash(request, details, loadedRequest);
    }
}
