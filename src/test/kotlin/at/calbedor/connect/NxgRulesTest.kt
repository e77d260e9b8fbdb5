/*
 * Plain JUnit checks with no Robolectric runner and no AppTest base. They cover two NXG rules: how
 * Gson deserialization of an NxgValueItem picks the type of value from its "type" field, and the
 * validity and overlap rules for heating-time frames. Frames are built from HHMM integers on a
 * single weekday.
 */
package at.calbedor.connect

import at.calbedor.connect.model.nxg.NxgTimeFrame
import at.calbedor.connect.model.nxg.NxgTimeFrameEntry
import at.calbedor.connect.model.nxg.NxgTimeFrameValue
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.viewModels.heatingTimes.isValidTimeFrame
import at.calbedor.connect.viewModels.heatingTimes.overlaps
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZonedDateTime

/** The rules NXG value editing rests on: how a value item's value is read by its type, and which heating-time frames are valid. */
class NxgRulesTest {

    /**
     * The value is inserted into the JSON unquoted, so string and timestamp cases must bring their
     * own escaped quotes; the other fields are fixed filler.
     */
    private fun item(type: String, value: String) =
        Gson().fromJson("""{"type":"$type","id":"a","name":"n","editable":true,"value":$value}""", NxgValueItem::class.java)

    @Test
    fun valueItemsReadTheirValueByType() {
        assertEquals(21.5, item("NumberValue", "21.5").value)
        // A StringListValue must come back as the Int 2; assertEquals against an Int literal would
        // fail for a Double or a Long.
        assertEquals(2, item("StringListValue", "2").value)
        assertEquals(true, item("BooleanValue", "true").value)
        assertEquals(ZonedDateTime.parse("2026-12-01T08:00:00+01:00"), item("TimestampValue", "\"2026-12-01T08:00:00+01:00\"").value)
        val schedule = item("TimeScheduleValue", """{"timeFrames":[{"startTime":{"hour":6,"min":0,"weekday":1},"endTime":{"hour":8,"min":30,"weekday":1}}]}""")
        // An end time of 08:30 gives 8 * 60 + 30 = 510 minutes since midnight.
        assertEquals(510, (schedule.value as NxgTimeFrameValue).timeFrames!![0].endTime!!.let { it.hour * 60 + it.min })
        assertEquals("eco", item("StringValue", "\"eco\"").value)
    }

    /**
     * Splits an HHMM number, so 830 becomes hour 830 / 100 = 8 and minute 830 % 100 = 30, with
     * weekday 1 for both ends.
     */
    private fun frame(from: Int, to: Int) = NxgTimeFrame(NxgTimeFrameEntry(from / 100, from % 100, 1), NxgTimeFrameEntry(to / 100, to % 100, 1))

    @Test
    fun timeFramesMustEndAfterTheyStartAndMayTouchButNotOverlap() {
        assertTrue(frame(600, 830).isValidTimeFrame())
        // 09:00 to 08:00 ends before it starts, so the frame is rejected.
        assertFalse(frame(900, 800).isValidTimeFrame())
        // A frame from 00:00 to 00:00 counts as valid even though start equals end.
        assertTrue(frame(0, 0).isValidTimeFrame())
        assertTrue(frame(800, 1000) overlaps frame(930, 1100))
        // Frames that meet at exactly 10:00 do not overlap, so the shared boundary minute is not
        // counted.
        assertFalse(frame(800, 1000) overlaps frame(1000, 1100))
        // The zero-length midnight frame overlaps nothing, not even a frame spanning 00:00 to
        // 23:59.
        assertFalse(frame(0, 0) overlaps frame(0, 2359))
    }
}
