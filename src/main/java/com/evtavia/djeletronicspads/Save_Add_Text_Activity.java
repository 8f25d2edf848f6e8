/*
 * Works on a private mutable copy of AppConstants.shareBitmap. Each add-text tap paints more text
 * into that copy and refreshes the view. Save writes the copy as a timestamped PNG, records its
 * path in AppConstants.imagePath, then starts Save_PreViewActivity. The shared bitmap itself keeps
 * its pixels.
 */
package com.evtavia.djeletronicspads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the composed canvas from AppConstants.shareBitmap, draws the typed text onto it, and saves
 * it as a PNG under the app's folder before opening Save_PreViewActivity.
 */
public class Save_Add_Text_Activity extends Activity {
    ImageView picture;
    EditText textInput;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_add_text);
        picture = (ImageView) findViewById(R.id.text_image);
        textInput = (EditText) findViewById(R.id.text_input);
        // The copy is mutable, which a Canvas needs in order to draw on it, and it keeps the text
        // off the bitmap that other screens hold.
        bitmap = AppConstants.shareBitmap.copy(Bitmap.Config.ARGB_8888, true);
        picture.setImageBitmap(bitmap);

        findViewById(R.id.btn_add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawText(textInput.getText().toString());
            }
        });
        findViewById(R.id.btn_save_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Set before the preview starts, so it holds the new file's path when that
                    // screen opens.
                    AppConstants.imagePath = savePicture();
                    startActivity(new Intent(getApplicationContext(), Save_PreViewActivity.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // The text goes along the bottom of the picture, white on a dark outline so it reads on any
    // photo.
    void drawText(String text) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Sizes follow the width: at 480 pixels wide the text is 40 high, its baseline sits 40
        // above the bottom and its outline is 5 wide.
        paint.setTextSize(bitmap.getWidth() / 12f);
        paint.setTextAlign(Paint.Align.CENTER);
        float x = bitmap.getWidth() / 2f;
        float y = bitmap.getHeight() - paint.getTextSize();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paint.getTextSize() / 8f);
        paint.setColor(Color.BLACK);
        // The black stroke goes first so the white fill lands on top of it; swapping the two would
        // cover the letters.
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, x, y, paint);
        picture.setImageBitmap(bitmap);
    }

    // Same folder and naming that RecordingAdapter reads.
    String savePicture() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.appName);
        // Its result is not checked; an existing folder is fine, and a folder that cannot be made
        // shows up as an IOException when the stream opens.
        folder.mkdirs();
        File file = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
