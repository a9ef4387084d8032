package unnamed;

/** Where a draw block draws: its draw context (canvas, size, the layer being recorded). */
public interface DrawingScope {
    DrawContext drawContext();
}
