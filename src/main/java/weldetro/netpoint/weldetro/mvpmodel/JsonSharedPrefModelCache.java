/*
 * Keeps one value as a JSON string under a single SharedPreferences key, written with Gson and
 * read back as the Class given at construction. For list caches that class is an array type.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public class JsonSharedPrefModelCache<T> implements IModelCache<T> {
    private final String preferenceKey;
    private final Gson gson = new Gson();
    private final SharedPreferences sharedPreferences;
    private final Class<T> model;

    public JsonSharedPrefModelCache(Class<T> model, String preferenceKey, SharedPreferences sharedPreferences) {
        this.preferenceKey = preferenceKey;
        this.sharedPreferences = sharedPreferences;
        this.model = model;
    }

    private <TValue> void SetCachedValueInternal(TValue val){
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after sees the new value.
        sharedPreferences.edit().putString(preferenceKey, gson.toJson(val)).apply();
    }

    private <TValue> TValue GetCachedValueInternal(Class<TValue> type){
        return gson.fromJson(sharedPreferences.getString(preferenceKey, ""), type);
    }

    @Override
    public void SetCachedValue(T val) {
        SetCachedValueInternal(val);
    }

    @Override
    public T GetCachedValue() {
        return GetCachedValueInternal(model);
    }

    @Override
    public T GetCachedValueOrDefault(T def) {
        T val = GetCachedValue();
        // Only null falls back to the default. A stored empty array is returned as is.
        if(val == null)
            return def;
        return val;
    }

    @Override
    public void ClearCache() {
        // Removing the key, rather than storing a value, makes later reads fall back to the
        // default.
        sharedPreferences.edit().remove(preferenceKey).apply();
    }
}
