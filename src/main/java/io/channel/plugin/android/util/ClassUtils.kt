package io.channel.plugin.android.util

import java.lang.reflect.ParameterizedType

object ClassUtils {
    /**
     * Target Class 의 가장 최하위 계층에서 지정된 generic type을 가져온다.
     *
     * ex) class A<T1, T2, T3>
     *     class B<T1, T2>: A<T1, T2, String>
     * 이 두 class 가 있을때 아래와 같이 실행은
     *
     *     getGenericClass(B::class.java, String::class.java)
     *     // generic type(A의 T3 자리)의 class 정보를 반환
     *
     */
    fun getGenericClass(
        targetClass: Class<*>?,
        genericClass: Class<*>,
        rootClass: Class<*> = Any::class.java
    ): Class<*>? {
        var result: Class<*>? = null
        var clazz: Class<*>? = targetClass

        // Walks up to rootClass, so a match found higher in the hierarchy overwrites a lower one;
        // the topmost match wins.
        while (clazz != null && clazz != rootClass) {
            (clazz.genericSuperclass as? ParameterizedType)
                ?.actualTypeArguments
                ?.mapNotNull { it as? Class<*> }
                ?.firstOrNull { genericClass.isAssignableFrom(it) }
                ?.let { result = it }

            clazz = clazz.superclass
        }

        return result
    }
}
