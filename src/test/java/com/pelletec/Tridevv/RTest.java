/*
 * Robolectric tests that check the app's generated resource ids and packaged resources against
 * what the runtime resolves. A Robolectric application context supplies the Resources and
 * ApplicationInfo fields used by every test. Each test reads ids from R, directly or by
 * reflection, and compares them with values looked up at runtime, so the tests need no particular
 * order.
 */
package com.pelletec.Tridevv;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.*;
import android.graphics.BitmapFactory;
import android.graphics.drawable.*;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  Context c = RuntimeEnvironment.getApplication();
  Resources r = c.getResources();
  ApplicationInfo a = c.getApplicationInfo();

  @Test public void everyIdNamesItsResource() throws Exception {
    // Walks every nested R class by reflection. Style fields use underscores where resource names
    // use dots, so Theme_App_SplashScreen must resolve to style/Theme.App.SplashScreen.
    for (Class<?> k : R.class.getClasses())
      for (Field f : k.getFields())
        assertEquals("com.pelletec.Tridevv:" + k.getSimpleName() + "/"
            + (k == R.style.class ? f.getName().replace('_', '.') : f.getName()), r.getResourceName(f.getInt(null)));
  }

  @Test public void launcher() {
    assertEquals("Tridevv", a.loadLabel(c.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, a.icon);
    assertEquals(R.mipmap.ic_launcher_round, a.roundIconRes);
    // Both the square and the round launcher icon must be adaptive icons whose background layer is
    // a plain color equal to iconBackground; if not, a cast fails and so does the test.
    for (int id : new int[] {a.icon, a.roundIconRes})
      assertEquals(r.getColor(R.color.iconBackground, null),
          ((ColorDrawable) ((AdaptiveIconDrawable) c.getDrawable(id)).getBackground()).getColor());
  }

  @Test public void themes() {
    assertEquals(R.style.AppTheme, a.theme);
    Resources.Theme t = r.newTheme();
    t.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Index 0 to 3 in the reads below follows the order of this attribute list.
    TypedArray s = t.obtainStyledAttributes(new int[] {android.R.attr.editTextBackground, android.R.attr.colorPrimary,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(R.drawable.rn_edit_text_material, s.getResourceId(0, 0));
    assertEquals(r.getColor(R.color.colorPrimary, null), s.getColor(1, 0));
    assertEquals(r.getColor(R.color.splashscreen_background, null), s.getColor(2, 0));
    assertEquals(R.drawable.splashscreen_logo, s.getResourceId(3, 0));
    assertEquals("contain", r.getString(R.string.expo_splash_screen_resize_mode));
  }

  @Test public void devServer() {
    assertEquals("localhost", r.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, r.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test public void imagesDecode() {
    // decodeResource returns null for data it cannot decode as a bitmap, such as XML drawables, so
    // each listed image must be a raster file.
    for (int id : new int[] {R.drawable.assets_game1, R.drawable.assets_game2, R.drawable.assets_game3, R.drawable.assets_game4,
        R.drawable.assets_game5, R.drawable.assets_game6, R.drawable.assets_logo, R.drawable.splashscreen_logo,
        R.mipmap.ic_launcher_foreground})
      assertNotNull(BitmapFactory.decodeResource(r, id));
  }

  @Test public void fontsAreTrueType() throws Exception {
    // Every raw resource except keep must begin with the big-endian TrueType version 0x00010000,
    // read as one int; fonts in any other container fail here.
    for (Field f : R.raw.class.getFields())
      if (f.getInt(null) != R.raw.keep)
        assertEquals(0x00010000, new DataInputStream(r.openRawResource(f.getInt(null))).readInt());
  }
}
