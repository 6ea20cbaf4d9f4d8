package com.pelredor.six.push.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps Serializable objects in one private preferences file, each as the Base64 text of its
 * Java serialization.
 */
public class SharedPreferencesUtils {

    private final SharedPreferences mPreferences;

    public SharedPreferencesUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Saves the object under key; null removes the key.
     */
    public void setObject(String key, Serializable object) {
        if (object == null) {
            mPreferences.edit().remove(key).commit();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot save " + key, e);
        }
        mPreferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
    }

    /**
     * The object saved under key, or null when there is none or it no longer reads as clazz.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String text = mPreferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            Object object = in.readObject();
            return clazz.isInstance(object) ? clazz.cast(object) : null;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
