/*
 * Holds static, process-wide lists: wallets, plus net banking lists keyed by string in two maps,
 * one for full lists and one for popular lists. The put and get methods copy each element with new
 * on the way in and out, and lock on the target collection itself. As a result, a caller's list
 * and the cached list never share element objects.
 */
package pay.util;

import android.text.TextUtils;

import com.lanreza.paysdk.pay.model.Card;
import com.lanreza.paysdk.pay.model.NetBanking;
import com.lanreza.paysdk.pay.model.Wallets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentCache {

    /**
     * Replaced as a whole by putWallets, which locks on this list. There is no getter here, so
     * readers use the field directly.
     */
    public static List<Wallets> wallets = new ArrayList<>();
    public static List<Card> cards = new ArrayList<>();
    /**
     * getNetBankings returns null for a key that was never stored, but an empty list for a key
     * stored with an empty list.
     */
    public static Map<String, List<NetBanking>> netBankingsByKey = new HashMap<>();
    /**
     * Read through getPopularNetBankings, and kept apart from netBankingsByKey so that both kinds
     * of list can exist under the same key.
     */
    public static Map<String, List<NetBanking>> netBankingsBackup = new HashMap<>();

    // Returns copies so callers cannot change the cached entries
    public static List<NetBanking> getNetBankings(String key) {
        if (TextUtils.isEmpty(key)) return null;

        synchronized (netBankingsByKey) {
            List<NetBanking> result = new ArrayList<>();
            List<NetBanking> original = netBankingsByKey.get(key);
            if (null != original) {
                for (NetBanking netBanking : original) {
                    result.add(new NetBanking(netBanking));
                }

                return result;
            }
        }

        return null;
    }

    public static void putNetBankings(String key, List<NetBanking> netBankings) {
        if (TextUtils.isEmpty(key)) return;

        synchronized (netBankingsByKey) {
            List<NetBanking> result = new ArrayList<>();
            for (NetBanking netBanking : netBankings) {
                result.add(new NetBanking(netBanking));
            }

            // Replaces any earlier list for the key, and an empty key returns before anything is
            // stored.
            netBankingsByKey.put(key, result);
        }
    }

    public static void putWallets(List<Wallets> walletsList) {
        synchronized (wallets) {
            // The clear and the refill happen under one lock, so a reader that holds the lock
            // never sees a half-replaced list.
            wallets.clear();
            for (Wallets aWallet : walletsList) {
                wallets.add(new Wallets(aWallet));
            }
        }
    }

    /**
     * The popular list stored with putNetBankingsBackup, copied; null for an empty or unknown key.
     */
    public static List<NetBanking> getPopularNetBankings(String key) {
        if (TextUtils.isEmpty(key)) return null;

        synchronized (netBankingsBackup) {
            List<NetBanking> original = netBankingsBackup.get(key);
            if (null != original) {
                List<NetBanking> result = new ArrayList<>();
                for (NetBanking netBanking : original) {
                    result.add(new NetBanking(netBanking));
                }

                return result;
            }
        }

        return null;
    }

    public static void putNetBankingsBackup(String key, List<NetBanking> netBankings) {
        if (TextUtils.isEmpty(key)) return;

        synchronized (netBankingsBackup) {
            List<NetBanking> result = new ArrayList<>();
            for (NetBanking netBanking : netBankings) {
                result.add(new NetBanking(netBanking));
            }

            netBankingsBackup.put(key, result);
        }
    }
}
