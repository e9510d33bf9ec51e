/*
 * Turns today's local date into one Julian day number and hands that same number to each of the
 * three date classes, so every printed line describes the same day. It then shows the equinox as a
 * UTC instant and builds a component runtime whose VersionProvider joins the two registered
 * library versions into the user agent.
 */
import app.calendar.AstroDates;
import app.calendar.date.CalendarDate;
import app.calendar.date.FallbackDate;
import app.calendar.date.GregorianDate;
import app.calendar.date.OffsetDate;
import app.libversion.LibraryVersionComponents;
import app.libversion.UserAgentProvider;
import app.libversion.VersionProvider;

import com.google.firebase.components.ComponentRuntime;

import java.time.LocalDate;
import java.time.temporal.JulianFields;

/* prints today in the three calendars, this year's March equinox and a user agent */
public class Example {
    public static void main(String[] args) {
        LocalDate today = LocalDate.now();
        // JULIAN_DAY is the whole day number java.time counts from midnight; 1 January 2000 is
        // 2451545.
        long jd = today.getLong(JulianFields.JULIAN_DAY);
        print("Gregorian", new GregorianDate(jd));
        print("lunar Hijri", new OffsetDate(jd));
        print("solar", new FallbackDate(jd));
        System.out.println("March equinox: " + AstroDates.dateForYear(today.getYear()).toInstant());
        ComponentRuntime container = ComponentRuntime.builder(Runnable::run)
                .addComponent(LibraryVersionComponents.createComponent("calendar99", "0.1"))
                .addComponent(LibraryVersionComponents.createComponent("java", System.getProperty("java.version")))
                .addComponent(UserAgentProvider.create())
                .build();
        System.out.println("user agent: " + container.get(VersionProvider.class).getUserAgent());
    }

    private static void print(String calendar, CalendarDate date) {
        System.out.printf("%-12s %d-%02d-%02d%n", calendar + ":", date.getYear(), date.getMonth(), date.getDay());
    }
}
