/*
 * Kotlin Function2 that calls TextScrim with the captured modifier, spacing and colors and the
 * given composer, then returns Unit; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
  public final ArtLayers modifier;
  public final float spacing;
  public final Function0 colors;
  public final int changedFlags;

  public ContentLambda2(ArtLayers modifier, float spacing, Function0 colors, int changedFlags) {
    this.modifier = modifier;
    this.spacing = spacing;
    this.colors = colors;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer c = (Composer) composer;
    // Bit 0 is forced on before spreadBits, so changedFlags 4 is spread as 5.
    int compositeKeyHash = UiUtils.spreadBits(this.changedFlags | 1);
    NowPlayingComposablesKt.TextScrim(
        this.modifier, this.spacing, this.colors, c, compositeKeyHash);
    return Unit.INSTANCE;
  }
}
