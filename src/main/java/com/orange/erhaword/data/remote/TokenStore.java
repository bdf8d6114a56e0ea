/*
 * Keeps the access and refresh tokens in an encrypted SharedPreferences file. The constructor
 * first makes sure an AES-256-GCM master key exists in the Android Keystore. It then registers the
 * Tink primitives and builds two keysets whose master key URI points at that Keystore alias:
 * AES-SIV for entry names and AES-GCM for values. Finally it wraps the plain preferences file in
 * EncryptedPrefs with both ciphers. Every later read and write goes through that wrapper while
 * holding the one static LOCK, so calls from different instances and threads are serialized.
 */
package com.orange.erhaword.data.remote;

import android.security.keystore.KeyProperties;
import android.content.Context;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.KeyGenerator;

import com.google.crypto.tink.Aead;
import unnamed.AeadRegistration;
import unnamed.AesSivKeyData;
import unnamed.DaeadWrapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.crypto.tink.DeterministicAead;
import unnamed.EncryptedPrefs;
import unnamed.EncryptedPrefsBuilder;
import unnamed.Failures;
import com.google.crypto.tink.config.TinkFips;
import unnamed.KeyManagerEntry;
import unnamed.KeysetHandle;
import unnamed.KeysetManager;
import unnamed.MasterKey;
import unnamed.MasterKeyLock;
import unnamed.ObjectsKt;
import unnamed.PrimitiveFactory;
import unnamed.PrimitiveRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class TokenStore {
   /**
    * These constants hold the same file name and entry names that the constructor and methods
    * below write as literals, so renaming one means changing both places.
    */
   @Deprecated
   public static final String FILE_NAME = "erhaword_secure_tokens";
   @Deprecated
   public static final String KEY_ACCESS = "access_token";
   @Deprecated
   public static final String KEY_REFRESH = "refresh_token";
   private static final Companion Companion = new Companion(null);
   /**
    * One lock shared by all instances, so reads and commits made through separate TokenStore
    * objects on the same file never interleave.
    */
   private static final Object LOCK = new Object();
   private final SharedPreferences prefs;

   public TokenStore(Context context) {
      // The master key has to exist in the Keystore before either keyset is built, because both
      // keyset URIs are formed from its alias.
      String masterKeyAlias = this.masterKey(context).keyAlias;
      // Register the deterministic AEAD and AEAD primitives before building the keysets.
      PrimitiveRegistry.registerWrapper(DaeadWrapper.instance);
      // In FIPS-only mode the AES-SIV key manager is not registered; only the deterministic AEAD
      // wrapper is.
      if (!TinkFips.useOnlyFips()) {
         PrimitiveFactory[] factories = {new PrimitiveFactory(DeterministicAead.class, 6)};
         PrimitiveRegistry.registerKeyManager(new KeyManagerEntry(AesSivKeyData.class, factories, 6), true);
      }
      AeadRegistration.register();
      Context appContext = context.getApplicationContext();
      // Preference keys are encrypted deterministically with AES-SIV.
      EncryptedPrefsBuilder keyBuilder = new EncryptedPrefsBuilder();
      keyBuilder.keyTemplate = ObjectsKt.keyTemplate("AES256_SIV");
      if (appContext == null) {
         Failures.fail("need an Android context");
         throw null;
      }
      keyBuilder.context = appContext;
      keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
      keyBuilder.prefFileName = "erhaword_secure_tokens";
      String keyUri = Intrinsics.stringPlus("android-keystore://", masterKeyAlias);
      if (!keyUri.startsWith("android-keystore://")) {
         Failures.fail("key URI must start with android-keystore://");
         throw null;
      }
      keyBuilder.masterKeyUri = keyUri;
      KeysetManager keyManager = keyBuilder.build();
      KeysetHandle keyHandle;
      synchronized (keyManager) {
         keyHandle = ((KeysetManager) keyManager.manager).getKeysetHandle();
      }
      // Preference values are encrypted with AES-GCM.
      EncryptedPrefsBuilder valueBuilder = new EncryptedPrefsBuilder();
      valueBuilder.keyTemplate = ObjectsKt.keyTemplate("AES256_GCM");
      valueBuilder.context = appContext;
      valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
      valueBuilder.prefFileName = "erhaword_secure_tokens";
      String valueUri = Intrinsics.stringPlus("android-keystore://", masterKeyAlias);
      if (!valueUri.startsWith("android-keystore://")) {
         Failures.fail("key URI must start with android-keystore://");
         throw null;
      }
      valueBuilder.masterKeyUri = valueUri;
      KeysetManager valueManager = valueBuilder.build();
      KeysetHandle valueHandle;
      synchronized (valueManager) {
         valueHandle = ((KeysetManager) valueManager.manager).getKeysetHandle();
      }
      // Entry names use deterministic encryption, so the same name always maps to the same stored
      // key and lookups by name still work; values use randomized AES-GCM instead.
      DeterministicAead keyCipher = keyHandle.getPrimitive(DeterministicAead.class);
      Aead valueCipher = valueHandle.getPrimitive(Aead.class);
      // The file name matches prefFileName, so the keysets and the encrypted entries share one file.
      SharedPreferences sharedPreferences = appContext.getSharedPreferences("erhaword_secure_tokens", Context.MODE_PRIVATE);
      this.prefs = new EncryptedPrefs(sharedPreferences, valueCipher, keyCipher);
   }

   /**
    * Creates the Keystore master key if it is missing and returns its alias and spec. The spec is
    * built here with fixed values and then checked against the same rules: 256 bits, GCM only,
    * ENCRYPT | DECRYPT, NoPadding, and no per-operation authentication. Each failing check either
    * throws or reaches Failures.fail. Any Throwable, checked ones included, leaves through
    * sneakyThrow without being wrapped.
    */
   private final MasterKey masterKey(Context context) {
      try {
         context.getApplicationContext();
         // ENCRYPT | DECRYPT is the only purpose the check below accepts.
         KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
               KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
         builder.setBlockModes("GCM");
         builder.setEncryptionPaddings("NoPadding");
         builder.setKeySize(256);
         KeyGenParameterSpec spec = builder.build();
         if (spec == null) {
            throw new NullPointerException("KeyGenParameterSpec was null after build() check");
         }
         Object lock = MasterKeyLock.lock;
         if (spec.getKeySize() != 256) {
            throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
         }
         if (Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
            if (spec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
               throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                     + spec.getPurposes());
            }
            if (Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
               // The spec built above never asks for user authentication, so this branch is only
               // taken if the builder calls change.
               if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                  Failures.fail("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                  return null;
               }
               // Checking for the alias and generating the key happen under the same lock, so two
               // callers cannot both see the alias missing and both generate a key.
               synchronized (lock) {
                  String keystoreAlias = spec.getKeystoreAlias();
                  KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                  // An AndroidKeyStore instance must be loaded, with a null parameter, before it
                  // can be queried.
                  keyStore.load(null);
                  if (!keyStore.containsAlias(keystoreAlias)) {
                     try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(spec);
                        keyGenerator.generateKey();
                     } catch (ProviderException e) {
                        throw new GeneralSecurityException(e.getMessage(), e);
                     }
                  }
               }
               String keystoreAlias = spec.getKeystoreAlias();
               return new MasterKey(keystoreAlias, spec);
            }
            Failures.failWithValue(Arrays.toString(spec.getEncryptionPaddings()), "invalid padding mode, want NoPadding got ");
            return null;
         }
         Failures.failWithValue(Arrays.toString(spec.getBlockModes()), "invalid block mode, want GCM got ");
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns null when no access token is stored.
    */
   public final String accessToken() {
      String token;
      synchronized(Companion.getLOCK()) {
         token = this.prefs.getString("access_token", null);
      }

      return token;
   }

   /**
    * Both entries are removed in one synchronous commit. A false result becomes
    * IllegalStateException, so callers never assume a logout that was not written.
    */
   public final void clear() {
      synchronized(Companion.getLOCK()) {
         if(!this.prefs.edit().remove("access_token").remove("refresh_token").commit()) {
            throw new IllegalStateException("清除登录凭据失败，请重试");
         }
      }
   }

   /**
    * Only the access token counts; a stored refresh token on its own does not make this true.
    */
   public final boolean isLoggedIn() {
      return this.accessToken() != null;
   }

   /**
    * Both values are read during one hold of the lock, so the pair comes from the same saved
    * state; a missing token maps to null.
    */
   public final Map<String, String> read() {
      Map<String, String> tokens;
      synchronized(Companion.getLOCK()) {
         Pair[] pairs = new Pair[]{new Pair("access_token", this.prefs.getString("access_token", null)), new Pair("refresh_token", this.prefs.getString("refresh_token", null))};
         tokens = MapsKt.mapOf(pairs);
      }

      return tokens;
   }

   public final String refreshToken() {
      String token;
      synchronized(Companion.getLOCK()) {
         token = this.prefs.getString("refresh_token", null);
      }

      return token;
   }

   /**
    * A blank token is rejected before anything is written, so this call never stores only one of
    * the pair. The commit is synchronous and its result is checked.
    */
   public final void saveTokens(String accessToken, String refreshToken) {
      synchronized(Companion.getLOCK()) {
         if(StringsKt.isBlank(accessToken) || StringsKt.isBlank(refreshToken)) {
            throw new IllegalArgumentException("登录凭据不完整，请重新登录");
         }

         if(!this.prefs.edit().putString("access_token", accessToken).putString("refresh_token", refreshToken).commit()) {
            throw new IllegalStateException("保存登录凭据失败，请重试");
         }
      }
   }

   // Rethrows checked keystore exceptions without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked at runtime, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }

   /**
    * Holds no state; getLOCK only exposes the static LOCK.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final Object getLOCK() {
         return TokenStore.LOCK;
      }
   }
}
