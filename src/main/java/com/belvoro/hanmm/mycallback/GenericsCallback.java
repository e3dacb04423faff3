/*
 * Reads an OkHttp response body as text, logs it, and returns it converted to the type argument of
 * the concrete subclass. A String argument returns the raw text, and any other argument goes
 * through the serializer given to the constructor.
 */
package com.belvoro.hanmm.mycallback;

import com.belvoro.hanmm.myutils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {

    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        LogUtil.e("#OkHttpLogTAG#", string);
        // The type is found by reflection, so the subclass must name a plain class, as in new
        // GenericsCallback<Foo>(s){...}. A parameterized argument is not a Class, and the cast
        // fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        Class<T> entityClass = (Class<T>) type;
        if (entityClass == String.class) {
            return (T) string;
        } else {
            return mGenericsSerializator.transform(string, entityClass);
        }
    }
}
