/*
 * Runs a scan screen that opens the camera once its preview surface exists and sends one preview
 * frame at a time, or one picked photo, to a decode thread. The decode-thread handler and the
 * main-thread handler both call this activity's handleMessage. R.id.decode messages run on the
 * decode thread, and the result comes back on the main thread as decode_succeeded or
 * decode_failed, with arg1 still telling a camera frame (0) from a photo (1). A failed camera
 * frame asks for the next frame, so only one frame is being decoded at a time.
 */
package com.baozi.Zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.maning.libraryzxing.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * 扫一扫: decodes a QR or bar code from the camera's preview frames or from a picked photo, then
 * broadcasts the action passed under ZXingConstants.RadioRecognition with the text under
 * ZXingConstants.ScanResult and closes.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback, Handler.Callback {

    /**
     * Open only between surfaceCreated and surfaceDestroyed and null otherwise; the torch button
     * and decode_failed both check for null before using it.
     */
    Camera camera;
    /**
     * Torch state as last set here; it starts off and flips only when the camera supports torch
     * mode.
     */
    private boolean light;
    private HandlerThread decodeThread;
    /**
     * Bound to decodeThread's looper with this activity as its callback, so handleMessage runs on
     * the decode thread for messages sent through this handler.
     */
    private Handler decoder;
    private final Handler main = new Handler(Looper.getMainLooper(), this);
    /**
     * A single reader serves every decode, and only the decode thread uses it, because R.id.decode
     * messages are sent only through decoder.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SoundPool sound;
    private int beep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mo_scanner_main);
        // The hints are set once here; decodeWithState reuses them on every call instead of
        // setting them again.
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decoder = new Handler(decodeThread.getLooper(), this);
        sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // SoundPool loads asynchronously, so a play call made before loading finishes gives no
        // sound.
        beep = sound.load(this, R.raw.mo_scanner_beep, 1);
        ((SurfaceView) findViewById(R.id.mo_scanner_preview_view)).getHolder().addCallback(this);
        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.mo_scanner_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back in onActivityResult under this request code.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), ZXingConstants.ScanPhotosRequestCode);
            }
        });
        findViewById(R.id.mo_scanner_light).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera != null) {
                    Camera.Parameters p = camera.getParameters();
                    // Returns without flipping light when there is no torch mode, so the button's
                    // selected state keeps matching the flash.
                    if (p.getSupportedFlashModes() == null || !p.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        return;
                    }
                    light = !light;
                    p.setFlashMode(light ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(p);
                    v.setSelected(light);
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera. It throws RuntimeException when
            // the camera cannot be opened and returns null when there is no back camera, in which
            // case the next line throws NullPointerException. The catch below turns both into a
            // toast and finish.
            camera = Camera.open();
            // Rotates only the on-screen preview for portrait; the bytes passed to onPreviewFrame
            // stay in sensor orientation, which is why camera frames are also tried rotated.
            camera.setDisplayOrientation(90);
            Camera.Parameters p = camera.getParameters();
            if (p.getSupportedFocusModes() != null && p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(p);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Asks for a single frame; the next one is requested only after this one fails to
            // decode.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopPreview and release so that no frame arrives for
            // a camera being released. Nulling camera afterwards makes later torch clicks and
            // decode_failed skip it.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // With no preview format set, frames arrive as NV21, whose first width*height bytes are
        // the luminance plane that PlanarYUVLuminanceSource reads; the crop is the whole frame and
        // is not mirrored.
        Camera.Size s = cam.getParameters().getPreviewSize();
        decoder.obtainMessage(R.id.decode, 0, 0, new PlanarYUVLuminanceSource(data, s.width, s.height, 0, 0, s.width, s.height, false)).sendToTarget();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a missing result intent.
        if (requestCode != ZXingConstants.ScanPhotosRequestCode || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap b = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Decodes at half width and half height, which is a quarter of the pixels: a 4000x3000
            // photo becomes 2000x1500, or 3,000,000 ints in the array below.
            o.inSampleSize = 2;
            b = BitmapFactory.decodeStream(in, null, o);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        if (b == null) {
            Toast.makeText(this, R.string.libraryzxing_get_pic_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // arg1 1 marks a photo, which is decoded once as is and never retried rotated.
        decoder.obtainMessage(R.id.decode, 1, 0, new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)).sendToTarget();
    }

    /** R.id.decode runs on the decode thread (arg1 1: from a photo); the answers on the main thread. */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case R.id.decode:
                LuminanceSource src = (LuminanceSource) msg.obj;
                String text = decode(src);
                if (text == null && msg.arg1 == 0) {
                    // A bar code held across a portrait preview lies crosswise in the frame.
                    text = decode(rotate(src));
                }
                // arg1 is passed back unchanged so the main thread can tell whether to show a
                // toast or request another frame.
                main.obtainMessage(text == null ? R.id.decode_failed : R.id.decode_succeeded, msg.arg1, 0, text).sendToTarget();
                return true;
            case R.id.decode_succeeded:
                findViewById(R.id.capture_crop_view).setBackgroundResource(R.drawable.zxing_scanner_bg_red);
                sound.play(beep, 1, 1, 0, 0, 1);
                // The action is whatever string the starter passed under RadioRecognition;
                // setPackage limits delivery to receivers in this app.
                sendBroadcast(new Intent(getIntent().getStringExtra(ZXingConstants.RadioRecognition)).setPackage(getPackageName())
                        .putExtra(ZXingConstants.ScanResult, (String) msg.obj));
                finish();
                return true;
            case R.id.decode_failed:
                // A failed photo only shows a toast. A failed camera frame requests one more frame
                // while the camera is open, so scanning repeats until it succeeds or the screen
                // closes.
                if (msg.arg1 == 1) {
                    Toast.makeText(this, R.string.libraryzxing_analysis_pic_fail, Toast.LENGTH_SHORT).show();
                } else if (camera != null) {
                    camera.setOneShotPreviewCallback(this);
                }
                return true;
        }
        return false;
    }

    private String decode(LuminanceSource src) {
        try {
            // getText is reached only when a code was found; not-found, checksum and format
            // failures are all ReaderExceptions and return null.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(src))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Clearing the reader's state on every path keeps one attempt from affecting the next.
            reader.reset();
        }
    }

    /**
     * Turns the image a quarter turn clockwise into a new h-by-w buffer: source pixel (x, y) lands
     * at row x, column h-1-y. With w=4 and h=2, pixel (0,0) goes to out[0*2+2-1-0] = out[1], the
     * top-right of the new 2-wide image. Only the first w*h bytes of getMatrix are read.
     */
    private static LuminanceSource rotate(LuminanceSource src) {
        int w = src.getWidth(), h = src.getHeight();
        byte[] in = src.getMatrix(), out = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[x * h + h - 1 - y] = in[y * w + x];
            }
        }
        // Width and height swap places: the result is h wide and w tall, covering the whole buffer
        // without mirroring.
        return new PlanarYUVLuminanceSource(out, h, w, 0, 0, h, w, false);
    }

    @Override
    protected void onDestroy() {
        // quit drops decode messages not yet handled; a decode already running still finishes
        // first.
        decodeThread.quit();
        sound.release();
        super.onDestroy();
    }
}
