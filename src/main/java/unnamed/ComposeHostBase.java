package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * The view that owns a composition: it composes renderContent into a tree of LayoutTreeNodes,
 * measures and places the tree with the nodes' measure policies, draws their draw elements on its
 * canvas, and hands keys to the focused node's key elements and touches to the pointer elements
 * under them.
 */
public abstract class ComposeHostBase extends ViewGroup {
    public Function0 disposeAction;
    public Object parentReference;
    public HostViewContext viewContext;
    public Composer composer;
    public final LayoutTreeNode rootNode = new LayoutTreeNode();
    /**
     * The host measuring, placing or drawing its tree now (main thread): the states read then ask
     * it for a new pass when they change (MutableValue).
     */
    static ComposeHostBase passHost;
    public LayoutTreeNode focusedNode;
    /** The input mode the content reads: keys after a key event, touch after a touch. */
    public InputModeManager inputModeManager;
    /** The focus tree of the focus target nodes in this view's layout tree. */
    public final FocusOwner focusOwner = new FocusOwner(null);
    /** The window insets this view was given, as rulers blocks read them. */
    private final InsetsListener insetsListener = new InsetsListener();
    /** The rects and rect callbacks of this view's layout nodes. */
    private final RectRegistry rectManager = new RectRegistry(this);

