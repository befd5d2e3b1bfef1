package unnamed;

import java.lang.reflect.Array;

public abstract class ArrayUtils4 {
    /**
     * Returns either the same array or a larger copy, so the caller must keep the returned array.
     * size is the count of used slots and the next write index.
     */
    public static int[] appendInt(int[] array, int size, int element) {
        int arraySize = array.length;
        if (size + 1 > arraySize) {
            int newSize = grownCapacity(size);
            int[] newArray = new int[newSize];
            // Copy the original array to the new array starting from index 0
            for (int i = 0; i < size; i++) {
                // Copy the old element to the new array
                newArray[i] = array[i];
            }
            array = newArray;
        }
        array[size] = element;
        return array;
    }

    public static Object[] appendObject(Object[] array, int size, Object element) {
        int arraySize = array.length;
        if (size + 1 > arraySize) {
            int newSize = grownCapacity(size);
            // Creating the array from the component type keeps its runtime type, so a String[]
            // grows into a String[] and casts back to it still work.
            Object[] newArray = (Object[]) Array.newInstance(array.getClass().getComponentType(), newSize);
            // Copy the original array to the new array starting from index 0
            for (int j = 0; j < size; ++j) {
                newArray[j] = array[j]; // Copy old element to the newArray
            }
            array = newArray;
        }
        // Store the new element at index size
        array[size] = element;
        return array;
    }

    // Doubles the size, with a minimum capacity of 8
    public static int grownCapacity(int size) {
        // For example, 3 gives 8 and 10 gives 20.
        return size <= 4 ? 8 : size * 2;
    }
}
