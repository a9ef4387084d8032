/*
 * Directive type extending CardRendererDirective; its Builder can only be created from inside the
 * class.
 */
package amazon.speech.model.cardrenderer;

public class PlayerInfoDirective extends CardRendererDirective {

    public static final class Builder {
        private Builder() {
        }

    }
}
