/*
 * Mutable name and enabled flag compared by value; name must be non-null for equals and hashCode.
 */
package unnamed;

public final class Weblab {
    public String name;

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Weblab)) return false;
        Weblab o = (Weblab) other;
        return name.equals(o.name) && enabled == o.enabled;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, added to 31 times the name's
        // hash.
        return Boolean.hashCode(enabled) + (name.hashCode() * 31);
    }

    public final String toString() {
        return "Weblab(name=" + name + ", enabled=" + enabled + ")";
    }

    public boolean enabled;
}
