package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Now Playing track list's placement callback (kind 0, the one its caller builds): each time the
 * list's node is placed, its bounds in its parent (pixels) become the screen context's trackListBounds.
 */
public final class ListLambda implements Function1 {
    public final RequestContext requestContext;
    public final int kind;

    public ListLambda(RequestContext requestContext, int kind) {
        this.requestContext = requestContext;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutTreeNode node = (LayoutTreeNode) arg;
        this.requestContext.trackListBounds.setValue(new PixelRect(node.x, node.y, node.x + node.width, node.y + node.height));
        return Unit.INSTANCE;
    }
}
