/*
 * Starts the packaged app inside Robolectric, reads its main controls back from the view tree and
 * prints them, then renders the window into a PNG.
 */
package com.alsavik.tabla;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, with Robolectric as the host: the application from the
 * manifest, then the manifest's launcher activity. Prints what the screen shows and writes
 * target/screen.png. Run it with the README's start command; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h640dp")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // The package manager yields the manifest's launcher intent, and its component names the
        // activity class to build.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs the activity through create, start and resume until it is visible.
        final Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Runs the work posted on the main looper so the views show their settled values before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        final SeekBar tempo = activity.findViewById(R.id.seekbarTempo);
        final SeekBar volume = activity.findViewById(R.id.volume_seekbar);
        final ImageView play = activity.findViewById(R.id.tablaPlayPauseButton);
        System.out.println("Taal:      " + ((Spinner) activity.findViewById(R.id.taalSpinner)).getSelectedItem());
        System.out.println("Style:     " + ((Spinner) activity.findViewById(R.id.taalStyleSpinner)).getSelectedItem());
        System.out.println("Bpm:       " + text(activity, R.id.bpm));
        // The tempo bar prints as progress of min..max, the bpm range it allows.
        System.out.println("Tempo bar: " + tempo.getProgress() + " of " + tempo.getMin() + ".." + tempo.getMax());
        System.out.println("Volume:    " + volume.getProgress() + " of " + volume.getMax());
        // The play image is named by the drawable resource it was created from, as play_button or
        // stop_button.
        System.out.println("Play:      " + context.getResources().getResourceEntryName(
                shadowOf(play.getDrawable()).getCreatedFromResId()));
        System.out.println("Scale:     " + text(activity, R.id.scale_name_tv) + " " + text(activity, R.id.scale_number_tv));
        System.out.println("Frequency: " + text(activity, R.id.note_frequency_tv)
                + " (" + text(activity, R.id.note_frequency_offset_tv) + ")");

        final View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which follows the 400 by 640 dp qualifiers;
        // native graphics mode makes draw produce real pixels.
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream fails.
        final File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:    " + file.getAbsolutePath());
    }

    /**
     * Reads the text of a TextView found by id; the cast fails if the id names another kind of
     * view.
     */
    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
