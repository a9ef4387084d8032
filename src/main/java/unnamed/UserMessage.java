package unnamed;

import java.util.Objects;

/**
 * A message the shell shows over its screens: a new id for each message, and its text.
 */
public final class UserMessage {
    public final long id;
    public final String title;

    public UserMessage(long id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserMessage)) return false;
        UserMessage that = (UserMessage) other;
        return id == that.id && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title);
    }

    @Override
    public String toString() {
        return "UserMessage(id=" + id + ", title=" + title + ")";
    }
}
