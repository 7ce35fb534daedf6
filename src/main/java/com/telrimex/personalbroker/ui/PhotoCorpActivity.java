/*
 * Loads the image named by the crop_image extra, shows it, and on the done button cuts its centre
 * square. The square is scaled down to CROP_SIZE when larger, written as a JPEG into
 * getFilesDir(), and its path is returned with RESULT_OK. If the image cannot be decoded or the
 * file cannot be written, a toast is shown instead.
 */
package com.telrimex.personalbroker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telrimex.personalbroker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at the "crop_image" extra to its centre square, scaled to at most
 * CROP_SIZE pixels, saves it as a JPEG in the app's files and answers its path under
 * CROP_RESULT_PATH.
 */
public class PhotoCorpActivity extends BaseActivity {

    public static final String CROP_RESULT_PATH = "crop_result_path";
    static final int CROP_SIZE = 400;

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        setActionBarTransparent(true);
        setTitleText("裁剪图片");
        setShowMenu(false);
        // decodeFile returns null when the path is missing or the file is not a readable image,
        // which leads to the finish below.
        source = BitmapFactory.decodeFile(getIntent().getStringExtra("crop_image"));
        if (source == null) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            // return is needed after finish(), because finish only schedules closing and the code
            // below would still bind views and listeners.
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.photo_crop_image)).setImageBitmap(source);
        findViewById(R.id.photo_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private void crop() {
        // The shorter side sets the square, and the offsets centre it. For example, 1200×800 gives
        // side 800 with x offset 200 and y offset 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        // Only scales down: 800 becomes 400×400, while a 300×500 source keeps its 300×300 square,
        // which is never enlarged.
        Bitmap scaled = side > CROP_SIZE ? Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true) : square;
        // The timestamp gives each crop a new file name; earlier crop files are neither reused nor
        // deleted here.
        File out = new File(getFilesDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            // On a write failure, no result is set and the activity stays open, so the user can
            // tap done again.
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra(CROP_RESULT_PATH, out.getPath());
        setResult(RESULT_OK, result);
        finish();
    }
}
