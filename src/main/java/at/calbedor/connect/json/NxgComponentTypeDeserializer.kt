/*
 * Turns a JSON element into an NxgComponentType by comparing its string with each entry's type in
 * declaration order; the first match wins, otherwise UNKNOWN.
 */
package at.calbedor.connect.json

import at.calbedor.connect.model.nxg.NxgComponentType

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import timber.log.Timber

class NxgComponentTypeDeserializer : JsonDeserializer<NxgComponentType> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NxgComponentType {
        return try {
            NxgComponentType.entries.firstOrNull { it.type == json?.asString }
                ?: NxgComponentType.UNKNOWN
        } catch (e: Exception) {
            // Objects or JSON null make asString throw; the error is logged and UNKNOWN is
            // returned.
            Timber.e(e)
            NxgComponentType.UNKNOWN
        }
    }
}
