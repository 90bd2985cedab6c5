package pay.http.callback;

import java.util.Map;

/**
 * One server call: HttpRequest posts params (plus the SDK and device fields) to baseUrl + path
 * and hands the parsed result to listener.
 */
public class ApiRequest<T> {

    public String baseUrl;
    public String path;
    public ResponseListener<T> listener;
    public Map<String, String> params;
    public boolean debug;
    /**
     * Sent as uid on /log and as clientid on every call.
     */
    public String uid;
    /**
     * true sends the fixed sign n_e_m_o instead of the MD5 one.
     */
    public boolean skipSign;
    /**
     * "GET" puts the fields into the query string; anything else posts a form.
     */
    public String method;
}
