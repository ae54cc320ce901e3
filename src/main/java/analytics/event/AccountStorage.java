/*
 * Stores string key/value pairs as user data on an Android account through AccountManager, keeping
 * them in an in-memory map until an account is bound. Writes made before binding wait in
 * pendingValues; bindAccount posts a task on the handler inherited from DataStorage that copies
 * them to the account and then clears the map. Reads return a pending value before the account's
 * stored one, and remove2 clears a key in memory, on the account and down the parent chain. The
 * handler must be set through setHandler before bindAccount is called while values are pending.
 */
package analytics.event;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountStorage extends DataStorage {
    // Values written before an account is bound; flushed to the account once it is bound
    public final ConcurrentHashMap<String, String> pendingValues = new ConcurrentHashMap<>();
    public final AccountManager accountManager;
    /**
     * Null until bindAccount; while null, putValue only fills pendingValues and getValue only
     * reads it.
     */
    public Account account;

    public AccountStorage(Context context) {
        this.accountManager = AccountManager.get(context);
    }

    /**
     * A null account is ignored, so an earlier binding stays in place; with nothing pending the
     * method returns without posting any task.
     */
    public void bindAccount(final Account account) {
        if (account != null) {
            this.account = account;
            final ConcurrentHashMap<String, String> pendingValues = this.pendingValues;
            if (pendingValues == null || pendingValues.size() <= 0) {
                return;
            }
            // The flush runs later on the handler's thread, so putValue calls made after binding
            // already go straight to the account.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ConcurrentHashMap<String, String> values = pendingValues;
                        if (values == null || values.size() <= 0 || accountManager == null) {
                            return;
                        }
                        Iterator<Map.Entry<String, String>> iterator = pendingValues.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            if (entry == null) {
                                continue;
                            }
                            // An exception here stops the loop before clear, so the entries not
                            // yet copied stay pending.
                            accountManager.setUserData(account, entry.getKey(), entry.getValue());
                        }
                        pendingValues.clear();
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
            });
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void remove2(String key) {
        ConcurrentHashMap<String, String> values = this.pendingValues;
        // Dropping the pending copy matters because getValue checks pendingValues before the
        // account.
        if (values != null && values.containsKey(key))
            this.pendingValues.remove(key);
        try {
            if (this.account != null && this.accountManager != null)
                this.accountManager.setUserData(this.account, key, null);
        } catch (Exception exception) {}
        if (this.parent != null)
            this.parent.remove2(key);
    }

    @Override
    public void putValue(String key, String value) {
        // With no account yet, a null key or value is dropped silently.
        if (this.account == null) {
            if (key != null && value != null)
                this.pendingValues.put(key, value);
            return;
        }
        if (key != null && value != null)
            try {
                // The pending copy is removed first so a later getValue, which checks pending
                // values first, cannot return the older value.
                this.pendingValues.remove(key);
                this.accountManager.setUserData(this.account, key, value);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
    }

    @Override
    public String getValue(String key) {
        if (this.account == null)
            return this.pendingValues.get(key);
        // The key is checked for null first because ConcurrentHashMap rejects null keys.
        if (key != null) {
            String pending = this.pendingValues.get(key);
            if (pending != null)
                return pending;
        }
        try {
            // Any failure is logged and read as a missing value (null).
            return this.accountManager.getUserData(this.account, key);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }
}
