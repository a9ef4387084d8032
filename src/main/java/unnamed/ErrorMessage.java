package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ErrorMessage {
    public int messageLines;

    public ErrorMessage(int messageLines) {
        this.messageLines = messageLines;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage that = (ErrorMessage) other;
        return Objects.equals(messageLines, that.messageLines);
    }

    @Override
    public int hashCode() {
        return Objects.hash(messageLines);
    }
}
