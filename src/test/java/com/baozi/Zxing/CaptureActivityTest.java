/*
 * Robolectric tests that open the scanner from NumberCheckActivity's scan icon and feed it a code
 * in two ways: a synthetic NV21 preview frame holding a QR code, and a picked PNG holding an
 * EAN-13 barcode. Each test passes only when the decoded text reaches the receiver for
 * "scan_sction_name", which stores it in got.
 */
package com.baozi.Zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.NumberCheckActivity;
import com.example.hp.cloudbying.Steps;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.maning.libraryzxing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

public class CaptureActivityTest extends AppTest {
    /**
     * A single slot the anonymous receiver can write into; idleUntil polls it until it is
     * non-null.
     */
    private final String[] got = new String[1];

    /** The scanner as NumberCheckActivity's scan icon opens it, with the caller's receiver listening. */
    private CaptureActivity openScanner() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before anything starts, so a camera permission check in the scanner passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                got[0] = i.getStringExtra(ZXingConstants.ScanResult);
            }
        }, new IntentFilter("scan_sction_name"), Context.RECEIVER_NOT_EXPORTED);
        NumberCheckActivity caller = Robolectric.buildActivity(NumberCheckActivity.class).setup().get();
        caller.findViewById(com.example.hp.cloudbying.R.id.scan_png).performClick();
        return Steps.open(caller, CaptureActivity.class);
    }

    @Test
    public void aQrCodeInThePreviewReachesTheCallersReceiver() throws Exception {
        CaptureActivity a = openScanner();
        SurfaceView preview = a.findViewById(R.id.mo_scanner_preview_view);
        SurfaceHolder holder = preview.getHolder();
        // Robolectric's fake surface never calls back on its own. Calling surfaceCreated on each
        // callback lets the activity set up its camera, which a.camera then exposes.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        Camera.Size s = a.camera.getParameters().getPreviewSize();
        // An NV21 frame: a white Y plane with zxing's own QR code in it, grey chroma.
        byte[] frame = new byte[s.width * s.height * 3 / 2];
        // The whole buffer is first set to white, then the bytes from width*height onward, the
        // chroma, are set to 128. A 640x480 frame thus has 307200 luma bytes and 153600 chroma
        // bytes.
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, s.width * s.height, frame.length, (byte) 128);
        // Rows use stride s.width, so the square code of side s.height sits in the top-left corner
        // and fits when the preview is at least as wide as it is tall.
        BitMatrix qr = new QRCodeWriter().encode("1_D4E5F6", BarcodeFormat.QR_CODE, s.height, s.height);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    frame[y * s.width + x] = 0;
                }
            }
        }
        // Hands the frame to the preview callback as if the camera had produced it; decoding and
        // the broadcast then happen inside the activity.
        shadowOf(a.camera).invokePreviewCallback(frame);
        idleUntil(() -> got[0] != null);
        assertEquals("1_D4E5F6", got[0]);
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBarCodeInAPickedPhotoReachesTheCallersReceiver() throws Exception {
        CaptureActivity a = openScanner();
        a.findViewById(R.id.mo_scanner_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album hands back a photo of zxing's own EAN-13.
        BitMatrix m = new EAN13Writer().encode("6901234567892", BarcodeFormat.EAN_13, 600, 300);
        Bitmap photo = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                photo.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File f = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers that same pick intent with RESULT_OK and a file URI to the PNG, as an album app
        // would.
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idleUntil(() -> got[0] != null);
        assertEquals("6901234567892", got[0]);
    }
}
