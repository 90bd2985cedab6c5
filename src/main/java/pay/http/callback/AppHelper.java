package pay.http.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.pay.class_.ServiceWaiter;
import app.pay.class_.ThreadUtil;
import app.pay.sdk.callback.PermissionCallback;
import lib.pay.core.internal.callback.OptionReadyCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pay.sdk.core.SdkConfig;
import pay.sdk.core.impl.paytype.PayTypeFactory;

/**
 * Shared static helpers of the SDK: request encodings, cache entry times, card checks, field
 * titles, permission results, list icons and pay type lookups.
 */
public class AppHelper {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Screen size in px, cached by BaseDialog; 0 means not yet known.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static OkHttpClient imageClient;

    /**
     * The advertising id read from the Play services binder.
     */
    public static class AdvertisingInfo {
        public String gaid;
    }

    // ============================== requests ==============================

    /**
     * host + path + "?k=v&..." with URL-encoded names and values; null values are left out.
     */
    public static String buildUrl(String host, String path, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(host == null ? "" : host).append(path == null ? "" : path);
        if (params != null && !params.isEmpty()) {
            boolean first = sb.indexOf("?") < 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                sb.append(first ? '?' : '&');
                first = false;
                sb.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
            }
        }
        return sb.toString();
    }

    /**
     * Encodes the JSON of the own fields for request_data: Base64 (no wrap) of the UTF-8 text.
     */
    public static String encryptData(String json) {
        if (json == null) {
            return null;
        }
        return Base64.encodeToString(json.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * Inverse of encryptData; null when data is empty or not Base64.
     */
    public static String decrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return new String(Base64.decode(data, Base64.NO_WRAP), UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Encodes the event JSON for log_data, the same way as encryptData.
     */
    public static String encodeLogData(String json) {
        return encryptData(json);
    }

    // ============================== cache entries ==============================

    /**
     * True when the entry has expired: it starts with "<save time ms>-<seconds> " and now is past
     * save time + seconds. Entries without that prefix never expire.
     */
    public static boolean isExpired(String value) {
        if (value == null || !hasTimePrefix(value.getBytes())) {
            return false;
        }
        String prefix = value.substring(0, value.indexOf(' '));
        int dash = prefix.indexOf('-');
        try {
            long saveTime = Long.parseLong(prefix.substring(0, dash));
            long seconds = Long.parseLong(prefix.substring(dash + 1));
            return System.currentTimeMillis() > saveTime + seconds * 1000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when data starts with a 13-digit time, '-', digits and a space.
     */
    public static boolean hasTimePrefix(byte[] data) {
        if (data == null || data.length < 16 || data[13] != '-') {
            return false;
        }
        for (int i = 0; i < 13; i++) {
            if (data[i] < '0' || data[i] > '9') {
                return false;
            }
        }
        int i = 14;
        while (i < data.length && data[i] >= '0' && data[i] <= '9') {
            i++;
        }
        return i > 14 && i < data.length && data[i] == ' ';
    }

    // ============================== advertising id ==============================

    /**
     * Reads the advertising id straight from the Play services identifier service. Blocks, so it
     * must run off the main thread; fails with an exception when the service is missing.
     */
    public static AdvertisingInfo getAdvertisingInfo(Context context) throws Exception {
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
        ServiceWaiter waiter = new ServiceWaiter();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (!context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play connection failed");
        }
        try {
            IBinder binder = waiter.awaitBinder();
            AdvertisingInfo info = new AdvertisingInfo();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                info.gaid = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return info;
        } finally {
            context.unbindService(waiter);
        }
    }

    // ============================== pay types ==============================

    /**
     * Asks the pay type whether the option is ready; the answer comes through cb. An unknown pay
     * type or an unsupported option answers isNotReady.
     */
    public static void checkPaymentOption(Context context, String payType, PaymentOption option, String code, OptionReadyCallback cb) {
        IPayType type = PayTypeFactory.getPayType(payType);
        if (type != null && type.isSupportOption(option, code)) {
            type.isOptionReady(context, option, code, cb);
        } else if (cb != null) {
            cb.isNotReady();
        }
    }

    /**
     * The UPI app packages of the pay type; never null.
     */
    public static String[] getUpiPackages(Context context, String payType) {
        IPayType type = PayTypeFactory.getPayType(payType);
        String[] packages = type == null ? null : type.getUpiClients(context);
        return packages == null ? new String[0] : packages;
    }

    /**
     * Identifies the payer: mid + "_" + uid, null when either is missing.
     */
    public static String getOrderKey(PayOrder order) {
        if (order == null || TextUtils.isEmpty(order.getMid()) || TextUtils.isEmpty(order.getUid())) {
            return null;
        }
        return order.getMid() + "_" + order.getUid();
    }

    /**
     * The order's phone number, else its vdm phone number; null for a null order.
     */
    public static String getPhoneNumber(PayOrder order) {
        if (order == null) {
            return null;
        }
        if (!TextUtils.isEmpty(order.getPhoneNumber())) {
            return order.getPhoneNumber();
        }
        return order.getVdmPhoneNumber();
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    // ============================== cards ==============================

    /**
     * A saved card needs its card id and a valid CVV.
     */
    public static boolean checkSavedCard(String cardNumber, String cardId, String cvv) {
        return !TextUtils.isEmpty(cardId) && isValidCvv(cvv);
    }

    /**
     * A new card needs a valid number, a holder name, a valid expiry and a valid CVV.
     */
    public static boolean validateNewCard(String cardNumber, String cardHolder, String expiryMonth, String expiryYear, String cvv) {
        return isValidCardNumber(cardNumber) && !TextUtils.isEmpty(cardHolder)
                && isValidExpiry(expiryMonth, expiryYear) && isValidCvv(cvv);
    }

    /**
     * 12 to 19 digits passing the Luhn check.
     */
    public static boolean isValidCardNumber(String digits) {
        if (digits == null || !digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * Month 01 to 12 and year (4 digits) not before the current month.
     */
    public static boolean isValidExpiry(String month, String year) {
        if (month == null || year == null || !month.matches("\\d{1,2}") || !year.matches("\\d{4}")) {
            return false;
        }
        int m = Integer.parseInt(month);
        int y = Integer.parseInt(year);
        if (m < 1 || m > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return y > thisYear || (y == thisYear && m >= now.get(Calendar.MONTH) + 1);
    }

    /**
     * 3 or 4 digits.
     */
    public static boolean isValidCvv(String cvv) {
        return cvv != null && cvv.matches("\\d{3,4}");
    }

    /**
     * While typing: the field's title in the normal colour.
     */
    public static void updateFieldTitle(View field, TextView title, int titleRes) {
        if (title == null) {
            return;
        }
        title.setText(titleRes);
        title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.pay_field_title_normal));
    }

    /**
     * When the field loses focus: an empty or valid value shows the title in the normal colour,
     * an invalid one the error title in the error colour.
     */
    public static void validateField(View field, String text, TextView title, int titleRes, int errorRes, boolean valid) {
        if (title == null) {
            return;
        }
        if (valid || TextUtils.isEmpty(text)) {
            updateFieldTitle(field, title, titleRes);
        } else {
            title.setText(errorRes);
            title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.pay_field_title_error));
        }
    }

    // ============================== files ==============================

    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return new File(path).length();
    }

    /**
     * The target file of an image compression, in the activity's cache directory.
     */
    public static File createCompressFile(Activity activity) {
        return new File(activity.getCacheDir(), "pay_compress_image.jpg");
    }

    // ============================== permissions ==============================

    /**
     * Hands a permission result to every PermissionCallback among receivers: the raw result,
     * then the granted and the denied permissions, each when not empty.
     */
    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults, Object[] receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults != null && i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
        }
        if (receivers == null) {
            return;
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallback)) {
                continue;
            }
            PermissionCallback callback = (PermissionCallback) receiver;
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (!granted.isEmpty()) {
                callback.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callback.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    // ============================== images ==============================

    /**
     * Shows the placeholder, then loads url in the background. The bitmap is set only when the
     * view's R.id.tag_list_icon tag is still the one it had at the call (the row was not reused).
     */
    public static void loadImage(final ImageView view, String url, int placeholderRes) {
        if (view == null) {
            return;
        }
        view.setImageResource(placeholderRes);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Object tag = view.getTag(R.id.tag_list_icon);
        if (imageClient == null) {
            imageClient = new OkHttpClient();
        }
        Request request;
        try {
            request = new Request.Builder().url(SdkConfig.redirect(url)).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        imageClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    byte[] bytes = response.body().bytes();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        return;
                    }
                    ThreadUtil.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            Object now = view.getTag(R.id.tag_list_icon);
                            if (tag == null ? now == null : tag.equals(now)) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
