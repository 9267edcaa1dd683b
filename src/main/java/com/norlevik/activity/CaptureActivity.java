/*
 * Scans a barcode from the camera preview. Frames are requested one at a time with a one-shot
 * preview callback, so at most one frame is in flight. Each frame is decoded on a HandlerThread,
 * and the outcome is posted back to the main thread, which either returns the text or asks for the
 * next frame. The camera opens only once a preview surface exists: onResume opens it directly when
 * hasSurface is set, or waits for surfaceCreated. onPause releases the camera and quits the decode
 * thread.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BeepCompletionListener;
import unnamed.CaptureBackClickListener;

/**
 * Barcode scan: camera preview frames are decoded one at a time on a decode thread; the first code
 * found beeps, vibrates and is returned as "result" to the caller.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {
	private Camera camera;
	/**
	 * Tracks whether the preview surface exists across pause and resume; surfaceCreated sets it
	 * and surfaceDestroyed clears it.
	 */
	private boolean hasSurface = false;
	private MediaPlayer mediaPlayer;
	private HandlerThread decodeThread;
	private Handler decodeHandler;
	private final Handler handler = new Handler();
	/**
	 * One reader is used only on the decode thread. Its hints are set once in onCreate, and it is
	 * reset after every frame.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		findViewById(R.id.btn_cancel_scan).setOnClickListener(new CaptureBackClickListener(this));
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// TRY_HARDER has the reader spend more time per frame looking for a code.
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		reader.setHints(hints);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new thread is made on every resume, because onPause quits the previous one.
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper());
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		if (hasSurface) {
			openCamera(holder);
		} else {
			// Without a surface yet, surfaceCreated opens the camera once the surface is ready.
			holder.addCallback(this);
		}
		initBeep();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is cleared before release, so no frame is delivered for a released
			// camera.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		// Quitting drops decodes still queued. A decode already running may still post to the main
		// thread, where requestFrame finds camera null and does nothing.
		decodeThread.quit();
	}

	private void openCamera(SurfaceHolder holder) {
		try {
			// Any failure while opening or starting the preview ends in the toast, and no frames
			// are requested.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			requestFrame();
		} catch (Exception e) {
			AppUtils.showToast(this, "无法打开摄像头！");
		}
	}

	private void requestFrame() {
		if (camera != null) {
			// A one-shot callback fires for a single frame; only a failed decode re-arms it, so
			// frames never pile up on the decode thread.
			camera.setOneShotPreviewCallback(this);
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		// The preview size is read on every frame, on the main thread, before the decode is
		// queued.
		Camera.Size size = cam.getParameters().getPreviewSize();
		decodeHandler.post(() -> decodeFrame(data, size.width, size.height));
	}

	/** Decodes one YUV preview frame on the decode thread, then hands the outcome to the main thread. */
	void decodeFrame(byte[] yuv, int width, int height) {
		Result result = null;
		try {
			// The whole frame is the luminance source, with no cropping and no mirroring. A frame
			// without a code throws ReaderException, which leaves result null.
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false))));
		} catch (ReaderException e) {
			// No code in this frame.
		} finally {
			reader.reset();
		}
		// Copied into a local that is never reassigned, so the lambda can capture it.
		Result found = result;
		handler.post(() -> {
			if (found != null) {
				handleDecode(found);
			} else {
				requestFrame();
			}
		});
	}

	public void handleDecode(Result result) {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		// The decoded text is returned under the key "result" with RESULT_OK.
		bundle.putString("result", result.getText());
		data.putExtras(bundle);
		setResult(RESULT_OK, data);
		finish();
	}

	/** The beep is played only when the ringer is in normal mode. */
	private void initBeep() {
		// The player is built once, and only in normal ringer mode; in silent or vibrate mode
		// mediaPlayer stays null and handleDecode skips the sound.
		if (mediaPlayer == null && ((AudioManager) getSystemService(AUDIO_SERVICE))
				.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			// While this screen shows, the volume keys adjust the music stream, the stream the
			// beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(new BeepCompletionListener(this));
			try {
				AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (Exception e) {
				// If the beep cannot be loaded, there is no player, and scanning still works
				// without sound.
				mediaPlayer = null;
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a second surfaceCreated from opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			openCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
}
