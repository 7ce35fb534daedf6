/*
 * Tests the profile screen of PersonalMoreInfoActivity against the broker_profiles rows in
 * server.state. Each open logs in and builds a new activity; the fragment is found by tag and the
 * helper waits until its profile has loaded. Tests edit fields and save through the commit menu
 * item, then check the success toast, the stored row and a reopened screen. Other tests check that
 * a bad email is refused before any request, that a gallery picture is cropped, uploaded and saved
 * as the avatar, and that a company account gets the company fragment.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;
import com.telrimex.personalbroker.stub.StubServer;
import com.telrimex.personalbroker.ui.PhotoCorpActivity;
import com.telrimex.personalbroker.ui.personal.PersonalMoreInfoActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The profile screen: editing and saving, the email check, the avatar, and the company profile. */
public class PersonalTabProfileTest extends AppTestBase {

    /**
     * Each call logs in again and builds a new activity, so a second call shows what the server
     * returns and not the state of the first activity.
     */
    private PersonalMoreInfoActivity open(String phone) {
        loginAs(phone);
        PersonalMoreInfoActivity a = Robolectric.buildActivity(PersonalMoreInfoActivity.class).setup().get();
        idle();
        return a;
    }

    private MorePersonalInfoFragment profile(PersonalMoreInfoActivity a) {
        MorePersonalInfoFragment f = (MorePersonalInfoFragment) a.getSupportFragmentManager()
                .findFragmentByTag("MorePersonalInfoFragment");
        // personalInfo becomes non-null once the profile has loaded; a missing fragment makes this
        // lambda throw.
        waitFor(() -> f.personalInfo != null);
        return f;
    }

    private JSONObject stored() {
        // The test takes merchant 101 to be the BROKER account's profile.
        return server.state.first("broker_profiles", p -> "101".equals(p.getString("merchant_id")));
    }

    @Test
    public void editedSexEmailAndExperienceAreSavedAndShowAgain() {
        PersonalMoreInfoActivity a = open(BROKER);
        MorePersonalInfoFragment f = profile(a);
        f.rlSexContainer.performClick();
        // Item 1 of the sex popup is "女", as the stored value below shows.
        f.sexPopup.performItemClick(1);
        f.tvEmail.setText("zhang.new@broker.example");
        f.tvExperience.setText("6");
        shadowOf(a).clickMenuItem(R.id.commit_menu);
        waitFor(() -> "操作成功！".equals(LatestToast.text()));
        assertEquals("女", stored().getString("sex"));
        assertEquals("zhang.new@broker.example", stored().getString("email"));
        // Province was not edited, so it must keep its stored value after the save.
        assertEquals("广东省", stored().getString("province"));

        // A new activity reads the profile back from the server, proving the edits were stored and
        // not only held in the old fragment.
        MorePersonalInfoFragment again = profile(open(BROKER));
        assertEquals("女", again.tvSex.getText().toString());
        assertEquals("zhang.new@broker.example", again.tvEmail.getText().toString());
        assertEquals("6", again.tvExperience.getText().toString());
    }

    @Test
    public void badEmailIsRefusedAndNothingIsSent() {
        PersonalMoreInfoActivity a = open(BROKER);
        MorePersonalInfoFragment f = profile(a);
        // The request log size is taken before the save; if it is unchanged afterwards, the email
        // was refused before anything was sent.
        int requests = server.state.log.size();
        // The test expects this address, with no dot after "@", to be refused.
        f.tvEmail.setText("zhang@broker");
        shadowOf(a).clickMenuItem(R.id.commit_menu);
        idle();
        assertEquals("邮箱格式不正确！", LatestToast.text());
        assertEquals(requests, server.state.log.size());
    }

    @Test
    public void galleryPictureIsCroppedUploadedAndShown() throws IOException {
        File picked = new File(app.getFilesDir(), "picked.png");
        // ImageIO writes a real 300 x 200 PNG that the crop screen can decode.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
        PersonalMoreInfoActivity a = open(BROKER);
        MorePersonalInfoFragment f = profile(a);
        f.sdAvatar.performClick();
        // dialog_photo_photo is the gallery choice; it starts an ACTION_PICK request.
        f.avatarDialog.findViewById(R.id.dialog_photo_photo).performClick();
        ShadowActivity shadow = shadowOf(a);
        Intent pick = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadow.peekNextStartedActivityForResult().intent;
        // The crop request names the picked file by path under "crop_image".
        assertEquals(picked.getPath(), crop.getStringExtra("crop_image"));
        PhotoCorpActivity cropper = Robolectric.buildActivity(PhotoCorpActivity.class, crop).setup().get();
        cropper.findViewById(R.id.photo_crop_done).performClick();
        Intent cropped = shadowOf(cropper).getResultIntent();
        // The upload count is taken before the crop result is delivered, so the check below sees
        // exactly one new upload.
        int uploads = server.state.uploads.size();
        // The cropper's own result code and Intent are forwarded to the profile activity.
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), cropped);

        String path = cropped.getStringExtra(PhotoCorpActivity.CROP_RESULT_PATH);
        assertTrue(new File(path).exists());
        // The upload frame is hidden once the upload has finished.
        waitFor(() -> f.lluploadFrame.getVisibility() == View.GONE);
        assertEquals(uploads + 1, server.state.uploads.size());
        // The server names stored uploads with an "upload-" prefix, and the fragment keeps that
        // name as self_pic.
        assertTrue(f.personalInfo.getSelf_pic().startsWith("upload-"));
        // Until the profile is saved and reloaded, the avatar shows the local cropped file.
        assertEquals("file://" + path, uriOf(f.sdAvatar));

        // saved, the new picture is the server's and a reopened profile shows it
        shadowOf(a).clickMenuItem(R.id.commit_menu);
        waitFor(() -> "操作成功！".equals(LatestToast.text()));
        assertEquals(f.personalInfo.getSelf_pic(), stored().getString("self_pic"));
        MorePersonalInfoFragment again = profile(open(BROKER));
        // After reloading, the avatar is the server's image URL for the saved name, not the local
        // file.
        assertEquals(StubServer.IMAGE_BASE + f.personalInfo.getSelf_pic(), uriOf(again.sdAvatar));
    }

    @Test
    public void companyAccountSeesTheCompanyProfile() {
        PersonalMoreInfoActivity a = open(COMPANY);
        // A company account gets MoreCompanyInfoFragment, and the helper waits until companyInfo
        // has loaded.
        MoreCompanyInfoFragment f = (MoreCompanyInfoFragment) a.getSupportFragmentManager()
                .findFragmentByTag("MoreCompanyInfoFragment");
        waitFor(() -> f.companyInfo != null);
        assertEquals("安居房产", ((TextView) a.findViewById(R.id.more_info_company_name)).getText().toString());
        assertEquals("ORG002", ((TextView) a.findViewById(R.id.more_info_company_code)).getText().toString());
    }
}
