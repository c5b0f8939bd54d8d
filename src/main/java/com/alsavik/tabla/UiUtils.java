package com.alsavik.tabla;

import android.widget.ArrayAdapter;

public final class UiUtils {
    /**
     * Returns the item's position in the adapter, or -1 when the adapter does not hold it.
     */
    public static <T> int findIndexByItemValue(ArrayAdapter<T> adapter, T item) {
        return adapter.getPosition(item);
    }
}
