// The app's R8-merged lambda group f0.i5_2: the deferred descriptors of the JSON element serializers, the id picks which.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f0

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** 10 JsonPrimitive, 11 JsonNull, 12 JsonLiteral, 13 JsonObject, 14 JsonArray. */
class i5_2(private val id: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (id) {
        10 -> JsonPrimitive.serializer().descriptor
        11 -> JsonNull.serializer().descriptor
        12 -> JsonLiteralSerializer.descriptor
        13 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
