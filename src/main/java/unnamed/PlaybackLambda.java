/*
 * Adapts a search result item call to a two-argument function. It captures the arguments at
 * construction and, when invoked with a composer, forwards them to
 * AudioHomeUiUtils.SearchResultItem.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackLambda implements Function2 {
  public final PlaybackState state;
  public final ScopeHolder scope;
  public final Motion callbacks;
  public final boolean isAutoPlay;
  public final MutableValue motion;
  public final Function1 onSkip;
  public final ViewModelHolder onBack;
  public final Modifier layoutState;
  public final Function1 onClose;

  public PlaybackLambda(final PlaybackState state, final ScopeHolder scope, final Motion callbacks, final boolean isAutoPlay, final MutableValue motion, final Function1 onSkip, final ViewModelHolder onBack, final Modifier layoutState, final Function1 onClose, final int n) {
    this.state = state;
    this.scope = scope;
    this.callbacks = callbacks;
    this.isAutoPlay = isAutoPlay;
    this.motion = motion;
    this.onSkip = onSkip;
    this.onBack = onBack;
    this.layoutState = layoutState;
    this.onClose = onClose;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    // The first argument must be a Composer, or the cast throws ClassCastException.
    final Composer composer = (Composer)o;
    ((Integer)o2).getClass();
    // The second argument is only cast and null-checked on the line above. The flags passed on are
    // always spreadBits(1), whatever the caller sent.
    final int spreadBits = UiUtils.spreadBits(1);
    AudioHomeUiUtils.SearchResultItem(this.state, this.scope, this.callbacks, this.isAutoPlay, this.motion, this.onSkip, this.onBack, this.layoutState, this.onClose, composer, spreadBits);
    return Unit.INSTANCE;
  }
}
