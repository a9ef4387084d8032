/*
 * Immutable record of one tile launch: the item, an optional token, a sequence number and whether
 * it resumes. Equality and hashing cover all four fields. The text form is built so that the token
 * never appears raw.
 */
package unnamed;

import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchRecord {
    public final TileItem item;
    public final boolean resuming;
    public final long seq;
    public final String token;

    public LaunchRecord(long seq, TileItem item, String token, boolean resuming) {
        this.item = item;
        this.token = token;
        this.seq = seq;
        this.resuming = resuming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchRecord)) {
            return false;
        }
        LaunchRecord launchRecord = (LaunchRecord) obj;
        // item is compared with equals() on this side, so item must be non-null. token may be null
        // on both sides and still match.
        if (!this.item.equals(launchRecord.item) || !Intrinsics.areEqual(this.token, launchRecord.token) || this.seq != launchRecord.seq || this.resuming != launchRecord.resuming) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash steps: the item hash times 31, plus the token hash (0 for a null token), times 31,
        // combined with seq by hashLong, then plus the resuming flag's hash.
        int hashCode = this.item.hashCode() * 31;
        String token = this.token;
        return Boolean.hashCode(this.resuming) + CommonUtils.hashLong((hashCode + (token == null ? 0 : token.hashCode())) * 31, 31, this.seq);
    }

    /**
     * The token goes through Tokens.redact and the item through its describe, so this text
     * does not contain the raw token.
     */
    @Override
    public final String toString() {
        TileItem item = this.item;
        Logger logger = Tokens.logger;
        String itemText = item.describe();
        String token = this.token;
        Logger sameLogger = Tokens.logger;
        return "LaunchRecord(item=" + itemText + ", token=" + Tokens.redact(token) + ", seq=" + this.seq + ", resuming=" + this.resuming + ")";
    }
}
