package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CarouselBoxes;
import unnamed.CarouselTile;
import unnamed.IdRect;
import unnamed.RecordWithRect;
import unnamed.Rect2;
import unnamed.TagRecord;
import unnamed.Timestamp;
import unnamed.UniffiHelpers;

/**
 * Layout: tile list, optional card, optional title, optional text, caption list, then a 4-byte
 * hero index.
 */
public final class FfiConverterComplexRecord implements FfiConverterChecked {
	public static final FfiConverterComplexRecord INSTANCE = new FfiConverterComplexRecord();

	@Override
	public final Object liftChecked(RustBuffer.ByValue byValue) {
		return (CarouselBoxes) FfiConverterChecked.super.liftChecked(byValue);
	}

	@Override
	public final long allocationSize(Object obj) {
		CarouselBoxes boxes = (CarouselBoxes) obj;
		boxes.getClass();
		Iterable iterableTiles = boxes.tiles;
		iterableTiles.getClass();
		ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableTiles, 10));
		Iterator it = iterableTiles.iterator();
		while (it.hasNext()) {
			CarouselTile tile = (CarouselTile) it.next();
			tile.getClass();
			// Each tile is a fixed 32 bytes: a 4-byte index, a 16-byte art rectangle, then opacity,
			// alpha and zIndex at 4 bytes each.
			list.add(Long.valueOf(32L));
		}
		long tilesSize = CollectionsKt.sumOfLong(list);
		RecordWithRect card = boxes.card;
		// The 4 is the tile count. 57 is the tag, a 4-byte id, three 16-byte rectangles and the
		// 4-byte scale (1+4+48+4).
		long size = tilesSize + 4L + (card == null ? 1L : 57L);
		TagRecord title = boxes.title;
		// 41 is one tag byte plus 40 bytes for the record, and an absent record costs only the
		// tag.
		long sizeWithTitle = size + (title == null ? 1L : 41L);
		TagRecord text = boxes.text;
		long sizeWithText = sizeWithTitle + (text != null ? 41L : 1L);
		Iterable iterableCaptions = boxes.captions;
		iterableCaptions.getClass();
		ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableCaptions, 10));
		Iterator it2 = iterableCaptions.iterator();
		while (it2.hasNext()) {
			IdRect caption = (IdRect) it2.next();
			caption.getClass();
			// Each caption is a 4-byte id plus a 16-byte rectangle, 20 bytes in all.
			list2.add(Long.valueOf(20L));
		}
		// The two extra 4s are the caption count and the trailing hero index.
		return CollectionsKt.sumOfLong(list2) + 4L + sizeWithText + 4L;
	}

	@Override
	public final Object lift(RustBuffer.ByValue byValue) {
		return (CarouselBoxes) FfiConverterChecked.super.lift(byValue);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final void write(Object obj, ByteBuffer byteBuffer) {
		CarouselBoxes boxes = (CarouselBoxes) obj;
		boxes.getClass();
		// Tiles are written by ItemListConverter4 but decoded inline in read, so both sides must
		// keep the field order index, art, opacity, alpha, zIndex.
		ItemListConverter4.INSTANCE.writeItems(boxes.tiles, byteBuffer);
		RecordWithRect card = boxes.card;
		if (card == null) {
			byteBuffer.put((byte) 0);
		} else {
			byteBuffer.put((byte) 1);
			byteBuffer.putInt(card.id);
			RectConverter2 rectConverter2 = RectConverter2.INSTANCE;
			rectConverter2.writeRect(card.bounds, byteBuffer);
			rectConverter2.writeRect(card.contentBounds, byteBuffer);
			rectConverter2.writeRect(card.labelBounds, byteBuffer);
			byteBuffer.putFloat(card.scale);
		}
		TagRecord title = boxes.title;
		RectBoundsConverter rectBoundsConverter = RectBoundsConverter.INSTANCE;
		if (title == null) {
			byteBuffer.put((byte) 0);
		} else {
			byteBuffer.put((byte) 1);
			rectBoundsConverter.writeTagRecord(title, byteBuffer);
		}
		TagRecord text = boxes.text;
		if (text == null) {
			byteBuffer.put((byte) 0);
		} else {
			byteBuffer.put((byte) 1);
			rectBoundsConverter.writeTagRecord(text, byteBuffer);
		}
		Iterator it = UniffiHelpers.writeListIterator(boxes.captions, byteBuffer);
		while (it.hasNext()) {
			IdRect caption = (IdRect) it.next();
			caption.getClass();
			// Each caption is written as its id followed by the four floats of its bounds.
			byteBuffer.putInt(caption.id);
			Rect2 rect = caption.bounds;
			byteBuffer.putFloat(rect.left);
			byteBuffer.putFloat(rect.top);
			byteBuffer.putFloat(rect.right);
			byteBuffer.putFloat(rect.bottom);
		}
		byteBuffer.putInt(boxes.hero);
	}

	@Override // com.amazon.audiohome.core.FfiConverter
	public final Object read(ByteBuffer byteBuffer) {
		// The tile count comes from the buffer, and a negative value makes the ArrayList
		// constructor throw.
		int tileCount = byteBuffer.getInt();
		ArrayList tiles = new ArrayList(tileCount);
		for (int i = 0; i < tileCount; i++) {
			int index = byteBuffer.getInt();
			Rect2 art = new Rect2(byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
			float opacity = byteBuffer.getFloat();
			float alpha = byteBuffer.getFloat();
			int zIndex = byteBuffer.getInt();
			CarouselTile tile = new CarouselTile();
			tile.index = index;
			tile.art = art;
			tile.opacity = opacity;
			tile.alpha = alpha;
			tile.zIndex = zIndex;
			tiles.add(tile);
		}
		RecordWithRect card = byteBuffer.get() == 0 ? null : RectGroupConverter.INSTANCE.read(byteBuffer);
		PlacementConverter placementConverter = PlacementConverter.INSTANCE;
		// The presence bytes that write puts before title and text are not read in this
		// method.
		TagRecord title = placementConverter.read(byteBuffer);
		TagRecord text = placementConverter.read(byteBuffer);
		int captionCount = byteBuffer.getInt();
		ArrayList captions = new ArrayList(captionCount);
		for (int i = 0; i < captionCount; i++) {
			int id = byteBuffer.getInt();
			Rect2 bounds = new Rect2(
				byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat(), byteBuffer.getFloat());
			IdRect caption = new IdRect();
			caption.id = id;
			caption.bounds = bounds;
			captions.add(caption);
		}
		// hero is evaluated last among the arguments, so it is read after the captions,
		// where write placed it.
		return new CarouselBoxes(tiles, card, title, text, captions, byteBuffer.getInt());
	}
}
