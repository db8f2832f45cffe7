/*
 * Holds one process-wide HashMap, created on the first getSession call, through which screens pass
 * objects by reference. Entries stay until remove or cleanUpSession runs, and a put with an
 * existing key replaces the old value.
 */
package com.symezo.gml.util;

import java.util.HashMap;
import java.util.Map;

public class SessionUtil {
    private Map<Object, Object> _objectContainer;
    private static SessionUtil session = null;

    private SessionUtil() {
        _objectContainer = new HashMap<Object, Object>();
    }

    public static SessionUtil getSession() {
        if (session == null) {
            session = new SessionUtil();
        }
        return session;
    }

    public void put(Object key, Object value) {
        _objectContainer.put(key, value);
    }

    public Object get(Object key) {
        return _objectContainer.get(key);
    }

    public void remove(Object key) {
        _objectContainer.remove(key);
    }

    public void cleanUpSession() {
        _objectContainer.clear();
    }
}
