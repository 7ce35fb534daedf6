/*
 * Shows and edits a company profile. The view is inflated once and filled from a TeamDetailVO
 * passed in the "personal_info" argument; without one, PersonalApi.fetchPersonalInfo is called and
 * reports back through bindTeamDetail. The commit menu item sends the email and the inherited
 * province, city and area, and handleEmailUpdate copies those values into companyInfo and makes it
 * the activity's result. Tapping the region opens the inherited select dialog, and tapping the
 * tags row swaps in PersonalTagFragment.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.PersonalApi;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.widget.NewTag;

import java.util.HashMap;
import java.util.Map;

import http.RequestParams;

/**
 * The company's profile (category 2), the twin of MorePersonalInfoFragment: logo, organisation
 * name and code, region, phone, email and tags. The email and the region can be changed and saved;
 * the tags row opens PersonalTagFragment.
 */
public class MoreCompanyInfoFragment extends BasePersonalFragment implements View.OnClickListener {

    public static final String TAG = "MoreCompanyInfoFragment";

    SimpleDraweeView sdLogo;
    TextView tvName;
    TextView tvCode;
    TextView tvArea;
    TextView tvPhone;
    EditText etEmail;
    FlexboxLayout flTags;
    /**
     * Holds the profile that was bound last; the save reply updates it and the tag editor receives
     * it.
     */
    TeamDetailVO companyInfo;
    /**
     * Kept across onCreateView calls, so a fragment shown again from the back stack reuses its
     * views and bound data instead of inflating and fetching again.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This makes the framework call onCreateOptionsMenu, which adds the commit item.
        setHasOptionsMenu(true);
        setActivityTitle("公司信息");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_more_company_info, container, false);
            sdLogo = (SimpleDraweeView) rootView.findViewById(R.id.more_info_company_logo);
            tvName = (TextView) rootView.findViewById(R.id.more_info_company_name);
            tvCode = (TextView) rootView.findViewById(R.id.more_info_company_code);
            tvArea = (TextView) rootView.findViewById(R.id.more_info_company_area);
            tvPhone = (TextView) rootView.findViewById(R.id.more_info_company_phone);
            etEmail = (EditText) rootView.findViewById(R.id.more_info_company_email);
            flTags = (FlexboxLayout) rootView.findViewById(R.id.more_info_company_tag_container);
            tvArea.setOnClickListener(this);
            rootView.findViewById(R.id.more_info_company_tag_rl).setOnClickListener(this);
            // A missing argument or one of another type leads to a fetch keyed by the stored
            // merchant_id and category_id values.
            Object info = getArguments().getSerializable("personal_info");
            if (info instanceof TeamDetailVO) {
                bindTeamDetail((TeamDetailVO) info);
            } else {
                RequestParams req = new RequestParams.Builder()
                        .add("merchant_id", CommonUtils.getValue(getActivity(), "merchant_id"))
                        .add("category_id", CommonUtils.getValue(getActivity(), "category_id")).build();
                PersonalApi.fetchPersonalInfo(getActivity(), req, this);
            }
        }
        return rootView;
    }

    @Override
    public void bindTeamDetail(TeamDetailVO info) {
        companyInfo = info;
        // The default avatar is set first, so it stays visible when either URL part is empty.
        DraweeViewDecorate.getInstance().setPlaceHolderImg(getActivity(), sdLogo, R.mipmap.default_avatar);
        // The logo URL is the base followed by the picture path, so base "B/" and picture "p.png"
        // give "B/p.png".
        if (!"".equals(info.getBase_image_url()) && !"".equals(info.getSelf_pic())) {
            sdLogo.setImageURI(Uri.parse(info.getBase_image_url() + info.getSelf_pic()));
        }
        tvName.setText(info.getOrg_name());
        tvCode.setText(info.getOrg_code());
        tvArea.setText(info.getProvince() + " " + info.getCity() + " " + info.getArea());
        // The region is kept in separate fields because the save sends these fields rather than
        // the text shown in tvArea.
        province = info.getProvince();
        city = info.getCity();
        area = info.getArea();
        // The phone comes from the stored login account, not from the profile.
        tvPhone.setText(CommonUtils.getValue(getActivity(), "user_account"));
        etEmail.setText(info.getEmail());
        // Clearing first keeps tags from doubling when the tag editor binds the profile again.
        flTags.removeAllViews();
        String labels = info.getSelf_tag() == null ? "" : info.getSelf_tag();
        // Only labels that carry "@" are shown, with the marker removed; "诚信@,专业" shows a single
        // tag "诚信". A null self_tag becomes "" and shows nothing.
        for (String label : labels.split(",")) {
            if (label.contains("@")) {
                NewTag tag = new NewTag(getActivity());
                tag.setSelectAble(false);
                flTags.addView(tag.generateTag());
                tag.setText(label.replace("@", ""));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.commit_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.commit_menu) {
            String email = etEmail.getText().toString();
            // The request goes out only when RegexUtils.emailCheck accepts the text, but the item
            // counts as handled either way.
            if (RegexUtils.emailCheck(getActivity(), email)) {
                Map<String, String> param = new HashMap<>();
                param.put("email", email);
                param.put("province", province);
                param.put("city", city);
                param.put("area", area);
                PersonalApi.updatePersonalInfo(getActivity(), param, this);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleEmailUpdate(Map<String, String> data) {
        // The values are read from the map that was sent, so companyInfo matches what the server
        // accepted.
        companyInfo.setEmail(data.get("email"));
        companyInfo.setProvince(data.get("province"));
        companyInfo.setCity(data.get("city"));
        companyInfo.setArea(data.get("area"));
        Activity activity = getActivity();
        // Puts the updated profile into the activity's result intent, so whoever opened the
        // activity receives it.
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("personal_info", companyInfo));
    }

    @Override
    public void onClick(View view) {
        // Only the region text and the tags row are given this listener, so every other click
        // comes from the tags row.
        if (view.getId() == R.id.more_info_company_area) {
            showSelectDialog(tvArea);
        } else {
            PersonalTagFragment fragment = new PersonalTagFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("personal_info", companyInfo);
            // This fragment's TAG goes along so PersonalTagFragment can find it by tag after
            // saving and bind the new tags.
            bundle.putString("fragment_tag", TAG);
            fragment.setArguments(bundle);
            replaceFragment(fragment, "PersonalTagFragment", R.id.more_info_container);
        }
    }
}
