/*
 * Starts the app as its launcher would and reports the first screen. It builds MainActivity and,
 * if that starts another activity at once, builds that one from the same intent. It prints the
 * visible texts and writes a 480x800 PNG of the screen to target/first-screen.png. NATIVE graphics
 * mode makes Robolectric draw real pixels into the bitmap.
 */
package com.example.hp.cloudbying;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program: the server stand-in, then the launcher; prints what the first screen shows
 * and saves a screenshot as target/first-screen.png. Run: mvn -B test -Dtest=StartProgram
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTest {
    @Test
    public void start() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // With nobody logged in, MainActivity starts another screen at once (WalkTest expects
        // LoginActivity), and that screen is the one reported; otherwise MainActivity itself is.
        Activity screen = next == null ? main : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("First screen: " + screen.getClass().getSimpleName());
        print(root);
        // Measuring and laying out at exactly 480x800 gives the views a size before drawing;
        // without a size there is nothing to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // FileOutputStream does not create the target folder; a Maven build has already made it.
        try (FileOutputStream out = new FileOutputStream(new File("target", "first-screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/first-screen.png");
    }

    /**
     * Walks the tree depth first and skips a view that is not VISIBLE together with all its
     * children.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) {
            TextView t = (TextView) v;
            // An empty TextView with a hint prints the hint in brackets, so a field hinted "phone"
            // prints "  [phone]"; one with empty text and a null hint prints nothing.
            System.out.println("  " + t.getText() + (t.getText().length() == 0 ? "[" + t.getHint() + "]" : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
