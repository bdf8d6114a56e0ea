/*
 * Robolectric test of the getAdvertisingId bridge method. A valid id comes back trimmed with the
 * platform field, and the first answer is kept for later calls. Invalid ids or a missing provider
 * answer give a null id with the matching status.
 */
package com.orange.erhaword;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import oaid.OaidProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AdvertisingIdReporter;
import unnamed.IdProvider;
import unnamed.Invoker;
import unnamed.IoDispatcherHolder;
import unnamed.ObjectsKt;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {
   @Test
   public void answersTheIdsOnce() {
      MainActivity a = Bridge.start();
      OaidProvider.setAnswer(" abc123 ", "ok");
      Map<?, ?> first = (Map<?, ?>) Bridge.call(a, "getAdvertisingId", Map.of());
      assertEquals("android", first.get("platform"));
      assertEquals(Arrays.asList("abc123", "available"), Arrays.asList(first.get("oaid"), first.get("oaid_status")));
      OaidProvider.setAnswer("other", "ok");
      // The provider now answers differently, yet the map equals the first one, so the result was
      // kept.
      assertEquals(first, Bridge.call(a, "getAdvertisingId", Map.of()));
      // a fresh reporter for each answer, as each process computes the ids once
      for (String id : new String[]{"null", "", "x".repeat(257)}) {
         OaidProvider.setAnswer(id, "unsupported");
         // The text "null", an empty id and a 257-character id all come back as a null id.
         assertEquals(Arrays.asList(null, "unsupported"), fresh(a));
      }
      OaidProvider.clearAnswer();
      assertEquals(Arrays.asList(null, "timeout"), fresh(a));
   }

   private static List<Object> fresh(MainActivity a) {
      // Installing a new reporter drops the ids the old one kept, so this call computes them
      // again.
      a.getServices().advertisingIdReporter = new AdvertisingIdReporter(ObjectsKt.scope(IoDispatcherHolder.dispatcher), new IdProvider(a), new Invoker());
      Map<?, ?> ids = (Map<?, ?>) Bridge.call(a, "getAdvertisingId", Map.of());
      return Arrays.asList(ids.get("oaid"), ids.get("oaid_status"));
   }
}
