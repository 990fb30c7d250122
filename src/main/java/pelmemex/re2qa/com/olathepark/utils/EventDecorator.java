/*
 * Dots calendar days: for each day the calendar checks, shouldDecorate looks it up in the stored
 * set and decorate adds a radius-5 dot in the given color.
 */
package pelmemex.re2qa.com.olathepark.utils;


import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {
    private final int color;
    private final HashSet<CalendarDay> dates;

    public EventDecorator(int color, Collection<CalendarDay> calendarDays) {
        this.color = color;
        // Copied into a hash set, so later changes to the caller's collection are not seen and
        // each lookup is constant-time.
        this.dates = new HashSet<>(calendarDays);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, color));
    }
}
