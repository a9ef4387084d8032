package unnamed;

/** Icon sizes in dp: standard buttons, compact ones (the jump buttons) and close buttons. */
public final class IconSizes {
    public final float standard;
    public final float compact;
    public final float close;

    public IconSizes(float standard, float compact, float close) {
        this.standard = standard;
        this.compact = compact;
        this.close = close;
    }
}
