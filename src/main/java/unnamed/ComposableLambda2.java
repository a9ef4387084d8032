/*
 * Bundles the arguments of one composable body and runs it when invoked with a Composer and an
 * Integer of change bits, returning Unit. The constructor fixes kind, which picks the body in
 * invoke. Kind 0 calls MiniPlayerBar, kind 1 builds the tappable upsell box with its label, and 2
 * or any larger value calls slotButton with true or false as its fourth argument. Six Object
 * fields are shared across kinds and cast back in the matching branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
   /**
    * Set to 1 by the first constructor and 0 by the second; the third takes it from its caller,
    * and any value other than 0, 1 or 2 reaches the default branch.
    */
   public final int kind;
   /**
    * What each Object field holds depends on kind, and invoke casts it back, so a constructor and
    * its branch must agree or a ClassCastException follows. For example, scope is the IntStateRef
    * in kinds 0 and 1 but the PlacedControl in kinds 2 and above.
    */
   public final Object sink;
   public final Object model;
   public final Object notifier;
   public final Object handler;
   public final Object title;
   public final Object scope;
   public final boolean enabled;

   /**
    * Kind 1: upsell box arguments.
    */
   public ComposableLambda2(TextStyleFactory styles, Upsell padding, RequestContext context, Theme theme, boolean enabled, String label, IntStateRef floatState) {
      this.kind = 1;
      this.sink = styles;
      this.model = padding;
      this.notifier = context;
      this.handler = theme;
      this.enabled = enabled;
      this.title = label;
      this.scope = floatState;
   }

   /**
    * Kind 0: isLargeDevice goes into scope and headerFocusRequester into title.
    */
   public ComposableLambda2(GridSpec gridState, GridMiniItem item, IntStateRef isLargeDevice, Function0 npStateProvider, Function1 enterNowPlaying, FocusNavigator headerFocusRequester, boolean enabled, int flags) {
      this.kind = 0;
      this.sink = gridState;
      this.model = item;
      this.scope = isLargeDevice;
      this.notifier = npStateProvider;
      this.handler = enterNowPlaying;
      this.title = headerFocusRequester;
      this.enabled = enabled;
   }

   /**
    * Used for kinds 2 and above, where kind picks the slotButton variant.
    */
   public ComposableLambda2(RequestContext context, NpUiState state, PlacedControl layout, Function2 payloadFactory, Object slot, Float weight, boolean enabled, int kind) {
      this.kind = kind;
      this.sink = context;
      this.model = state;
      this.scope = layout;
      this.notifier = payloadFactory;
      this.handler = slot;
      this.title = weight;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object title = this.title;
      Object handler = this.handler;
      Object notifier = this.notifier;
      Object scope = this.scope;
      Object model = this.model;
      Object sink = this.sink;
      switch(kind) {
         case 0: {
            GridSpec gridState = (GridSpec)sink;
            GridMiniItem item = (GridMiniItem) model;
            IntStateRef isLargeDevice = (IntStateRef) scope;
            Function0 npStateProvider = (Function0) notifier;
            Function1 enterNowPlaying = (Function1) handler;
            FocusNavigator headerFocusRequester = (FocusNavigator) title;
            // p2 is only checked for null here, since getClass throws on null; the change bits
            // passed on come from UiUtils.spreadBits(1), not from p2.
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            int changedFlags = UiUtils.spreadBits(1);
            HomeComposables.MiniPlayerBar(gridState, item, isLargeDevice, npStateProvider, enterNowPlaying, headerFocusRequester, this.enabled, composer, changedFlags);
            return unit;
         }
         case 1: {
            TextStyleFactory styles = (TextStyleFactory)sink;
            Upsell padding = (Upsell) model;
            RequestContext context = (RequestContext) notifier;
            Theme theme = (Theme) handler;
            String label = (String) title;
            IntStateRef floatState = (IntStateRef) scope;
            Composer composer = (Composer)p1;
            // Example: changed 2 gives shouldExecute(0, false), while changed 3 gives
            // shouldExecute(1, true).
            int changed = (Integer)p2;
            // The body runs only when composer.shouldExecute accepts these bits; otherwise
            // composer.skipToGroupEnd() is called instead.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The modifier is built inside out: bounds placement from styles and padding.inner,
               // alpha from floatState's current value, the test tag, then the focus requester
               // taken from context.
               Modifier baseModifier = FocusRequesterElement.focusRequester(AudioHomeUiUtils.testTag(SharedUtils.applyAlphaModifier(NowPlayingKt.placeInBounds(EmptyModifier.INSTANCE, styles, padding.inner), ((Number)floatState.getValue()).floatValue()), "np-upsell"), context.upsellRequester);
               boolean contextChanged = composer.changed(context);
               Object remembered = composer.rememberedValue();
               ComposerEmpty empty = ComposerEmpty.EMPTY;
               // The callback is rebuilt and stored only when context differs from the last run or
               // nothing has been stored yet (EMPTY); otherwise the stored instance is reused.
               if (contextChanged || remembered == empty) {
                  remembered = new UpsellFocusCallback(context);
                  composer.updateRememberedValue(remembered);
               }

               Modifier callbackModifier = SharedUtils.withCallback(baseModifier, (Function1)remembered);
               RatingStyle upsellSpec = theme.upsell;
               long background = ColorUtils.fromArgb(-4339750);
               CornerShape shape = ShapeDefaults.DEFAULT;
               Modifier backgroundModifier = Items.background(callbackModifier, background, shape);
               boolean contextChangedForTap = composer.changed(context);
               Object rememberedTap = composer.rememberedValue();
               // The tap handler follows the same rule: a reference to context.upsellTap is
               // created only for a new context or an empty slot, so onTap stays the same object
               // otherwise.
               if (contextChangedForTap || rememberedTap == empty) {
                  ActionDispatcher2 tapReference = new ActionDispatcher2(0, context, RequestContext.class, "upsellTap", "upsellTap()V", 0, 17);
                  composer.updateRememberedValue(tapReference);
                  rememberedTap = tapReference;
               }

               Function0 onTap = (Function0)rememberedTap;
               // The clickable takes the background's shape, the enabled flag and the label;
               // horizontal padding is upsellSpec.padX passed through styles.normalizeFloat, with
               // no vertical padding.
               Modifier paddedModifier = Padding.paddingHorizontalVertical(AsyncImageKt.clickableModifier(backgroundModifier, shape, this.enabled, true, null, label, null, null, null, onTap, composer, 3072, 0, 8152), styles.normalizeFloat(upsellSpec.padX), 0.0F);
               MeasurePolicy measurePolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
               // The key hash, current locals and materialized modifier are captured before
               // startReusableNode, then applied to the node by the setters below.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Modifier nodeModifier = ModifierOps.materialize(composer, paddedModifier);
               composer.startReusableNode();
               // create the layout node while inserting, otherwise reuse the existing one
               if (composer.inserting) {
                  composer.createNode(LayoutTreeNode.FACTORY);
               } else {
                  composer.useNode();
               }

               // Setters run after createNode or useNode, so they act on the node just created or
               // reused.
               ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measurePolicy);
               ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localMap);
               Integer boxedKeyHash = keyHash;
               ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, boxedKeyHash);
               ComposerSetter.updateKeyHash(composer);
               ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, nodeModifier);
               // The label text is emitted inside the node, before endGroup closes it.
               CoroutineLauncher.renderText(label, styles.getTextStyle(upsellSpec.label, -15590365), null, new TextAlignValue(3), 1, 2, composer, 221184, 4);
               // Pairs with composer.startReusableNode() above, so both the insert and reuse paths must reach it.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            RequestContext context = (RequestContext)sink;
            NpUiState state = (NpUiState) model;
            PlacedControl layout = (PlacedControl) scope;
            Function2 payloadFactory = (Function2) notifier;
            // This branch differs from default only in the handler cast (SlotBox here, MemberBox
            // there) and in the true or false passed to slotButton.
            SlotBox slot = (SlotBox) handler;
            Float weight = (Float) title;
            Composer composer = (Composer)p1;
            int changed = (Integer)p2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The payload is built anew on each run from the slot's drawn and target values
               // through payloadFactory.
               NpControlsKt.slotButton(context, state, layout.control, true, (PayloadB) payloadFactory.invoke(slot.drawn, slot.target), weight, this.enabled, composer, 3072);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            RequestContext context = (RequestContext)sink;
            NpUiState state = (NpUiState) model;
            PlacedControl layout = (PlacedControl) scope;
            Function2 payloadFactory = (Function2) notifier;
            MemberBox slot = (MemberBox) handler;
            Float weight = (Float) title;
            Composer composer = (Composer)p1;
            int changed = (Integer)p2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               NpControlsKt.slotButton(context, state, layout.control, false, (PayloadB) payloadFactory.invoke(slot.drawn, slot.target), weight, this.enabled, composer, 3072);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
