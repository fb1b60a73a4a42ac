package com.lanmelix.core.storage;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.lanmelix.core.security.SecureUtility;

/**
 * {@link ISharedPreferences} over Android's SharedPreferences; every value is kept as a string,
 * encrypted with the given SecureUtility when {@code encrypt} is set.
 */
@SuppressLint("ApplySharedPref")
public class SecuredPreferences implements ISharedPreferences {
    private final SharedPreferences preferences;
    private final SecureUtility secure;
    private final boolean encrypt;
    private final SharedPreferences.Editor staged;

    public SecuredPreferences(SharedPreferences preferences, SecureUtility secure, boolean encrypt) {
        this.preferences = preferences;
        this.secure = secure;
        this.encrypt = encrypt;
        this.staged = preferences.edit();
    }

    private String read(String key) {
        String value = preferences.getString(key, null);
        return value == null || !encrypt ? value : secure.decrypt(value);
    }

    private SharedPreferences.Editor write(SharedPreferences.Editor editor, String key, Object value) {
        String text = String.valueOf(value);
        return editor.putString(key, encrypt ? secure.encrypt(text) : text);
    }

    @Override
    public Boolean getBoolean(String key, Boolean defaultValue) {
        String value = read(key);
        return value == null ? defaultValue : Boolean.valueOf(value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String value = read(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    @Override
    public Long getLong(String key, Long defaultValue) {
        String value = read(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = read(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    @Override
    public void applyValue(String key, Object value) {
        write(preferences.edit(), key, value).apply();
    }

    @Override
    public void commitBoolean(String key, Boolean value) {
        write(preferences.edit(), key, value).commit();
    }

    @Override
    public void commitLong(String key, long value) {
        write(preferences.edit(), key, value).commit();
    }

    @Override
    public void commitString(String key, String value) {
        write(preferences.edit(), key, value).commit();
    }

    @Override
    public void putLongValue(String key, long value) {
        write(staged, key, value);
    }

    @Override
    public void putIntValue(String key, int value) {
        write(staged, key, value);
    }

    @Override
    public void commitAllValues() {
        staged.commit();
    }

    @Override
    public void removeValue(String key) {
        preferences.edit().remove(key).commit();
    }
}
