package com.lanmelix.core.util;

import com.lanmelix.CrashReportException;
import com.lanmelix.core.io.fuj.Fuj;
import com.lanmelix.core.io.fuj.FujException;

import org.json.JSONObject;

import java.util.Map;

/** Turns a report's fields into the JSON object that is sent. */
public final class ReportHelper {

    private ReportHelper() {
    }

    public static Fuj to(Map<String, ?> fields) throws CrashReportException {
        try {
            return new Fuj(new JSONObject(fields).toString());
        } catch (FujException | RuntimeException e) {
            throw new CrashReportException(e);
        }
    }
}
