/*
 * Builds an AnnotatedString piece by piece. Text goes into builder, and the span styles of any
 * appended AnnotatedString are copied into annotations as MutableRange entries, moved by the
 * builder length at the moment of appending. Plain text and char appends add text only. build
 * converts every entry in annotations into the result.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder implements Appendable {
	public final StringBuilder builder = new StringBuilder(16);
	/**
	 * Stack of spans still open, where the last entry is the innermost span. closeSpansTo pops
	 * from its end.
	 */
	public final ArrayList openSpans = new ArrayList();
	public final ArrayList annotations = new ArrayList();

	public AnnotatedStringBuilder() {
		new ArrayList();
	}

	/**
	 * Span offsets in value count from its own text, so each one is moved by the prior length.
	 * With 4 chars already present, a span 0..3 becomes 4..7.
	 */
	public final void appendAnnotated(AnnotatedString value) {
		StringBuilder builder = this.builder;
		int length = builder.length();

		builder.append(value.getText());
		List spans = value.getSpanStyles();
		if (spans != null) {
			int size = spans.size();
			for (int i = 0; i < size; i++) {
				AnnotatedString.Range span = (AnnotatedString.Range) spans.get(i);
				MutableRange newSpan = new MutableRange(span.getItem(), span.getStart() + length, span.getEnd() + length, span.getTag());
				annotations.add(newSpan);
			}
		}
	}

	public AnnotatedStringBuilder(AnnotatedString value) {
		this();
		appendAnnotated(value);
	}

	@Override
	public final Appendable append(CharSequence value, int start, int end) {
		if (value instanceof AnnotatedString) {
			AnnotatedString annotated = (AnnotatedString) value;
			int originalLength = builder.length();
			builder.append(annotated.getText(), start, end);
			// subSequence rebases spans to the slice start, so adding originalLength places them.
			// Slicing 2..6 of a text with a span at 3..5 gives 1..3, which lands at 11..13 after
			// 10 existing chars.
			List spans = annotated.subSequence(start, end).getSpanStyles();
			if (spans != null) {
				int size = spans.size();

				for (int i = 0; i < size; i++) {
					AnnotatedString.Range span = (AnnotatedString.Range) spans.get(i);
					MutableRange range = new MutableRange(span.getItem(), span.getStart() + originalLength, span.getEnd() + originalLength, span.getTag());
					annotations.add(range);
				}
			}
		} else {
			builder.append(value, start, end);
		}

		return this;
	}

	@Override
	public final Appendable append(CharSequence value) {
		if (value instanceof AnnotatedString) {
			AnnotatedString annotated = (AnnotatedString) value;
			appendAnnotated(annotated);
		} else {
			builder.append(value);
		}

		return this;
	}

	@Override
	public final Appendable append(char value) {
		builder.append(value);
		return this;
	}

	/**
	 * Pops every open span from the top down to inclusiveIndex and gives each an end equal to the
	 * current text length. An index at or past the stack size fails the assertion first.
	 */
	public final void closeSpansTo(int inclusiveIndex) {
		ArrayList openSpans = this.openSpans;
		if (inclusiveIndex >= openSpans.size()) {
			String message = inclusiveIndex + " should be less than " + openSpans.size();
			Assert.fail(message);
		}

		while (openSpans.size() - 1 >= inclusiveIndex) {
			if (openSpans.isEmpty()) {
				Assert.fail("Nothing to pop.");
			}

			MutableRange last = (MutableRange) openSpans.remove(openSpans.size() - 1);
			last.end = builder.length();
		}
	}

	public final AnnotatedString build() {
		StringBuilder sb = builder;
		String text = sb.toString();
		ArrayList fromAnnotations = annotations;
		ArrayList converted = new ArrayList(fromAnnotations.size());

		int length = fromAnnotations.size();
		for (int i = 0; i < length; i++) {
			// Each range is finalized against the length of the finished text.
			converted.add(((MutableRange) fromAnnotations.get(i)).toRange(builder.length()));
		}

		// The third list, for paragraph styles, is always empty.
		return new AnnotatedString(text, converted, new ArrayList());
	}

}
