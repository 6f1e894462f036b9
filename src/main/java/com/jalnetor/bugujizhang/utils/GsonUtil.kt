/*
 * Wraps one shared Gson instance for map-to-JSON and JSON-to-object conversion.
 */
package com.jalnetor.bugujizhang.utils

import com.google.gson.Gson

object GsonUtil {

    private val gson = Gson()

    fun mapToJson(map: Map<String, *>?): String = gson.toJson(map)

    fun <T> GsonToBean(gsonString: String?, cls: Class<T>): T = gson.fromJson(gsonString, cls)
}
