/*
 * Drives the timeshift seek bar, where progress counts seconds since midnight of
 * PlayerActivity.startTime. When that day-of-month matches StorageUtil.dateToKey for now, the
 * maximum is the current time of day. While dragging, the indicator shows the picked time, or
 * "回到直播" within 50 seconds of the end. On release it sets the static PlayerActivity.timeRange (or
 * clears it and isTimeshift when returning to live) and passes the start time to the
 * MessageListener.
 */
package com.ixvinor.player;

import android.widget.TextView;

import com.ixvinor.player.callback.MessageListener;
import com.ixvinor.player.util.StorageUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SeekBarTimeListener implements OnSeekChangeListener {
	TextView indicatorText;
	private MessageListener listener;
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * Turns a seconds count into HH:mm:ss with two-digit fields; for example 3725 gives 01:02:05,
	 * and hours above 99 print in full.
	 */
	private String formatSeconds(int value) {
		int second = value % 60;
		int minute = (value / 60) % 60;
		int hour = value / 3600;
		String secondStr = second <= 9 ? "0" + second : second + "";
		String minuteStr = minute <= 9 ? "0" + minute : minute + "";
		String hourStr = hour <= 9 ? "0" + hour : hour + "";
		return hourStr + ":" + minuteStr + ":" + secondStr;
	}

	/**
	 * Same split as formatSeconds but without separators, so 3725 gives "010205" for use in
	 * timeRange.
	 */
	private String formatCompactTime(int value) {
		int second = value % 60;
		int minute = (value / 60) % 60;
		int hour = value / 3600;
		String secondStr = second <= 9 ? "0" + second : second + "";
		String minuteStr = minute <= 9 ? "0" + minute : minute + "";
		String hourStr = hour <= 9 ? "0" + hour : hour + "";
		return hourStr + minuteStr + secondStr;
	}

	/**
	 * Only when the start day matches does this set the maximum to seconds since midnight now,
	 * e.g. 14:30:05 gives 52205; an untouched bar (progress 0) is moved to that value, the live
	 * end.
	 */
	public SeekBarTimeListener(IndicatorSeekBar seekBar) {
		Calendar startCal = Calendar.getInstance();
		startCal.setTime(PlayerActivity.startTime);
		if (startCal.get(Calendar.DATE) == StorageUtil.dateToKey(new Date())) {
			Calendar now = Calendar.getInstance();
			int hour = now.get(Calendar.HOUR_OF_DAY);
			int minute = now.get(Calendar.MINUTE);
			int second = now.get(Calendar.SECOND);
			int totalSeconds = hour * 3600 + minute * 60 + second;
			seekBar.setMax(totalSeconds);
			if (seekBar.getProgress() == 0) {
				seekBar.setProgress(totalSeconds);
			}
		}
	}

	public void setListener(MessageListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSeeking(SeekParams seekParams) {
		// indicatorText is only assigned here, so onStopTrackingTouch relies on at least one
		// onSeeking call having run first.
		indicatorText = (TextView)seekParams.seekBar.getIndicator().getTopContentView().findViewById(R.id.custom_seekbar_progress);
		Calendar startCal = Calendar.getInstance();
		startCal.setTime(PlayerActivity.startTime);
		if (startCal.get(Calendar.DATE) == StorageUtil.dateToKey(new Date())) {
			Calendar now = Calendar.getInstance();
			int hour = now.get(Calendar.HOUR_OF_DAY);
			int minute = now.get(Calendar.MINUTE);
			int second = now.get(Calendar.SECOND);
			int totalSeconds = hour * 3600 + minute * 60 + second;
			seekParams.seekBar.setMax(totalSeconds);
			// The last 50 seconds count as live: with a maximum of 52205, any progress above 52155
			// shows "回到直播".
			if (seekParams.progress + 50 > totalSeconds) {
				indicatorText.setText("回到直播");
			} else {
				indicatorText.setText(formatSeconds(seekParams.progress) + "/" + timeFormat.format(new Date()));
			}
		} else {
			// On another day the whole day can be picked, so the upper bound shown is the end of
			// the day.
			indicatorText.setText(formatSeconds(seekParams.progress) + "/23:59:59");
		}
	}

	@Override
	public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
		String timeStr = "";
		// Releasing within 50 seconds of the end returns to live: timeRange is cleared and timeStr
		// stays empty for the listener.
		if (seekBar.getProgress() + 50 > seekBar.getMax()) {
			indicatorText.setText("回到直播");
			PlayerActivity.timeRange = "";
			PlayerActivity.isTimeshift = false;
		} else {
			// The start is the start day's yyyyMMdd plus the compact progress time, e.g. the date
			// followed by "010205" for 3725 seconds; the range ends at the current yyyyMMddHHmmss.
			timeStr = dateFormat.format(PlayerActivity.startTime) + formatCompactTime(seekBar.getProgress());
			PlayerActivity.timeRange = timeStr + "-" + dateTimeFormat.format(new Date());
		}
		if (listener != null) {
			listener.onMessage(timeStr);
		}
	}
}
