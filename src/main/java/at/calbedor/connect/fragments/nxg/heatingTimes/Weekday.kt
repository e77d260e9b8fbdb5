/*
 * Weekday codes: Monday 1 up to Saturday 6, Sunday 0.
 */
package at.calbedor.connect.fragments.nxg.heatingTimes

enum class Weekday(val value: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(0);

    companion object {
        fun fromInt(value: Int): Weekday {
            // Example: 0 gives SUNDAY; codes outside 0..6 make first throw NoSuchElementException.
            return entries.first { it.value == value }
        }
    }
}
