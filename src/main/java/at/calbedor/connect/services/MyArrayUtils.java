package at.calbedor.connect.services;

import java.util.Arrays;

/**
 * Array helper for EvoRestClient: appends one element (e.g. a header) to a copy of an array.
 */
class MyArrayUtils {

    private MyArrayUtils() {}

    static <T> T[] appendToArray(T[] array, T element) {
        T[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }
}
