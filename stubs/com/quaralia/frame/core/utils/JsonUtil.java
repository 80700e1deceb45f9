// Stand-in for the mobile framework's JSON helper (outside code that can't be had here), on Gson.
package com.quaralia.frame.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    /** One clazz object from the key object of each item of the array. */
    public static List DocumentJson(JsonArray array, Class clazz, String key) {
        List list = new ArrayList();
        Gson gson = new Gson();
        for (JsonElement item : array) {
            list.add(gson.fromJson(item.getAsJsonObject().get(key), clazz));
        }
        return list;
    }
}
