/*
 * Holds one HeldResource reference, set at construction and never reassigned.
 */
package unnamed;

public final class ResourceHolder {

    public final HeldResource resource;

    public ResourceHolder(HeldResource resource) {
        this.resource = resource;
    }
}
