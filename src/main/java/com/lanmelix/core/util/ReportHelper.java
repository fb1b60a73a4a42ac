package com.lanmelix.core.util;

import com.lanmelix.CrashReportException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Turns a report's fields into the JSON object that is sent. */
public final class ReportHelper {

    private ReportHelper() {
    }

    public static JSONObject to(Map<String, ?> fields) throws CrashReportException {
        try {
            return new JSONObject(new JSONObject(fields).toString());
        } catch (JSONException | RuntimeException e) {
            throw new CrashReportException(e);
        }
    }
}
