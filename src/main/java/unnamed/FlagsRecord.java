/*
 * Extends TrackDetails and is built in one of two ways. One is from five plain flags, flag1 to
 * flag5. The other is from two strings and four flags, which are also copied into the inherited
 * fields id, available, local, downloaded, source and favorite. The two constructors fill separate
 * fields, so after either one the other group stays false or null. equals and hashCode compare
 * only the fields declared here, not the inherited ones.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class FlagsRecord extends TrackDetails {
    public boolean flag1;
    public boolean flag2;
    public boolean flag3;
    public boolean flag4;
    public boolean flag5;
    public String primaryText;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public String secondaryText;
    public boolean fourthFlag;

    /**
     * Sets only flag1 to flag5 and does not assign the inherited id, available or the other item
     * details fields.
     */
    public FlagsRecord(boolean p0, boolean p1, boolean p2, boolean p3, boolean p4) {
        this.flag1 = p0;
        this.flag2 = p1;
        this.flag3 = p2;
        this.flag4 = p3;
        this.flag5 = p4;
    }

    public FlagsRecord(String primaryText, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String secondaryText, boolean fourthFlag) {
        this.primaryText = primaryText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondaryText = secondaryText;
        this.fourthFlag = fourthFlag;
        // The same six values as the item details ItemConverter writes back: id, available,
        // local, downloaded, source, favorite.
        this.id = primaryText;
        this.available = firstFlag;
        this.local = secondFlag;
        this.downloaded = thirdFlag;
        this.source = secondaryText;
        this.favorite = fourthFlag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagsRecord)) {
            return false;
        }
        FlagsRecord that = (FlagsRecord) other;
        // Two records from the five-flag constructor differ only in flag1 to flag5, since their
        // strings are null and their other flags false. A record from one constructor equals one
        // from the other only when every field here matches.
        return Objects.equals(flag1, that.flag1)
                && Objects.equals(flag2, that.flag2)
                && Objects.equals(flag3, that.flag3)
                && Objects.equals(flag4, that.flag4)
                && Objects.equals(flag5, that.flag5)
                && Objects.equals(primaryText, that.primaryText)
                && Objects.equals(firstFlag, that.firstFlag)
                && Objects.equals(secondFlag, that.secondFlag)
                && Objects.equals(thirdFlag, that.thirdFlag)
                && Objects.equals(secondaryText, that.secondaryText)
                && Objects.equals(fourthFlag, that.fourthFlag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(flag1, flag2, flag3, flag4, flag5, primaryText, firstFlag, secondFlag, thirdFlag, secondaryText, fourthFlag);
    }
}
