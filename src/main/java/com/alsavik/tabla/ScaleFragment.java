/*
 * Shows and adjusts the tuning: two buttons step the scale index through MusicalScale and pass the
 * new scale to Saazs. A seek bar and two pitch buttons set Saazs's current frequency in tenths of
 * a hertz between the neighbouring notes' frequencies. updateFrequency redraws the bar and labels
 * from Saazs and the stored scale. It runs when the view is built, on each resume and on each
 * frequencyTopic value; onResume subscribes to that topic and onPause disposes the subscription.
 */
package com.alsavik.tabla;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.json.NumberFormatter;
import app.player.PlayerRegistry;
import app.prefs.Prefs;
import app.prefs.PrefsStore;

import com.alsavik.model.MusicalScale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class ScaleFragment extends Fragment {
    /**
     * Stays 0 until onResume reads the stored scale setting; the scale buttons keep it between the
     * min and max indices.
     */
    public int scaleIndex;
    public Disposable disposable;
    public SeekBar pitchSeekBar;
    public TextView noteFrequencyTextView;
    public TextView scaleNumberTextView;
    public TextView scaleNameTextView;
    public TextView noteFrequencyOffsetTextView;

    /**
     * Sets the lower end of the bar; at the lowest index there is no previous note, so the bar
     * starts at the current note's own frequency.
     */
    private float getPreviousNoteFrequency() {
        if (scaleIndex == MusicalScale.getMinScaleIndex()) {
            return MusicalScale.getByIndex(scaleIndex).getFrequency();
        }
        return MusicalScale.getByIndex(scaleIndex - 1).getFrequency();
    }

    /**
     * At or past the highest index the current note's own frequency becomes the upper end.
     */
    private float getNextNoteFrequency() {
        if (scaleIndex >= MusicalScale.getMaxScaleIndex()) {
            return MusicalScale.getByIndex(scaleIndex).getFrequency();
        }
        return MusicalScale.getByIndex(scaleIndex + 1).getFrequency();
    }

    /**
     * Each bar step is a tenth of a hertz: with neighbours at 200.0 and 212.0 Hz the range is
     * round(12.0 * 10) = 120.
     */
    private int getFrequencySeekbarRange() {
        final float previousNoteFrequency = getPreviousNoteFrequency();
        final float nextNoteFrequency = getNextNoteFrequency();
        return Math.round((nextNoteFrequency - previousNoteFrequency) * 10);
    }

    /**
     * The max is set before the progress, so the progress is measured against the new range. At
     * 205.34 Hz with 200.0 below, the progress is round(53.4) = 53.
     */
    private void updateFrequencySeekBar() {
        pitchSeekBar.setMax(getFrequencySeekbarRange());
        final float previousNoteFrequency = getPreviousNoteFrequency();
        float difference = Saazs.getCurrentFrequency() - previousNoteFrequency;
        difference *= 10;
        pitchSeekBar.setProgress(Math.round(difference));
    }

    private void updateFrequency() {
        updateFrequencySeekBar();

        // Falls back to A3 sharp when no scale has been stored yet
        final PrefsStore scaleStore = Prefs.getStore(PlayerRegistry.scaleSetting);
        final MusicalScale scale = scaleStore.containsKey(PlayerRegistry.scaleSetting)
                ? scaleStore.get(PlayerRegistry.scaleSetting) : MusicalScale.A3_SHARP;
        scaleNameTextView.setText(scale.getDisplayName());
        scaleNumberTextView.setText(String.valueOf(scale.getScaleNumber()));
        noteFrequencyOffsetTextView.setText(NumberFormatter.formatOneDecimal(Saazs.getCurrentFrequency() - MusicalScale.getByIndex(scaleIndex).getFrequency()));
        // The cast truncates rather than rounds, so 205.378 Hz shows as 205.37. Locale.US keeps a
        // dot as the decimal separator whatever the device locale.
        noteFrequencyTextView.setText(String.format(Locale.US, "%.2f",
                (int) (Saazs.getCurrentFrequency() * 100) / 100f));
    }

    /**
     * Moves the pitch bar by the steps, within its range, and tunes to where it stands, as a drag
     * there would.
     */
    private void stepPitch(final int steps) {
        pitchSeekBar.setProgress(pitchSeekBar.getProgress() + steps);
        Saazs.setCurrentFrequency((pitchSeekBar.getProgress() / 10f) + getPreviousNoteFrequency());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scale, container, false);

        scaleNameTextView = view.findViewById(R.id.scale_name_tv);
        noteFrequencyOffsetTextView = view.findViewById(R.id.note_frequency_offset_tv);
        noteFrequencyTextView = view.findViewById(R.id.note_frequency_tv);
        scaleNumberTextView = view.findViewById(R.id.scale_number_tv);
        pitchSeekBar = view.findViewById(R.id.pitch_seekbar);

        final View scaleUpButton = view.findViewById(R.id.scale_up_button);
        // Each scale change starts at offset 0.0 from the new note and is published as a user
        // click; at the last index a press does nothing.
        scaleUpButton.setOnClickListener(v -> {
            if (scaleIndex < MusicalScale.getMaxScaleIndex()) {
                scaleIndex++;
                Saazs.changeScale(MusicalScale.getByIndex(scaleIndex), 0.0f);
                AppKeys.USER_CLICKED_TOPIC.onNext(true);
            }
        });

        final View scaleDownButton = view.findViewById(R.id.scale_down_button);
        scaleDownButton.setOnClickListener(v -> {
            if (scaleIndex > MusicalScale.getMinScaleIndex()) {
                scaleIndex--;
                Saazs.changeScale(MusicalScale.getByIndex(scaleIndex), 0.0f);
                AppKeys.USER_CLICKED_TOPIC.onNext(true);
            }
        });

        final View pitchUpButton = view.findViewById(R.id.pitch_up_button);
        pitchUpButton.setOnClickListener(v -> stepPitch(1));

        final View pitchDownButton = view.findViewById(R.id.pitch_down_button);
        pitchDownButton.setOnClickListener(v -> stepPitch(-1));

        // The listener acts only on user drags, so progress set here by code never writes back
        // into the frequency; the pitch buttons tune through stepPitch.
        updateFrequency();
        pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                if (fromUser) {
                    Saazs.setCurrentFrequency((progress / 10f) + getPreviousNoteFrequency());
                    AppKeys.USER_CLICKED_TOPIC.onNext(true);
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                // nothing to do
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // nothing to do
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        // Disposing on pause stops updateFrequency from writing to the views while the fragment is
        // paused; null marks that no subscription is active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The index is reloaded before subscribing, so the first redraw uses the stored scale.
        scaleIndex = Prefs.get(PlayerRegistry.scaleSetting).getIndex();

        // Values are observed on the main thread because updateFrequency writes to views; the
        // direct call below draws without waiting for a value.
        disposable = PlayerRegistry.frequencyTopic.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(value -> updateFrequency());
        updateFrequency();
    }
}
