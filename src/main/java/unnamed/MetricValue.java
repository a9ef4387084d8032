/*
 * Abstract value node that exposes a number and its label.
 */
package unnamed;

public abstract class MetricValue extends ValueNode {
    public abstract Number getValue();

    public abstract String getLabel();
}
