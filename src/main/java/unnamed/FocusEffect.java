package unnamed;

/** How a focused element shows focus: scale, ring width, fill and text colour tokens. No code reads them yet. */
public final class FocusEffect {
    public FocusEffect(float scale, float ringWidth, String fillToken, String textToken) {
    }
}
