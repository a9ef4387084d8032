/*
 * A composable Function2 with two behaviours, chosen by the constructor through mode. Mode 0 draws
 * a grid tab, marks it as selected when its id equals the model's extOpen value, and gives it a
 * remembered selectExt callback. Mode 1 forwards its fields to ComposeRenderer.render. The six
 * fields are typed as Object and cast back in each branch to match the constructor that filled
 * them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendInvoker2 implements Function2 {
   public final int mode;
   public final Object host;
   public final Object state;
   public final Object owner;
   public final Object model;
   public final Object route;
   public final Object view;

   /**
    * Sets mode 1 and fills the fields with the renderer's arguments in the order render expects
    * them.
    */
   public SuspendInvoker2(ValueHolder3 host, ComposableLambda state, ComposableLambda owner, Modifier model, Function0 route, ContentSlot view, int changedFlags) {
      this.mode = 1;
      this.host = host;
      this.state = state;
      this.owner = owner;
      this.model = model;
      this.route = route;
      this.view = view;
   }

   /**
    * Sets mode 0 and fills the fields for the grid-tab branch.
    */
   public SuspendInvoker2(TextStyleFactory host, TabUi state, TabSlot owner, NpUiState model, FocusRequester route, RequestContext view) {
      this.mode = 0;
      this.host = host;
      this.state = state;
      this.owner = owner;
      this.model = model;
      this.route = route;
      this.view = view;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Object viewValue = this.view;
      Object routeValue = this.route;
      Object modelValue = this.model;
      Object ownerValue = this.owner;
      Object stateValue = this.state;
      Object hostValue = this.host;
      switch(mode) {
         case 0:
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The changed bits together with shouldExecute decide whether the tab is recomposed or
            // this group is skipped.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // For example, a tab with id "x" is selected only while the model's extOpen is "x".
               boolean selected = ((TabUi)stateValue).id.equals(((NpUiState)modelValue).extOpen);
               boolean contextChanged = composer.changed((RequestContext)viewValue);
               Object remembered = composer.rememberedValue();
               // The callback is rebuilt only when the RequestContext changes or nothing is
               // remembered yet. Otherwise the same instance is reused, so GridTab keeps getting a
               // stable lambda across recompositions.
               if (contextChanged || remembered == ComposerEmpty.EMPTY) {
                  // A function reference to RequestContext.selectExt(String), bound to the current
                  // request context.
                  ActionLambda selectExt = new ActionLambda(1, (RequestContext)viewValue, RequestContext.class, "selectExt", "selectExt(Ljava/lang/String;)V", 0, 20);
                  composer.updateRememberedValue(selectExt);
                  remembered = selectExt;
               }

               // The remembered value is passed as the tab's select callback, together with the
               // computed selected flag.
               Functions.GridTab((TextStyleFactory)hostValue, (TabUi)stateValue, (TabSlot)ownerValue, selected, (FocusRequester)routeValue, (Function1)remembered, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         default:
            // Fixed flags from UiUtils.spreadBits are passed to the renderer instead of the
            // incoming changed value.
            ComposeRenderer.render((ValueHolder3)hostValue, (ComposableLambda)stateValue, (ComposableLambda)ownerValue, (Modifier)modelValue, (Function0)routeValue, (ContentSlot)viewValue, (Composer)composerArg, UiUtils.spreadBits(221617));
      }

      return unit;
   }
}
