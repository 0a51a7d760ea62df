// Stands in for DevUtils' ObjectUtils.
package dev.utils.common;

public final class ObjectUtils {
    public static boolean isEmpty(Object object) {
        return object == null || (object instanceof CharSequence && ((CharSequence) object).length() == 0);
    }
}
