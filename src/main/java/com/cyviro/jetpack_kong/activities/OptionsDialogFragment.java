package com.cyviro.jetpack_kong.activities;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.scene.SpriteScene;
import com.cyviro.pure2d.game.app.GamePrefs;

/**
 * Sound, music, vibration and notification switches. Each check box stores its state under the
 * prefs key in its tag, where GamePrefs reads it back (on when never stored).
 */
public class OptionsDialogFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
    public static final String TAG = OptionsDialogFragment.class.getSimpleName();

    private final GamePrefs prefs = JetpackKongApplication.getInstance().getPrefs();

    public static OptionsDialogFragment newInstance() {
        return new OptionsDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_options, container, false);
        bind(view, R.id.cb_sound, prefs.isSoundEnabled());
        bind(view, R.id.cb_music, prefs.isMusicEnabled());
        bind(view, R.id.cb_vibrator, prefs.isVibratorEnabled());
        bind(view, R.id.cb_notification, prefs.isNotificationEnabled());
        return view;
    }

    private void bind(View view, int id, boolean checked) {
        final CheckBox box = (CheckBox) view.findViewById(id);
        box.setChecked(checked);
        box.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        prefs.editor.putBoolean((String) button.getTag(), checked);
        prefs.commitChanges();
        // the music switch pauses the music now, or plays the track the current page set
        if (button.getId() == R.id.cb_music) {
            final SpriteScene sounds = JetpackKongApplication.getInstance().getGameScene();
            if (checked) {
                sounds.loadScene(sounds.sceneName);
            } else {
                sounds.c();
            }
        }
    }
}
