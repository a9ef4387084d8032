package unnamed;

import androidx.media3.datasource.cache.DefaultContentMetadata;

import com.amazon.audiohome.core.BiRowRecordConverter;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.FiveStringRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringPairConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.ranges.IntRange;

/**
 * Reads and writes the metadata of a content index entry: the count, then per value its UTF
 * name, the byte count and the bytes. The scope form is the one a home screen mutator (FileCache
 * kind 1) keeps.
 */
public final class ContentIndex {
    public final Scope scope;

    public ContentIndex(Scope scope) {
        this.scope = scope;
    }

    /**
     * Reports the rows a home page shows (RowItems, ActionRunner case 4) to BI: one carousel-appear
     * event per row, with the row's position in the list; the BI row is that of a Row record, which
     * carries no field across (as in onItemVisible).
     */
    public void write(BiPage page, List rows) {
        for (int i = 0; i < rows.size(); i++) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue event = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_carousel_appear(
                    StringPairConverter.INSTANCE.lower(page), BiRowRecordConverter.INSTANCE.lower(CoreBindingsKt.biRow(new Row())), i, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            this.scope.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(event));
        }
    }

    /**
     * Reports to BI each tile of the row inside its visible range (item indices, inclusive) as
     * appeared on the page (PublishRow, ActionRunner case 15); indices past the row's items are
     * skipped.
     */
    public void onItemVisible(BiPage page, RowItem row, IntRange range) {
        BiRow biRow = CoreBindingsKt.biRow(new Row());
        List items = (List) row.getRow().arrayList;
        for (int index = range.getFirst(); index <= range.getLast(); index++) {
            if (index < 0 || index >= items.size()) {
                continue;
            }
            FiveStringRecord tile = CoreBindingsKt.biTile(index, (Item) items.get(index), new Row());
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue event = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_carousel_item_appear(
                    StringPairConverter.INSTANCE.lower(page), BiRowRecordConverter.INSTANCE.lower(biRow),
                    FiveStringRecordConverter.INSTANCE.lower(tile), index, row.getIndex(), status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            this.scope.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(event));
        }
    }

    /**
     * A negative count or value length is corrupt data and throws IOException, so the caller
     * drops the index.
     */
    public static DefaultContentMetadata readContentMetadata(DataInputStream in) throws IOException {
        int size = in.readInt();
        HashMap values = new HashMap();
        for (int i = 0; i < size; i++) {
            String name = in.readUTF();
            int length = in.readInt();
            if (length < 0) {
                throw new IOException("Invalid value size: " + length);
            }
            byte[] value = new byte[0];
            int bytesRead = 0;
            while (bytesRead != length) {
                int newLength = (int) Math.min(length, Math.max(1L, 2L * value.length));
                value = Arrays.copyOf(value, newLength);
                in.readFully(value, bytesRead, newLength - bytesRead);
                bytesRead = newLength;
            }
            values.put(name, value);
        }
        return new DefaultContentMetadata(values);
    }

    public static void writeContentMetadata(DefaultContentMetadata metadata, DataOutputStream out) throws IOException {
        out.writeInt(metadata.entrySet().size());
        for (Map.Entry<String, byte[]> entry : metadata.entrySet()) {
            out.writeUTF(entry.getKey());
            byte[] value = entry.getValue();
            out.writeInt(value.length);
            out.write(value);
        }
    }
}
