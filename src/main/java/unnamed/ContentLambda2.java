package unnamed;

public final class ContentLambda2 implements SuspendFunction2 {
  public final ArtLayers modifier;
  public final float spacing;
  public final CoreLoadable colors;
  public final int changedFlags;

  public ContentLambda2(ArtLayers modifier, float spacing, CoreLoadable colors, int changedFlags) {
    this.modifier = modifier;
    this.spacing = spacing;
    this.colors = colors;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    ComposeContext c = (ComposeContext) composer;
    // Bit 0 is always set before spreading, whatever changedFlags holds.
    int compositeKeyHash = UiUtils.spreadBits(this.changedFlags | 1);
    NowPlayingComposablesKt.TextScrim(
        this.modifier, this.spacing, this.colors, c, compositeKeyHash);
    // Always returns the unit instance.
    return UnitValue.INSTANCE;
  }
}
