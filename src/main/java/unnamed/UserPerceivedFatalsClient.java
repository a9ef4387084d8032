/*
 * Abstract client for an IUserPerceivedFatalsServer service, set up through BaseClient with the
 * shared bind intent, the EmpService's application context, a fixed string and a new
 * AsyncServiceConnectionManager. The constructor also builds an entry buffer and an
 * entry-processed callback stub, attached under its descriptor as its own interface, and keeps the
 * context only through a weak reference. Each connection BaseClient asks for is a new
 * UserPerceivedFatalsConnection bound to this client.
 */
package unnamed;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;

import android.content.Context;
import android.content.Intent;

import com.amazon.audiohome.player.EmpService;
import com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer;

import java.lang.ref.WeakReference;

public abstract class UserPerceivedFatalsClient extends BaseClient {
  public static final String TAG =
      "UPF_CLIENT_".concat(UserPerceivedFatalsClient.class.getSimpleName());

  /**
   * A single static intent is shared by every instance.
   */
  public static final Intent BIND_INTENT = new Intent("com.amazon.userperceivedfatals.BIND");

  public final WeakReference<Context> contextRef;
  public final TextMeasureBase entryBuffer;

  public final EntryProcessedCallbackStub entryCallback;

  public UserPerceivedFatalsClient(EmpService service) {
    super(
        IUserPerceivedFatalsServer.class,
        service.getApplicationContext(),
        BIND_INTENT,
        "com.amazon.userperceivedfatals.EMIT_UPF_ENTRIES",
        new AsyncServiceConnectionManager());

    this.entryBuffer = new TextMeasureBase(24);
    this.entryCallback = new EntryProcessedCallbackStub();
    // The stub is registered as its own implementation under the IEntryProcessedCallback
    // descriptor before it is handed out.
    entryCallback.attachInterface(
        entryCallback, "com.amazon.userperceivedfatals.api.IEntryProcessedCallback");
    // Held weakly, so this client does not by itself keep the context reachable.
    contextRef = new WeakReference<>(service.getApplicationContext());
  }

  @Override // amazon.speech.simclient.common.BaseClient
  public final BaseClient.BaseClientServiceConnection createServiceConnection() {
    // A new connection object is created on each call, each one bound to this client.
    return new UserPerceivedFatalsConnection(this);
  }
}
