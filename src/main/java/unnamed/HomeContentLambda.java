/*
 * Builds a home screen's composition in three nested layers from one Function2 class. The outer
 * layer starts pending screens and provides four composition locals, the middle layer applies
 * theme configuration, and the inner layer gathers the activity's dependencies and callbacks to
 * lay out the browse section. Each layer creates the next as a new instance with another kind,
 * wrapped by composableLambda. Every layer reads lateinit fields from the activity, so the
 * activity must have set them before its content is composed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.MainActivity;

/**
 * One class serves three composable bodies, chosen by kind. Kind 0 wraps body 1 in
 * LocalThemeHolder.ProvideConfiguration, kind 1 lays out the browse section, and any other value provides
 * composition locals around body 0. The nesting is therefore default -> 0 -> 1.
 */
public final class HomeContentLambda implements Function2 {
  public final int kind;
  public final MainActivity activity;

  public HomeContentLambda(final MainActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object composer0, final Object flags) {
    switch (this.kind) {
      case 0 -> {
        final Composer composer = (Composer)composer0;
        final int dirty = (int)flags;
        final int n = MainActivity.DEFAULT_INDEX;
        // The lowest flag bit, and whether the low two bits differ from 2, decide whether this
        // body runs. When shouldExecute returns false, the composer skips to the group end and
        // nothing below is evaluated.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
          final HomeContentLambda homeContentLambda = new HomeContentLambda(this.activity, 1);
          LocalThemeHolder.ProvideConfiguration(ComposableLambdas.composableLambda(-1595540299, homeContentLambda, composer), composer, 6);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1 -> {
        final Composer composer2 = (Composer)composer0;
        final int dirty2 = (int)flags;
        final int n = MainActivity.DEFAULT_INDEX;
        if (composer2.shouldExecute(dirty2 & 1, (dirty2 & 3) != 2)) {
          final dagger.Lazy images = this.activity.images;
          // Each lateinit activity field is checked before use. A null one throws
          // UninitializedPropertyAccessException naming that property, and the throw null after it
          // is never reached; it only ends the branch.
          if (images != null) {
            final Object value = images.get();
            // getClass here serves as a null check, so a null value from the lazy provider throws
            // NullPointerException before the cast.
            value.getClass();
            final LogoImageCache bitmapCache = (LogoImageCache)value;
            final SurfaceController player = this.activity.player;
            if (player != null) {
              final ServiceHost screens = this.activity.screens;
              if (screens != null) {
                final FocusNavigator focusNavigator = this.activity.focusNavigator;
                final MainActivity activity = this.activity;
                // Each of the four callbacks is rebuilt only when the composer reports that the
                // activity changed or the slot is still empty. Recompositions with the same
                // activity therefore reuse the same instances. Keep the four blocks in this
                // sequence, since each pairs a rememberedValue read with the update that follows
                // it.
                final boolean b = composer2.changed(activity);
                final Object l = composer2.rememberedValue();
                Object o;
                if (b || l == ComposerEmpty.EMPTY) {
                  o = new ActivityValueProvider(activity, 8);
                  composer2.updateRememberedValue(o);
                }
                else {
                  o = l;
                }
                final MainActivity activity2 = this.activity;
                final boolean b2 = composer2.changed(activity2);
                final Object l2 = composer2.rememberedValue();
                Object o2;
                if (b2 || l2 == ComposerEmpty.EMPTY) {
                  o2 = new ActivityFunction(12, activity2);
                  composer2.updateRememberedValue(o2);
                }
                else {
                  o2 = l2;
                }
                final MainActivity activity3 = this.activity;
                final boolean b3 = composer2.changed(activity3);
                final Object l3 = composer2.rememberedValue();
                Object o3;
                if (b3 || l3 == ComposerEmpty.EMPTY) {
                  o3 = new ActivityValueProvider(activity3, 9);
                  composer2.updateRememberedValue(o3);
                }
                else {
                  o3 = l3;
                }
                final MainActivity activity4 = this.activity;
                final boolean b4 = composer2.changed(activity4);
                final Object l4 = composer2.rememberedValue();
                Object o4;
                if (b4 || l4 == ComposerEmpty.EMPTY) {
                  o4 = new ActivityValueProvider(activity4, 11);
                  composer2.updateRememberedValue(o4);
                }
                else {
                  o4 = l4;
                }
                // The providers of kinds 8, 9 and 11 go in as Function0 values, and the kind-12
                // ActivityFunction goes in as a Function1. focusNavigator is forwarded as read.
                HomeComposables.BrowseSectionLayout(bitmapCache, player, screens, (Function0)o, (Function1)o2, focusNavigator, (Function0)o3, (Function0)o4, composer2, 0x200);
              }
              else {
                Intrinsics.throwUninitializedPropertyAccessException("screens");
                throw null;
              }
            }
            else {
              Intrinsics.throwUninitializedPropertyAccessException("player");
              throw null;
            }
          }
          else {
            Intrinsics.throwUninitializedPropertyAccessException("images");
            throw null;
          }
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default -> {
        final Composer composer3 = (Composer)composer0;
        final int dirty = (int)flags;
        final int n = MainActivity.DEFAULT_INDEX;
        if (composer3.shouldExecute(1 & dirty, (dirty & 3) != 2)) {
          final ServiceHost screens2 = this.activity.screens;
          if (screens2 != null) {
            // Pending screens are started before any locals are provided, on each pass where the
            // outer layer executes, before the nested content composes.
            screens2.startPendingScreens();
            final CompositionLocal local = HomeLocals.PERCENT;
            Object o5 = composer3.rememberedValue();
            // The percent function is remembered with no key. It is stored on the first pass and
            // reused afterwards, even if the activity changes.
            if (o5 == ComposerEmpty.EMPTY) {
              o5 = SimulatedPercentFunction.INSTANCE;
              composer3.updateRememberedValue(o5);
            }
            final ProvidedValue provides = new ProvidedValue(local, o5, false, null, null, true);
            final CompositionLocal remoteInputLocal = HomeLocals.REMOTE_INPUT;
            final RemoteInput remoteInput = this.activity.remoteInput;
            if (remoteInput != null) {
              final ProvidedValue provides2 = new ProvidedValue(remoteInputLocal, remoteInput, false, null, null, true);
              final CompositionLocal local2 = HomeLocals.LAUNCH_DOTS;
              final Holder launchDots = this.activity.sessionTracker;
              if (launchDots != null) {
                final ProvidedValue provides3 = new ProvidedValue(local2, launchDots, false, null, null, true);
                final CompositionLocal local3 = HomeLocals.CORE_PANICS;
                final AppDependencies corePanics = this.activity.corePanics;
                if (corePanics != null) {
                  // The four provided values are percent, remote input, the session tracker under
                  // LAUNCH_DOTS, and core panics. They wrap the kind-0 layer built here.
                  ComposeHelpersKt.ProvideLocals(new ProvidedValue[] { provides, provides2, provides3, new ProvidedValue(local3, corePanics, false, null, null, true) }, ComposableLambdas.composableLambda(-625503990, new HomeContentLambda(this.activity, 0), composer3), composer3, 48);
                }
                else {
                  Intrinsics.throwUninitializedPropertyAccessException("corePanics");
                  throw null;
                }
              }
              else {
                Intrinsics.throwUninitializedPropertyAccessException("sessionTracker");
                throw null;
              }
            }
            else {
              Intrinsics.throwUninitializedPropertyAccessException("remoteInput");
              throw null;
            }
          }
          else {
            Intrinsics.throwUninitializedPropertyAccessException("screens");
            throw null;
          }
        }
        else {
          composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
