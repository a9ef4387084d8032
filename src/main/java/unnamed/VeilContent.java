package unnamed;

/** What the veil shows over the content it darkens: the loading dots, while the veil is not hidden. */
public abstract class VeilContent {
    public static final void Content(boolean hidden, Modifier modifier, Composer composer, int changed) {
        if (!hidden) {
            composer.startReplaceGroup(-1290315010);
            // Bits 2, 4 and 8 of the last mask leave scale and the dot sizes at their defaults.
            AsyncImageKt.DotsIndicator(modifier != null ? modifier : EmptyModifier.INSTANCE, 1.0F, null, null, composer, 0, 14);
        } else {
            composer.startReplaceGroup(-1290309185);
        }
        composer.endGroup(false);
    }
}
