package com.lanmelix.core.io.fuj;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object: a response body, or a report to send. */
public class Fuj {

    private final JSONObject json;

    public Fuj(String text) throws FujException {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw new FujException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
