/*
 * Reads positional arguments out of a list of objects with runtime type checks, for subclasses
 * that take their inputs this way. getArg returns the element at an index as the requested class,
 * passes null through, and throws ClassCastException on a mismatch, while isArgOfType makes the
 * same test without throwing. getListArg combines the two, and findMethodArg reads a string
 * argument and resolves it through the router's findAdapter.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class ArgHelper {
    private static int[] keyTable = {};

    /**
     * The index must lie within the list, since tensor.get throws IndexOutOfBoundsException
     * otherwise.
     */
    public static <T> T getArg(List<Object> tensor, int index, Class<T> type) {
        Object value = tensor.get(index);
        if (value == null) {
            return (T) value;
        }
        // isAssignableFrom also accepts subclasses and implementations, so asking for List.class
        // accepts an ArrayList.
        if (type.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        throw new ClassCastException(decryptString(new int[6], 12).intern() + value.getClass().getName() + decryptString(new int[2], 4).intern() + type.getName());
    }

    protected static <T> boolean isArgOfType(List<Object> tensor, int index, Class<T> type) {
        Object value = tensor.get(index);
        return value == null || type.isAssignableFrom(value.getClass());
    }

    protected static ActionHandler findMethodArg(ConnectorAdRouter metric, List<Object> tensor, int index) throws NoSuchMethodException {
        return findMethod(metric, getArg(tensor, index, String.class));
    }

    protected static ActionHandler findMethod(ConnectorAdRouter metric, String keyName) throws NoSuchMethodException {
        ActionHandler result;
        // A null from findAdapter is the only failure case, and the thrown message carries
        // keyName.
        if ((result = metric.findAdapter(keyName)) == null) {
            throw new NoSuchMethodException(decryptString(new int[4], 7).intern() + keyName + decryptString(new int[6], 10).intern());
        }
        return result;
    }

    protected static List<Object> getListArg(List<Object> tensor, int index) {
        List<Object> result = new ArrayList<Object>();
        // An index at or past the end gives an empty list rather than an exception, e.g. index 2
        // on a two-element list.
        if (tensor.size() <= index)
            return result;
        // A null element passes isArgOfType, so getArg returns null and this method returns null,
        // not the empty list.
        if (isArgOfType(tensor, index, List.class))
            result = getArg(tensor, index, List.class);
        return result;
    }

    // Decodes an obfuscated string constant: each int holds two chars, processed in blocks of four chars.
    private static String decryptString(int[] data, int length) {
        // Each int yields two chars, so the buffer is twice the array length, and length must not
        // exceed that.
        char[] buffer = new char[data.length << 1], tempBuffer = new char[4];
        // The clone means the shared key table itself is never handed to BlockCipher.process.
        int[] keyTableCopy = keyTable.clone();

        // Ints are read in pairs, so the array length must be even, and each pair fills one
        // four-char block at offset readOffset times two.
        for (int readOffset = 0; readOffset < data.length; readOffset += 2) {
            tempBuffer[0] = (char) (data[readOffset] >> 16);
            tempBuffer[1] = (char) data[readOffset];
            tempBuffer[2] = (char) (data[readOffset + 1] >> 16);
            tempBuffer[3] = (char) data[readOffset + 1];

            BlockCipher.process(tempBuffer, keyTableCopy, false);

            int writeOffset = readOffset << 1;
            buffer[writeOffset] = tempBuffer[0];
            buffer[writeOffset + 1] = tempBuffer[1];
            buffer[writeOffset + 2] = tempBuffer[2];
            buffer[writeOffset + 3] = tempBuffer[3];
        }

        return new String(buffer, 0, length);
    }
}
