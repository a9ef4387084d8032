package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Makes the layout node of an embedded view (AndroidView): the view the factory builds for the
 * context, held in the host view. Remembered by the composition; when it leaves it, the view leaves
 * the host with its node.
 */
public final class EmbeddedViewFactory implements Function0, RememberObserver {
    public final Context context;
    public final Function1 factory;
    public final CompositionContextImpl parentContext;
    public final Registry saveableRegistry;
    public final int key;
    public final View hostView;
    public final int kind;
    public EmbeddedViewHolder holder;

    public EmbeddedViewFactory(Context context, Function1 factory, CompositionContextImpl parentContext, Registry saveableRegistry, int key, View hostView, int kind) {
        this.context = context;
        this.factory = factory;
        this.parentContext = parentContext;
        this.saveableRegistry = saveableRegistry;
        this.key = key;
        this.hostView = hostView;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        holder = new EmbeddedViewHolder((View) factory.invoke(context), (ViewGroup) hostView);
        return holder.node;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        if (holder != null) {
            holder.release();
        }
    }

    @Override
    public final void onAbandoned() {
        onForgotten();
    }
}
