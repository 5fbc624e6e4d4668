/*
 * Draws up to three dots under a line of text as a background span, in a chosen color and radius
 * with defaults for either. A count of zero or less draws nothing.
 */
package com.renmefen.poker.fans.mypage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class DotDotSpan implements LineBackgroundSpan {

	public static final int MAX_NUMBER = 3;

	private static final float DEFAULT_RADIUS = 5F;
	private static final int MARGIN_BOTTOM = 3;
	private static final int MARGIN_PAD = 5;
	private static final int DEFAULT_COLOR = 0xFF888888;

	private final float radius;
	private final int color;
	private final int number;

	public DotDotSpan(int number) {

		this(number, DEFAULT_COLOR, DEFAULT_RADIUS);
	}

	public DotDotSpan(int number, int color) {
		this(number, color, DEFAULT_RADIUS);
	}

	public DotDotSpan(int number, int color, float radius) {

		this.number = number > MAX_NUMBER ? MAX_NUMBER : number;
		this.color = color;
		this.radius = radius;
	}

	@Override
	public void drawBackground(Canvas canvas, Paint paint,
	                           int left, int right, int top,
	                           int baseline, int bottom, CharSequence charSequence,
	                           int start, int end, int lnum) {

		if (this.number <= 0) {
			return;
		}

		// The shared Paint's color is restored after drawing, and a color of 0 leaves the paint's
		// own color for the dots.
		int oldColor = paint.getColor();
		if (color != 0) {
			paint.setColor(color);
		}

		// dots are placed below the line, spaced across the padded width
		int width = right - left - MARGIN_PAD * 2;
		// For a 110-pixel line with two dots, the width is 100 and the margin is 33. The start
		// moves 30 right of left, and each dot steps 16, landing at 46 and 62.
		int margin = width / (this.number + 1);
		left += MARGIN_PAD + width / 4;

		for (int i=0; i<this.number; i++) {
			left += margin / 2;
			canvas.drawCircle(left, bottom + radius + MARGIN_BOTTOM, this.radius, paint);
		}
		paint.setColor(oldColor);
	}
}
