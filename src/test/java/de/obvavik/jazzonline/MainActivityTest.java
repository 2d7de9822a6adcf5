package de.obvavik.jazzonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchOpensTheBundledWebApp() throws Exception {
    // setupActivity runs the activity through its startup lifecycle, so the web view exists before
    // inspection.
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    try (InputStream page = activity.getAssets().open("public/index.html")) {
      // read() returns -1 on an empty file, so an empty page fails here.
      assertEquals('<', page.read());
    }
  }
}
