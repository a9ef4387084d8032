package unnamed;

import kotlin.Unit;
import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
   public final SignalChannel channel;

   public NetworkAvailabilityCallback(SignalChannel channel) {
      super();
      this.channel = channel;
   }

   /**
    * Each call sends Unit.a on the channel. A null network throws at getClass before anything is
    * sent.
    */
   @Override
   public void onAvailable(Network network) {
      network.getClass();
      this.channel.s(Unit.INSTANCE);
   }
}
