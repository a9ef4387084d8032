package unnamed;

public interface Expression extends ResponseHandler {
    default Object applyTo(jx0 function, Object scope) {
        return function.g(scope, this);
    }
    default boolean evaluate(vw0 predicate) {
        // predicate must return a Boolean; null fails unboxing with NullPointerException.
        return (boolean) predicate.b(this);
    }
}
