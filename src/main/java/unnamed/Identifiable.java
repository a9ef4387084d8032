/*
 * Contract for objects that report a string identifier through getId.
 */
package unnamed;

public interface Identifiable {

    public String getId();
}
