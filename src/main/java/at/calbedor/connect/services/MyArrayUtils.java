package at.calbedor.connect.services;

import java.util.Arrays;

/**
 * Array helper for EvoRestClient: appends one element (e.g. a header) to a copy of an array.
 */
class MyArrayUtils {

    private MyArrayUtils() {}

    /** A null array counts as empty (public calls pass no headers). */
    @SuppressWarnings("unchecked")
    static <T> T[] appendToArray(T[] array, T element) {
        if (array == null) array = (T[]) java.lang.reflect.Array.newInstance(element.getClass(), 0);
        T[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }
}
