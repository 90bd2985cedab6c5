/*
 * Builds a signed parameter map from the caller's request description plus app and device details,
 * then sends it asynchronously with OkHttp and decodes the JSON reply into T. execute calls
 * buildParams and enqueues the call. On OkHttp's background thread, parseResponse and parseBody
 * turn the body into T. The outcome is wrapped in SuccessTask, ErrorTask, FailureTask or
 * NullErrorTask and posted to the main thread, which calls the listener copied from params at
 * construction. parseBody writes the status field, and getType only resolves T on a subclass that
 * binds it.
 */
package pay.http.callback;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.lanreza.paysdk.PayConstant;

import app.pay.class_.DeviceInfo;
import app.pay.class_.PayLog;
import app.pay.class_.ThreadUtil;
import pay.sdk.core.SdkConfig;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

// 网络层统一处理
@SuppressWarnings({"unchecked", "rawtypes"})
public class HttpRequest<T> {

    public String tag;
    public PayLog.LogTag logger;

    public final Gson gson;
    public final JsonParser parser;
    // Keeps the value from the last reply that carried "status". It starts at 0 and is left
    // unchanged when a reply has no status.
    public int status;
    public Context context;
    public ApiRequest<T> params;
    // Copied once in the constructor, so a later change to params.listener is not seen.
    public ResponseListener<T> listener;

    // Built lazily on the first execute if nothing was assigned, then reused by later execute
    // calls on this instance.
    public OkHttpClient client;


    // params must be non-null because its listener is read here. Only the application context is
    // kept.
    public HttpRequest(Context context, ApiRequest<T> params, String event) {

        tag = "http_" + event;
        logger = new PayLog.LogTag(tag);

        this.params = params;
        this.gson = new Gson();
        this.parser = new JsonParser();
        this.listener = this.params.listener;
        this.context = context != null ? context.getApplicationContext() : null;
    }


    // Returning true makes buildParams pack the request's own params into request_data and lets
    // parseBody decrypt string data.
    public boolean shouldEncrypt() {
        return false;
    }

