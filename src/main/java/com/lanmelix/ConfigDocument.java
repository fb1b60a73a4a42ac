package com.lanmelix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The URL rewriting rules of the SDK's configuration (host, resolver and entry rules), read from its JSON
 * form (one string array under each field's name); persisted serialized.
 */
final class ConfigDocument implements Serializable {
    List<String> hostRules;
    List<String> resolverRules;
    List<String> entryRules;

    static ConfigDocument fromBytes(byte[] bytes) throws JSONException {
        JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        ConfigDocument document = new ConfigDocument();
        document.hostRules = rules(json, "hostRules");
        document.resolverRules = rules(json, "resolverRules");
        document.entryRules = rules(json, "entryRules");
        return document;
    }

    private static List<String> rules(JSONObject json, String name) throws JSONException {
        JSONArray array = json.getJSONArray(name);
        List<String> rules = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rules.add(array.getString(i));
        }
        return rules;
    }
}
