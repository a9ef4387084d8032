/*
 * Draw node that draws its content and then a black rectangle over its full size. The rectangle is
 * drawn at 0.3 alpha while pulsing, otherwise at 0.1 alpha while pressed or focused, and not at
 * all when all three flags are false. Attaching launches a coroutine in the node's scope.
 */
package unnamed;

public final class PulseOverlay extends ModifierNodeBase implements Drawable2 {
	public boolean pulsing;

	public boolean pressed;

	public boolean focused;
	public final SuspendingBuffer theme;

	public PulseOverlay(SuspendingBuffer theme) {
		this.theme = theme;
	}

	@Override
	public final void onAttach() {
		CoroutineLauncher.launchCoroutine(getCoroutineScope(), null, new LaunchBlock(this, null, 5), 3);
	}

	@Override
	public final void onDraw(DrawScope scope) {
		scope.drawContent();
		DrawUtils canvasScope = scope.canvasScope;
		// pulsing is checked first, so it overrides pressed and focused.
		if (pulsing) {
			long color = Color.withAlpha(Color.Black, 0.3F);
			DrawUtils.drawRect(scope, color, 0L, canvasScope.getSize(), 122);
		} else if (pressed || focused) {
			long color = Color.withAlpha(Color.Black, 0.1F);
			DrawUtils.drawRect(scope, color, 0L, canvasScope.getSize(), 122);
		}

	}
}