    /**
     * 打包请求参数
     */
    public final Map<String, String> buildParams() {

		// 自己的参数
        Map<String, String> ownParams = this.params.params;
		// 全部参数
		Map<String, String> wholeParams = new TreeMap<>();


        // game参数
        if (this.params != null && !TextUtils.isEmpty(this.params.path) && this.params.path.equals("/log")) {
            // For the "/log" path only uid is added, with no SDK or app fields. ownParams is the
            // caller's own map, so every put in this method changes params.params.
            if (!TextUtils.isEmpty(this.params.uid)) {
                ownParams.put("uid", this.params.uid);
            }

        } else {

            // Puts into the same map overwrite on repeat calls, so calling execute twice does not
            // duplicate keys.
            ownParams.put("pay_sdk_anm", "pay_sdk");
            ownParams.put("pay_sdk_ver_name", "1.2.1");
            ownParams.put("pay_sdk_ver_code", String.valueOf(13));

            if (this.context != null) {

                // 游戏信息
                String gameName = null;
                try {
                    // Each app lookup has its own try, so one failing lookup drops only its key.
                    gameName = String.valueOf(context.getApplicationContext().getPackageManager().getApplicationLabel(this.context.getApplicationInfo()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
				if (!TextUtils.isEmpty(gameName)) {
					ownParams.put("game_name", gameName);
				}

                String gamePkg = null;
                try {
                    gamePkg = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
				if (!TextUtils.isEmpty(gamePkg)) {
					ownParams.put("game_pkg", gamePkg);
				}

                String gameVerName = null;
                try {
                    gameVerName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
				if (!TextUtils.isEmpty(gameVerName)) {
					ownParams.put("game_ver_name", gameVerName);
				}

                int gameVerCode = 0;
                try {
                    gameVerCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // String.valueOf never yields an empty string, so game_ver_code is always sent, as
                // "0" when the lookup failed.
                String gameVerCodestr = String.valueOf(gameVerCode);
				if (!TextUtils.isEmpty(gameVerCodestr)) {
					ownParams.put("game_ver_code", gameVerCodestr);
				}
            }
        }


        // 本地预设参数（明文参数）
        if (this.context != null) {
            // Device fields go straight into wholeParams, so they stay plain text even when own
            // params are encrypted.
            String osver = String.valueOf(Build.VERSION.SDK_INT);
			if (!TextUtils.isEmpty(osver)) {
				wholeParams.put("osver", osver);
			}

            // "unknown" is used only when the locale lookup throws.
            String planguage = "unknown";
            try {
                planguage = this.context.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(planguage)) {
                    planguage = planguage.toLowerCase();
                }
            } catch (Exception e) {

            }
            wholeParams.put("planguage", planguage);

            wholeParams.put("network_type", DeviceInfo.getNetworkType(context));

            String country = "unknown";
            try {
                country = context.getResources().getConfiguration().locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    country = country.toLowerCase();
                }
            } catch (Exception e) {

            }
            wholeParams.put("country", country);

            wholeParams.put("mod", Build.MODEL);
            wholeParams.put("brd", Build.BRAND);

            if (this.params != null && !TextUtils.isEmpty(this.params.uid)) {
                wholeParams.put("clientid", this.params.uid);
            }

			if (!TextUtils.isEmpty(DeviceInfo.gaid)) {
				wholeParams.put("gaid", DeviceInfo.gaid);
			}
        }


		// 进行加密
		if (shouldEncrypt()) {
			// is_encode is set before encoding, so it travels inside the encrypted payload.
			// request_data is left out when encoding fails or yields an empty string.
			ownParams.put("is_encode", "1");
			if (!TextUtils.isEmpty(encodeParams(ownParams))) {
				wholeParams.put("request_data", encodeParams(ownParams));
			}
        } else {
			// Own params are merged last, so an own key replaces a device field of the same name:
			// own country="us" overrides the locale country.
			wholeParams.putAll(ownParams);
        }


		// 准备签名参数
        Map<String, String> sortParams;
        boolean skipSign = this.params.skipSign;
		// TreeMap keeps keys in ascending String order, which makes the signature text
		// deterministic, e.g. {b=2, a=1} becomes "a=1&b=2". anm is put first, so a wholeParams
		// "anm" would replace it.
		sortParams = new TreeMap<String, String>();
		sortParams.put("anm", PayConstant.ANM_VGAME);
		sortParams.putAll(wholeParams);

		StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> it = sortParams.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<String, String> entry = it.next();
            // Entries with a null value are left out of the signature text.
            if ( entry.getKey() != null && entry.getValue() != null ) {
                sb.append(entry.getKey() + "=" + entry.getValue() + "&");
            }
		}
        // Drops the trailing '&'. An empty builder gives pos -1, which is clamped to 0.
        int pos = sb.length() - 1;
        sb.setLength(pos < 0 ? 0 : pos);
        String signText = sb.toString();


        // With skipSign, a fixed sign value is sent and signText is not used.
        if (skipSign) {
			sortParams.put("sign", "n_e_m_o");
        } else {
            // 拼接签名密钥后计算 MD5
            signText += "&YOUR_SIGN_KEY";
            // getBytes() uses the platform default charset.
            byte[] signature = signText.getBytes();

            String signStr = null;
            if (signature != null) {
                try {
                    MessageDigest mdTemp = MessageDigest.getInstance("MD5");
                    mdTemp.update(signature);

                    byte[] md = mdTemp.digest();
                    StringBuilder hexValue = new StringBuilder();
                    for (byte aMd : md) {
                        // "& 0xFF" maps the signed byte to 0..255, and single digits get a leading
                        // zero, so byte 10 becomes "0a" and byte -1 becomes "ff". The result is 32
                        // lowercase hex characters.
                        String each = Integer.toHexString(aMd & 0xFF);
                        if (each.length() == 1) {
                            hexValue.append('0');
                        }
                        hexValue.append(each);
                    }
                    signStr = hexValue.toString();
                } catch (NoSuchAlgorithmException e) {

                }
            }


			// signStr stays null if MD5 is unavailable. For POST, execute then drops the null sign
			// from the body.
			sortParams.put("sign", signStr);
        }


        // 打印传递的所有参数
        if (PayLog.isDebugMode()) {
            // Debug-only output of the full URL and every parameter, including sign.
            Log.w(tag, this.params.baseUrl + this.params.path);

            Log.w(tag, "param ->" + Arrays.toString(sortParams.entrySet().toArray()));

        }


        // A new TreeMap is built on each call, holding the plain or encoded fields, anm and sign.
        return sortParams;
    }

    // Returns nothing. Every outcome reaches the listener through a task posted to the main
    // thread.
    public void execute() {

		// Outside debug mode, an attached debugger makes the process kill itself before any
		// request is built.
		if (!PayLog.isDebugMode()) {
			if (Debug.isDebuggerConnected()) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}

		try {

			Map<String, String> requestParams = buildParams();

			Request.Builder builder = new Request.Builder();
			// The POST URL is the redirected base plus path. For GET it is replaced below.
			builder.url(SdkConfig.redirect(this.params.baseUrl + this.params.path));
			// Tagging the request with this HttpRequest lets code holding the Call find its owner.
			builder.tag(this);
            final FormBody.Builder fb = new FormBody.Builder();

            Iterator iter = requestParams.entrySet().iterator();
            // Any method other than exactly "GET", including null, sends the parameters as a form
            // POST body.
            if ( ! "GET".equals(this.params.method) ) {
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    if( entry.getValue() != null && entry.getKey() != null ) {
                        fb.add(entry.getKey().toString(), String.valueOf(entry.getValue()));
                    }
                }
                builder.post(fb.build());
            }
            else {
                // For GET, the parameters go through AppHelper.buildUrl, and builder.url overrides
                // the URL set earlier.
                String url = AppHelper.buildUrl(SdkConfig.redirect(this.params.baseUrl), this.params.path, requestParams);
                builder.url(url);
            }
			// FORCE_NETWORK makes OkHttp skip any cache and fetch from the network.
			builder.cacheControl(CacheControl.FORCE_NETWORK);


			final Request request = builder.build();
			if (client == null) {
                // 使用系统默认的证书与主机名校验
                client = new OkHttpClient.Builder()
                        .build();
			}

			Call call = client.newCall(request);
			// OkHttp runs these callbacks on a background thread. Only parsing happens there, and
			// the listener runs later on the main thread.
			call.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
                    if (listener != null) {
                        ThreadUtil.postToMain(new FailureTask(HttpRequest.this, e));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A non-2xx reply is posted without a listener check. NullErrorTask checks
                        // the listener itself.
                        if (response.isSuccessful()) {
                            // An IOException from reading the body is rethrown unchecked by
                            // parseResponse and lands in the catch below as an ErrorTask.
                            T data = parseResponse(response);
                            if (listener != null) {
                                ThreadUtil.postToMain(new SuccessTask(HttpRequest.this, data, response));
                            }
                        } else {
                            ThreadUtil.postToMain(new NullErrorTask(HttpRequest.this));
                        }
                    } catch (Exception e) {
                        PayLog.error(logger, "network response exception=" + e.getMessage());

                        if (listener != null) {
                            ThreadUtil.postToMain(new ErrorTask(HttpRequest.this, e));
                        }
                    } finally {
                        // The body is closed after parsing. SuccessTask keeps the Response only to
                        // read cacheResponse().
                        if (response != null && response.body() != null) {
                            response.body().close();
                        }
                    }
                }

			});
		} catch (final Exception e) {

			// Any exception while building or enqueuing, such as in buildParams or a bad URL, is
			// reported as a FailureTask with a null exception.
			if (listener != null) {
				ThreadUtil.postToMain(new FailureTask(HttpRequest.this, null));
			}
		}
	}


    // Returns null when there is no body. The charset comes from Content-Type and defaults to
    // UTF-8, so "application/json; charset=ISO-8859-1" decodes as ISO-8859-1.
    @SuppressWarnings({"StringCharset", "TryFinallyCanBeTryWithResources"})
    public final T parseResponse(final Response response) {
        try {
            if (response.body() == null) {
                return null;
            }
            // Reads the whole body into memory and may throw IOException.
            byte[] result = response.body().bytes();
            if (result == null) {
                return null;
            }


            String charset = "UTF-8";
            try {
                Headers headers = response.headers();
                if (headers != null) {
                    String contentType = headers.get("Content-Type");
                    if (!TextUtils.isEmpty(contentType)) {
                        try {
                            // A malformed Content-Type is printed and ignored, which keeps UTF-8.
                            MediaType mediaType = MediaType.parse(contentType);
                            Charset charsetTemp;
                            if (mediaType != null && (charsetTemp = mediaType.charset()) != null) {
                                charset = charsetTemp.name();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }catch ( Error ex ) {
                ex.printStackTrace();
                return null;
            }


            try {
                String jsonStr = new String(result, charset);
                PayLog.debug(logger, jsonStr);
                // parseBody catches its own Exceptions. Only an Error gets here, and it gives
                // null.
                return this.parseBody(jsonStr);
            } catch (Error ex) {
                ex.printStackTrace();
            }

            return null;
        } catch (IOException ex) {
            // 读取或解码失败时原样抛给调用方
            throw sneakyThrow(ex);
        }
	}


    /**
     * 加密请求参数
     *
     * @param params 需要加密的参数
     * @return 加密后的字符串，失败时为 null
     */
    public static String encodeParams(Map<String, String> params) {
        // Keys and values that are empty or null are left out of the JSON. Any exception,
        // including one from AppHelper.encryptData, leaves json null.
        String json = null;

        try {
            JSONObject jo = new JSONObject();
            Iterator iter = params.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                    jo.put(key, val);
                }
            }

            // Keys go into the JSON in the map's iteration order.
            json = AppHelper.encryptData(jo.toString());
        } catch (Exception ex) {

        }

        return json;
    }




    /**
     * 不要在子线程抛出异常
     */
    public T parseBody(String jsonstr) {
        // A status other than 1 maps the whole document to T. Status 1 maps "data", or the whole
        // object if "data" is absent. {"status":1,"data":{"x":1}} yields T from {"x":1}, while
        // {"status":0,"msg":"e"} yields T from the full document.
        try {
            JsonElement root = this.parser.parse(jsonstr);
            // Without "status", this.status keeps its old value. On a fresh request that is 0, so
            // the reply yields null.
            if (root.getAsJsonObject().has("status")) {
                this.status = root.getAsJsonObject().get("status").getAsInt();
                if (this.status != 1) {
                    return gson.fromJson(jsonstr, this.getType());
                }
            }

            // status == 1 的情况下
            if (this.status == 1) {
                // A JSON null "data" returns null.
                JsonElement dataJson = root.getAsJsonObject().has("data") ? root.getAsJsonObject().get("data") : root.getAsJsonObject();
                if (dataJson == null || dataJson.isJsonNull()) {
                    return null;
                } else {
                    // 明文数据
                    if (dataJson.isJsonObject()) {
                        // Object data is treated as plain text.
                        return this.gson.fromJson(dataJson, this.getType());
                    } else {
                        // 密文要解密
                        if (this.shouldEncrypt()) {
                            // Non-object data is decrypted only when shouldEncrypt() is true,
                            // otherwise null is returned. An array here throws on getAsString and
                            // is caught, giving null.
                            String decryptData = AppHelper.decrypt(dataJson.getAsString());
                            // 解密不成功的情况跳出
                            if (TextUtils.isEmpty(decryptData)) {
                                return null;
                            } else {
                                return this.gson.fromJson(decryptData, this.getType());
                            }
                        }

                    }
                }
            }
        } catch (Exception ex) {
            // Any failure here, such as a non-object root or getType failing, gives null instead
            // of an exception on OkHttp's thread.
            ex.printStackTrace();
        }

        return null;
    }

    // Reads the first type argument of the direct generic superclass, so it only works on a
    // subclass declared as extends HttpRequest<Foo>. If Foo is itself parameterized, the cast to
    // Class fails.
    @SuppressWarnings("ConstantConditions")
    public Class<T> getType() {
        // 超类
        Type superclass = getClass().getGenericSuperclass();
        if (superclass != null) {
            return (Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return null;

    }

    // 不包装地抛出受检异常
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original Throwable is thrown unchanged. The method never
        // returns, and its RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }


}
