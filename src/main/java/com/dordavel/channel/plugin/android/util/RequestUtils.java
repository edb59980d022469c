/*
 * Collects key-value pairs in a HashMap and turns them into a JSON request body with the shared
 * Gson; form(map) starts from the entries of an existing map.
 */
package com.dordavel.channel.plugin.android.util;

import com.dordavel.channel.plugin.android.network.ServiceFactory;
import com.dordavel.okhttp3.MediaType;
import com.dordavel.okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds JSON request bodies: RequestUtils.form().set("key", value).create().
 */
public class RequestUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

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
            // A repeated key overwrites the earlier value, and key order in the JSON follows the
            // HashMap, not the order of set calls.
            map.put(key, value);
            return this;
        }

        public RequestBody create() {
            return RequestBody.create(JSON, ServiceFactory.getGson().toJson(map));
        }
    }
}
