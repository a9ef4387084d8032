package unnamed;

/**
 * What to do with a playback ticket; Fetch fetches the ticket's track.
 */
public abstract class TicketAction {
}
