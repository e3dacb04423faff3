/*
 * Declares the conversion from a response string to an instance of a requested class.
 */
package com.belvoro.hanmm.mycallback;

public interface IGenericsSerializator {

    <T> T transform(String response, Class<T> classOfT);
}
