/*
 * Holds one lazily created MyGson, built on the first getInstance call.
 */
package com.vallavan.timolib.json;

public class MyGson {

	private static MyGson gson;

	public static MyGson getInstance() {
		if (gson == null) {
			gson = new MyGson();
		}
		return gson;
	}

}
