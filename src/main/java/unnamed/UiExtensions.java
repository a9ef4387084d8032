package unnamed;

/** Small composables the rails share. */
public abstract class UiExtensions {
    /**
     * A fixed gap of width dp between rail items: an empty layout node that wide. Its restart block
     * (SwitchLambda case 1) draws it again with the same width and modifier.
     */
    public static final void RailSpacer(int width, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1069532601);
        TransitionDefaults.Layout(Padding.width(modifier, (float) width), composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwitchLambda(width, modifier, changed);
        }
    }
}
