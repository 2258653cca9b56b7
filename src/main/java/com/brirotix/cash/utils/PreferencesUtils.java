package com.brirotix.cash.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirotix.cash.classes.LogContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 本地轻量级存储
 */
public class PreferencesUtils {

	/**
	 * Every overload without a type or file-name argument reads and writes this file, so renaming
	 * it strands all values already stored under the old name.
	 */
	public static String PREFERENCE_NAME = "TrineaAndroidCommon";

	/**
	 * Only getPreferences with type 2 selects this file; every other type falls back to
	 * PREFERENCE_NAME.
	 */
	public static String PREFERENCE_USER_NAME = "passport_user_info_preferences";


	/**
	 * put string array preferences
	 *
	 * @param context
	 * @param key     The name of the preference to modify
	 * @param values  The new value for the preference
	 * @return True if the new values were successfully written to persistent
	 *         storage.
	 */
	public static boolean putStringArray(Context context, String key,
                                         String[] values) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Arrays are stored as a count under key plus one entry per index under key+i. For
		// example, key "ids" with 3 values writes "ids"=3, "ids0", "ids1" and "ids2". values must
		// be non-null, and any other preference named key plus a digit shares these slots.
		editor.putInt(key, values.length);
		// Writing a shorter array leaves the old higher-index entries in the file, but they are
		// never read back because readers stop at the stored count.
		for (int i = 0; i < values.length; i++) {
			editor.putString(key + i, values[i]);
		}
		// The count and all elements go through one commit, so they are persisted together. commit
		// is synchronous and returns false if the write fails.
		return editor.commit();
	}


	/**
	 * remove the value by key
	 */
	public static boolean remove(Context context, String key) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		try {
			// For an array key this drops only the count entry. The key+i entries stay, but the
			// array getters then return their defaults.
			editor.remove(key);
		} catch (Exception e) {
		}
		return editor.commit();
	}


	/**
	 * get string array preferences
	 *
	 * @param context
	 * @param key     The name of the preference to retrieve
	 * @return Returns the preference values if they exist, or an empty array if
	 *         they don't
	 */
	public static String[] getStringArray(Context context, String key) {
		return getStringArray(context, key, new String[0]);
	}

	/**
	 * get string array preferences
	 *
	 * @param context
	 * @param key           The name of the preference to retrieve
	 * @param defaultValues Returned if the preference doesn't exist
	 * @return Returns the preference values if they exist, or defValues if they
	 *         don't
	 */
	public static String[] getStringArray(Context context, String key,
                                          String[] defaultValues) {
		if (context == null) {
			return defaultValues;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		// A missing count reads as 0, so an absent array and a stored empty array both return
		// defaultValues.
		int size = preferences.getInt(key, 0);
		if (size == 0) {
			return defaultValues;
		}
		String[] values = new String[size];
		for (int i = 0; i < size; i++) {
			// A missing element reads as "" rather than null.
			values[i] = preferences.getString(key + i, "");
		}
		return values;
	}


	/**
	 * put int array preferences
	 */
	public static boolean putIntArray(Context context, String key,
                                      int[] values) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, values.length);
		for (int i = 0; i < values.length; i++) {
			editor.putInt(key + i, values[i]);
		}
		return editor.commit();
	}

	/**
	 * get int array preferences
	 *
	 * @param context
	 * @param key     The name of the preference to retrieve
	 * @return Returns the preference values if they exist, or an empty array if
	 *         they don't
	 */
	public static int[] getIntArray(Context context, String key) {
		return getIntArray(context, key, new int[0]);
	}


	/**
	 * get int array preferences
	 *
	 * @param context
	 * @param key           The name of the preference to retrieve
	 * @param defaultValues Returned if the preference doesn't exist
	 * @return Returns the preference values if they exist, or defValues if they
	 *         don't
	 */
	public static int[] getIntArray(Context context, String key,
                                    int[] defaultValues) {
		if (context == null) {
			return defaultValues;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		int size = preferences.getInt(key, 0);
		if (size == 0) {
			return defaultValues;
		}
		int[] values = new int[size];
		for (int i = 0; i < size; i++) {
			// A missing element reads as 0, which cannot be told apart from a stored 0.
			values[i] = preferences.getInt(key + i, 0);
		}
		return values;
	}


	/**
	 * put string preferences
	 *
	 * @param context
	 * @param key     The name of the preference to modify
	 * @param value   The new value for the preference
	 * @return True if the new values were successfully written to persistent
	 *         storage.
	 */
	public static boolean putString(Context context, String key, String value) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		return editor.commit();
	}



	/**
	 * get string preferences
	 *
	 * @param context
	 * @param key     The name of the preference to retrieve
	 * @return The preference value if it exists, or null. Throws ClassCastException if there is a
	 *         preference with this name that is not a String
	 */
	public static String getString(Context context, String key) {
		return getString(context, key, null);
	}

	/**
	 * get string preferences
	 *
	 * @param context
	 * @param key          The name of the preference to retrieve
	 * @param defaultValue Returned if the preference doesn't exist
	 * @return The preference value if it exists, or defValue. Throws ClassCastException if there is a
	 *         preference with this name that is not a String
	 */
	public static String getString(Context context, String key,
                                   String defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(key, defaultValue);
	}


	/**
	 * put int preferences
	 *
	 * @param context
	 * @param key     The name of the preference to modify
	 * @param value   The new value for the preference
	 * @return True if the new values were successfully written to persistent
	 *         storage.
	 */
	public static boolean putInt(Context context, String key, int value) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		return editor.commit();
	}


	/**
	 * get int preferences
	 *
	 * @param context
	 * @param key     The name of the preference to retrieve
	 * @return The preference value if it exists, or -1. Throws ClassCastException if there is a
	 *         preference with this name that is not a Int
	 */
	public static int getInt(Context context, String key) {
		// A stored -1 cannot be told apart from a missing key here; the same holds for the long
		// and float variants.
		return getInt(context, key, -1);
	}


	/**
	 * get int preferences
	 *
	 * @param context
	 * @param key          The name of the preference to retrieve
	 * @param defaultValue Returned if the preference doesn't exist
	 * @return The preference value if it exists, or defValue. Throws ClassCastException if there is a
	 *         preference with this name that is not a Int
	 */
	public static int getInt(Context context, String key, int defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getInt(key, defaultValue);
	}


	/**
	 * put long preferences
	 *
	 * @param context
	 * @param key     The name of the preference to modify
	 * @param value   The new value for the preference
	 * @return True if the new values were successfully written to persistent
	 *         storage.
	 */
	public static boolean putLong(Context context, String key, long value) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	/**
	 * get long preferences
	 *
	 * @param context
	 * @param key     The name of the preference to retrieve
	 * @return The preference value if it exists, or -1. Throws ClassCastException if there is a
	 *         preference with this name that is not a Long
	 */
	public static long getLong(Context context, String key) {
		return getLong(context, key, -1);
	}

	/**
	 * get long preferences
	 *
	 * @param context
	 * @param key          The name of the preference to retrieve
	 * @param defaultValue Returned if the preference doesn't exist
	 * @return The preference value if it exists, or defValue. Throws ClassCastException if there is a
	 *         preference with this name that is not a Long
	 */
	public static long getLong(Context context, String key, long defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getLong(key, defaultValue);
	}

	/**
	 * put float preferences
	 *
	 * @param context
	 * @param key     The name of the preference to modify
	 * @param value   The new value for the preference
	 * @return True if the new values were successfully written to persistent
	 *         storage.
	 */
	public static boolean putFloat(Context context, String key, float value) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(key, value);
		return editor.commit();
	}

	/**
	 * get float preferences
	 *
	 * @param context
	 * @param key     The name of the preference to retrieve
	 * @return The preference value if it exists, or -1. Throws ClassCastException if there is a
	 *         preference with this name that is not a Float
	 */
	public static float getFloat(Context context, String key) {
		return getFloat(context, key, -1);
	}


	/**
	 * get float preferences
	 *
	 * @param context
	 * @param key          The name of the preference to retrieve
	 * @param defaultValue Returned if the preference doesn't exist
	 * @return The preference value if it exists, or defValue. Throws ClassCastException if there is a
	 *         preference with this name that is not a Float
	 */
	public static float getFloat(Context context, String key, float defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getFloat(key, defaultValue);
	}

	/**
	 * put boolean preferences
	 */
	public static boolean putBoolean(Context context, String key, boolean value) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	/**
	 * get boolean preferences, default is false
	 *
	 * @param context
	 * @param key     The name of the preference to retrieve
	 * @return The preference value if it exists, or false. Throws ClassCastException if there is a
	 *         preference with this name that is not a Boolean
	 */
	public static boolean getBoolean(Context context, String key) {
		return getBoolean(context, key, false);
	}

	/**
	 * get boolean preferences
	 *
	 * @param context
	 * @param key          The name of the preference to retrieve
	 * @param defaultValue Returned if the preference doesn't exist
	 * @return The preference value if it exists, or defValue. Throws ClassCastException if there is a
	 *         preference with this name that is not a Boolean
	 */
	public static boolean getBoolean(Context context, String key,
                                     boolean defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}


	/**
	 * putBoolean  type =  0 --- 默认的
	 * type =  2 --- user
	 *
	 * @param context
	 * @param type
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean putBoolean(Context context, int type, String key, boolean value) {
		// An empty key returns false without writing anything.
		if (context == null || StringUtil.isEmpty(key)) {
			return false;
		}
		// type picks the file: 2 selects the user file, anything else selects the default file.
		SharedPreferences preferences = getPreferences(context, type);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}


	public static boolean putString(Context context, int type, String key, String value) {
		if (context == null || StringUtil.isEmpty(key)) {
			return false;
		}
		SharedPreferences preferences = getPreferences(context, type);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	/**
	 * type =  2 --- user
	 *
	 * @param context
	 * @param type
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static boolean getBoolean(Context context, int type, String key,
									 boolean defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		SharedPreferences preferences = getPreferences(context, type);
		return preferences.getBoolean(key, defaultValue);
	}


	public static int getInt(Context context, int type, String key,
							 int defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		SharedPreferences preferences = getPreferences(context, type);
		return preferences.getInt(key, defaultValue);
	}


	public static boolean putInt(Context context, int type, String key, int value) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = getPreferences(context, type);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		return editor.commit();
	}


	public static String getString(Context context, int type, String key,
								   String defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		SharedPreferences preferences = getPreferences(context, type);
		return preferences.getString(key, defaultValue);
	}


	/**
	 * 根据具体type 来获取不同的 sp
	 */
	public static SharedPreferences getPreferences(Context context, int type) {
		// context must be non-null here; callers that guard against null do so before calling. Any
		// type other than 2, including 0, falls through to PREFERENCE_NAME.
		if (type == 2) {//user信息记录
			return context.getSharedPreferences(PREFERENCE_USER_NAME,
					Context.MODE_PRIVATE);
		}
		return context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * Empties the whole file chosen by type, including array counts and elements, and returns the
	 * commit result.
	 */
	public static boolean clean(Context context, int type) {
		SharedPreferences preferences = getPreferences(context, type);
		SharedPreferences.Editor editor = preferences.edit();
		try {
			editor.clear();
		} catch (Exception e) {
		}
		return editor.commit();
	}

	/**
	 * name is a raw file name, so any preference file can be emptied. apply writes in the
	 * background and reports no result, unlike the commit-based methods.
	 */
	public static void clear(Context context,String name) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.apply();
	}


	/**
	 * Each entry becomes one line starting with a newline, and an empty file returns "". Key order
	 * follows the map's key set, which is not sorted.
	 */
	public static String getAll(Context context, String name) {
		String result = "";
		SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		Set<String> keySets = sharedPreferences.getAll().keySet();
		for (String key : keySets) {
			result += "\nKey: " + key + ", Value: " + sharedPreferences.getAll().get(key);
		}
		return result;
	}


	/**
	 * Each value is turned into text with toString, so numbers, booleans and string sets all come
	 * back as strings.
	 */
	public static List<LogContainer> getAllLog(Context context, String name) {
		List<LogContainer> list = new ArrayList<>();
		SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		Set<String> keySets = sharedPreferences.getAll().keySet();
		for (String key : keySets) {
			Object obj = sharedPreferences.getAll().get(key);
			LogContainer container = new LogContainer();
			container.setKey(key);
			container.setLogContent(obj.toString());
			list.add(container);
		}
		return list;
	}


	/**
	 * Writes to the file named by name rather than PREFERENCE_NAME. Unlike the typed putString, an
	 * empty key is not rejected.
	 */
	public static boolean putString(Context context, String name, String key, String value) {
		if (context == null) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		return editor.commit();
	}



}
