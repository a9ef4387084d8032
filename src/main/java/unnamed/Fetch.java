/*
 * Wraps a ticket as a TicketAction value whose equality, hash and text all come from that ticket
 * alone. Two Fetch objects with equal tickets are therefore interchangeable.
 */
package unnamed;

public final class Fetch extends TicketAction {
    public final TrackInfo ticket;

    public Fetch(TrackInfo ticket) {
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fetch)) {
            return false;
        }
        return this.ticket.equals(((Fetch) obj).ticket);
    }

    @Override
    public final int hashCode() {
        return this.ticket.hashCode();
    }

    @Override
    public final String toString() {
        return "Fetch(ticket=" + this.ticket + ")";
    }
}
