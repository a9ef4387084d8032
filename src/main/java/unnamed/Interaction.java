package unnamed;

/**
 * The user interaction a user-perceived-fatal entry belongs to: its type (1 to 4, 0 when the parcel
 * held an unknown one), its id and the domain it ran in.
 */
public final class Interaction {
    public final int type;
    public final String id;
    public final String domainName;

    public Interaction(int type, String id, String domainName) {
        this.type = type;
        this.id = id;
        this.domainName = domainName;
    }

    /** An interaction of unknown type (0), with no id and no domain. */
    public Interaction() {
        this(0, null, null);
    }

    @Override
    public String toString() {
        return String.format("Interaction [Type: %d, Id: %s, DomainName: %s]", type, id, domainName);
    }
}
