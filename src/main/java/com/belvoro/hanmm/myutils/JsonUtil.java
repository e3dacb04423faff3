package com.belvoro.hanmm.myutils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 解析Json串的帮助类
 */
public class JsonUtil {
	/**
	 * One Gson instance is shared by every call.
	 */
	private static Gson gson = new Gson();

	/**
	 * 描述：按类解析json数据，失败时返回null.
	 *
	 * @param <T>      the generic type
	 * @param response the json string
	 * @param clazz    the target class
	 * @return T
	 */
	public static <T> T parseJson(String response, Class<T> clazz) {

		T object = null;
		try {
			// Gson also returns null for null or empty input, so a null result does not show
			// whether parsing failed.
			object = gson.fromJson(response, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * 描述：按类型解析json数据（如带泛型的list），失败时返回null.
	 *
	 * @param <T>      the generic type
	 * @param response the json string
	 * @param type     the target type
	 * @return T
	 */
	public static <T> T parseJson(String response, Type type) {

		T object = null;
		try {
			// The result is unchecked. A wrong T fails later, where the caller assigns the result.
			object = gson.fromJson(response, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * 将对象转换为json字符串，失败时返回null
	 */
	public static String toJson(Object object){
		String json = null;
		try{
			json = gson.toJson(object);
		}catch (Exception e){
			e.printStackTrace();
		}
		return json;
	}
}
