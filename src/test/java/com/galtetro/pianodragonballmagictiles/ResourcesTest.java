/*
 * Checks under Robolectric that the app's manifest entries, themes, strings, Play services
 * metadata and ad attributes resolve to fixed expected values. The fields read the Robolectric
 * application once per test instance, and each test compares resources or manifest info against
 * literals.
 */
package com.galtetro.pianodragonballmagictiles;

import static android.R.attr.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.*;
import android.content.res.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * JUnit builds a new instance for each test method, so these fields are set up afresh before
     * every test.
     */
    Application app = RuntimeEnvironment.getApplication();
    Resources res = app.getResources();
    ApplicationInfo info = app.getApplicationInfo();

    @Test
    public void appIdentity() {
        // Order matters: the label, icon and banner ids from the manifest are matched position by
        // position.
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner},
                new int[] {info.labelRes, info.icon, info.banner});
        assertEquals("Program", res.getString(R.string.app_name));
        assertNotNull(app.getDrawable(R.drawable.app_icon));
        assertNotNull(app.getDrawable(R.drawable.app_banner));
    }

    /**
     * Reads three boolean attributes from the style in the order no-title, translucent,
     * fullscreen, with absent ones defaulting to false. For example, "truefalsetrue" means no
     * title, not translucent, fullscreen.
     */
    String flags(int style) {
        TypedArray a = app.obtainStyledAttributes(style, new int[] {windowNoTitle, windowIsTranslucent, windowFullscreen});
        return "" + a.getBoolean(0, false) + a.getBoolean(1, false) + a.getBoolean(2, false);
    }

    @Test
    public void themes() {
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals("truefalsetrue", flags(info.theme));
        assertEquals("truetruetrue", flags(R.style.UnityThemeSelector_Translucent));
        assertEquals("truetruefalse", flags(R.style.Theme_IAPTheme));
    }

    @Test
    public void texts() {
        String texts = "";
        // Each string gets a trailing "|", so the expected text also ends with one.
        for (int id : new int[] {R.string.s1, R.string.s2, R.string.s3, R.string.s4, R.string.s5, R.string.s6,
                R.string.s7, R.string.common_google_play_services_unknown_issue}) {
            texts += res.getString(id) + "|";
        }
        assertEquals("Start|Retry|Pause|Resume|Best|Loading|Quit|Play services hit an unknown problem.|", texts);
    }

    @Test
    public void playServicesVersion() throws Exception {
        // The integer resource must match the manifest meta-data value under the gms version key.
        assertEquals(res.getInteger(R.integer.google_play_services_version), app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData
                .getInt("com.google.android.gms.version"));
    }

    @Test
    public void adAttributes() {
        String pkg = app.getPackageName();
        // Attribute ids are looked up by name in the app package. adSizes is never set, so reading
        // it yields null.
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(res.getIdentifier("adSize", "attr", pkg), "BANNER")
                .addAttribute(res.getIdentifier("adUnitId", "attr", pkg), "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
