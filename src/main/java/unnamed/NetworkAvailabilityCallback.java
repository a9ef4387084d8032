package unnamed;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

import kotlin.Unit;
import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
   public final SendChannel channel;

   public NetworkAvailabilityCallback(SendChannel channel) {
      super();
      this.channel = channel;
   }

   /**
    * Each call sends Unit on the channel. A null network throws at getClass before anything is
    * sent.
    */
   @Override
   public void onAvailable(Network network) {
      network.getClass();
      ChannelsKt.trySendBlocking(this.channel, Unit.INSTANCE);
   }
}
