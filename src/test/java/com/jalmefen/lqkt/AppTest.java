/*
 * Robolectric tests that check the app's manifest and resources against the build: package id,
 * version and label, icon and theme, plus resource names, drawable loading and which theme is
 * translucent. The two helpers turn a resource id into a short "type/entry" name and read a
 * style's window translucency through a new theme.
 */
package com.jalmefen.lqkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * Each test runs on a new instance of this class, so each gets the application from the current
   * Robolectric environment.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsFromItsManifest() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    ApplicationInfo application = app.getApplicationInfo();
    // loadLabel returns a CharSequence, so toString is needed for assertEquals to compare it with
    // the String.
    assertEquals(app.getString(R.string.app_name), application.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.drawable.icon, application.icon);
    assertEquals(R.style.DCloudActivityTheme, application.theme);
  }

  @Test
  public void eachIdResolvesToItsResource() {
    Resources res = app.getResources();
    assertEquals("string/app_name", name(res, R.string.app_name));
    assertEquals("drawable/icon", name(res, R.drawable.icon));
    assertEquals("drawable/push", name(res, R.drawable.push));
    assertEquals("drawable/push_small", name(res, R.drawable.push_small));
    assertEquals("style/DCloudActivityTheme", name(res, R.style.DCloudActivityTheme));
    assertEquals("style/DCloudTranslucentTheme", name(res, R.style.DCloudTranslucentTheme));
    // This only checks that each drawable loads to a non-null object.
    for (int id : new int[] {R.drawable.icon, R.drawable.push, R.drawable.push_small}) {
      assertNotNull(app.getDrawable(id));
    }
    assertTrue(translucent(res, R.style.DCloudTranslucentTheme));
    assertFalse(translucent(res, R.style.DCloudActivityTheme));
  }

  private static String name(Resources res, int id) {
    // getResourceName gives "package:type/entry", so "<APPLICATION_ID>:drawable/icon" becomes
    // "drawable/icon". A resource from another package keeps its prefix and fails the comparison.
    return res.getResourceName(id).replace(BuildConfig.APPLICATION_ID + ":", "");
  }

  private static boolean translucent(Resources res, int style) {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(style, true);
    // The attribute is the only entry in the array, so it is read at index 0. The default of false
    // covers a style that never sets it.
    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
    try {
      return a.getBoolean(0, false);
    } finally {
      // Recycling in finally releases the array even when getBoolean throws.
      a.recycle();
    }
  }
}
