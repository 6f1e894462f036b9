/*
 * Describes the runtime type List<clazz> for reflection that needs a generic list type, with
 * java.util.List as raw type and no owner type.
 */
package com.jalnetor.bugujizhang.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(
    //实际类的类型
    private val clazz: Class<*>
) : ParameterizedType {

    //返回的是一个长度为1的数组，如果参数的类型是T之类的，那么返回值为T
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clazz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    //返回的type是 List<T>的话，那么返回值就为List
    override fun getRawType(): Type {
        return MutableList::class.java
    }
}
