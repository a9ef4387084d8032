package unnamed;

/** What a drawn path or background is filled with. */
public interface FillBrush {
}
