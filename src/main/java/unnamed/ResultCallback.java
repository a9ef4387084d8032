/*
 * A one-method callback that receives a single value of any type and returns nothing.
 */
package unnamed;

public interface ResultCallback {
    void accept2(Object value);
}
