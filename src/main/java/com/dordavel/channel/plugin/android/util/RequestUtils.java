package com.dordavel.channel.plugin.android.util;

import com.dordavel.okhttp3.MediaType;
import com.dordavel.okhttp3.RequestBody;

import io.channel.com.google.gson.Gson;
import io.channel.com.google.gson.GsonBuilder;
import io.channel.plugin.android.deserializer.EnumTypeAdapterFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds JSON request bodies: RequestUtils.form().set("key", value).create().
 */
public class RequestUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    // enums are written with their wire names, as EnumTypeAdapterFactory reads them
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new EnumTypeAdapterFactory())
            .create();

    public static Form form() {
        return new Form();
    }

    public static Form form(Map<String, ?> map) {
        Form form = new Form();
        form.map.putAll(map);
        return form;
    }

    public static class Form {
        private final Map<String, Object> map = new HashMap<>();

        public Form set(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public RequestBody create() {
            return RequestBody.create(JSON, gson.toJson(map));
        }
    }
}
