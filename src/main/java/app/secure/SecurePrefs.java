/*
 * Opens an EncryptedSharedPreferences file in the constructor and offers typed getters and setters
 * over it. The constructor builds the AES-256 GCM key spec that androidx MasterKey uses and checks
 * it. It creates the key in AndroidKeyStore only when the alias is missing, then opens a file
 * named from the package name, encrypting keys with AES256_SIV and values with AES256_GCM. Any
 * failure is rethrown unchanged through sneakyThrow, so an instance either has working prefs or is
 * never created. Every write uses apply(), which updates memory at once and saves to disk later
 * without reporting errors.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.KeyGenerator;

import logging.TagLogger;

import strings.StringTable;

public final class SecurePrefs {
    public final TagLogger log = new TagLogger(SecurePrefs.class.getSimpleName());
    /**
     * Set only by the constructor; every accessor below reads it.
     */
    public SharedPreferences prefs;

    public SecurePrefs(Context context) {
        try {
            // Package name plus a fixed suffix, so the file name differs for each application id.
            String fileName = context.getPackageName() + StringTable.get(-11003706209561L);
            MasterKey.KeyScheme keyScheme = MasterKey.KeyScheme.AES256_GCM;
            String masterKeyAlias;
            // keyScheme is fixed to AES256_GCM just above, so only the first case runs and the
            // default branch cannot be reached.
            switch (keyScheme) {
                case AES256_GCM:
                    // This is the androidx MasterKey default alias, so other androidx security
                    // code in the same app that uses the default master key shares this key.
                    KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(
                            "_androidx_security_master_key_",
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes("GCM")
                            .setEncryptionPaddings("NoPadding")
                            .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                            .build();
                    Objects.requireNonNull(keySpec, "KeyGenParameterSpec was null after build() check");
                    // Each check below rejects a spec that differs from the AES-256 GCM NoPadding
                    // encrypt-and-decrypt key this class expects.
                    if (keySpec.getKeySize() != MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE) {
                        throw new IllegalArgumentException(new StringBuilder("invalid key size, want 256 bits got ")
                                .append(keySpec.getKeySize())
                                .append(" bits").toString());
                    } else if (!Arrays.equals(keySpec.getBlockModes(), new String[]{"GCM"})) {
                        throw new IllegalArgumentException(new StringBuilder("invalid block mode, want GCM got ")
                                .append(Arrays.toString(keySpec.getBlockModes())).toString());
                    } else if (keySpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
                        throw new IllegalArgumentException(new StringBuilder(
                                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                        ).append(keySpec.getPurposes()).toString());
                    } else if (!Arrays.equals(keySpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                        throw new IllegalArgumentException(new StringBuilder("invalid padding mode, want NoPadding got ")
                                .append(Arrays.toString(keySpec.getEncryptionPaddings())).toString());
                    } else if (keySpec.isUserAuthenticationRequired()
                            && keySpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                        throw new IllegalArgumentException("per-operation authentication is not supported " +
                                "(UserAuthenticationValidityDurationSeconds must be >0)");
                    } else {
                        String alias = keySpec.getKeystoreAlias();
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // AndroidKeyStore must be loaded before containsAlias can be queried; it
                        // takes no stream, so null is passed.
                        keyStore.load(null);
                        // The key is generated only when it is missing; later runs reuse it, which
                        // keeps values written earlier decryptable.
                        if (!keyStore.containsAlias(alias)) {
                            try {
                                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                keyGenerator.init(keySpec);
                                keyGenerator.generateKey();
                            } catch (ProviderException e) {
                                // Wraps the unchecked ProviderException as a checked
                                // GeneralSecurityException; the outer catch then passes it on
                                // unchanged.
                                throw new GeneralSecurityException(e.getMessage(), e);
                            }
                        }
                        masterKeyAlias = keySpec.getKeystoreAlias();
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported scheme: " + keyScheme);
            }
            EncryptedSharedPreferences.PrefKeyEncryptionScheme prefKeyEncryptionScheme =
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
            EncryptedSharedPreferences.PrefValueEncryptionScheme prefValueEncryptionScheme =
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;

            // The application context is passed so the prefs do not hold on to a shorter-lived
            // context such as an Activity.
            this.prefs = EncryptedSharedPreferences.create(fileName, masterKeyAlias,
                    context.getApplicationContext(), prefKeyEncryptionScheme, prefValueEncryptionScheme);
        } catch (Throwable t) {
            // sneakyThrow never returns; its return type lets this statement be written as a
            // throw, so the compiler sees that masterKeyAlias and prefs are always set or the
            // constructor exits.
            throw sneakyThrow(t);
        }
    }

    public final String getOrCreateUuid() {
        // The first call stores a random UUID and later calls return it; apply() updates memory at
        // once, so a second call in the same process already sees the value.
        String uuid = prefs.getString(StringTable.get(-11059540784409L), null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(StringTable.get(-11059540784409L), uuid).apply();
            log.debug(StringTable.get(-11175504901401L) + uuid);
        }
        return uuid;
    }

    public final String getStoredToken() {
        // Same key that setStoredToken writes; null until a token has been saved.
        return prefs.getString(StringTable.get(-11025181046041L), null);
    }

    public final String getStoredLocale() {
        // Falls back to a fixed default string when no locale is stored.
        return prefs.getString(StringTable.get(-11463267710233L), StringTable.get(-11480447579417L));
    }

    public final String getStoredSession() {
        // Returns null when no session value has been stored.
        return prefs.getString(StringTable.get(-11411728102681L), null);
    }

    public final void setOnboardingDone(boolean done) {
        prefs.edit().putBoolean(StringTable.get(-11592116729113L), done).apply();
    }

    public final void setPrivacyAccepted(boolean prefValue) {
        prefs.edit().putBoolean(StringTable.get(-11536282154265L), prefValue)
                .apply();
    }

    public final void setStoredToken(String token) {
        prefs.edit().putString(StringTable.get(-11025181046041L), token).apply();
    }

    public final void saveString(String value) {
        // Uses literal key names, unlike the StringTable keys elsewhere in this class.
        prefs.edit().putString("saved_string", value).apply();
    }

    public final void setEventsPushed(boolean pushed) {
        prefs.edit().putBoolean("events_pushed", pushed).apply();
    }

    // Rethrows checked keystore exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception, with its type and stack trace,
        // reaches the caller without being wrapped.
        throw (T) thrown;
    }
}
