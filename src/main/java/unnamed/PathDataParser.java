/*
 * Parses each entry's path-data string into a list of segment nodes, replays those nodes onto a
 * fresh Path2, and keeps the finished paths plus one packed bounds value. For each entry, a
 * scanner finds each command letter and reads its numbers into a growable float array. A switch
 * then turns fixed-size groups of those numbers into node objects. A second loop walks the nodes
 * in order, carrying the subpath start, current point and last control point, so that relative and
 * smooth commands resolve against earlier ones. Once all entries are built, the non-empty bounds
 * of every path are merged into the bounds field.
 */
package unnamed;

import kotlin.collections.MapsKt;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 用于将 PathSegment 解析后的 Path 缓存以便后续读取
public final class PathDataParser {
    /**
     * Packed bounds of all paths. It holds union.pack() of the merged non-empty bounds or, when
     * there are none, the raw float bits of width 12 in the high 32 bits and height 12 in the low
     * 32 bits.
     */
    public final long bounds;
    /**
     * One Path2 per entry, added in the order the entries are iterated.
     */
    public final ArrayList paths;

    /**
     * All parsing and path building happen here. Each element of entries must be a PathDataEntry,
     * since the loop casts to that type.
     */
    public PathDataParser(List entries) {
        // Calling getClass throws NullPointerException when entries is null, before any work is
        // done.
        entries.getClass();
        // mapCapacity only sets the list's initial capacity; the list still grows as paths are
        // added.
        ArrayList paths = new ArrayList<>(MapsKt.mapCapacity(entries.size()));
        for (PathDataEntry entry : (List<PathDataEntry>) entries) {
            // Argument buffer for this entry, reused by every command in it. It starts at 64 slots
            // and is doubled when full.
            float[] args = new float[64];
            String pathData = entry.pathData;
            ArrayList nodes = new ArrayList<>();
            int end = pathData.length();

            int index;
            // Trims from both ends the characters that compareChar ranks at or below 32 (the
            // space). For "  M0 0  ", index starts at 2 and end stops at 6.
            for (index = 0; index < end && ObjectUtils.compareChar(pathData.charAt(index), 32) <= 0; index++) {
            }

            while (end > index && ObjectUtils.compareChar(pathData.charAt(end - 1), 32) <= 0) {
                end--;
            }

            // Number of arguments read for the latest command. Each command that takes arguments
            // recounts it from zero, and only the switch below reads it.
            int argCount = 0;
            while (index < end) {
                int next;
                char command;
                // 跳到下一个命令字母（'e' 属于数字，不算命令）
                while (true) {
                    next = index + 1;
                    command = pathData.charAt(index);
                    // Setting bit 0x20 folds ASCII upper case onto lower case, so 'M' (77) becomes
                    // 109, the same as 'm'. The product is zero or negative only when lower lies
                    // from 97 to 122, the range 'a' to 'z'.
                    int lower = command | 0x20;
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break;
                    }
                    // If the rest of the string holds no letter, the zero-character sentinel makes
                    // the outer loop drop the tail without adding a node.
                    if (next >= end) {
                        command = '\0';
                        break;
                    }
                    index = next;
                }

                if (command != '\0') {
                    int lower = command | 0x20;
                    // Close (122 after folding) takes no arguments, so no numbers are read and
                    // next stays just past the letter.
                    if (lower != 122) {
                        // Skips whitespace between the letter and its first number.
                        for (; next < end && ObjectUtils.compareChar(pathData.charAt(next), 32) <= 0; next++) {
                        }

                        boolean isArc = lower == 97;
                        // count is the args slot the next number goes into, which equals the
                        // number of values stored so far for this command.
                        int count = 0;
                        while (true) {
                            long result;
                            // 圆弧的两个标志位可能没有分隔符，逐字符读取
                            if (isArc && 3 <= count % 7 && count % 7 < 5) {
                                // Within each arc, arguments 3 and 4 are read one character wide.
                                // This lets "11" parse as two flags.
                                result = Streams.parseNumber(next, Math.min(next + 1, end), pathData);
                            } else {
                                result = Streams.parseNumber(next, end, pathData);
                            }

                            // parseNumber packs its result: the high 32 bits hold the position
                            // after the number and the low 32 bits the raw float bits. NaN means
                            // no number was read.
                            next = (int) (result >>> 32);
                            float value = Float.intBitsToFloat((int) (result & 4294967295L));
                            if (!Float.isNaN(value)) {
                                argCount = count + 1;
                                args[count] = value;
                                // Grows before the next write can overflow. Storing the 64th value
                                // makes argCount 64, and args is replaced by a 128-slot copy.
                                if (argCount >= args.length) {
                                    float[] grown = new float[argCount * 2];
                                    System.arraycopy(args, 0, grown, 0, args.length);
                                    args = grown;
                                }
                            } else {
                                argCount = count;
                            }

                            // Separators between numbers are whitespace and commas (44), in any
                            // mix such as "10 , 20".
                            while (next < end
                                    && (ObjectUtils.compareChar(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == 44)) {
                                ++next;
                            }

                            // Stops at the end of the trimmed string or where no number parses.
                            // The NaN is not stored, so argCount counts only real values; for
                            // "L10,20 30 40" it ends at 4.
                            if (next >= end || Float.isNaN(value)) {
                                break;
                            }

                            count = argCount;
                        }
                    }

                    // Matches the letter before folding, so case matters: upper case builds
                    // absolute nodes and lower case builds relative ones. Each command takes its
                    // arguments in fixed-size groups and drops a trailing partial group. For L
                    // with five values, last is 3, so k takes 0 and 2 and the fifth value is
                    // ignored.
                    switch (command) {
                        case 'A': {
                            // Seven values per arc. Slots 3 and 4 become the two flags, which are
                            // true for any non-zero value.
                            int last = argCount - 7;
                            for (int k = 0; k <= last; k += 7) {
                                nodes.add(new ArcTo(args[k], args[k + 1], args[k + 2],
                                        Float.compare(args[k + 3], 0.0F) != 0, Float.compare(args[k + 4], 0.0F) != 0,
                                        args[k + 5], args[k + 6]));
                            }
                            break;
                        }
                        case 'C': {
                            int last = argCount - 6;
                            for (int k = 0; k <= last; k += 6) {
                                nodes.add(new CubicTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                            }
                            break;
                        }
                        case 'H': {
                            int last = argCount - 1;
                            for (int k = 0; k <= last; ++k) {
                                nodes.add(new HorizontalLineTo(args[k]));
                            }
                            break;
                        }
                        case 'L': {
                            int last = argCount - 2;
                            for (int k = 0; k <= last; k += 2) {
                                nodes.add(new LineTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                        // Only the first pair moves and every later pair becomes a line, so "M0 0
                        // 10 10" yields MoveTo(0,0) then LineTo(10,10). With fewer than two values
                        // nothing is added.
                        case 'M': {
                            int last = argCount - 2;
                            if (last >= 0) {
                                nodes.add(new MoveTo(args[0], args[1]));

                                for (int k = 2; k <= last; k += 2) {
                                    nodes.add(new LineTo(args[k], args[k + 1]));
                                }
                            }
                            break;
                        }
                        case 'Q': {
                            int last = argCount - 4;
                            for (int k = 0; k <= last; k += 4) {
                                nodes.add(new QuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                        case 'S': {
                            int last = argCount - 4;
                            for (int k = 0; k <= last; k += 4) {
                                nodes.add(new ReflectiveCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                        case 'T': {
                            int last = argCount - 2;
                            for (int k = 0; k <= last; k += 2) {
                                nodes.add(new SmoothQuadTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                        case 'V': {
                            int last = argCount - 1;
                            for (int k = 0; k <= last; ++k) {
                                nodes.add(new VerticalLineTo(args[k]));
                            }
                            break;
                        }
                        // Both cases add the one shared Close node. Any numbers written after z
                        // are never read as arguments, because the letter scan skips over them.
                        case 'Z':
                        case 'z': {
                            nodes.add(Close.INSTANCE);
                            break;
                        }
                        case 'a': {
                            int last = argCount - 7;
                            for (int k = 0; k <= last; k += 7) {
                                nodes.add(new RelativeArcTo(args[k], args[k + 1], args[k + 2],
                                        Float.compare(args[k + 3], 0.0F) != 0, Float.compare(args[k + 4], 0.0F) != 0,
                                        args[k + 5], args[k + 6]));
                            }
                            break;
                        }
                        case 'c': {
                            int last = argCount - 6;
                            for (int k = 0; k <= last; k += 6) {
                                nodes.add(new RelativeCubicTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                            }
                            break;
                        }
                        case 'h': {
                            int last = argCount - 1;
                            for (int k = 0; k <= last; ++k) {
                                nodes.add(new RelativeHorizontalLineTo(args[k]));
                            }
                            break;
                        }
                        case 'l': {
                            int last = argCount - 2;
                            for (int k = 0; k <= last; k += 2) {
                                nodes.add(new RelativeLineTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                        case 'm': {
                            int last = argCount - 2;
                            if (last >= 0) {
                                nodes.add(new RelativeMoveTo(args[0], args[1]));

                                for (int k = 2; k <= last; k += 2) {
                                    nodes.add(new RelativeLineTo(args[k], args[k + 1]));
                                }
                            }
                            break;
                        }
                        case 'q': {
                            int last = argCount - 4;
                            for (int k = 0; k <= last; k += 4) {
                                nodes.add(new RelativeQuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                        case 's': {
                            int last = argCount - 4;
                            for (int k = 0; k <= last; k += 4) {
                                nodes.add(new RelativeSmoothCubic(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                        case 't': {
                            int last = argCount - 2;
                            for (int k = 0; k <= last; k += 2) {
                                nodes.add(new RelativeSmoothQuad(args[k], args[k + 1]));
                            }
                            break;
                        }
                        case 'v': {
                            int last = argCount - 1;
                            for (int k = 0; k <= last; ++k) {
                                nodes.add(new RelativeVerticalLineTo(args[k]));
                            }
                            break;
                        }
                        // Reached by any ASCII letter the scanner accepts but no case handles,
                        // such as 'b' or 'X'. Such strings throw IllegalArgumentException.
                        default:
                            throw new IllegalArgumentException("Unknown command for: " + command);
                    }

                    // Resumes scanning where argument reading stopped; the scan skips anything
                    // there that is not a letter.
                    index = next;
                } else {
                    index = next;
                }
            }

            // Second stage: replay the nodes onto a new Path2's underlying Path.
            Path2 path2 = PathFactory.create();
            Path path = path2.path;
            boolean evenOdd;
            // The fill type is read before rewind and set again afterwards, so the path is emptied
            // but keeps its fill type. The entry's own fill type replaces it at the end.
            if (path.getFillType() == Path.FillType.EVEN_ODD) {
                evenOdd = true;
            } else {
                evenOdd = false;
            }

            path.rewind();
            Path.FillType fillType;
            if (evenOdd) {
                fillType = Path.FillType.EVEN_ODD;
            } else {
                fillType = Path.FillType.WINDING;
            }

            path.setFillType(fillType);
            // previous holds the node handled just before the current one, and smooth commands
            // check it through isCubic or isQuad. It starts as the first node, or as Close when
            // there are no nodes.
            PathSegment2 previous;
            if (nodes.isEmpty()) {
                previous = Close.INSTANCE;
            } else {
                previous = (PathSegment2) nodes.get(0);
            }

            int size = nodes.size();
            int position = 0;
            // Absolute coordinates of the subpath start, the current point and the last control
            // point. Relative nodes are resolved by adding to the current point.
            float startX = 0.0F;
            float startY = 0.0F;
            float currentX = 0.0F;
            float currentY = 0.0F;
            float ctrlX = 0.0F;
            float ctrlY = 0.0F;

            while (position < size) {
                PathSegment2 node = (PathSegment2) nodes.get(position);
                // Closing returns the current point to the subpath start and puts the control
                // point there too.
                if (node instanceof Close) {
                    path.close();
                    currentX = startX;
                    ctrlX = currentX;
                    ctrlY = startY;
                    currentY = ctrlY;
                } else if (node instanceof RelativeMoveTo) {
                    RelativeMoveTo moveTo = (RelativeMoveTo) node;
                    float dx = moveTo.x;
                    currentX += dx;
                    float dy = moveTo.y;
                    currentY += dy;
                    path.rMoveTo(dx, dy);
                    startX = currentX;
                    startY = currentY;
                } else if (node instanceof MoveTo) {
                    MoveTo moveTo = (MoveTo) node;
                    startX = moveTo.x;
                    startY = moveTo.y;
                    path.moveTo(startX, startY);
                    currentY = startY;
                    currentX = startX;
                } else if (node instanceof RelativeLineTo) {
                    RelativeLineTo lineTo = (RelativeLineTo) node;
                    float dy = lineTo.y;
                    float dx = lineTo.x;
                    path.rLineTo(dx, dy);
                    currentX += dx;
                    currentY += dy;
                } else if (node instanceof LineTo) {
                    LineTo lineTo = (LineTo) node;
                    currentY = lineTo.y;
                    currentX = lineTo.x;
                    path.lineTo(currentX, currentY);
                } else if (node instanceof RelativeHorizontalLineTo) {
                    float dx = ((RelativeHorizontalLineTo) node).x;
                    path.rLineTo(dx, 0.0F);
                    currentX += dx;
                } else if (node instanceof HorizontalLineTo) {
                    currentX = ((HorizontalLineTo) node).x;
                    path.lineTo(currentX, currentY);
                } else if (node instanceof RelativeVerticalLineTo) {
                    float dy = ((RelativeVerticalLineTo) node).y;
                    path.rLineTo(0.0F, dy);
                    currentY += dy;
                } else if (node instanceof VerticalLineTo) {
                    currentY = ((VerticalLineTo) node).y;
                    path.lineTo(currentX, currentY);
                } else if (node instanceof RelativeCubicTo) {
                    RelativeCubicTo cubic = (RelativeCubicTo) node;
                    path.rCubicTo(cubic.x1, cubic.y1, cubic.x2, cubic.y2, cubic.x, cubic.y);
                    // The control point is made absolute from the current point before the current
                    // point moves. Reversing these steps would offset it by the segment's end
                    // delta.
                    ctrlX = cubic.x2 + currentX;
                    ctrlY = cubic.y2 + currentY;
                    currentX += cubic.x;
                    currentY += cubic.y;
                } else if (node instanceof CubicTo) {
                    CubicTo cubic = (CubicTo) node;
                    path.cubicTo(cubic.x1, cubic.y1, cubic.x2, cubic.y2, cubic.x, cubic.y);
                    ctrlX = cubic.x2;
                    ctrlY = cubic.y2;
                    currentX = cubic.x;
                    currentY = cubic.y;
                } else if (node instanceof RelativeSmoothCubic) {
                    float reflectX;
                    float reflectY;
                    // The reflected first control point, relative to the current point, is current
                    // minus last control. With current (10,10) and control (8,6) it is (2,4), the
                    // absolute point (12,14). Without a cubic just before, it is zero, meaning the
                    // current point itself.
                    if (previous.isCubic) {
                        reflectX = currentX - ctrlX;
                        reflectY = currentY - ctrlY;
                    } else {
                        reflectX = 0.0F;
                        reflectY = 0.0F;
                    }

                    RelativeSmoothCubic cubic = (RelativeSmoothCubic) node;
                    path.rCubicTo(reflectX, reflectY, cubic.x1, cubic.y1, cubic.x2, cubic.y2);
                    ctrlX = cubic.x1 + currentX;
                    ctrlY = cubic.y1 + currentY;
                    currentX += cubic.x2;
                    currentY += cubic.y2;
                } else if (node instanceof ReflectiveCurveTo) {
                    // Reflects the last control point about the current point as 2 × current −
                    // control, using currentX and currentY as scratch; they are overwritten with
                    // the curve's end below. Without a cubic just before, the first control point
                    // is the current point.
                    if (previous.isCubic) {
                        currentX = currentX * 2.0F - ctrlX;
                        currentY = 2.0F * currentY - ctrlY;
                    }

                    ReflectiveCurveTo curve = (ReflectiveCurveTo) node;
                    path.cubicTo(currentX, currentY, curve.x1, curve.y1, curve.x2, curve.y2);
                    ctrlX = curve.x1;
                    ctrlY = curve.y1;
                    currentX = curve.x2;
                    currentY = curve.y2;
                } else if (node instanceof RelativeQuadTo) {
                    RelativeQuadTo quad = (RelativeQuadTo) node;
                    float dy = quad.y;
                    float dx = quad.x;
                    float dy1 = quad.y1;
                    float dx1 = quad.x1;
                    path.rQuadTo(dx1, dy1, dx, dy);
                    ctrlX = dx1 + currentX;
                    ctrlY = dy1 + currentY;
                    currentX += dx;
                    currentY += dy;
                } else if (node instanceof QuadTo) {
                    QuadTo quad = (QuadTo) node;
                    currentY = quad.y;
                    currentX = quad.x;
                    ctrlY = quad.y1;
                    ctrlX = quad.x1;
                    path.quadTo(ctrlX, ctrlY, currentX, currentY);
                } else if (node instanceof RelativeSmoothQuad) {
                    float reflectX;
                    float reflectY;
                    if (previous.isQuad) {
                        reflectX = currentX - ctrlX;
                        reflectY = currentY - ctrlY;
                    } else {
                        reflectX = 0.0F;
                        reflectY = 0.0F;
                    }

                    RelativeSmoothQuad quad = (RelativeSmoothQuad) node;
                    float dy = quad.y;
                    float dx = quad.x;
                    path.rQuadTo(reflectX, reflectY, dx, dy);
                    // The reflected control point is stored in absolute form, so a following
                    // smooth quad can reflect it again.
                    ctrlX = reflectX + currentX;
                    ctrlY = reflectY + currentY;
                    currentX += dx;
                    currentY += dy;
                } else if (node instanceof SmoothQuadTo) {
                    if (previous.isQuad) {
                        currentX = 2.0F * currentX - ctrlX;
                        currentY = 2.0F * currentY - ctrlY;
                    }

                    SmoothQuadTo quad = (SmoothQuadTo) node;
                    float y = quad.y;
                    float x = quad.x;
                    path.quadTo(currentX, currentY, x, y);
                    // The control point actually used, reflected or current, is saved before the
                    // current point moves to the end.
                    ctrlY = currentY;
                    currentY = y;
                    ctrlX = currentX;
                    currentX = x;
                } else if (node instanceof RelativeArcTo) {
                    RelativeArcTo arc = (RelativeArcTo) node;
                    // ctrlY briefly holds the absolute end y. Once the arc is added, the current
                    // point moves to the end and the control point is set to that same point.
                    float endX = arc.dx + currentX;
                    ctrlY = arc.dy + currentY;
                    TempFontFiles.addArc(path2, currentX, currentY, endX, ctrlY, arc.horizontalEllipseRadius, arc.verticalEllipseRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                    currentY = ctrlY;
                    currentX = endX;
                    ctrlX = currentX;
                } else {
                    // ArcTo is the last handled type; any other node goes to Assert.unreachable.
                    if (!(node instanceof ArcTo)) {
                        Assert.unreachable();
                        throw null;
                    }

                    // The current y is saved first because currentY is then overwritten with
                    // arcStartY. Together with arcStartX, that value is passed as the arc's far
                    // point and becomes the new current point.
                    double arcStartY = currentY;
                    ArcTo arc = (ArcTo) node;
                    currentY = arc.arcStartY;
                    ctrlX = arc.arcStartX;
                    TempFontFiles.addArc(path2, currentX, arcStartY, ctrlX, currentY, arc.horizontalEllipseRadius, arc.verticalEllipseRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                    ctrlY = currentY;
                    currentX = ctrlX;
                }

                ++position;
                previous = node;
            }

            Path.FillType entryFillType;
            // The entry's evenOdd flag decides the final fill type, replacing the one kept across
            // rewind.
            if (entry.evenOdd) {
                entryFillType = Path.FillType.EVEN_ODD;
            } else {
                entryFillType = Path.FillType.WINDING;
            }

            path.setFillType(entryFillType);
            paths.add(path2);
        }

        this.paths = paths;
        // Bounds are collected per path, and empty ones are then filtered out so they take no part
        // in the union.
        ArrayList allBounds = new ArrayList(MapsKt.mapCapacity(this.paths.size()));
        Iterator iterator = this.paths.iterator();

        while (iterator.hasNext()) {
            allBounds.add(((Path2) iterator.next()).getBounds());
        }

        ArrayList nonEmptyBounds = new ArrayList();
        iterator = allBounds.iterator();

        while (iterator.hasNext()) {
            Bounds candidate = (Bounds) iterator.next();
            if (!candidate.isEmpty()) {
                nonEmptyBounds.add(candidate);
            }
        }

        // 合并所有非空边界；没有时默认为 12x12
        iterator = nonEmptyBounds.iterator();
        Bounds union;
        if (iterator.hasNext()) {
            union = (Bounds) iterator.next();

            while (iterator.hasNext()) {
                Bounds other = (Bounds) iterator.next();
                // Each step widens the running box: (0,0,10,10) merged with (5,-2,20,8) gives
                // (0,-2,20,10).
                union = new Bounds(Math.min(union.left, other.left), Math.min(union.top, other.top), Math.max(union.right, other.right), Math.max(union.bottom, other.bottom));
            }
        } else {
            union = null;
        }

        long packed;
        if (union != null) {
            packed = union.pack();
        } else {
            float height = 12.0F;
            float width = 12.0F;
            // The mask keeps the height's bits in the low half so they cannot spread into the
            // width's half.
            packed = (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 4294967295L;
        }

        this.bounds = packed;
    }
}
