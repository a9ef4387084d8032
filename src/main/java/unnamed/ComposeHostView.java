/*
 * A view that hosts composable content. The content function sits in a mutable state that
 * renderContent reads inside a restart group, and setContent replaces it. The constructor
 * registers an attach listener and a host callback and hands both to the dispose action.
 * setContent also sets shouldCreateComposition, which starts false, and creates the composition at
 * once when the view is attached or has a view context.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ComposeHostView extends ComposeHostBase implements ElementOwner {
    /**
     * Holds the current content function. It starts null, so renderContent composes nothing until
     * setContent stores a function.
     */
    public final MutableValue contentState;
    public boolean shouldCreateComposition;

    public ComposeHostView(Context context) {
        super(context, null, 0);
        // Children may draw outside the view's bounds and padding, and the value 1 is
        // IMPORTANT_FOR_ACCESSIBILITY_YES.
        setClipChildren(false);
        setClipToPadding(false);
        setImportantForAccessibility(1);
        AttachListener attachListener = new AttachListener(1, this);
        addOnAttachStateChangeListener(attachListener);
        HostCallback callback = new HostCallback(20, this);
        ViewListenerRegistry.forView(this).listeners.add(callback);
        // The dispose action receives both the attach listener and the callback registered just
        // above.
        disposeAction = new DisposeAction(this, attachListener, callback, 22);
        this.contentState = MutableStateFactory.createState(null);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void renderContent(int i, Composer composer) {
        composer.startRestartGroup(420213850);
        // Adds 4 when this instance changed and 2 when it did not, on top of the caller's flags.
        // For example, i = 0 with no change gives 2, so the second argument to shouldExecute is
        // false.
        int i2 = (composer.changedInstance(this) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Function2 content = (Function2) this.contentState.getValue();
            // A null content still opens a replace group, so endGroup always has a matching
            // start.
            if (content == null) {
                composer.startReplaceGroup(-1238823553);
            } else {
                composer.startReplaceGroup(98585282);
                content.invoke(composer, 0);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope s = composer.endRestartGroup();
        if (s != null) {
            // Stores a block that lets the group be re-run later with the same incoming flags i.
            s.updateBlock = new RecomposeCallback(this, i, 2);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public final void setContent(Function2 content) {
        this.shouldCreateComposition = true;
        this.contentState.setValue(content);
        // The composition is created only if the view is attached or already has a view context.
        // Otherwise only the stored content changes.
        if (isAttachedToWindow() || getComposeViewContext$ui() != null) {
            // When there is no parent reference and the view is detached, the view context's own
            // view must be attached. If it is not, illegalState runs and the method returns
            // without composing.
            if (parentReference == null && !isAttachedToWindow()) {
                HostViewContext context = this.viewContext;
                if (context == null || !context.view.isAttachedToWindow()) {
                    HostCallback.illegalState("createComposition requires a previous call to createComposition(ComposeViewContext), a parent reference, or the View to be attached to a window. Attach the View or call setParentCompositionReference.");
                    return;
                }
            }
            ensureComposition();
        }
    }
}
