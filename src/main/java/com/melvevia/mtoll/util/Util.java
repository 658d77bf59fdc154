package com.melvevia.mtoll.util;

import java.util.List;

/**
 * Small checks shared by the services.
 */
public class Util {

    /**
     * True when the list exists and holds at least one item.
     */
    public static boolean isListValid(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
