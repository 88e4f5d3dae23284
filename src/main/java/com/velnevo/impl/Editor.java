package com.velnevo.impl;

// Modifications to a PrefsStore, kept until commit() writes them.
public interface Editor {

    Editor clear();

    Editor remove(String key);

    Editor putFloat(String key, float value);

    Editor putInt(String key, int value);

    Editor putLong(String key, long value);

    Editor putString(String key, String value);

    Editor putBoolean(String key, boolean value);

    boolean commit();
}
