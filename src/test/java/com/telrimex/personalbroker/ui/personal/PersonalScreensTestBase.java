/*
 * Helpers for tests that drive PersonalPublicActivity and check their effects on the rows held in
 * server.state. A test opens the activity on one screen by putting the screen's index in the
 * starting Intent, then reads, fills and taps views by id. Server rows are looked up by
 * merchant_id and can be swapped before a screen loads them. pickPhoto runs the photo flow end to
 * end: the photo dialog, the camera or gallery request, a generated picture, PhotoCorpActivity,
 * and the crop result handed back to the form.
 */
package com.telrimex.personalbroker.ui.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.PhotoCorpActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Opens PersonalPublicActivity on one of its screens; reads and fills its views. */
abstract class PersonalScreensTestBase extends AppTestBase {

    /**
     * mode becomes EXTRA_FRAGMENT_INDEX, which chooses the screen the activity shows; idle() runs
     * after setup so startup work has its turn before the caller reads views.
     */
    PersonalPublicActivity open(int mode) {
        Intent intent = new Intent(app, PersonalPublicActivity.class).putExtra(PersonalPublicActivity.EXTRA_FRAGMENT_INDEX, mode);
        PersonalPublicActivity activity = Robolectric.buildActivity(PersonalPublicActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Casts to TextView, so an id that is missing gives a NullPointerException and an id that is
     * not a TextView gives a ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, so only text-change listeners see it.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * idle() follows the click so work posted by the click handler runs before the caller asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * merchantId.equals(...) is called on the argument, so a row with no merchant_id compares as
     * unequal instead of failing; a null merchantId throws.
     */
    JSONObject row(String table, String merchantId) {
        return server.state.first(table, r -> merchantId.equals(r.getString("merchant_id")));
    }

    /** Replaces the stored certification of merchantId with the given one (none when null). */
    void storeCertification(String merchantId, String json) {
        // Removes only the row that row() returns, so each call replaces a single certification.
        server.state.table("certifications").remove(row("certifications", merchantId));
        if (json != null) {
            // The added row keeps whatever merchant_id the JSON holds; merchantId is used only to
            // find the row to remove.
            server.state.table("certifications").add(JSONObject.parseObject(json));
        }
    }

    /**
     * Taps the photo view, chooses camera or gallery in the photo dialog, answers with a picture,
     * crops it in PhotoCorpActivity and hands the crop back; the form then uploads it.
     */
    void pickPhoto(Activity a, int photoId, boolean camera) throws IOException {
        click(a, photoId);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.dialog_photo_take : R.id.dialog_photo_photo).performClick();
        // getNext removes this request from the queue, so the next call below returns the crop
        // request and not this one.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // A camera picture is written to the EXTRA_OUTPUT path the activity supplied; a gallery
        // pick uses a file in the cache directory that is returned as a data Uri.
        File picture = camera ? new File(((Uri) pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 60 x 40 PNG is written so the crop screen has an image to decode.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the way each source does: the camera with no data Intent, the gallery with the
        // picture's Uri as data.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(picture)));
        // The form answers the picture by starting the crop screen for a result; that request is
        // taken from the queue here.
        Intent cropRequest = shadowOf(a).getNextStartedActivityForResult().intent;
        PhotoCorpActivity crop = Robolectric.buildActivity(PhotoCorpActivity.class, cropRequest).setup().get();
        crop.findViewById(R.id.photo_crop_done).performClick();
        shadowOf(a).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }
}
