/*
 * Builds rectangular outlines from a packed size whose high 32 bits hold the width's float bits
 * and whose low 32 bits hold the height's. Shape 0 extends the rectangle 30 units above and below,
 * shape 1 extends it 30 units left and right, and any other id gives the plain rectangle.
 */
package unnamed;

public final class EdgeShape implements Alignment {
	public static final EdgeShape leftEdgeShape = new EdgeShape(0);
	public static final EdgeShape rightEdgeShape = new EdgeShape(1);
	public final int shapeId;

	public EdgeShape(int i) {
		this.shapeId = i;
	}

	@Override
	public final Outline createOutline(long j, LayoutDirection layoutDirection, Density density) {
		switch (shapeId) {
			case 0:
				// Example: a size of 100 by 50 with toPx(30) = 60 gives the rect (0, -60, 100,
				// 110).
				float px = density.toPx(30.0f);
				return new RectOutline(new FloatRect(0.0f, -px, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + px));
			case 1:
				float px2 = density.toPx(30.0f);
				return new RectOutline(new FloatRect(-px2, 0.0f, Float.intBitsToFloat((int) (j >> 32)) + px2, Float.intBitsToFloat((int) (j & 4294967295L))));
			default:
				return new RectOutline(new FloatRect(0.0f, 0.0f, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L))));
		}
	}

	@Override
	public final String toString() {
		switch (shapeId) {
			case 2:
				return "RectangleShape";
			default:
				return super.toString();
		}
	}
}
