/*
 * Tests the app's host view end to end. Content functions take a Composer and a changed flag, open
 * restart groups, emit layout nodes through emitSquare, and put themselves into the returned
 * scope's updateBlock so the group can be run again when state it read changes. Most tests build a
 * host in a Robolectric activity, set content and idle the main looper so composition runs, then
 * measure and lay out at 300 x 300. They then draw into a RecordingCanvas or a real bitmap. Later
 * tests build LayoutTreeNode trees by hand to check padding, focus movement, layers, scrolling and
 * state read during measurement.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's host view composes a tile themed by the app's tile tokens into layout nodes, measures
 * and draws it, and recomposes the tile's group when the tokens it read change.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeHostViewTest {

    /** Records the colours of the rectangles drawn. */
    static final class RecordingCanvas extends Canvas {
        /**
         * One entry per drawRect call, in draw order; other kinds of drawing are not recorded.
         */
        final List<Integer> colors = new ArrayList<>();

        RecordingCanvas() {
            // Backed by a 300 x 300 bitmap, the same size the tests lay the host out at, so the
            // canvas has real bounds.
            super(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // super is not called, so the rectangle only adds its colour here and is never painted
            // into the bitmap.
            colors.add(paint.getColor());
        }
    }

    /** Fills its node with a colour. */
    static final class Fill implements DrawNode {
        final int color;

        Fill(int color) {
            this.color = color;
        }

        @Override
        public void draw(ContentDrawer drawer) {
            Paint paint = new Paint();
            paint.setColor(color);
            // The fill covers the whole node before drawing what lies inside it, so the Fill's
            // colour is recorded ahead of any inner content.
            drawer.canvas.drawRect(0, 0, drawer.width, drawer.height, paint);
            drawer.drawContent();
        }

        @Override
        public boolean equals(Object other) {
            // Two Fills of the same colour compare equal, and the hash agrees with that, so equal
            // elements stay interchangeable wherever modifiers are compared.
            return other instanceof Fill && ((Fill) other).color == color;
        }

        @Override
        public int hashCode() {
            return color;
        }
    }

    /** Counts how often it entered and left the composition. */
    static final class Presence implements RememberObserver {
        /**
         * The composition test expects remembered to reach 1 on first composition and stay there,
         * and forgotten to reach 1 only once the content is removed.
         */
        int remembered;
        int forgotten;

        @Override
        public void onRemembered() {
            remembered++;
        }

        @Override
        public void onForgotten() {
            forgotten++;
        }

        @Override
        public void onAbandoned() {
        }
    }

    /** Emits a leaf node of side x side pixels with the given modifier, as compiled code does. */
    static void emitSquare(Composer composer, int side, Modifier modifier) {
        // The policy ignores its measurables and constraints and always reports side x side, with
        // a placement block that places nothing.
        MeasurePolicy fixed = (scope, measurables, constraints) -> scope.layout(side, side, null, p -> Unit.INSTANCE);
        composer.startReusableNode();
        // On first composition the composer is inserting and builds a node from the factory; on
        // recomposition useNode takes the existing one, which is why the same LayoutTreeNode
        // object survives a rerun.
        if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY);
        } else {
            composer.useNode();
        }
        // Both setters go through the composer and apply to the node that was just created or
        // reused.
        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, fixed);
        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, modifier);
        // endGroup(true) closes the node group opened by startReusableNode.
        composer.endGroup(true);
    }

    /** A host view set as an activity's content. */
    static ComposeHostView newHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        return host;
    }

    /** Measures and lays the host out at 300 x 300. */
    static void layOut(ComposeHostView host) {
        // EXACTLY specs pin the host to 300 x 300, whatever the content asks for.
        host.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 300, 300);
    }

    /** Content that runs body in a restart group, recomposed when the state body read changes. */
    static Function2 restartable(int key, java.util.function.Consumer<Composer> body) {
        return new Function2() {
            @Override
            public Object invoke(Object c, Object changed) {
                Composer composer = ((Composer) c).startRestartGroup(key);
                // The result is ignored, so the body runs on every pass through this group.
                composer.shouldExecute(0, true);
                body.accept(composer);
                RestartScope scope = composer.endRestartGroup();
                // A non-null scope gets this function as its updateBlock, which is what a later
                // rerun of this group invokes.
                if (scope != null) {
                    scope.updateBlock = this;
                }
                return Unit.INSTANCE;
            }
        };
    }

    /** Measures two children at width x height, places the first at the origin and the second at (x, y). */
    static MeasurePolicy twoAt(int width, int height, int x, int y) {
        return (scope, measurables, constraints) -> {
            // Each child is measured at exactly width x height through its Transform.
            MeasuredPlaceable a = ((Transform) measurables.get(0)).createEntry(Constraints.fixed(width, height));
            MeasuredPlaceable b = ((Transform) measurables.get(1)).createEntry(Constraints.fixed(width, height));
            // The parent's size is x + width by y + height, just big enough to hold the second
            // child at (x, y); twoAt(50, 50, 100, 0), for example, gives 150 x 50.
            return scope.layout(x + width, y + height, null, p -> {
                ((PlacementScope) p).place(a, 0, 0);
                ((PlacementScope) p).place(b, x, y);
                return Unit.INSTANCE;
            });
        };
    }

    /** A square tile sized and filled from the theme's tile tokens. */
    static final class Tile implements Function2 {
        /**
         * The state read on each run of the body; setting a different value makes the group run
         * again.
         */
        final MutableValue theme;
        /**
         * tileRuns counts runs of the body, remembered counts first-time stores, and context keeps
         * the last value read from the local context.
         */
        int tileRuns;
        int remembered;
        final Presence presence = new Presence();
        Object context;

        Tile(MutableValue theme) {
            this.theme = theme;
        }

        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = ((Composer) c).startRestartGroup(77);
            // When shouldExecute says no, skipToGroupEnd leaves the nodes from the last run in
            // place, and tileRuns does not change.
            if (composer.shouldExecute((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
                tileRuns++;
                context = composer.consume(AndroidLocals.localContext);
                // The remembered slot is EMPTY only on the group's first composition, so presence
                // is stored once and its onRemembered fires once across reruns.
                if (composer.rememberedValue() == ComposerEmpty.EMPTY) {
                    remembered++;
                    composer.updateRememberedValue(presence);
                }
                AhThemeTile tokens = (AhThemeTile) theme.getValue();
                // The size token is a float rounded to whole pixels: 136f makes a 136 px square
                // and 100f a 100 px one.
                int side = Math.round(tokens.size);
                // The Fill takes pressSurface, so the drawn colour follows the tokens.
                emitSquare(composer, side, new Fill(tokens.pressSurface));
            } else {
                composer.skipToGroupEnd();
            }
            RestartScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateBlock = this;
            }
            return Unit.INSTANCE;
        }
    }

    @Test
    public void composesDrawsAndRecomposesTheGroupThatReadTheChangedState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        TextStyle text = new TextStyle(14f, 1.5f, 400);
        AhThemeTile dark = new AhThemeTile(text, 0xFF152947, 12f, 136f, text, text, 0xFFC4D6F0, 12f, 241.7778f);
        MutableValue surface = new MutableValue(dark);
        Tile tile = new Tile(surface);
        host.setContent(tile);
        ShadowLooper.idleMainLooper();

        host.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 300, 300);
        // One tile gives one child under the root, and the context read during composition is the
        // activity itself.
        assertEquals(1, host.rootNode.children.size());
        assertSame(activity, tile.context);
        LayoutTreeNode node = host.rootNode.children.get(0);
        // 136 comes from the 136f size in the dark tokens, rounded.
        assertEquals(136, node.width);
        assertEquals(136, node.height);
        RecordingCanvas canvas = new RecordingCanvas();
        host.draw(canvas);
        // Only the Fill's rectangle is recorded, in the dark tokens' pressSurface colour.
        assertEquals(List.of(0xFF152947), canvas.colors);

        // An equal copy of the tokens changes nothing; a smaller tile recomposes the tile's group.
        surface.setValue(AhThemeTile.copy(dark, 0f, 0f, 0f, 0f, 0x4000 | 0x10000 | 0x400000 | 0x800000));
        ShadowLooper.idleMainLooper();
        assertEquals(1, tile.tileRuns);
        // Tokens with a different colour and a 100f size differ from dark, so the tile's body runs
        // a second time.
        surface.setValue(new AhThemeTile(text, 0xFF1B355D, 12f, 100f, text, text, 0xFFC4D6F0, 12f, 241.7778f));
        ShadowLooper.idleMainLooper();
        host.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 300, 300);

        // On the second run the remembered slot was already filled, so both counts stay at 1 and
        // nothing has been forgotten.
        assertEquals(2, tile.tileRuns);
        assertEquals(1, tile.remembered);
        assertEquals(1, tile.presence.remembered);
        assertEquals(0, tile.presence.forgotten);
        // The same node object: the rerun reused it through useNode, so only its policy and
        // modifier changed and its width went from 136 to 100.
        assertSame(node, host.rootNode.children.get(0));
        assertEquals(100, node.width);
        canvas = new RecordingCanvas();
        host.draw(canvas);
        assertEquals(List.of(0xFF1B355D), canvas.colors);

        // Without content the tile's node goes; content set again composes a new one.
        host.setContent(null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, host.rootNode.children.size());
        // Removing the content forgets the remembered Presence exactly once.
        assertEquals(1, tile.presence.forgotten);
        host.setContent(tile);
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.rootNode.children.size());
        assertNotSame(node, host.rootNode.children.get(0));
    }

    @Test
    public void modifierElementsNodesMeasureAndDrawTheirLayoutNodeAndStayWhenTheElementChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        MutableValue width = new MutableValue(50);
        host.setContent(new Function2() {
            @Override
            public Object invoke(Object c, Object changed) {
                Composer composer = ((Composer) c).startRestartGroup(94);
                composer.shouldExecute(0, true);
                // Reading width here ties this group to it; w is captured by the layout block
                // built just below.
                int w = (Integer) width.getValue();
                // A layout block that measures the content at w x 40 and takes that size.
                kotlin.jvm.functions.Function3 block = (scope, measurable, constraints) -> {
                    ((Transform) measurable).createEntry(Constraints.fixed(w, 40));
                    // The layout block sizes the node to w x 40 over the 10 px square that
                    // emitSquare sets, so the asserts see 50 x 40, not 10 x 10.
                    return ((MeasureScope) scope).layout(w, 40, null, p -> Unit.INSTANCE);
                };
                // Over the background, a draw block draws through the DrawingScope it is handed.
                Modifier drawn = NodeModifiers.drawBehind(Items.background(new IdentityElement(block), ColorUtils.fromArgb(0xFF336699), CornerShape.NONE), d -> {
                    GraphicsPaint paint = new GraphicsPaint();
                    paint.setColor(ColorUtils.fromArgb(0xFF99CC00));
                    ((DrawingScope) d).drawContext().getCanvasOps().drawRect(0f, 0f, 5f, 5f, paint);
                    return Unit.INSTANCE;
                });
                emitSquare(composer, 10, drawn);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = this;
                }
                return Unit.INSTANCE;
            }
        });
        ShadowLooper.idleMainLooper();
        host.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // The size is read after measure and before layout: measuring alone is enough to set it.
        LayoutTreeNode node = host.rootNode.children.get(0);
        assertEquals(50, node.width);
        assertEquals(40, node.height);
        host.layout(0, 0, 300, 300);
        RecordingCanvas canvas = new RecordingCanvas();
        host.draw(canvas);
        assertEquals(List.of(0xFF336699, 0xFF99CC00), canvas.colors);
        // The first element node is kept to check that it survives recomposition.
        Object made = node.elements.get(0);

        // At 70 the group runs again and builds a new block, yet the node's first element stays
        // the same object while the node's width becomes 70.
        width.setValue(70);
        ShadowLooper.idleMainLooper();
        host.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(70, node.width);
        assertSame(made, node.elements.get(0));
    }

    /** Reads a composition local in a restart group that skips while its parameters stay the same. */
    static final class Reader implements Function2 {
        final CompositionLocal local;
        final List<Object> seen = new ArrayList<>();

        Reader(CompositionLocal local) {
            this.local = local;
        }

        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = ((Composer) c).startRestartGroup(91);
            // With 0 and false, this body asks to skip when nothing changed; the test expects it
            // to run again anyway when the value it consumed from the local changes.
            if (composer.shouldExecute(0, false)) {
                seen.add(composer.consume(local));
            } else {
                composer.skipToGroupEnd();
            }
            // No updateBlock is set here; the parent group, which reads provided, is the one that
            // reruns.
            composer.endRestartGroup();
            return Unit.INSTANCE;
        }
    }

    @Test
    public void aChangedProvidedValueReachesContentThatWouldSkip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        // Key 99 with a default of none; the provider always supplies a value, so none never shows
        // up in seen.
        CompositionLocal local = new CompositionLocal(99, () -> "none");
        MutableValue provided = new MutableValue("dark");
        Reader reader = new Reader(local);
        host.setContent(new Function2() {
            @Override
            public Object invoke(Object c, Object changed) {
                Composer composer = ((Composer) c).startRestartGroup(90);
                composer.shouldExecute(0, true);
                // provided is read in the parent group, so changing it reruns the parent, which
                // provides the new value around the reader.
                composer.startProvider(local, provided.getValue());
                reader.invoke(composer, 0);
                composer.endProvider();
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = this;
                }
                return Unit.INSTANCE;
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("dark"), reader.seen);

        provided.setValue("light");
        ShadowLooper.idleMainLooper();
        // The reader ran again despite asking to skip, because the provided value it consumed
        // changed.
        assertEquals(List.of("dark", "light"), reader.seen);
    }

    @Test
    public void collectedFlowStateRecomposesItsReaderOnEachNewValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        // A state flow starting at idle; the first composition sees that value.
        MutableStateFlow flow = StateFlowKt.MutableStateFlow("idle");
        List<Object> seen = new ArrayList<>();
        host.setContent(new Function2() {
            @Override
            public Object invoke(Object c, Object changed) {
                Composer composer = ((Composer) c).startRestartGroup(92);
                composer.shouldExecute(0, true);
                // The value from collectAsState is appended on every run, so seen lists each value
                // this group was composed with.
                seen.add(StateFlows.collectAsState(flow, composer, 0, 0).getValue());
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = this;
                }
                return Unit.INSTANCE;
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("idle"), seen);

        // Setting playing and idling adds exactly one entry.
        flow.setValue("playing");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("idle", "playing"), seen);
    }

    @Test
    public void keysAndTouchesSwitchTheInputModeTheContentReads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        List<Object> seen = new ArrayList<>();
        host.setContent(new Function2() {
            @Override
            public Object invoke(Object c, Object changed) {
                Composer composer = ((Composer) c).startRestartGroup(93);
                composer.shouldExecute(0, true);
                // The input mode comes from a composition local; the test expects each change of
                // mode to rerun this group once.
                seen.add(((InputModeManager) composer.consume(AndroidLocals.inputModeManager)).getInputMode());
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = this;
                }
                return Unit.INSTANCE;
            }
        });
        ShadowLooper.idleMainLooper();
        // The starting mode is not set by the test, so the final count depends on it.
        int first = (Integer) seen.get(0);

        // Both the key down and the key up are sent; after them the mode must be KEYBOARD.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        ShadowLooper.idleMainLooper();
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        ShadowLooper.idleMainLooper();
        assertEquals(InputModeManager.KEYBOARD, seen.get(seen.size() - 1));
        long now = SystemClock.uptimeMillis();
        // A touch down at (10, 10) switches the mode to TOUCH.
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        ShadowLooper.idleMainLooper();
        // Counting: if the first mode was KEYBOARD, only the touch adds a run, for 2 entries;
        // otherwise the key and the touch each add one, for 3 entries.
        assertEquals(InputModeManager.TOUCH, seen.get(seen.size() - 1));
        // One composition per change of mode, none for a key that keeps it.
        assertEquals(first == InputModeManager.KEYBOARD ? 2 : 3, seen.size());
    }

    @Test
    public void keysGoToTheNodeOfTheFocusedItemOnceItIsPlaced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        FocusItem page = new FocusItem("page:0");
        List<Integer> keys = new ArrayList<>();
        // An array so the lambda can increment it; it counts how often the item gained focus.
        int[] focused = {0};
        // Records the key codes delivered to the focused item's node.
        KeyInputNode keyNode = event -> keys.add(event.getKeyCode());
        host.setContent(new Function2() {
            @Override
            public Object invoke(Object c, Object changed) {
                Composer composer = ((Composer) c).startRestartGroup(94);
                composer.shouldExecute(0, true);
                // FocusItem.attach joins the key node to the page item; the third argument runs
                // when the item gains focus, as the count of 1 after requestFocus shows.
                emitSquare(composer, 50, FocusItem.attach(keyNode, page, () -> focused[0]++));
                // No updateBlock is set, so this content never reruns by itself.
                composer.endRestartGroup();
                return Unit.INSTANCE;
            }
        });
        ShadowLooper.idleMainLooper();
        host.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 300, 300);
        // requestFocus is tried only after measure and layout, once the node has been placed in
        // the tree.
        assertEquals(true, page.handle.requestFocus());
        assertEquals(1, focused[0]);
        // Without any idle, the key goes straight to the focused node's key input.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(List.of(KeyEvent.KEYCODE_DPAD_CENTER), keys);

        // Once its node has left the tree the item can't take focus.
        host.setContent(null);
        ShadowLooper.idleMainLooper();
        assertEquals(false, page.handle.requestFocus());
    }

    @Test
    public void anItemIsUnavailableOnceItsNodeHasLeftTheTree() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        activity.setContentView(host);
        FocusItem page = new FocusItem("page:0");
        // A plain lambda without a restart group, emitting the square with an empty modifier and
        // no focus callback.
        host.setContent((c, changed) -> {
            emitSquare((Composer) c, 50, FocusItem.attach(EmptyModifier.INSTANCE, page, null));
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        // Only layout is called here, without measure; that is enough for the item to report
        // itself available.
        host.layout(0, 0, 300, 300);
        assertEquals(true, page.isAvailable());

        host.setContent(null);
        ShadowLooper.idleMainLooper();
        assertEquals(false, page.isAvailable());
    }

    @Test
    public void paddingNodeShrinksTheChildConstraintsAndPlacesTheContentAtTheStartSide() {
        LayoutTreeNode parent = new LayoutTreeNode();
        LayoutTreeNode child = new LayoutTreeNode();
        child.setMeasurePolicy((scope, measurables, constraints) -> scope.layout(
                Constraints.maxWidth(constraints), 40, null, p -> Unit.INSTANCE));
        PaddingModifierNode padding = new PaddingModifierNode();
        // The asserts read the four values as start 10, top 5, end 20 and bottom 0.
        padding.padding = new PaddingValues(10f, 5f, 20f, 0f);
        parent.setModifier(padding);
        parent.setChildren(List.of(child));

        // A maximum width of 200 less 10 + 20 leaves the child 170, which it takes in full at a
        // height of 40; the parent fills 200 and is 40 + 5 + 0 = 45 high.
        parent.measure(Constraints.of(0, 200, 0, 300));
        assertEquals(170, child.width);
        assertEquals(200, parent.width);
        assertEquals(45, parent.height);
        assertEquals(10, child.x);
        assertEquals(5, child.y);

        // Right to left, the end padding (20) is the one at the left edge.
        parent.layoutDirection = LayoutDirection.Rtl;
        // Measuring again after the direction change moves the child to the end padding's offset.
        parent.measure(Constraints.of(0, 200, 0, 300));
        assertEquals(20, child.x);
        assertEquals(5, child.y);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void centredTextIsDrawnInsideItsNodeBelowItsPadding() {
        ComposeHostView host = newHost();
        ComposeTextStyle style = ComposeTextStyle.a(new ComposeTextStyle(ColorUtils.fromArgb(0xFFFFFFFF), ComposeUtils2.packFloatBits(4294967296L, 20f),
                null, null, null, null, 0L, 0L, null, null, 0), 0L, 0L, null, 3, 0L, 0, ~0x8000);
        host.setContent((c, changed) -> {
            // One line of text, Now, below 40 px of top padding; the node's size follows the text
            // rather than the 300 px host.
            BasicText.text("Now", Padding.paddingTop(EmptyModifier.INSTANCE, 40f), style, 1, true, 1, 0, null, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        layOut(host);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));

        // The node takes the text's width; the centred line is drawn in it, under the 40 px padding.
        LayoutTreeNode node = host.rootNode.children.get(0);
        int inside = 0;
        // Scans the whole bitmap; an untouched pixel reads as 0, so any other value is ink.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    assertEquals(true, x < node.width && y >= 40);
                    inside++;
                }
            }
        }
        // A width under 100 shows the node shrank to the text, and more than 20 inked pixels show
        // the text was actually drawn.
        assertEquals(true, node.width < 100 && inside > 20);
    }

    @Test
    public void layersHideTheirContentAtAlphaZeroAndDrawItOtherwise() {
        ComposeHostView host = newHost();
        // Starts at 0; the content reads it, so changing it reruns the restartable group.
        MutableValue alpha = new MutableValue(0f);
        // The app's Modifier.alpha: a clipped rectangle layer at the given alpha over a fill.
        host.setContent(restartable(95, composer -> emitSquare(composer, 40,
                CoroutineLauncher.backgroundModifier(EmptyModifier.INSTANCE, (Float) alpha.getValue(), null, 0x800).then(new Fill(0xFF336699)))));
        ShadowLooper.idleMainLooper();
        layOut(host);
        RecordingCanvas canvas = new RecordingCanvas();
        host.draw(canvas);
        // At alpha 0 the layer draws nothing, so no rectangle reaches the canvas.
        assertEquals(List.of(), canvas.colors);

        alpha.setValue(1f);
        ShadowLooper.idleMainLooper();
        layOut(host);
        canvas = new RecordingCanvas();
        host.draw(canvas);
        assertEquals(List.of(0xFF336699), canvas.colors);
    }

    @Test
    public void arrowKeysMoveTheFocusAcrossClickablesAndTargetsTellingTheirFocusChanges() {
        ComposeHostView host = newHost();
        List<String> seen = new ArrayList<>();
        // Only the right node has a FocusTargetNode; the left one can take focus through
        // clickable.
        FocusTargetNode right = new FocusTargetNode();
        LayoutTreeNode leftNode = new LayoutTreeNode();
        LayoutTreeNode rightNode = new LayoutTreeNode();
        // An enabled clickable whose action adds left clicked; the null arguments are passed as
        // given.
        leftNode.setModifier(IconWidgets.clickable(EmptyModifier.INSTANCE, null, null, true, null, null, () -> seen.add("left clicked")));
        // withCallback reports each focus state change of the right target into seen.
        rightNode.setModifier(SharedUtils.withCallback(right, state -> seen.add("right focused " + ((androidx.compose.ui.focus.FocusState) state).isFocused())));
        // Two 50 px squares side by side.
        host.rootNode.setMeasurePolicy(twoAt(50, 50, 100, 0));
        host.rootNode.setChildren(List.of(leftNode, rightNode));
        layOut(host);

        // The first arrow enters the tree at its first target (the clickable), enter clicks it, the
        // next arrow moves right; nothing lies above.
        assertEquals(true, host.isFocusable());
        // The first arrow is consumed, because it moves focus into the tree.
        assertEquals(true, host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertSame(right, host.focusOwner.focusedTarget);
        // Up from the right square finds no target, so the key is not consumed and dispatch
        // returns false.
        assertEquals(false, host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        // right focused false comes before left clicked, so the right target's callback reported
        // the unfocused state before any click.
        assertEquals(List.of("right focused false", "left clicked", "right focused true"), seen);
    }

    @Test
    public void aStateReadWhileMeasuringAsksTheHostForANewLayoutWhenItChanges() {
        ComposeHostView host = newHost();
        MutableValue side = new MutableValue(40);
        host.setContent(restartable(96, composer -> {
            // The measure policy reads side, not the composed body, so only measurement depends on
            // it.
            MeasurePolicy sized = (scope, measurables, constraints) -> {
                int px = (Integer) side.getValue();
                return scope.layout(px, px, null, p -> Unit.INSTANCE);
            };
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            // No modifier is set, unlike emitSquare.
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, sized);
            composer.endGroup(true);
        }));
        ShadowLooper.idleMainLooper();
        layOut(host);
        assertEquals(40, host.rootNode.children.get(0).width);

        // Nothing composed read it: the host measures again because its measure read it.
        side.setValue(60);
        ShadowLooper.idleMainLooper();
        layOut(host);
        assertEquals(60, host.rootNode.children.get(0).width);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void focusMovingToATargetBelowTheViewportScrollsItIntoViewAndClipsTheRest() {
        ComposeHostView host = newHost();
        // The scroll position starts at 0.
        ScrollPosition scroll = new ScrollPosition(0);
        LayoutTreeNode list = new LayoutTreeNode();
        LayoutTreeNode first = new LayoutTreeNode();
        LayoutTreeNode second = new LayoutTreeNode();
        FocusTargetNode secondTarget = new FocusTargetNode();
        first.setModifier(new FocusTargetNode().then(new Fill(0xFF336699)));
        second.setModifier(secondTarget.then(new Fill(0xFF99CC00)));
        // A 150 px viewport 20 px down, over two 100 px rows, one under the other.
        list.setModifier(Sizing.size(Padding.paddingTop(EmptyModifier.INSTANCE, 20f), 150f, 150f).then(LayoutOps.verticalScroll(EmptyModifier.INSTANCE, scroll, true, 0)));
        // Two 150 x 100 rows, the second at y = 100: 200 px of content in a 150 px viewport, so at
        // most 50 px of scroll.
        list.setMeasurePolicy(twoAt(150, 100, 0, 100));
        list.setChildren(List.of(first, second));
        host.rootNode.setChildren(List.of(list));
        layOut(host);

        // The first down enters the first row; the second moves focus to the second row.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertSame(secondTarget, host.focusOwner.focusedTarget);
        // A scroll of 50 brings the second row's bottom edge, at 200, up to the viewport's bottom,
        // at 150.
        assertEquals(50, scroll.getValue());
        ShadowLooper.idleMainLooper();
        layOut(host);
        // 70 = 20 px of padding + 100 px row offset - 50 px of scroll.
        assertEquals(70, second.y);
        // The rows show in the viewport only: the first one's scrolled-off part is clipped.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));
        // (10, 10) lies in the padding above the viewport, so it stays transparent.
        assertEquals(0, bitmap.getPixel(10, 10));
        // (10, 30) falls in the visible part of the first row, which now ends at 20 + 100 - 50 =
        // 70.
        assertEquals(0xFF336699, bitmap.getPixel(10, 30));
        // (10, 169) is the last row of the viewport, 20 + 150 - 1, and lies inside the second row.
        assertEquals(0xFF99CC00, bitmap.getPixel(10, 169));
    }
}
