/*
 * Starts the app to its main frame and prints a report instead of asserting. The report covers the
 * bottom bar's texts, the fragment behind each of the first five tab tags, all visible texts and
 * the backend requests made. It then tries a screenshot only when Robolectric runs with native
 * graphics.
 */
package com.obbero.zijingcommentary;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltavia.basecomponent.view.universal.XHLBottomNavigationBar;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;

/**
 * The start command: {@code mvn -B test -Dtest=StartTheApp} starts the program under Robolectric
 * from its launcher against the backend stand-in and prints what the main screen shows. With
 * Robolectric's native graphics ({@code -Drobolectric.graphicsMode=NATIVE}, which Robolectric has
 * for x86_64 Linux, macOS and Windows) it also saves a screenshot to target/start-main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTheApp {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    @Test
    public void startTheApp() throws Exception {
        FragmentActivity main = AppStarter.startToMainFrame();

        XHLBottomNavigationBar bar = main.findViewById(R.id.themeHomeBottomParent);
        System.out.println("== The main screen (" + main.getClass().getName() + ")");
        System.out.println("Tabs: " + AppStarter.visibleTexts(bar));
        // Tab pages are looked up by the tags "f0" to "f4". A tag with no fragment is printed as
        // not created, and the loop goes on instead of failing.
        for (int position = 0; position < 5; position++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("f" + position);
            if (fragment == null) {
                System.out.println("Tab page " + position + ": not created");
                continue;
            }
            // The column is read only when the fragment has arguments. Its name is printed only
            // when it is a ColumnInfoEntity; any other fragment prints just its class name.
            Object column = fragment.getArguments() == null ? null : fragment.getArguments().getSerializable("columnInfo");
            System.out.println("Tab page " + position + ": " + fragment.getClass().getSimpleName()
                    + (column instanceof ColumnInfoEntity ? " (column " + ((ColumnInfoEntity) column).getName() + ")" : ""));
        }
        System.out.println("Visible texts: " + AppStarter.visibleTexts(main.getWindow().getDecorView()));
        System.out.println("Backend requests: " + AppStarter.backend().requests());

        File png = new File("target/start-main-screen.png");
        // In any mode other than NATIVE, the test returns before screenshot is called, so no file
        // is written.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No screenshot: Robolectric's legacy graphics draw nothing (add -Drobolectric.graphicsMode=NATIVE)");
            return;
        }
        // A failed screenshot, including a LinkageError from the native graphics, is printed
        // rather than thrown, so the run still passes with its text report.
        try {
            System.out.println(AppStarter.screenshot(main, png) ? "Screenshot: " + png.getPath() : "No screenshot");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("No screenshot: " + e);
        }
    }
}
