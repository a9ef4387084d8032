/*
 * Computes the pixel frames of a browse grid by calling native layout functions through the uniffi
 * bindings. The constructor fixes config, request and grid, then fills frame, startOffset, shelf
 * and bottomInset from native results. Later calls to getRailBlock and getStatusOnPage reuse that
 * same request and grid. Each native call follows one pattern: lower the inputs, call with a fresh
 * status, check the status, then lift the returned buffer. Native rectangles become PixelRect
 * values through toFrame, so every returned frame is scaled by config.unitConverter.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.FiveHandleRecordConverter;
import com.amazon.audiohome.core.Size2Converter;
import com.amazon.audiohome.core.LayoutConverter3;
import com.amazon.audiohome.core.RectConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.core.ViewportConverter2;

import java.util.ArrayList;

public final class BrowseGridLayout {
    
    public final TextStyleFactory config;
    
    public final Size2 grid;
    
    public final PixelRect frame;
    
    public final Viewport shelf;
    
    public final int bottomInset;
    
    public final int startOffset;
    
    public final GridSpec request;
    
    public BrowseGridLayout(TextStyleFactory textStyleFactory, GridSpec gridSpec) {
        this.config = textStyleFactory;
        this.request = gridSpec;
        // Both grid dimensions come from the factory through pxToDp: width from maxLines, height
        // from minLines. grid must be set here, because every native call below and getRailBlock
        // read it.
        this.grid = new Size2(textStyleFactory.unitConverter.pxToDp(textStyleFactory.maxLines), textStyleFactory.unitConverter.pxToDp(textStyleFactory.minLines));
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        FfiRecordConverter ffiRecordConverter = FfiRecordConverter.INSTANCE;
        RustBuffer.ByValue columnValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_grid_column(ffiRecordConverter.lower(gridSpec), Size2Converter.INSTANCE.lower(this.grid), status);
        // A failed native call raises through CallErrorHandler here, before liftChecked touches
        // the buffer.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.frame = toFrame((Rect2) RectConverter2.INSTANCE.liftChecked(columnValue));
        // This runs only after request, grid and config are assigned above, since getRailBlock
        // reads all three. startOffset is the right edge of block 0 in pixels, and getOffsetFrame
        // later subtracts it.
        this.startOffset = getRailBlock(0).block.right;
        UniffiRustCallStatus shelfStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue shelfValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_grid_shelf(ffiRecordConverter.lower(gridSpec), Size2Converter.INSTANCE.lower(this.grid), 0.0f, shelfStatus);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, shelfStatus);
        this.shelf = (Viewport) ViewportConverter2.INSTANCE.liftChecked(shelfValue);
        // Only the shelf's bottom inset is scaled; the other three sides are zero, and bottomInset
        // keeps just the scaled bottom.
        PixelRect bottomInsets = PixelRect.scaled(this.config.unitConverter, 0.0f, 0.0f, 0.0f, this.shelf.inset.bottom);
        this.bottomInset = bottomInsets.bottom;
    }
    
    public final PixelRect toFrame(Rect2 rect2) {
        rect2.getClass();
        float left = rect2.left;
        float top = rect2.top;
        float right = rect2.right;
        float bottom = rect2.bottom;
        return PixelRect.scaled(this.config.unitConverter, left, top, right, bottom);
    }
    
    public final PixelRect getOffsetFrame(Rect2 rect2) {
        rect2.getClass();
        // The shift is horizontal only: with startOffset 120, a frame whose scaled left is 300
        // comes back with left 180.
        return toFrame(rect2).translate(-this.startOffset, 0);
    }
    
    public final RailGrid getRailBlock(int i) {
        Size2 grid = this.grid;
        grid.getClass();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_rail_grid_block(FfiRecordConverter.INSTANCE.lower(this.request), Size2Converter.INSTANCE.lower(grid), i, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        ScenePane blockSpec = (ScenePane) LayoutConverter3.INSTANCE.liftChecked(value);
        PixelRect blockFrame = toFrame(blockSpec.rect);
        java.util.List cells = blockSpec.pairs;
        // Two passes over the same pairs keep firstFrames and secondFrames the same length and
        // order, so index k in each list comes from pairs.get(k). Empty pairs give two empty
        // lists.
        ArrayList firstFrames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
        int size = cells.size();
        int secondIndex = 0;
        int firstIndex = 0;
        while (firstIndex < size) {
            Object cell = cells.get(firstIndex);
            firstIndex++;
            firstFrames.add(toFrame(((RectPair) cell).first));
        }
        ArrayList secondFrames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
        int secondSize = cells.size();
        while (secondIndex < secondSize) {
            Object cell = cells.get(secondIndex);
            secondIndex++;
            secondFrames.add(toFrame(((RectPair) cell).second));
        }
        return new RailGrid(blockFrame, firstFrames, secondFrames);
    }
    
    public final FiveRectRecord getStatusOnPage(int sizeDp, int page, boolean active) {
        // sizeDp is scaled with scalePx before it crosses to native code, and active is sent as
        // byte 1 or 0.
        float f = this.config.unitConverter.scalePx(sizeDp);
        Size2 grid = this.grid;
        grid.getClass();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_grid_status_on_page(FfiRecordConverter.INSTANCE.lower(this.request), Size2Converter.INSTANCE.lower(grid), f, page, active ? (byte) 1 : (byte) 0, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return (FiveRectRecord) FiveHandleRecordConverter.INSTANCE.liftChecked(value);
    }
}
