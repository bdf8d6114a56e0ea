/*
 * Runs one of two suspendable jobs for the activity, chosen by variant: variant 0 turns a picked
 * image Uri into a JPEG upload payload, and any other variant saves a settings map. invoke builds
 * a fresh copy through create for the given completion and starts it with Unit. invokeSuspend then
 * does the whole job in one pass. The image path reads the bounds first, decodes with a
 * power-of-two sample size, scales the long side down to 1280 px and recompresses until the bytes
 * fit in 3 MB, then answers a map of bytes, file name and MIME type. Failures leave as exceptions,
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.io.CloseableKt;
import android.content.ContentResolver;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.orange.erhaword.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageUploadContinuation extends ContinuationBase implements SuspendFunction2 {
  /**
   * Selects the job in invoke, invokeSuspend and create: 0 is the image upload, and any other
   * value is the settings save.
   */
  public final int variant;
  public final MainActivity activity;
  /**
   * Holds a Uri for variant 0 and a settings Map otherwise; the job casts it to that type when it
   * runs.
   */
  public final Object argument;

  public ImageUploadContinuation(MainActivity mainActivity, Object argument, Continuation continuation, int variant) {
    super(continuation);
    this.variant = variant;
    this.activity = mainActivity;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Both branches are identical: a fresh instance for the completion is made through create and run
    // with Unit.INSTANCE.
    switch (this.variant) {
      case 0:
        ImageUploadContinuation continuation = (ImageUploadContinuation) create((Continuation) completion, scope);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
      default:
        ImageUploadContinuation settingsContinuation = (ImageUploadContinuation) create((Continuation) completion, scope);
        Unit settingsUnit = Unit.INSTANCE;
        return settingsContinuation.invokeSuspend(settingsUnit);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      switch (this.variant) {
        case 0: {
          // Rethrows a failure carried in the resumed result before any work starts.
          ResultKt.throwOnFailure(result);
          Uri uri = (Uri) argument;
          ContentResolver contentResolver = activity.getContentResolver();
          // 1. 仅请求图片尺寸，不加载像素。
          BitmapFactory.Options options = new BitmapFactory.Options();
          // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight, so even a
          // very large image costs no pixel memory here.
          options.inJustDecodeBounds = true;
          // The stream is opened a second time later for the real decode, because this first pass
          // consumes it.
          InputStream openInputStream = contentResolver.openInputStream(uri);
          if (openInputStream != null) {
            try {
              BitmapFactory.decodeStream(openInputStream, null, options);
            } catch (Throwable e) {
              try {
                // The stream and the error are handed to closeFinally before the error propagates; on
                // success the stream is closed directly below.
                throw e;
              } finally {
                CloseableKt.closeFinally(openInputStream, e);
              }
            }
            openInputStream.close();
          }
          // Sizes of zero or less mean either that the first pass could not parse the data or that
          // the stream was null and the options kept their defaults; in both cases the job stops
          // with an error message.
          if (options.outWidth <= 0 || options.outHeight <= 0) {
            PreconditionsKt.error("\u65e0\u6cd5\u8bfb\u53d6\u56fe\u7247\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            return null;
          }

          // 2. 按 1280px 阈值计算 2 的幂次下采样倍数。
          int sampleSize = 1;
          // Worked example: for a 5000×3000 image, 5000/2 = 2500 ≥ 1280, so sampleSize becomes 2;
          // then 5000/4 = 1250 < 1280 ends the loop. The long arithmetic keeps sampleSize*2 from
          // overflowing int.
          while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2L) >= 1280L) {
            sampleSize *= 2;
          }

          BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
          // Decoding at sampleSize 2 gives roughly a 2500×1500 bitmap, which is still above 1280
          // and is shrunk further by the scaling step below.
          decodeOptions.inSampleSize = sampleSize;
          InputStream decodeStream = contentResolver.openInputStream(uri);
          if (decodeStream == null) {
            PreconditionsKt.error("\u65e0\u6cd5\u8bfb\u53d6\u56fe\u7247\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            return null;
          }
          Bitmap sampledBitmap;
          try {
            sampledBitmap = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
          } catch (Throwable e) {
              try {
                  throw e;
              } finally {
                  CloseableKt.closeFinally(decodeStream, e);
              }
          }
          decodeStream.close();

          if (sampledBitmap == null) {
            PreconditionsKt.error("\u65e0\u6cd5\u8bfb\u53d6\u56fe\u7247\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            return null;
          }

          // From here on, the finally recycles whichever bitmap is current, both on success and on
          // every exception.
          Bitmap bitmap = sampledBitmap;
          try {
            // 3. 长边超过 1280px 时先缩放，再从 90% 质量开始压缩；超过 3MB 时每次降低 10%，最低到 40%。
            if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1280) {
              // Continuing the example, 1280/2500 = 0.512 scales 2500×1500 to 1280×768;
              // Math.max(1, …) keeps a very thin image from collapsing to zero pixels.
              double scale = 1280.0 / Math.max(bitmap.getWidth(), bitmap.getHeight());
              Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)),
                true
              );
              // createScaledBitmap can return the same instance, and recycling it in that case
              // would destroy the bitmap still in use.
              if (scaledBitmap != bitmap) {
                bitmap.recycle();
              }
              bitmap = scaledBitmap;
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int quality = 90;
            do {
              // reset discards the previous attempt, so each pass measures only the output at the
              // current quality.
              output.reset();
              if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)) {
                throw new IllegalStateException("\u56fe\u7247\u538b\u7f29\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
              }
              quality -= 10;
            } while (output.toByteArray().length > 3 * 1024 * 1024 && quality >= 40);

            byte[] bytes = output.toByteArray();
            // The last attempt is checked once more, so an oversized result fails with a message
            // instead of being returned.
            if (bytes.length > 3 * 1024 * 1024) {
              throw new IllegalStateException("\u56fe\u7247\u538b\u7f29\u540e\u4ecd\u8d85\u8fc7 3MB\uff0c\u8bf7\u9009\u62e9\u66f4\u5c0f\u7684\u56fe\u7247");
            }

            String name = "feedback.jpg";
            // The name stays feedback.jpg when the provider gives no cursor, no row or a blank
            // display name.
            Cursor cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
              try {
                if (cursor.moveToFirst()) {
                  String displayName = cursor.getString(0);
                  if (displayName == null) {
                    displayName = "";
                  }
                  String normalizedName = StringHelpers.substringAfterLast(StringHelpers.substringAfterLast(displayName, '/'), '\\');
                  // The part before the last dot gets .jpg appended, because the bytes are
                  // always JPEG whatever the source format.
                  if (!StringsKt.isBlank(normalizedName)) {
                    int lastDot = normalizedName.lastIndexOf('.');
                    // Examples: photo.heic becomes photo.jpg, a.b.png becomes a.b.jpg, and README
                    // becomes README.jpg.
                    String baseName = lastDot != -1 ? normalizedName.substring(0, lastDot) : normalizedName;
                    name = baseName + ".jpg";
                  }
                }
              } catch (Throwable e) {
                try {
                  throw e;
                } finally {
                  CloseableKt.closeFinally(cursor, e);
                }
              }
              cursor.close();
            }
            // toByteArray returned a copy, so recycling the bitmap in the finally leaves the
            // payload intact.
            return MapsKt.mapOf(new Pair("bytes", bytes), new Pair("name", name), new Pair("mime_type", "image/jpeg"));
          } finally {
            bitmap.recycle();
          }
        }
        default: {
          ResultKt.throwOnFailure(result);
          SettingsStore settingsStore = activity.getServices().getSettingsStore();
          Map map = (Map) argument;
          // saveSettings receives the whole incoming map, and the map it returns is the answer by
          // default.
          LinkedHashMap settings = settingsStore.saveSettings(map);
          // Only the presence of the key matters, not its value. After the privacy callback runs,
          // all settings are read again, so the answer shows the store as it is after the
          // callback.
          if (map.containsKey("has_agreed_privacy_policy")) {
            activity.getServices().getPrivacyCallbacks().onPrivacyPolicyAgreed();
            settings = activity.getServices().getSettingsStore().getAllSettings();
          }
          return settings;
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final Continuation create(Continuation continuation, Object scope) {
    switch (this.variant) {
      case 0:
        // The cast makes a wrong argument type for the variant fail here, not later in invokeSuspend.
        return new ImageUploadContinuation(activity, (Uri) argument, continuation, 0);
      default:
        // Any non-zero variant is rebuilt as 1, which invoke and invokeSuspend handle the same way
        // as the original value.
        return new ImageUploadContinuation(activity, (Map) argument, continuation, 1);
    }
  }

  /**
   * Throws the given Throwable without wrapping it; the unchecked generic cast lets checked
   * exceptions pass through a method that declares none. The return type only lets callers write
   * throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
