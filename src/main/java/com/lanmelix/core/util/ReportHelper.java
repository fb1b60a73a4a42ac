package com.lanmelix.core.util;

import com.lanmelix.CrashException;
import com.lanmelix.core.io.fuj.Fuj;
import com.lanmelix.core.io.fuj.FujException;

import org.json.JSONObject;

import java.util.Map;

/** Turns a report's fields into the SDK's serialized form (JSON). */
public final class ReportHelper {
    private ReportHelper() {
    }

    public static Fuj to(Map<String, Object> fields) throws CrashException {
        try {
            return new Fuj(new JSONObject(fields).toString());
        } catch (FujException e) {
            throw new CrashException(e);
        }
    }
}
