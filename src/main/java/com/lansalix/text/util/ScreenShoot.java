/*
 * Draws onto a fixed 540 x 720 white canvas and writes it as share.png in the app's external cache
 * dir. The path is posted on the default EventBus only when the write succeeds; an IOException is
 * logged and nothing is posted.
 */
package com.lansalix.text.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lansalix.text.R;
import com.lansalix.text.event.FileNameEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the share image (the logo above the QR code of the share link), saves it as a PNG and
 * hands its path on with FileNameEvent.
 */
public class ScreenShoot {

    public void creatShareBitmap(Activity activity, Bitmap codeBitmap) {
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
        int width = 540;
        Bitmap share = Bitmap.createBitmap(width, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(share);
        canvas.drawColor(Color.WHITE);
        // The logo is scaled to 160 x 160 and centred across the width: (540 - 160) / 2 = 190 px
        // from the left, 120 px from the top.
        canvas.drawBitmap(Bitmap.createScaledBitmap(logo, 160, 160, true), (width - 160) / 2f, 120, null);
        if (codeBitmap != null) {
            // The QR code keeps its own size and is centred the same way, with its top at 400; a
            // null code leaves that area white.
            canvas.drawBitmap(codeBitmap, (width - codeBitmap.getWidth()) / 2f, 400, null);
        }
        // The same file name is used on every call, so each share image replaces the last.
        File file = new File(activity.getExternalCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            share.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.i(e.getMessage());
            return;
        }
        EventBus.getDefault().post(new FileNameEvent(file.getPath()));
    }
}
