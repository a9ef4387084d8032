package amazon.speech.simclient.directive;

/**
 * The request to report a directive as handled with success.
 */
public final class SuccessRequest {
    private final Directive mDirective;

    public SuccessRequest(final Directive directive) {
        mDirective = directive;
    }

    public Directive getDirective() {
        return mDirective;
    }
}
