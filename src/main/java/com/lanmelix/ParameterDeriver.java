package com.lanmelix;

/** Makes the query parameter that replaces one (from its key and value). */
interface ParameterDeriver {

    KeyValuePair deriveKey(String key, String value);
}
