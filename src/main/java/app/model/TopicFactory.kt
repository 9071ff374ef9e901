/*
 * Builds a Topic by putting id and name into a JSON object and letting Gson deserialize it; every
 * other field keeps whatever value Gson leaves.
 */
package app.model

import com.google.gson.Gson
import com.google.gson.JsonObject

fun Topic(id: Long, name: String): Topic {
    val json = JsonObject()
    json.addProperty("id", id)
    json.addProperty("name", name)
    return Gson().fromJson(json, Topic::class.java)
}
