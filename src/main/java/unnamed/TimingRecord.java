/*
 * Mutable timing entry that is compared, hashed and printed over all five fields.
 */
package unnamed;

public final class TimingRecord {
    public String name;
    public double ms;
    public long bytes;
    public String requestId;
    public short status;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimingRecord)) return false;
        TimingRecord that = (TimingRecord) other;
        // name and requestId must be non-null here and in hashCode. Double.compare counts two NaN
        // times as equal.
        return this.name.equals(that.name)
                && Double.compare(this.ms, that.ms) == 0
                && this.bytes == that.bytes
                && this.requestId.equals(that.requestId)
                && this.status == that.status;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order, each step multiplying by 31.
        int h = this.name.hashCode();
        h = h * 31 + Double.hashCode(this.ms);
        h = h * 31 + Long.hashCode(this.bytes);
        h = h * 31 + this.requestId.hashCode();
        h = h * 31 + Short.hashCode(this.status);
        return h;
    }

    @Override
    public String toString() {
        String nameStr = this.name;
        double msVal = this.ms;
        // bytes prints as unsigned, so a stored -1 shows as 18446744073709551615.
        String bytesStr = Long.toUnsignedString(this.bytes);
        String reqId = this.requestId;
        // Masking to 16 bits prints status as unsigned: a stored -1 shows as 65535.
        String statusStr = String.valueOf(this.status & 0xFFFF);
        return "Timing(name=" + nameStr + ", ms=" + msVal + ", bytes=" + bytesStr
                + ", requestId=" + reqId + ", status=" + statusStr + ")";
    }
}
