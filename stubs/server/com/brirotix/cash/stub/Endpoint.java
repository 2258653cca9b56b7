// Stand-in API server (the bank's API, which can't be had): one server path.
package com.brirotix.cash.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One path of the API. The returned map is sent as the JSON body; throw ApiException for a
 * respCode other than "00" (Request.user() throws the "98"/"99" session replies itself).
 */
public interface Endpoint {

    Map<String, Object> handle(Request r) throws Exception;

    /** {"respCode":"00","msg":"success", key1: value1, ...} */
    static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("respCode", "00");
        reply.put("msg", "success");
        reply.putAll(map(keyValues));
        return reply;
    }

    /** {key1: value1, ...} in that order: the rows and nested objects of a reply. */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static Map<String, Object> fail(String respCode, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("respCode", respCode);
        reply.put("msg", msg);
        return reply;
    }
}
