package app.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okio.Buffer

/**
 * Reads and writes the account and storage JSON classes through Gson, so that their
 * SerializedName keys (first_name, key1, password1 ...) are the ones on the wire.
 */
class JsonAdapterFactory : JsonAdapter.Factory {
    private val gson = Gson()

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val adapter = gson.getAdapter(TypeToken.get(type))
        return object : JsonAdapter<Any?>() {
            override fun fromJson(reader: JsonReader): Any? =
                adapter.fromJson(reader.nextSource().use { it.readUtf8() })

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.value(Buffer().writeUtf8(gson.toJson(value, type)))
            }
        }
    }
}
