/*
 * Chooses which calendar days get a given number of dots. Each decorator holds one dot count and
 * color and decorates only days whose tournament count matches that count, and a day absent from
 * the map counts as zero. Counts above three go to the decorator for MAX_NUMBER, so a day with 7
 * tournaments gets three dots.
 */
package com.renmefen.poker.fans.mypage;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.renmefen.poker.fans.domain.Tournament;

import java.util.List;
import java.util.Map;

public class EventDecorator implements DayViewDecorator {

	private final int color;
	private final int number;
	private final Map<CalendarDay, List<Tournament>> eventMap;

	public EventDecorator(int color, int number, Map<CalendarDay, List<Tournament>> eventMap) {
		this.color = color;
		this.number = number;
		this.eventMap = eventMap;
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		List<Tournament> list = eventMap.get(day);
		int count = 0;
		if (list != null) {
			count = list.size();
		}

		if (count > 3) {
			return this.number == DotDotSpan.MAX_NUMBER;
		} else {
			return this.number == count;
		}
	}

	@Override
	public void decorate(DayViewFacade view) {
		view.addSpan(new DotDotSpan(number, color));
	}
}
