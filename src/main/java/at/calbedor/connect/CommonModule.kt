/*
 * Koin module of app-wide singletons, each built once on first request: a Gson that writes
 * ZonedDateTime as a UTC instant string and parses it back, the IO dispatcher under the
 * "IODispatcher" qualifier, a number formatter, one shared SavedStateHandle, and a ResourceManager
 * bound to the application context.
 */
package at.calbedor.connect

import androidx.lifecycle.SavedStateHandle
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.formatter.DefaultNumberFormatter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val commonModule: Module = module {

    single<Gson> {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, object : TypeAdapter<ZonedDateTime>() {
            override fun write(out: JsonWriter?, value: ZonedDateTime?) {
                // modify zone to UTC
                val zonedDateTime = value?.withZoneSameInstant(ZoneId.of("UTC"))
                // For example, 14:30 at offset +02:00 is written as 12:30 with a trailing Z; a
                // null value gives a JSON null.
                out?.value(zonedDateTime?.toInstant()?.toString())
            }

            override fun read(reader: JsonReader?): ZonedDateTime {
                // Text written with Z reads back with zone Z, not the original zone; a JSON null
                // makes nextString throw.
                val zonedDateTime = ZonedDateTime.parse(reader?.nextString())
                return zonedDateTime
            }
        })

        gsonBuilder.create()
    }

    // The cast registers it under the CoroutineDispatcher type, so consumers resolve that type
    // together with the qualifier.
    single(qualifier = named("IODispatcher")) { Dispatchers.IO as CoroutineDispatcher }

    single { DefaultNumberFormatter(1) }

    // One handle shared by every injection point, not one per ViewModel.
    single { SavedStateHandle() }

    single { ResourceManager(androidContext()) }
}
