package unnamed;

import java.util.UUID;

/**
 * The BI session of this app process: one random id, made when the BI sender is built, that every
 * BI event of the process carries.
 */
public final class BiSession {
    public final String sessionId = UUID.randomUUID().toString();
}
