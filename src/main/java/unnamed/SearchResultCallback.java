/*
 * Result callback whose kind chooses how a list of media items is delivered. Kind 0 packs them
 * into a Bundle for a ParcelableResultHolder; any other kind writes each item into its own Parcel
 * and hands the list to a ResumeBarState.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultCallback extends ResultCallbackBase {
    public final Object callback;
    public final int kind;

    public SearchResultCallback(int i, Object obj, Object obj2) {
        super(obj);
        this.kind = i;
        this.callback = obj2;
    }

    @Override
    public void onResult(Object obj) {
        ArrayList arrayList;
        int i = this.kind;
        Object obj2 = this.callback;
        switch (i) {
            case 0:
                List list = (List) obj;
                ParcelableResultHolder parcelableResultHolder = (ParcelableResultHolder) obj2;
                // Bit 4 of the inherited flags, or a null list, sends result code -1 with no
                // bundle.
                if ((this.flags & 4) != 0 || list == null) {
                    parcelableResultHolder.sendResult(-1, null);
                    return;
                }
                Bundle bundle = new Bundle();
                // Items go under the "search_results" key as a parcelable array and are sent with
                // code 0.
                bundle.putParcelableArray("search_results", (Parcelable[]) list.toArray(new MediaBrowserCompat$MediaItem[0]));
                parcelableResultHolder.sendResult(0, bundle);
                return;
            default:
                List list2 = (List) obj;
                if (list2 != null) {
                    // A null list is passed on as null, not as an empty list.
                    arrayList = new ArrayList(list2.size());
                    for (MediaBrowserCompat$MediaItem mediaBrowserCompat$MediaItem : (List<MediaBrowserCompat$MediaItem>) list2) {
                        Parcel parcelObtain = Parcel.obtain();
                        // Each item gets a fresh Parcel from the pool; the parcels are not
                        // recycled here and are handed to setItems.
                        mediaBrowserCompat$MediaItem.writeToParcel(parcelObtain, 0);
                        arrayList.add(parcelObtain);
                    }
                } else {
                    arrayList = null;
                }
                ((ResumeBarState) obj2).setItems(arrayList);
                return;
        }
    }
}
