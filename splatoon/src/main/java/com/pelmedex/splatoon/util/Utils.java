/*
 * Static JSON conversions through one shared Gson: text or trees become typed objects, and objects
 * become trees or text.
 */
package com.pelmedex.splatoon.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

public class Utils {
	private static final Gson gson = new Gson();

	/**
	 * A TypeToken keeps generic arguments, such as List<Integer>, that a plain Class loses.
	 */
	public static <T> T fromJson(String json, TypeToken<T> type) {
		return gson.fromJson(json, type.getType());
	}

	public static <T> T fromJson(JsonElement json, TypeToken<T> type) {
		return gson.fromJson(json, type.getType());
	}

	public static <T> T fromJson(JsonElement json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	public static JsonElement toJson(Object object) {
		return gson.toJsonTree(object);
	}

	public static String toJsonString(Object object) {
		return gson.toJson(object);
	}
}
