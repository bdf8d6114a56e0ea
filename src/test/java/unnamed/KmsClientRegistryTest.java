/*
 * Checks KmsClientRegistry.getClient. With no clients registered, it throws
 * GeneralSecurityException naming the URI. With an AndroidKeystoreKmsClient registered, it returns
 * that client for an android-keystore URI whatever its letter case, and still throws for another
 * scheme. The static client list is saved and restored, so other tests see it unchanged.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KmsClientRegistryTest {
   @Test
   public void getClient() throws Exception {
      List<?> saved = new ArrayList<>(KmsClientRegistry.clients);
      KmsClientRegistry.clients.clear();
      try {
         GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> KmsClientRegistry.getClient("android-keystore://k"));
         assertEquals("No KMS client does support: android-keystore://k", e.getMessage());
         AndroidKeystoreKmsClient client = new AndroidKeystoreKmsClient();
         KmsClientRegistry.clients.add(client);
         assertThrows(GeneralSecurityException.class, () -> KmsClientRegistry.getClient("aws-kms://k"));
         assertSame(client, KmsClientRegistry.getClient("Android-KeyStore://k"));
      } finally {
         KmsClientRegistry.clients.clear();
         KmsClientRegistry.clients.addAll(saved);
      }
   }
}
