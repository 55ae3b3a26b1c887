/*
 * Keeps a request's label, key and value lists and URL in final fields. The method and type are
 * each passed to RememberUtil.checkParameter under their names before anything is stored.
 */
package request;

import java.util.ArrayList;

import k1.RememberUtil;

public final class RequestConfig {
    public final String label;
    public final ArrayList keys;
    public final ArrayList values;
    public final String url;

    public RequestConfig(String label, int method, int type, String bodyJson, ArrayList keys, ArrayList values, String url, String cookies, String userAgent) {
        RememberUtil.checkParameter(method, "method");
        RememberUtil.checkParameter(type, "type");
        this.label = label;
        // The lists are stored as passed, so later changes made by the caller show through these
        // fields.
        this.keys = keys;
        this.values = values;
        this.url = url;
    }
}
