/*
 * Computes the class that a Kotlin classifier or type erases to. erasureOf passes a type's
 * classifier to jvmErasure, which returns a class unchanged. For a type parameter, jvmErasure
 * erases a chosen upper bound back through erasureOf, so chained parameter bounds resolve
 * recursively.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun jvmErasure(type: KClassifier): KClass<*> {
    (type as? KClass<*>)?.let {
        return it
    }

    val result = when (type) {
        is KTypeParameter -> {
            val upperBounds = type.upperBounds
            // Prefer the first bound that is a class rather than an interface or an annotation
            val supertype = upperBounds
                .find { ub ->
                    val descriptor = (ub as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                    descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
                } ?: upperBounds.firstOrNull()
            // With no bounds the result is Any; for T : Comparable<T> there is no class bound, so
            // the first bound is used and T erases to Comparable.
            supertype?.let(::erasureOf) ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
    }

    return result
}

fun erasureOf(type: KType): KClass<*> {
    return type.classifier?.let(::jvmErasure)
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
}
