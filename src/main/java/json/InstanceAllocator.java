/*
 * Creates an object of a class without running any constructor, by reflectively calling
 * allocateInstance on the sun.misc.Unsafe singleton.
 */
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Makes an instance of a class without running any of its constructors. */
public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    private InstanceAllocator() {
    }

    public Object allocate(Class<?> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        // The singleton field is private, so access must be opened before its value can be read.
        field.setAccessible(true);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        return allocate.invoke(field.get(null), type);
    }
}
