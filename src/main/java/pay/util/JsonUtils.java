/*
 * Wraps one shared default Gson instance to turn objects into JSON and JSON arrays into typed
 * lists, and reads text files from the app's assets. All methods are static and share no state
 * besides that Gson field.
 */
package pay.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
	public static Gson gson = new GsonBuilder().create();

	public static String readAsset(Context context, String fileName) {
		if (null == context) {
			return null;
		}
		if (TextUtils.isEmpty(fileName)) {
			return null;
		}

		BufferedReader reader = null;
		try {
			StringBuilder builder = new StringBuilder();
			String line;
			reader = new BufferedReader(new InputStreamReader(context
					.getAssets().open(fileName)));
			// readLine strips line endings and none are added back, so an asset with lines "a" and
			// "b" comes back as "ab".
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			return builder.toString();
		} catch (IOException e) {
			// A failed open or read returns null, as a null context or an empty file name does.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	public static String toJson(Object object) {
		try {
			return gson.toJson(object);
		} catch (Throwable e) {
			Log.e("JsonUtils error", e.toString());
		}

		return "{}";
	}

	public static <T> List<T> parseList(String json, Class<T> cls) {
		// Unlike toJson, nothing is caught here, so malformed text or a top-level value that is
		// not an array throws to the caller.
		JsonArray array = new JsonParser().parse(json).getAsJsonArray();
		List<T> result = new ArrayList<>();
		for (JsonElement element : array) {
			result.add(gson.fromJson(element, cls));
		}

		return result;
	}
}
