/*
 * Drives the app through bridge calls on a started MainActivity under Robolectric and checks two
 * answers. The first is the map returned by exportUserData after tokens, one search word and one
 * word book were stored. The second is the JPEG that prepareFeedbackImage builds from a file URI.
 * The export test installs the keystore provider before starting the activity. The image test
 * writes its input files into the app's cache directory.
 */
package com.orange.erhaword;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ExportAndImageTest {
   @Test
   public void exportHoldsTokensSettingsHistoryAndBooks() {
      // Installed before the activity starts, as ScriptRunner and TokenStoreTest also do before
      // any tokens are stored.
      androidkeystore.AndroidKeyStoreProvider.install();
      MainActivity a = Bridge.start();
      Bridge.call(a, "saveTokens", Map.of("access_token", "at", "refresh_token", "rt"));
      Bridge.call(a, "addSearchHistory", Map.of("word", "apple"));
      Bridge.call(a, "mergeWordBooks", Map.of("books", List.of(Map.of("publicId", "p", "name", "N"))));
      Map<?, ?> export = (Map<?, ?>) Bridge.call(a, "exportUserData", null);
      assertEquals(Map.of("access_token", "at", "refresh_token", "rt"), export.get("tokens"));
      assertEquals(List.of("apple"), export.get("history"));
      // No daily limit was saved, so the export carries the default of 10 that StartTest also
      // sees.
      assertEquals(10, ((Map<?, ?>) export.get("preferences")).get("daily_new_word_limit"));
      List<?> books = (List<?>) export.get("word_books");
      assertEquals(List.of("N"), List.of(((Map<?, ?>) books.get(0)).get("name")));
   }

   @Test
   public void feedbackImageIsJpegWithLongSide1280() throws Exception {
      File dir = RuntimeEnvironment.getApplication().getCacheDir();
      File photo = new File(dir, "photo.jpg");
      try (FileOutputStream out = new FileOutputStream(photo)) {
         // A 3000×2000 landscape source: scaling the long side to 1280 gives a height of 2000 ×
         // 1280 / 3000 = 853.3, so the expected height is 853.
         Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      MainActivity a = Bridge.start();
      Map<?, ?> image = (Map<?, ?>) Bridge.call(a, "prepareFeedbackImage", Map.of("uri", Uri.fromFile(photo).toString()));
      assertEquals(List.of("feedback.jpg", "image/jpeg"), List.of(image.get("name"), image.get("mime_type")));
      BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream((byte[]) image.get("bytes")));
      assertEquals(List.of(1280, 853), List.of(jpeg.getWidth(), jpeg.getHeight()));
      ShadowBitmapFactory.setAllowInvalidImageData(false); // as a device's decoder: no bitmap from text
      File text = new File(dir, "note.txt");
      Files.writeString(text.toPath(), "not an image");
      // A file that the decoder cannot read must answer with a BridgeError whose message matches
      // this text exactly.
      assertEquals("无法读取图片，请重新选择", assertThrows(Bridge.BridgeError.class,
            () -> Bridge.call(a, "prepareFeedbackImage", Map.of("uri", Uri.fromFile(text).toString()))).getMessage());
   }
}
