/*
 * Measures and places the Now Playing header inside a subcompose layout. invoke first measures the
 * destination, clock and optional chip at their natural sizes and turns their widths into dp. It
 * uses those widths with the grid spec and trailing size as a five-part key. Only when that key
 * differs from the one held in the shared cache does it ask the native core for the header's slot
 * layout. It then walks the returned slots, composes and positions a cell for each destination,
 * chip or clock slot, and lays them all out at the largest size the constraints allow.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.FlagsConverter3;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FloatConverter;
import com.amazon.audiohome.core.SceneConverter2;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.Size2Converter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.List;

public final class GridSectionContent implements Function2 {
	public final NpUiState header;
	public final boolean hasChip;
	public final TextStyleFactory layout;
	public final PairHolder cache;
	public final GridSpec leading;
	public final Size2 trailing;
	public final String destination;
	public final RequestContext clockStyle;
	public final String chipLabel;
	public final ImageSource chipStyle;
	public final Function0 cellItem;
	public final long startOffset;
	public final long chipOffset;
	public final Function0 headerItem;
	public final String secondaryRoute;
	public final Function0 chipItem;
	public final Modifier chipAction;

	public GridSectionContent(NpUiState header, boolean hasChip, TextStyleFactory layout, PairHolder cache, GridSpec grid, Size2 trailing, String destination, RequestContext clockStyle, String chipLabel, ImageSource chipStyle, Function0 cellItem, long cellBackground, long chipBackground, Function0 clock, String secondaryRoute, Function0 chipItem, Modifier chipAction) {
		this.header = header;
		this.hasChip = hasChip;
		this.layout = layout;
		this.cache = cache;
		this.leading = grid;
		this.trailing = trailing;
		this.destination = destination;
		this.clockStyle = clockStyle;
		this.chipLabel = chipLabel;
		this.chipStyle = chipStyle;
		this.cellItem = cellItem;
		this.startOffset = cellBackground;
		this.chipOffset = chipBackground;
		this.headerItem = clock;
		this.secondaryRoute = secondaryRoute;
		this.chipItem = chipItem;
		this.chipAction = chipAction;
	}

	@Override
	public final Object invoke(Object measureScope, Object constraintsArg) {
		TextStyleFactory layout = this.layout;
		AhDeviceClass unitConverter = layout.unitConverter;
		SubcomposeMeasureScope source = (SubcomposeMeasureScope) measureScope;
		long constraints = ((Number) constraintsArg).longValue();
		source.getClass();
		NpUiState header = this.header;
		String greeting = header.greeting;
		String destination = this.destination;

		// Process destination chip
		MeasuredPlaceable destinationItem;
		// The destination is composed only when the header has no greeting and browseLink is set;
		// otherwise destinationItem stays null and destination slots are skipped below.
		if (greeting == null && header.browseLink) {
			TitleLambda destinationContent = new TitleLambda(4, destination);
			// Unbounded constraints on both axes let the measured width be the content's own
			// width, which feeds the cache key and the native layout.
			destinationItem = ((Transform) CollectionsKt.single(source.subcompose("destination", ComposableLambdas.composableLambdaInstance(1742448280, true, destinationContent)))).createEntry(Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY));
		} else {
			destinationItem = null;
		}

		// Process clock
		RequestContext clockStyle = this.clockStyle;
		Function2 clockItem = (c, changed) -> {
			NowPlayingComposablesKt.ClockText(true, (Composer) c, 0, 0);
			return Unit.INSTANCE;
		};
		// The clock is composed on every pass, so its width is always part of the key.
		MeasuredPlaceable clock = ((Transform) CollectionsKt.single(source.subcompose("clock", ComposableLambdas.composableLambdaInstance(-916998846, true, clockItem)))).createEntry(Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY));

		// Process chip
		boolean hasChip = this.hasChip;
		String chipLabel = this.chipLabel;
		ImageSource chipStyle = this.chipStyle;
		Float chipWidth;
		// The chip is composed here only to learn its width in dp; it is composed again under a
		// separate slot id when its slot is placed.
		if (hasChip) {
			DomainAdapter chipContent = new DomainAdapter(null, null, chipLabel, null, chipStyle, 12);
			chipWidth = unitConverter.pxToDp(((Transform) CollectionsKt.single(source.subcompose("chip", ComposableLambdas.composableLambdaInstance(1471213664, true, chipContent)))).createEntry(Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY)).width);
		} else {
			chipWidth = null;
		}
		// Only chipWidth varies in these flags from pass to pass, and it is null when there is no
		// chip.
		Flags chipParams = new Flags(false, false, false, false, chipWidth, 0.0f);
		float destinationWidth = destinationItem != null ? unitConverter.pxToDp(destinationItem.width) : 0.0f;
		Theme theme = layout.textMeasurer;

		// Cache check
		Object[] keys = new Object[5];
		float clockWidth = unitConverter.pxToDp(clock.width);
		Float boxedDestinationWidth = destinationWidth;
		Float boxedClockWidth = clockWidth;
		GridSpec leading = this.leading;
		keys[0] = leading;
		Size2 trailing = (Size2) (keys[1] = this.trailing);
		keys[2] = boxedDestinationWidth;
		keys[3] = chipParams;
		keys[4] = boxedClockWidth;
		List grid = ArraysKt.asList(keys);

		PairHolder cached = this.cache;
		// The native layout call runs only when the key changed, so repeated measures with equal
		// inputs reuse the stored SceneData.
		if (!grid.equals(cached.first)) {
			Float clockWidthArg = clockWidth;
			leading.getClass();
			UniffiRustCallStatus status = new UniffiRustCallStatus();
			RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_header(FfiRecordConverter.INSTANCE.lower(leading),
					Size2Converter.INSTANCE.lower(trailing), destinationWidth, FlagsConverter3.INSTANCE.lower(chipParams),
					FloatConverter.INSTANCE.lower(clockWidthArg), status);
			CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
			// The result is stored before the key, so if lifting throws, the old key stays and the
			// next pass calls the core again.
			cached.second = (SceneData) SceneConverter2.INSTANCE.lift(value);
			cached.first = grid;
		}

		// Process grid layout
		ArrayList items = ((SceneData) cached.second).slots;
		ArrayList placedCells = new ArrayList<>();
		int size = items.size();
		int i = 0;
		while (i < size) {
			Object element = items.get(i);
			i++;
			HeaderSlot slot = (HeaderSlot) element;
			Rect2 drawn = slot.drawn;
			SlotKind slotType = slot.item;
			PixelRect itemBackground = NowPlayingKt.scaledRect(unitConverter, drawn);
			Rect2 target = slot.target;
			// For destination and chip cells the target rect, or the drawn rect when target is
			// null, gives the top-left position, while the drawn rect gives the background's
			// bounds.
			if (target == null) {
				target = slot.drawn;
			}
			PixelRect chipBackground = NowPlayingKt.scaledRect(unitConverter, target);
			int top = chipBackground.top;
			int left = chipBackground.left;
			int ordinal = slotType.ordinal();
			Function0 headerItem = this.headerItem;
			PlacedCell cell;
			// Slot kinds are chosen by ordinal: 0 places the destination, 1 the chip and 2 the
			// clock; any other ordinal yields no cell.
			if (ordinal != 0) {
				if (ordinal != 1) {
					if (ordinal != 2) {
						cell = null;
					} else {
						// Clock placed against the slot's right edge, centred vertically
						long packed = ((long) (itemBackground.right - clock.width) << 32)
								| ((itemBackground.top + itemBackground.getHeight() / 2 - clock.height / 2) & 0xffffffffL);
						// x goes in the high 32 bits and y in the low 32; masking y keeps a
						// negative value from spilling into x. Example: drawn right 300, top 10,
						// height 40 and a clock of 80 by 20 give x 220, y 20.
						PackedOffset offset = new PackedOffset(packed);
						Function0 cellItem = this.cellItem;
						cell = new PlacedCell(clock, offset, cellItem);
					}
				} else {
					// The chip's corner radius is the theme's md spacing scaled by the layout, and
					// its colour comes from startOffset.
					PayloadB paddingValues = NowPlayingKt.createItemLayout(layout, chipBackground, itemBackground, ShapeDefaults.fromRadius(layout.scaleFloat(theme.space.md)), new Color(this.startOffset));
					Modifier chipAction = this.chipAction;
					DomainAdapter content = new DomainAdapter(chipAction, paddingValues, chipLabel, clockStyle, chipStyle, 4);
					MeasuredPlaceable measured = ((Transform) CollectionsKt.single(source.subcompose(slotType, ComposableLambdas.composableLambdaInstance(1170404599, true, content)))).createEntry(Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY));
					PackedOffset offset = new PackedOffset((long) left << 32 | top & 0xffffffffL);
					cell = new PlacedCell(measured, offset, headerItem);
				}
			} else if (destinationItem != null) {
				// The destination's corner radius is 0.3125 of the drawn height, rounded to whole
				// pixels and divided by density: height 48 at density 2 gives 15 / 2 = 7.5. Its
				// colour comes from chipOffset.
				PayloadB paddingValues = NowPlayingKt.createItemLayout(layout, chipBackground, itemBackground,
						ShapeDefaults.fromRadius(Integer.valueOf(Math.round(itemBackground.getHeight() * 0.3125f)).floatValue() / layout.density),
						new Color(this.chipOffset));
				String secondaryRoute = this.secondaryRoute;
				Function0 chipItem = this.chipItem;
				DomainAdapter content = new DomainAdapter(destination, secondaryRoute, paddingValues, clockStyle, chipItem, 3);
				MeasuredPlaceable measured = ((Transform) CollectionsKt.single(source.subcompose("destination-at", ComposableLambdas.composableLambdaInstance(29968433, true, content)))).createEntry(Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY));
				PackedOffset offset = new PackedOffset(top & 0xffffffffL | (long) left << 32);
				cell = new PlacedCell(measured, offset, headerItem);
			} else {
				cell = null;
			}

			// Slots that yield no cell, including destination slots with no measured destination,
			// are left out.
			if (cell != null) {
				placedCells.add(cell);
			}
		}

		// The header always takes the full maximum width and height of the incoming constraints,
		// whatever space the cells use.
		int width = Constraints.maxWidth(constraints);
		int height = Constraints.maxHeight(constraints);
		return source.layout(width, height, ContentAlignment.DEFAULT, PlacedCell.placeAll(placedCells));
	}
}
