/*
 * Formats a constructor for messages as its class name, the class's simple name and its
 * parameters' simple names. For example, a constructor of a.B taking String and int gives
 * a.B#B(String, int).
 */
package reflection

import java.lang.reflect.Constructor

object ReflectionUtils {
    /** Names a constructor as `pkg.Type#Type(ParamType, ...)`. */
    @JvmStatic
    fun describe(constructor: Constructor<*>): String =
        constructor.declaringClass.name + "#" + constructor.declaringClass.simpleName +
            constructor.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }
}
