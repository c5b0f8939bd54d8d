/*
 * Main tabla screen: it binds a taal-group spinner, a style spinner, tempo and volume seek bars,
 * tempo buttons and a play/stop button to the shared Saazs.TABLA player. User actions call the
 * player, save the chosen style to Prefs, dispatch analytics events and emit on
 * USER_CLICKED_TOPIC. Player changes flow back through bpm, taal and style topics, which are
 * subscribed in onResume and disposed in onPause. The group spinner drives the style spinner: each
 * group selection rebuilds the style adapter through tablaStyles, so the style adapter field
 * always belongs to the current group.
 */
package com.alsavik.tabla;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.player.PlayerRegistry;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsHub;
import app.prefs.Prefs;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavik.tabla.model.Taal;
import com.alsavik.tabla.model.TaalGroup;
import com.alsavik.tabla.model.TablaSelection;
import com.alsavik.tabla.model.TempoCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    public TextView            bpmValue;
    /**
     * Index of the current group in the group adapter, set both by the group listener and by
     * updateUiTaalGroup.
     */
    public int                 taalPosition;
    public TaalGroup           selectedTaalGroup;
    public ImageView           tablaPlayPauseButton;
    /**
     * Set from three places: the style listener, the style adapter's getView while rendering, and
     * updateUiTaalStyle.
     */
    public Taal                selectedTaal;
    /**
     * The closed style spinner's view, captured in getView so updateUiTaalStyle can rewrite its
     * text directly; it stays null until the first render.
     */
    public TextView            styleTextView;
    public Spinner             taalSpinner;
    public Spinner             taalStyleSpinner;
    public SeekBar             seekbarTempo;
    public SeekBar             seekbarVolume;
    public ArrayAdapter<TaalGroup> taalGroupDataAdapter;
    public ArrayAdapter<Taal>      taalStyleDataAdapter;

    /**
     * Holds the three topic subscriptions between onResume and onPause; null while paused.
     */
    public Disposable disposable;

    private void changeBpm(int directionAndStrength) {
        Saazs.TABLA.changeBpm(directionAndStrength);
    }


    /**
     * Builds a style adapter for one group, installs it on the style spinner, restores the saved
     * style if that group has it, and installs the listener that saves later choices, so each call
     * replaces the spinner's adapter and listener.
     */
    private ArrayAdapter<Taal> tablaStyles(TaalGroup taalGroup) {
        final List<Taal> styles = taalGroup.getStyles();
        ArrayAdapter<Taal> adapter = new ArrayAdapter<Taal>(this, android.R.layout.simple_spinner_item, styles) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setText(styles.get(position).getDisplayName());
                view.setGravity(Gravity.CENTER);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rendering the closed spinner also records the shown view and maps its text back
                // to a Taal through getStyleByName, so selectedTaal follows whatever style the
                // spinner last drew.
                TextView view = (TextView) super.getView(position, convertView, parent);
                styleTextView = view;
                view.setText(styles.get(position).getDisplayName());
                view.setTextSize(15);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Prefs.context.getResources().getColor(R.color.white));
                selectedTaal = taalGroup.getStyleByName(styleTextView.getText().toString());
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        taalStyleSpinner.setAdapter(adapter);

        // The saved style is stored by display name, so it only matches a style of this group with
        // the same name.
        String previousTaalStyle = Prefs.get(Tabla.TAAL_STYLE);
        Taal previousTaalStyleObject = taalGroup.getStyleByName(previousTaalStyle);

        // Falls back to the first style when the saved name is not in this group or the index
        // lookup returns a negative value.
        int previousIndexOfPosition = 0;
        if (previousTaalStyleObject != null) {
            int indexOfStyle = UiUtils.findIndexByItemValue(adapter, previousTaalStyleObject);
            if (indexOfStyle >= 0) {
                previousIndexOfPosition = indexOfStyle;
            }
        }

        taalStyleSpinner.setSelection(previousIndexOfPosition);

        taalStyleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTaal = (Taal) parent.getItemAtPosition(position);
                // Saving the display name here is what tablaStyles and updateUiTaalGroup read back
                // on the next rebuild.
                Prefs.put(Tabla.TAAL_STYLE, selectedTaal.getDisplayName());
                AppKeys.USER_CLICKED_TOPIC.onNext(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        taalSpinner = findViewById(R.id.taalSpinner);
        taalStyleSpinner = findViewById(R.id.taalStyleSpinner);
        seekbarTempo = findViewById(R.id.seekbarTempo);

        // TaalGroup.all is the backing list, so positions in this adapter line up with indexes
        // into that list, which the two view methods use for the labels.
        taalGroupDataAdapter = new ArrayAdapter<TaalGroup>(this, android.R.layout.simple_spinner_item , TaalGroup.all) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setText(TaalGroup.all.get(position).getDisplayName());
                view.setGravity(Gravity.CENTER);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(TaalGroup.all.get(position).getDisplayName());
                view.setTextSize(15);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Prefs.context.getResources().getColor(R.color.white));
                return view;
            }
        };
        tablaPlayPauseButton = findViewById(R.id.tablaPlayPauseButton);
        // Toggles playback from the player's own state, then refreshes the whole screen so the
        // button icon matches at once.
        tablaPlayPauseButton.setOnClickListener(__ -> {
            if (Saazs.TABLA.isPlaying()) {
                Saazs.TABLA.stop();
            } else {
                Saazs.TABLA.play();
            }
            updateUi();
            AppKeys.USER_CLICKED_TOPIC.onNext(true);
        });
        taalGroupDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        taalSpinner.setAdapter(taalGroupDataAdapter);
        TaalGroup selectedTaalObject = TaalGroup.getSelectedTaal();
        // A negative result means the stored group is not in the adapter, so the first group is
        // used.
        int previousIndexOfPosition = UiUtils.findIndexByItemValue(taalGroupDataAdapter, selectedTaalObject);
        if (previousIndexOfPosition < 0) {
            previousIndexOfPosition = 0;
        }

        taalSpinner.setSelection(previousIndexOfPosition);
        taalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each group pick rebuilds the style adapter and sends the player a new selection
                // that keeps the current bpm.
                taalPosition = position;
                TaalGroup taalGroup = (TaalGroup) parent.getItemAtPosition(position);
                ArrayAdapter<Taal> adapter = tablaStyles(taalGroup);
                taalStyleDataAdapter = adapter;
                // The player is sent the group's first style, not the restored one; requireNonNull
                // throws if that item is null.
                Taal selectedStyle = Objects.requireNonNull(adapter.getItem(0));
                TablaSelection selection = new TablaSelection(
                        taalGroup,
                        selectedStyle,
                        Saazs.TABLA.getBpm());
                Saazs.TABLA.select(selection);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Builds the first style adapter for the stored group before any listener callback runs,
        // so taalStyleDataAdapter is set when onResume calls updateUi.
        taalStyleDataAdapter = tablaStyles(selectedTaalObject);

        // SeekBar.setMin exists only from API 26; below that the bar starts at 0 and only the max
        // comes from TempoCategory.
        if (Build.VERSION.SDK_INT >= 26) {
            seekbarTempo.setMin(TempoCategory.getMin());
        }
        seekbarTempo.setMax(TempoCategory.getMax());
        seekbarTempo.setProgress(Saazs.TABLA.getBpm());
        seekbarTempo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Only user drags change the tempo; setProgress calls from updateUiBpm arrive with
            // fromUser false, so the player's bpm updates do not loop back into it.
            public void onProgressChanged(SeekBar seekBar, int itemIdx, boolean fromUser) {
                if (fromUser) {
                    Saazs.TABLA.setBpm(seekBar.getProgress());
                    AppKeys.USER_CLICKED_TOPIC.onNext(true);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekbarVolume = findViewById(R.id.volume_seekbar);
        // The volume bar runs from 0 to the music stream's max volume and starts at the current
        // stream volume.
        seekbarVolume.setMax(PlayerRegistry.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekbarVolume.setProgress(PlayerRegistry.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    // The player gets both the position and the stream maximum so it can scale the
                    // value itself.
                    Saazs.TABLA.setScaledVolume(progress, PlayerRegistry.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                    AppKeys.USER_CLICKED_TOPIC.onNext(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bpmValue = findViewById(R.id.bpm);
        // The label is formatted with the tempo_bpm string resource and is kept in step by
        // updateUiBpm.
        bpmValue.setText(Prefs.context.getResources().getString(R.string.tempo_bpm, Saazs.TABLA.getBpm()));

        // Each tempo button logs a TEMPO_CHANGE event with its label and signed delta before
        // passing that delta to changeBpm, which forwards it to the player.
        findViewById(R.id.bpmPlusOneButton).setOnClickListener(__ -> {
            AnalyticsEvent event = new AnalyticsEvent("TEMPO_CHANGE");
            event.put("button", "+1");
            event.put("value", 1);
            buildAndSendEvent(event);
            changeBpm(1);
            AppKeys.USER_CLICKED_TOPIC.onNext(true);
        });

        findViewById(R.id.bpmMinusOneButton).setOnClickListener(__ -> {
            AnalyticsEvent event = new AnalyticsEvent("TEMPO_CHANGE");
            event.put("button", "-1");
            event.put("value", -1);
            buildAndSendEvent(event);
            changeBpm(-1);
            AppKeys.USER_CLICKED_TOPIC.onNext(true);
        });

        findViewById(R.id.bpmMinusFiveButton).setOnClickListener(__ -> {
            AnalyticsEvent event = new AnalyticsEvent("TEMPO_CHANGE");
            event.put("button", "-5");
            event.put("value", -5);
            buildAndSendEvent(event);
            changeBpm(-5);
            AppKeys.USER_CLICKED_TOPIC.onNext(true);
        });


        findViewById(R.id.bpmPlusFiveButton).setOnClickListener(__ -> {
            AnalyticsEvent event = new AnalyticsEvent("TEMPO_CHANGE");
            event.put("button", "+5");
            event.put("value", 5);
            buildAndSendEvent(event);
            changeBpm(5);
            AppKeys.USER_CLICKED_TOPIC.onNext(true);
        });

        // The delta here is the current bpm itself, e.g. 90 gives a delta of 90, and the event
        // records that delta rather than a fixed step.
        findViewById(R.id.bpmMultiplyByTwoButton).setOnClickListener(__ -> {
            int currentBpm = Saazs.TABLA.getBpm();
            AnalyticsEvent event = new AnalyticsEvent("TEMPO_CHANGE");
            event.put("button", "*2");
            event.put("value", currentBpm);
            buildAndSendEvent(event);
            changeBpm(currentBpm);
            AppKeys.USER_CLICKED_TOPIC.onNext(true);
        });

        findViewById(R.id.bpmDivideByTwoButton).setOnClickListener(__ -> {
            int currentBpm = Saazs.TABLA.getBpm();
            // Integer division truncates toward zero: 91 bpm gives -91 / 2 = -45, so odd tempos do
            // not land on an exact half.
            int delta = -currentBpm / 2;
            AnalyticsEvent event = new AnalyticsEvent("TEMPO_CHANGE");
            event.put("button", "/2");
            event.put("value", delta);
            buildAndSendEvent(event);
            changeBpm(delta);
            AppKeys.USER_CLICKED_TOPIC.onNext(true);
        });

    }

    /**
     * Single place where this screen's tempo events reach AnalyticsHub.
     */
    private void buildAndSendEvent(AnalyticsEvent event) {
        AnalyticsHub.dispatch(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nulling the field after disposing keeps a second onPause from acting on a disposed
        // subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each topic is observed on the main thread because every handler touches views; the
        // subscriptions exist only while the screen is resumed.
        disposable = new CompositeDisposable(
            Saazs.TABLA.bpmTopic
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::updateUiBpm),
            Saazs.TABLA.taalTopic
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::updateUiTaalGroup),
            Saazs.TABLA.taalStyleTopic
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::updateUiTaalStyle));

        // Updates published while paused were missed, so the screen is redrawn from the player's
        // current state.
        updateUi();

    }

    /**
     * Shows the stop icon while playing and the play icon otherwise.
     */
    private void updatePlayButton(ImageView tablaPlayPauseButton, boolean isPlaying) {
        tablaPlayPauseButton.setImageResource(isPlaying ? R.drawable.stop_button : R.drawable.play_button);
    }

    private void updateUiBpm(int bpm) {
        // Moving the seek bar from code reports fromUser false to its listener, so this does not
        // send the bpm back to the player.
        seekbarTempo.setProgress(bpm);
        bpmValue.setText(Prefs.context.getResources().getString(R.string.tempo_bpm, bpm));
    }

    /**
     * Redraws group, styles, tempo and play button from stored and player state; it needs the
     * views and adapters created in onCreate.
     */
    public void updateUi() {
        updateUiTaalGroup(TaalGroup.getSelectedTaal());
        updateUiBpm(Saazs.TABLA.getBpm());
        updatePlayButton(tablaPlayPauseButton, Saazs.TABLA.isPlaying());
    }

    /**
     * Rebuilds the style list for the given group, selects the group, then restores the saved
     * style, in that order, because updateUiTaalStyle searches the adapter that tablaStyles has
     * just installed.
     */
    private void updateUiTaalGroup(TaalGroup taalGroup) {
        selectedTaalGroup = taalGroup;

        String previousTaalStyle = Prefs.get(Tabla.TAAL_STYLE);

        // A null group fails here rather than inside getStyleByName.
        Taal previousTaalStyleObject = Objects.requireNonNull(taalGroup).getStyleByName(previousTaalStyle);

        // When the saved name is not in this group, the group's first style is shown instead; a
        // group with no styles makes get(0) throw.
        if (previousTaalStyleObject == null) {
            previousTaalStyleObject = selectedTaalGroup.getStyles().get(0);
        }

        taalStyleDataAdapter = tablaStyles(taalGroup);

        taalPosition = UiUtils.findIndexByItemValue(taalGroupDataAdapter, taalGroup);
        // Spinners report setSelection to their listener as well, so a changed position here can
        // run the group listener and send a new selection to the player.
        taalSpinner.setSelection(taalPosition);
        updateUiTaalStyle(previousTaalStyleObject);

    }

    /**
     * Selects the style in the current style adapter and rewrites the captured closed view so its
     * text matches before the next render.
     */
    private void updateUiTaalStyle(Taal selectedStyle) {
        selectedTaal = selectedStyle;

        int taalStylePosition = UiUtils.findIndexByItemValue(taalStyleDataAdapter, selectedTaal);
        taalStyleSpinner.setSelection(taalStylePosition);
        if (styleTextView != null) {
            styleTextView.setText(selectedTaal.getDisplayName());
        }
    }

}
