/*
 * Reads a property of any object by name through Kotlin reflection and returns its value only when
 * the property is public and holds a String, otherwise an empty string.
 */
package com.teltavia.basecomponent.extension

import kotlin.reflect.KClass
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

/**
 * 当前对象通过 kotlin 反射取出一个属性的 public 值
 */
fun Any.stringValueByMemberName(memberName: String): String {
    if (memberName.isEmpty()) return ""
    val cls: KClass<out Any> = this::class
    val firstMember = cls.memberProperties
            .firstOrNull { it.name == memberName }
    if (firstMember == null || firstMember.visibility != KVisibility.PUBLIC) {
        return ""
    }
    // A public property of another type or holding null also yields "", e.g. a public Int field.
    return firstMember.getter.call(this) as? String ?: ""
}
