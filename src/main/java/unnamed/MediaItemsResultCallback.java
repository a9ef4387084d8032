/*
 * Sends a browse result to a ParcelListResult as a list of Parcels. A null result is sent as null.
 * Otherwise the items may first be paginated using the extras bundle, and then each MediaItem is
 * written into a Parcel of its own.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;

import com.amazon.audiohome.player.EmpService;

import java.util.ArrayList;
import java.util.List;

public final class MediaItemsResultCallback extends BrowserResult {
    public final ParcelListResult callback;
    public final Bundle extras;

    public MediaItemsResultCallback(EmpMediaBrowserService empMediaBrowserService, String str, ParcelListResult resumeBarState, Bundle bundle) {
        super(str);
        this.callback = resumeBarState;
        this.extras = bundle;
    }

    @Override
    public final void sendResult(Object result) {
        List items = (List) result;
        ParcelListResult receiver = this.callback;
        if (items == null) {
            receiver.send(null);
            return;
        }
        // Bit 1 of the inherited flags turns on pagination, which uses the extras bundle.
        if ((this.flags & 1) != 0) {
            items = EmpService.paginate(this.extras, items);
        }
        ArrayList list = new ArrayList(items.size());
        for (MediaBrowserCompat.MediaItem item : (List<MediaBrowserCompat.MediaItem>) items) {
            Parcel obtain = Parcel.obtain();
            item.writeToParcel(obtain, 0);
            list.add(obtain);
        }
        receiver.send(list);
    }
}
