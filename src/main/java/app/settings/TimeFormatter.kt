/*
 * Formats an optional instant for display after passing it through orNow.
 */
package app.settings

import android.text.format.DateUtils
import app.extension.orNow
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object TimeFormatter {

    /**
     * Gives a medium-style localized date in the zone passed, which defaults to the system zone.
     */
    fun formatDate(instant: Instant?, zoneId: ZoneId = ZoneId.systemDefault()): CharSequence {
        val dateTime = LocalDateTime.ofInstant(instant.orNow(), zoneId)
        val formatted = dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        return formatted
    }

    fun formatRelative(instant: Instant?): CharSequence {
        // Gives a span measured from the current time.
        return DateUtils.getRelativeTimeSpanString(instant.orNow().toEpochMilli())
    }
}
