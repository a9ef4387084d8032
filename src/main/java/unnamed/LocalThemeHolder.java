/*
 * Provides content with a value built from the current context, exposed through configurationLocal
 * and rebuilt whenever the configuration changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public abstract class LocalThemeHolder {
    public static final CompositionLocal configurationLocal = new CompositionLocal(1, new CompositionLocalDefault(1));

    public static final void ProvideConfiguration(kotlin.jvm.functions.Function2 content, Composer composer, int i) {
        composer.startRestartGroup(-2104410154);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // Reading the configuration and passing it to changed makes a configuration change
            // rebuild the remembered value. On the first run, the EMPTY marker forces it to be
            // created.
            boolean f = composer.changed((Configuration) composer.consume(AndroidLocals.localConfiguration));
            Object remembered = composer.rememberedValue();
            if (f || remembered == ComposerEmpty.EMPTY) {
                remembered = CarouselMath.createScope(context);
                composer.updateRememberedValue(remembered);
            }
            // The content runs between startProvider and endProvider, so it reads the remembered
            // value through configurationLocal.
            composer.startProvider(configurationLocal, remembered);
            content.invoke(composer, 6);
            composer.endProvider();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope s = composer.endRestartGroup();
        if (s != null) {
            // The restart block calls this method again with the same content and bit 0 set in the
            // flags.
            s.updateBlock = (c, force) -> {
                ProvideConfiguration(content, (Composer) c, UiUtils.spreadBits(i | 1));
                return kotlin.Unit.INSTANCE;
            };
        }
    }
}
