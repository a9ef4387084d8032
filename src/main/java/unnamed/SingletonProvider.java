/*
 * A stateless ComponentFactory: all instances are equal and hash to 0, and every create call
 * returns a new TextMeasureBase built with 26.
 */
package unnamed;

public final class SingletonProvider implements ComponentFactory {


    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SingletonProvider;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Component create(FactoryContext context) {
        return new TextMeasureBase(26);
    }
}
