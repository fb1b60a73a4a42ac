package com.lanmelix.core.storage;

import android.content.SharedPreferences;

import com.lanmelix.core.security.SecureUtility;

/**
 * ISharedPreferences over Android's SharedPreferences. Each value is kept as its text; when secured, that
 * text is encrypted with the given SecureUtility.
 */
public class SecuredPreferences implements ISharedPreferences {

    private final SharedPreferences preferences;
    private final SecureUtility secureUtility;
    private final boolean secured;
    private SharedPreferences.Editor pending;

    public SecuredPreferences(SharedPreferences preferences, SecureUtility secureUtility, boolean secured) {
        this.preferences = preferences;
        this.secureUtility = secureUtility;
        this.secured = secured;
    }

    private String read(String key) {
        String text = preferences.getString(key, null);
        return text == null || !secured ? text : secureUtility.decrypt(text);
    }

    private SharedPreferences.Editor write(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            return editor.remove(key);
        }
        String text = String.valueOf(value);
        return editor.putString(key, secured ? secureUtility.encrypt(text) : text);
    }

    private synchronized SharedPreferences.Editor pending() {
        if (pending == null) {
            pending = preferences.edit();
        }
        return pending;
    }

    @Override
    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        String text = read(key);
        return text == null ? defaultValue : text;
    }

    @Override
    public Boolean getBoolean(String key, Boolean defaultValue) {
        String text = read(key);
        return text == null ? defaultValue : Boolean.valueOf(text);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String text = read(key);
        return text == null ? defaultValue : Integer.parseInt(text);
    }

    @Override
    public Long getLong(String key, Long defaultValue) {
        String text = read(key);
        return text == null ? defaultValue : Long.valueOf(text);
    }

    @Override
    public void applyValue(String key, String value) {
        write(preferences.edit(), key, value).apply();
    }

    @Override
    public void applyValue(String key, int value) {
        write(preferences.edit(), key, value).apply();
    }

    @Override
    public void applyValue(String key, boolean value) {
        write(preferences.edit(), key, value).apply();
    }

    @Override
    public void commitString(String key, String value) {
        write(preferences.edit(), key, value).commit();
    }

    @Override
    public void commitBoolean(String key, boolean value) {
        write(preferences.edit(), key, value).commit();
    }

    @Override
    public void commitLong(String key, long value) {
        write(preferences.edit(), key, value).commit();
    }

    @Override
    public void putIntValue(String key, int value) {
        write(pending(), key, value);
    }

    @Override
    public void putLongValue(String key, long value) {
        write(pending(), key, value);
    }

    @Override
    public synchronized void commitAllValues() {
        if (pending != null) {
            pending.commit();
            pending = null;
        }
    }

    @Override
    public void removeValue(String key) {
        preferences.edit().remove(key).commit();
    }
}
