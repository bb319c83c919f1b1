/*
 * Captures the generic type ArrayList<HashMap<String, String>> so Gson can parse the stored
 * bookmark JSON into that shape.
 */
package app.quran.screens;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class BookmarkListType extends TypeToken<ArrayList<HashMap<String, String>>> {}
