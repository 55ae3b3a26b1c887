/*
 * Turns chart axis values, read as whole minutes since the epoch, into short-style dates for the
 * default locale. The cast to long drops any fraction of a minute before the conversion to
 * milliseconds.
 */
package app.dravivia.barometerandaltimeter.presentation.history;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DateAxisFormatter extends ValueFormatter {
   private DateFormat formatter = DateFormat.getDateInstance(3);

   DateAxisFormatter() {
   }

   // Axis values are minutes since the epoch.
   @Override
   public String getFormattedValue(float value) {
      long millis = TimeUnit.MINUTES.toMillis((long)value);
      String timeStamp = formatter.format(new Date(millis));
      return timeStamp;
   }
}
