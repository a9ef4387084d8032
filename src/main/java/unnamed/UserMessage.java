package unnamed;

import java.util.Objects;

/**
 * A message the shell shows over its screens: a new id for each message, and its text. A tile launch
 * may end in one (a LaunchOutcome that is no resume).
 */
public final class UserMessage extends LaunchOutcome {
    public UserMessage(long id, String title) {
        super(id, title, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserMessage)) return false;
        UserMessage that = (UserMessage) other;
        return sequence == that.sequence && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sequence, title);
    }

    @Override
    public String toString() {
        return "UserMessage(id=" + sequence + ", title=" + title + ")";
    }
}
