package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands browse items written as parcels (MediaItemsResultCallback) to the framework's result, read
 * back as framework media items.
 */
public final class ParcelListResult {
    public final MediaBrowserService.Result result;

    public ParcelListResult(MediaBrowserService.Result result) {
        this.result = result;
    }

    /** A null list is passed on as null; each parcel is read from its start and then recycled. */
    public final void send(List parcels) {
        if (parcels == null) {
            result.sendResult(null);
            return;
        }
        ArrayList items = new ArrayList(parcels.size());
        for (Parcel parcel : (List<Parcel>) parcels) {
            parcel.setDataPosition(0);
            items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
        result.sendResult(items);
    }
}
