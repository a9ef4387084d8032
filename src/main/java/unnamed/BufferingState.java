/*
 * Immutable buffering player state holding started and playing flags, with value equality on both.
 */
package unnamed;

public final class BufferingState extends PlayerState {
    public final boolean started;
    public final boolean playing;

    public BufferingState(boolean started, boolean playing) {
        this.started = started;
        this.playing = playing;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true; // 참조 동일 → 즉시 true 반환
        if (!(o instanceof BufferingState)) return false; // 타입 불일치 → false 반환

        BufferingState that = (BufferingState) o;
        if (this.started != that.started) return false; // started 불일치
        return this.playing == that.playing;             // playing 비교 / 둘 다 같으면 true
    }

    @Override
    public final int hashCode() {
        // For started = true and playing = false, the hash is 1231 * 31 + 1237 = 39398, using the
        // Boolean.hashCode values 1231 and 1237.
        int result = Boolean.hashCode(started);
        result = result * 31 + Boolean.hashCode(playing);
        return result;
    }

    @Override
    public final String toString() {
        return "Buffering(started=" + started + ", playing=" + playing + ")";
    }
}
