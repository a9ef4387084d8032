package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A section's composable content (composer, changed flags) drawn in its own restart group, so the
 * section redraws alone when what it reads changes (SwitchLambda case 3 runs it again).
 */
public final class SectionContent {
    public final Function2 content;

    public SectionContent(Function2 content) {
        this.content = content;
    }

    public final void Content(int changed, Composer composer) {
        composer.startRestartGroup(1435654215);
        content.invoke(composer, changed);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwitchLambda(this, changed, 3);
        }
    }
}
