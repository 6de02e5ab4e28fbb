/*
 * Wraps one private SharedPreferences file, opened through the application context, with typed
 * getters and setters. put chooses the editor call from the runtime type of the value and stores
 * anything else as a fastjson string; getObject and getList parse such strings back into the class
 * you ask for. Every write uses apply(), and the getters return null, false or zero when a key is
 * absent.
 */
package anda.travel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 应用设置：以 SharedPreferences 保存各类型的键值
 * 基本类型按原类型保存，其它对象与列表以 JSON 字符串保存
 */
public class AppSettings {

    private static final String PREFERENCES_NAME = "app_settings";

    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        // Opening the file through the application context means the instance holds no reference
        // to an Activity.
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存；null 时删除该键
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key, so a later getString or getObject returns null.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Double values, lists and all other objects are stored here as JSON strings; for
            // example, the Double 1.5 is stored as the string "1.5", not as a float.
            editor.putString(key, JSON.toJSONString(value));
        }
        // apply() writes to disk in the background and returns at once, and reads made afterwards
        // already see the new value.
        editor.apply();
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        // This reads the key as a string, so it only works for keys written as strings or JSON;
        // SharedPreferences throws ClassCastException for a key stored as a boolean or a number.
        String json = preferences.getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public <T> void putList(String key, List<T> list) {
        // The list is serialised here, so put stores it through its String branch; a null list
        // removes the key.
        put(key, list == null ? null : JSON.toJSONString(list));
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return json == null ? null : JSON.parseArray(json, clazz);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    /**
     * Floats are written by calling put with a Float value.
     */
    public float getFloat(String key) {
        return preferences.getFloat(key, 0F);
    }
}