    public ComposeHostBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // The host takes the window's focus, so the keys reach it; the root's key handler moves
        // focus among the focus targets for the arrow, tab and enter keys the content leaves.
        setFocusable(true);
        setFocusableInTouchMode(true);
        rootNode.setModifier(new FocusKeyHandler(this));
        rootNode.density = context.getResources().getDisplayMetrics().density;
        rootNode.host = this;
        focusOwner.root = rootNode;
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            setWindowInsetsAnimationCallback(insetsListener.animationCallback());
        }
    }

    public final InsetsListener getInsetsListener() {
        return insetsListener;
    }

    @Override
    public android.view.WindowInsets onApplyWindowInsets(android.view.WindowInsets insets) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            insetsListener.apply(insets);
        }
        return super.onApplyWindowInsets(insets);
    }

    public final FocusOwner getFocusOwner() {
        return focusOwner;
    }

    /** Moves the focus from the focused target to the next one in direction; true when it moved. */
    public final boolean canMoveFocus(int direction) {
        Boolean moved = focusOwner.moveFocus(direction, null, target -> ((FocusTargetNode) target).requestFocus());
        return moved != null && moved;
    }

    /** The focused target's bounds in this view; null when no target holds focus. */
    public final FloatRect getEmbeddedViewFocusRect() {
        return focusOwner.focusedBounds();
    }

    /** Plays the platform's navigation sound for a focus move in direction (1 next ... 6 down). */
    public final void playNavigationSound(unnamed.FocusDirection direction, boolean repeating) {
        int[] viewDirections = {View.FOCUS_FORWARD, View.FOCUS_BACKWARD, View.FOCUS_LEFT, View.FOCUS_RIGHT, View.FOCUS_UP, View.FOCUS_DOWN};
        if (direction.value >= 1 && direction.value <= 6) {
            playSoundEffect(SoundEffectConstants.getConstantForFocusDirection(viewDirections[direction.value - 1], repeating));
        }
    }

    public abstract void renderContent(int changed, Composer composer);

    public abstract boolean getShouldCreateCompositionOnAttachedToWindow();

    public final HostViewContext getComposeViewContext$ui() {
        return viewContext;
    }

    /** The view group the embedded Android views are children of: the host itself (EmbeddedViewHolder adds them). */
    public final ViewGroup getAndroidViewsHandler$ui() {
        return this;
    }

    /** Creates the composition on first use and composes renderContent into it. */
    public final void ensureComposition() {
        if (composer == null) {
            composer = new Composer(rootNode, () -> {
                requestLayout();
                invalidate();
            });
            composer.provideAtRoot(AndroidLocals.localContext, getContext());
            inputModeManager = new InputModeManager(isInTouchMode() ? InputModeManager.TOUCH : InputModeManager.KEYBOARD);
            composer.provideAtRoot(AndroidLocals.inputModeManager, inputModeManager);
            composer.provideAtRoot(AndroidLocals.localConfiguration, getResources().getConfiguration());
            // The activity hosting the view is its lifecycle owner.
            if (getContext() instanceof androidx.lifecycle.LifecycleOwner) {
                composer.provideAtRoot(LifecycleLocals.owner, getContext());
            }
            if (getContext() instanceof androidx.savedstate.SavedStateRegistryOwner) {
                composer.provideAtRoot(LifecycleLocals.savedStateRegistryOwner, getContext());
            }
            composer.provideAtRoot(AndroidLocals.localView, this);
            composer.provideAtRoot(AndroidLocals.layoutDirection,
                    getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr);
            android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
            float fontScale = getResources().getConfiguration().fontScale;
            composer.provideAtRoot(AndroidLocals.density, new Density() {
                @Override
                public float getDensity() {
                    return metrics.density;
                }

                @Override
                public float getFontScale() {
                    return fontScale;
                }
            });
            composer.setContent((c, changed) -> {
                renderContent((Integer) changed, (Composer) c);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** Drops the composition; the next attach composes again from scratch. */
    public final void disposeComposition() {
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
        focusedNode = null;
    }

    /** The input mode follows the window's touch mode: a remote's key that leaves touch mode switches it to keys. */
    private final android.view.ViewTreeObserver.OnTouchModeChangeListener touchModeListener = inTouchMode -> {
        if (inputModeManager != null) {
            inputModeManager.setInputMode(inTouchMode ? InputModeManager.TOUCH : InputModeManager.KEYBOARD);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnTouchModeChangeListener(touchModeListener);
        if (getShouldCreateCompositionOnAttachedToWindow()) {
            ensureComposition();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnTouchModeChangeListener(touchModeListener);
        super.onDetachedFromWindow();
    }

    private static int bound(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Constraints.INFINITY : MeasureSpec.getSize(spec);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int minWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthSpec) : 0;
        int minHeight = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec) : 0;
        rootNode.layoutDirection = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        ComposeHostBase previous = passHost;
        passHost = this;
        try {
            rootNode.measure(Constraints.of(minWidth, bound(widthSpec), minHeight, bound(heightSpec)));
        } finally {
            passHost = previous;
        }
        setMeasuredDimension(rootNode.width, rootNode.height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ComposeHostBase previous = passHost;
        passHost = this;
        try {
            rootNode.place(0, 0);
            rootNode.dispatchPositioned();
        } finally {
            passHost = previous;
        }
    }

    /**
     * Measures and places the tree at the view's present size now, for a check that reads it placed.
     * The host sends no pointer events of its own after a layout, so sendPointerUpdate is not read.
     */
    public final void measureAndLayout(boolean sendPointerUpdate) {
        rootNode.measure(Constraints.of(getWidth(), getWidth(), getHeight(), getHeight()));
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        ComposeHostBase previous = passHost;
        passHost = this;
        try {
            rootNode.draw(canvas);
        } finally {
            passHost = previous;
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (inputModeManager != null) {
            inputModeManager.setInputMode(InputModeManager.KEYBOARD);
        }
        // The keys go to the focused item's node, else the focused target's, then up to the root.
        LayoutTreeNode target = focusedNode;
        if (target == null && focusOwner.focusedTarget != null) {
            target = focusOwner.layoutNodeOf(focusOwner.focusedTarget);
        }
        return LayoutTreeNode.dispatchKey(target != null ? target : rootNode, event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (inputModeManager != null) {
            inputModeManager.setInputMode(InputModeManager.TOUCH);
        }
        return rootNode.dispatchPointer(event, event.getX(), event.getY()) || super.dispatchTouchEvent(event);
    }

    /** Whether this view may hand its composition to a pooling container (never here). */
    static boolean isWithinPoolingContainer(View view) {
        return false;
    }

    public RectRegistry getRectManager() {
        return rectManager;
    }
}
