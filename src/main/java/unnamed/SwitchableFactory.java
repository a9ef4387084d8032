/*
 * Snapshot source with two modes chosen by constructor. Kind 0 keeps the application context and a
 * ServiceHolder and yields a ContextFactory. Kind 1 keeps an action and a ConfigPayload and yields
 * an ActionFactory.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;

public final class SwitchableFactory implements SnapshotSource {

  public final Object source;
  public int kind;
  public final Object helper;

  public SwitchableFactory(Context context) {
    this.kind = 0;
    ServiceHolder holder = new ServiceHolder();

    // The application context is kept instead of the given one, so a shorter-lived context is not
    // retained.
    this.source = context.getApplicationContext();
    this.helper = holder;
  }

  @Override
  public final SnapshotResult getSnapshot() {
    Object noteMode = this.helper;
    switch(this.kind) {
    case 0: {
        // The holder's get() runs on every getSnapshot call, not once at construction.
        return new ContextFactory(((Context) this.source), ((ServiceHolder) noteMode).get());
    }
    default: {
        return new ActionFactory(((ConfigPayload) noteMode), ((Function1) this.source));
    }
    }
  }

  public SwitchableFactory(Function1 action) {
    this.kind = 1;
    this.source = action;
    this.helper = new ConfigPayload(28, ((byte) 0));
  }

  public SwitchableFactory() {
    // The no-argument form is kind 1 with Actions.DEFAULT_ACTION.
    this(Actions.DEFAULT_ACTION);
  }
}
