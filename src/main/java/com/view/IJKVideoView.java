/*
 * Adds a popup control bar to the video view: showControls inflates it, fills the seek bar and
 * time labels from the player's duration, position and buffer, wires play, pause, close and seek
 * handlers, and shows it at the bottom. The controls share hideTimer, which refreshes progress
 * each second and dismisses the popup after six seconds; user actions restart it. D-pad left and
 * right go through seekBy, which moves only the bar and commits one seek a second after the last
 * press, with isSeeking keeping the timer from overwriting the bar meanwhile. showControls must
 * run before seekBy, since it creates the seek bar and time label.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.media.BaseVideoView;
import com.ixvinor.player.PlayerActivity;
import com.ixvinor.player.R;
import com.ixvinor.player.callback.bridge.NativeBridge;

import java.text.SimpleDateFormat;

public class IJKVideoView extends BaseVideoView {

    private PopupWindow controlPopup;

    private TextView currentTimeText;

    private SeekBar seekBar;
    private View toggleButton, playButton, closeButton;

    private int videoHeight;

    boolean isSeeking = false;
    /**
     * Static, so every instance shares one press count; it is reset when a pending seek commits
     * and when a view is detached.
     */
    static float seekAcceleration = 0;
    /**
     * Fraction of the seek bar maximum moved per key press; with a one hour video (3,600,000 ms)
     * that is 3,600 ms.
     */
    private float seekStep = 0.001f;
    private Runnable seekResetTask;
    private CountDownTimer hideTimer;
    /**
     * Created on the thread that builds the view, so posted seek commits run on that thread's
     * looper.
     */
    private Handler handler = new Handler();

    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");


    public IJKVideoView(Context context) {
        super(context);
    }

    public IJKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IJKVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns milliseconds into H:MM:SS, or MM:SS under an hour, padding minutes and seconds to two
     * digits; e.g. 3,725,000 ms gives 3725 s, that is 1 hour, 2 minutes, 5 seconds, so "1:02:05",
     * and 65,000 ms gives "01:05". Hours are not padded.
     */
    private String formatTime(int time) {
        int seconds = time / 1000;
        int hours = seconds / 3600;
        int minutes = (seconds / 60) % 60;
        seconds = seconds % 60;
        if (hours > 0) {
            if (minutes > 9) {
                if (seconds > 9) {
                    return hours + ":" + minutes + ":" + seconds;
                } else {
                    return hours + ":" + minutes + ":0" + seconds;
                }
            } else {
                if (seconds > 9) {
                    return hours + ":0" + minutes + ":" + seconds;
                } else {
                    return hours + ":0" + minutes + ":0" + seconds;
                }
            }
        } else {
            if (minutes > 9) {
                if (seconds > 9) {
                    return minutes + ":" + seconds;
                } else {
                    return minutes + ":0" + seconds;
                }
            } else {
                if (seconds > 9) {
                    return "0" + minutes + ":" + seconds;
                } else {
                    return "0" + minutes + ":0" + seconds;
                }
            }
        }
    }

    public void showControls(Context context, Activity activity) {
        PlayerActivity.overlayView.setVisibility(View.GONE);
        // Inflated without a parent; the popup below supplies the full-screen size.
        View controlLayout = activity.getLayoutInflater().inflate(R.layout.control_bar, null);
        currentTimeText = controlLayout.findViewById(R.id.current_time);
        final TextView totalTimeText = controlLayout.findViewById(R.id.total_time);
        toggleButton = controlLayout.findViewById(R.id.toggle);
        playButton = controlLayout.findViewById(R.id.play);
        closeButton = controlLayout.findViewById(R.id.close);
        seekBar = controlLayout.findViewById(R.id.seek);
        // The bar works in milliseconds: its maximum is the duration and its progress the playing
        // position.
        seekBar.setMax(getDuration());
        seekBar.setProgress(getCurrentPosition());
        // Buffered share scaled to the duration, e.g. 40 percent of 600,000 ms gives a secondary
        // progress of 240,000.
        seekBar.setSecondaryProgress((int) ((getBufferPercentage() / 100f) * getDuration()));
        currentTimeText.setText(formatTime(getCurrentPosition()));
        totalTimeText.setText(formatTime(getDuration()));
        ViewGroup.LayoutParams params = playButton.getLayoutParams();
        // The play button becomes a square one seventh of videoHeight, e.g. 700 px gives 100 px;
        // videoHeight stays 0 unless setVideoHeight was called first.
        params.width = videoHeight / 7;
        params.height = videoHeight / 7;
        PlayerActivity.getFocusView().requestFocus();
        controlLayout.findViewById(R.id.control_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the bar's background area calls NativeBridge.start.
                NativeBridge.start();
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only dismisses the bar while the video plays; when paused it stays up.
                if (isPlaying() && controlPopup != null) {
                    controlPopup.dismiss();
                }
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                start();
                playButton.setVisibility(View.INVISIBLE);
                // hideTimer already exists by the time this runs, since showControls ends by
                // calling restartHideTimer.
                hideTimer.start();
                toggleButton.setBackground(ContextCompat.getDrawable(PlayerActivity.instance, R.drawable.ic_pause));
            }
        });
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlaying()) {
                    pause();
                    hideTimer.cancel();
                    playButton.setVisibility(View.VISIBLE);
                    toggleButton.setBackground(ContextCompat.getDrawable(PlayerActivity.instance, R.drawable.ic_play));
                } else {
                    start();
                    playButton.setVisibility(View.INVISIBLE);
                    hideTimer.start();
                    toggleButton.setBackground(ContextCompat.getDrawable(PlayerActivity.instance, R.drawable.ic_pause));
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user changes are handled; progress set by the timer, by seekBy or by
                // setProgress arrives with b false and is ignored here.
                if (b) {
                    if (hideTimer != null) {
                        hideTimer.cancel();
                        hideTimer.start();
                    }
                    // While a touch drag holds the bar pressed, seeking waits for
                    // onStopTrackingTouch; other user changes seek at once.
                    if (!IJKVideoView.this.seekBar.isPressed()) {
                        seekTo(i);
                    }
                    IJKVideoView.this.seekBar.setProgress(i);
                    IJKVideoView.this.seekBar.setSecondaryProgress((int) ((getBufferPercentage() / 100f) * getDuration()));
                    currentTimeText.setText(formatTime(i));
                    // Remembered so releasing a drag seeks to the last dragged position.
                    lastSeekPosition = i;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A touch that is released without moving seeks back to where playback is.
                lastSeekPosition = getCurrentPosition();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo((int) lastSeekPosition);
            }
        });
        seekBar.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Returning true below consumes every key, down and up, so the SeekBar's own arrow
                // handling and focus moves away from the bar never happen.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (i) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            if (isPlaying()) {
                                pause();
                                hideTimer.cancel();
                                playButton.setVisibility(View.VISIBLE);
                                toggleButton.setBackground(ContextCompat.getDrawable(PlayerActivity.instance, R.drawable.ic_play));
                            } else {
                                start();
                                playButton.setVisibility(View.INVISIBLE);
                                hideTimer.start();
                                toggleButton.setBackground(ContextCompat.getDrawable(PlayerActivity.instance, R.drawable.ic_pause));
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // Left moves back, right moves forward.
                            seekBy(true);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            seekBy(false);
                            break;
                    }
                }
                return true;
            }
        });
        // Start the buttons in the state that matches current playback.
        if (isPlaying()) {
            playButton.setVisibility(View.INVISIBLE);
            toggleButton.setBackground(ContextCompat.getDrawable(PlayerActivity.instance, R.drawable.ic_pause));
        } else {
            playButton.setVisibility(View.VISIBLE);
            toggleButton.setBackground(ContextCompat.getDrawable(PlayerActivity.instance, R.drawable.ic_play));
        }
        controlPopup = new PopupWindow(controlLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        controlPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable so the popup window takes key events for its views.
        controlPopup.setFocusable(true);
        controlPopup.setOutsideTouchable(true);
        controlPopup.update();

        // Posted to the view's queue so the popup is shown once this view is attached and has a
        // window token to anchor it.
        post(new Runnable() {
            @Override
            public void run() {
                // Full width at the bottom, raised 40 pixels.
                controlPopup.showAtLocation(IJKVideoView.this, Gravity.BOTTOM, 0, 40);
                seekBar.requestFocus();
            }
        });

        restartHideTimer();

    }

    /**
     * Moves the seek bar by a step that grows after many presses; the actual seek
     * happens one second after the last press.
     */
    public void seekBy(boolean back) {
        // Stops hideTimer ticks from resetting the bar to the playing position while presses are
        // pending.
        isSeeking = true;
        seekAcceleration += 1f;
        // After more than 100 presses without a commit the step grows fivefold: with a 600,000 ms
        // video, from 600 ms to 3,000 ms per press.
        if (seekAcceleration > 100) {
            seekStep = 0.005f;
        }
        restartHideTimer();
        int newPosition = (int) (seekStep * seekBar.getMax());
        if (back) {
            newPosition = -newPosition;
        }
        // incrementProgressBy keeps progress between 0 and the maximum.
        seekBar.incrementProgressBy(newPosition);
        currentTimeText.setText(formatTime(seekBar.getProgress()));

        // Each press removes the pending commit and reposts it, so the seek happens one second
        // after the last press; the task is created once and reused.
        if (seekResetTask != null) {
            handler.removeCallbacks(seekResetTask);
        } else {
            seekResetTask = new Runnable() {
                @Override
                public void run() {
                    isSeeking = false;
                    seekAcceleration = 0;
                    if (hideTimer != null) {
                        hideTimer.cancel();
                        hideTimer.start();
                    }
                    // Commits the key seek to the player; afterwards the step and press count
                    // return to their starting values.
                    seekTo(seekBar.getProgress());
                    seekBar.setProgress(seekBar.getProgress());
                    currentTimeText.setText(formatTime(seekBar.getProgress()));
                    lastSeekPosition = seekBar.getProgress();
                    seekStep = 0.001f;
                }
            };
        }
        handler.postDelayed(seekResetTask, 1000);
    }

    /**
     * Last seek bar position in milliseconds, used when a touch drag ends. A touch starts it at the
     * playing position.
     */
    long lastSeekPosition;

    /**
     * Refreshes the progress every second and hides the controls after six seconds.
     */
    public void restartHideTimer() {
        if (hideTimer == null) {
            // Six seconds in all, one tick per second.
            hideTimer = new CountDownTimer(6000, 1000) {
                @Override
                public void onTick(long l) {
                    // Any exception from the player queries is swallowed, so a tick cannot throw.
                    try {
                        // Skipped while the bar is dragged or a key seek is pending, so the
                        // display does not jump back.
                        if (!seekBar.isPressed() && !isSeeking) {
                            seekBar.setProgress(getCurrentPosition());
                            seekBar.setSecondaryProgress((int) ((getBufferPercentage() / 100f) * getDuration()));
                            currentTimeText.setText(formatTime(getCurrentPosition()));
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFinish() {
                    if (controlPopup != null) {
                        controlPopup.dismiss();
                    }
                }
            };
        } else {
            // Cancel before start so the countdown begins again from six seconds.
            hideTimer.cancel();
        }
        hideTimer.start();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saving state also stops native playback through the bridge.
        NativeBridge.stop();
        return super.onSaveInstanceState();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once the view leaves its window, the auto-hide countdown and a pending seek no longer run.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        handler.removeCallbacks(seekResetTask);
        seekAcceleration = 0;
        super.onDetachedFromWindow();
    }

    /**
     * Read by showControls to size the play button, so set it before calling that.
     */
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
