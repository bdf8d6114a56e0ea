/*
 * Picks a KMS client for a key URI from a shared, thread-safe list of Android Keystore clients.
 * Callers register clients by adding them to the public list, and lookups walk it in insertion
 * order. A URI is supported only if it starts with the Android Keystore scheme, in any letter
 * case.
 */
package unnamed;

import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class KmsClientRegistry {
   public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

   /**
    * Returns the first registered client if the URI starts with the scheme. Otherwise, or when the
    * list is empty, it throws GeneralSecurityException naming the URI.
    */
   public static AndroidKeystoreKmsClient getClient(String uri) throws GeneralSecurityException {
      Iterator iterator = clients.iterator();

      AndroidKeystoreKmsClient client;
      boolean supported;
      do {
         if (!iterator.hasNext()) {
            throw new GeneralSecurityException(Intrinsics.stringPlus("No KMS client does support: ", uri));
         }

         client = (AndroidKeystoreKmsClient)iterator.next();
         // only Android Keystore key URIs are accepted
         synchronized(client) {
            supported = uri.toLowerCase(Locale.US).startsWith("android-keystore://");
         }
      } while(!supported);

      return client;
   }
}
