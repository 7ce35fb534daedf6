/*
 * Checks the certification forms of PersonalPublicActivity for a company account (merchant 254)
 * and a broker account (merchant 153). Each opener logs in, seeds the server's certification row
 * from a JSON string, opens the qualification mode and waits for a seeded value to show. A submit
 * with no area picked is refused, and the row stays unchanged. Otherwise the area is chosen
 * through the dialog's lists and the photos are uploaded. The stored row then turns to status 2,
 * and the form shows 待审核 and locks.
 */
package com.telrimex.personalbroker.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.host.LatestToast;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class PersonalScreensQualificationTest extends PersonalScreensTestBase {

    /**
     * The seeded company row has status 1 and no province, city or area, which is why the plain
     * submit is refused for a missing area.
     */
    private static final String COMPANY_CERT = "{merchant_id:'254',status:'1',status_chinese:'未通过',org_name:'宏达地产',"
            + "org_code:'ORG254',id_number:'440301198001012540',bank_card_id:'6222020000000254',bank_card_address:'中国银行深圳罗湖支行'}";
    /**
     * The broker row carries no photo fields, so the broker test uploads both ID photos before
     * submitting.
     */
    private static final String BROKER_CERT = "{merchant_id:'153',status:'-1',status_chinese:'未通过',"
            + "bank_card_id:'6222020000000153',bank_card_address:'工商银行深圳西乡支行',id_number:'440301199001015153'}";

    private PersonalPublicActivity openCompany() {
        loginAs("13900000054");
        storeCertification("254", COMPANY_CERT);
        PersonalPublicActivity a = open(PersonalPublicActivity.MODE_QUALIFICATION);
        // Waiting on the company name, a value taken from the seeded row, ensures the form already
        // shows the stored certification.
        waitFor(() -> "宏达地产".equals(text(a, R.id.qualification_company_company_name)));
        return a;
    }

    private PersonalPublicActivity openBroker() {
        loginAs("13800000053");
        storeCertification("153", BROKER_CERT);
        PersonalPublicActivity a = open(PersonalPublicActivity.MODE_QUALIFICATION);
        waitFor(() -> "6222020000000153".equals(text(a, R.id.qualification_broker_bank_card_code)));
        return a;
    }

    @Test
    public void companyFormShowsTheStoredOneAndRefusesAMissingField() {
        PersonalPublicActivity a = openCompany();
        assertEquals("ORG254", text(a, R.id.qualification_company_code));
        assertEquals("未通过", text(a, R.id.company_certificate_info_person_status));
        assertEquals("6222020000000254", text(a, R.id.qualification_company_bank_card_code));

        click(a, R.id.qualification_company_btn_commit);
        waitFor(() -> "请选择所在区域！".equals(LatestToast.text()));
        assertEquals("1", row("certifications", "254").getString("status"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.qualification_company_btn_commit).getVisibility());
    }

    @Test
    public void companyFormUploadsTheLicenceSubmitsAndLocksAsPending() throws Exception {
        PersonalPublicActivity a = openCompany();
        click(a, R.id.qualification_company_area_container);
        List<ListView> lists = new ArrayList<>();
        // Clicks item 0 in every ListView found in the area dialog. This yields an area text made
        // of three space-separated parts.
        collectLists(ShadowDialog.getLatestDialog().getWindow().getDecorView(), lists);
        for (ListView list : lists) {
            list.performItemClick(null, 0, 0);
        }
        String area = text(a, R.id.qualification_company_area);
        assertEquals(3, area.split(" ").length);

        // The upload count taken before the pick lets the wait tell when this photo's upload has
        // reached the server.
        int uploads = server.state.uploads.size();
        pickPhoto(a, R.id.qualification_company_certification, false);
        waitFor(() -> server.state.uploads.size() > uploads
                && a.findViewById(R.id.qualification_company_upload_frame).getVisibility() == View.GONE);

        click(a, R.id.qualification_company_btn_commit);
        JSONObject stored = row("certifications", "254");
        waitFor(() -> "2".equals(stored.getString("status")) && "待审核".equals(text(a, R.id.company_certificate_info_person_status)));
        // The shown area is stored split into the province, city and area fields.
        assertEquals(area, stored.getString("province") + " " + stored.getString("city") + " " + stored.getString("area"));
        assertFalse(stored.getString("org_pic").isEmpty());
        assertEquals("待审核", text(a, R.id.company_certificate_info_person_status));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.qualification_company_btn_commit).getVisibility());
        assertFalse(a.findViewById(R.id.qualification_company_bank_card_code).isEnabled());
    }

    @Test
    public void brokerFormShowsTheStoredOneUploadsBothIdPhotosSubmitsAndLocksAsPending() throws Exception {
        PersonalPublicActivity a = openBroker();
        assertEquals("440301199001015153", text(a, R.id.qualification_broker_id));
        assertEquals("未通过", text(a, R.id.certificate_info_person_status));
        int uploads = server.state.uploads.size();
        pickPhoto(a, R.id.qualification_broker_front, true);
        waitFor(() -> server.state.uploads.size() == uploads + 1
                && a.findViewById(R.id.qualification_broker_upload_front_frame).getVisibility() == View.GONE);
        pickPhoto(a, R.id.qualification_broker_reverse, true);
        waitFor(() -> server.state.uploads.size() == uploads + 2
                && a.findViewById(R.id.qualification_broker_upload_reverse_frame).getVisibility() == View.GONE);

        click(a, R.id.qualification_broker_btn_commit);
        JSONObject stored = row("certifications", "153");
        waitFor(() -> "2".equals(stored.getString("status")) && "待审核".equals(text(a, R.id.certificate_info_person_status)));
        assertFalse(stored.getString("id_pic_f").isEmpty());
        // The front and reverse photos are stored as different values, so each upload reached its
        // own field.
        assertFalse(stored.getString("id_pic_f").equals(stored.getString("id_pic_b")));
        assertEquals("待审核", text(a, R.id.certificate_info_person_status));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.qualification_broker_btn_commit).getVisibility());
        assertTrue(a.isFinishing());
    }

    /**
     * Searches the view tree depth-first. The children of a ListView it finds are not searched.
     */
    private static void collectLists(View v, List<ListView> into) {
        if (v instanceof ListView) {
            into.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }
}
