/*
 * Turns a JSON response string into an instance of the requested class through one Gson instance
 * held by the serializer.
 */
package com.belvoro.hanmm.mycallback;

import com.google.gson.Gson;

/**
 * IGenericsSerializator backed by Gson.
 */
public class JsonGenericsSerializator implements IGenericsSerializator {

    Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
