/*
 * Lists every tag in the profile's self_tag as a NewTag and selects those whose label carries "@".
 * Saving joins the tags back into a self_tag string and sends it through
 * PersonalApi.updatePersonalInfo. handleEmailUpdate then stores the string in personalInfo, sets
 * it as the activity result, rebinds the fragment named by the "fragment_tag" argument and pops
 * the back stack.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.PersonalApi;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.widget.NewTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses which of the broker's tags the profile shows. self_tag lists every tag, comma separated;
 * a shown tag carries "@" (for example "诚信@,专业,热情@"). Saving sends the new self_tag, refreshes
 * the profile fragment named by the "fragment_tag" argument and returns to it.
 */
public class PersonalTagFragment extends BasePersonalFragment {

    TeamDetailVO personalInfo;
    String callerTag;
    /**
     * Kept in the order of the split, so saving writes the tags back in their original order.
     */
    final List<NewTag> tags = new ArrayList<>();
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle("个人标签");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal_tag, container, false);
            personalInfo = (TeamDetailVO) getArguments().getSerializable("personal_info");
            callerTag = getArguments().getString("fragment_tag");
            FlexboxLayout container1 = (FlexboxLayout) rootView.findViewById(R.id.personal_tag_container);
            // A missing profile or a null self_tag gives an empty list instead of a failure in
            // split.
            String selfTag = personalInfo == null || personalInfo.getSelf_tag() == null ? "" : personalInfo.getSelf_tag();
            for (String label : selfTag.split(",")) {
                // Skips blank pieces, such as the single "" that an empty self_tag splits into, or
                // the gap in "a,,b".
                if (label.trim().isEmpty()) {
                    continue;
                }
                NewTag tag = new NewTag(getActivity());
                container1.addView(tag.generateTag());
                // The label shown drops the marker, and the selection records it: "热情@" shows "热情"
                // already selected.
                tag.setText(label.replace("@", ""));
                tag.setSelected(label.contains("@"));
                tags.add(tag);
            }
        }
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.commit_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.commit_menu) {
            StringBuilder selfTag = new StringBuilder();
            for (NewTag tag : tags) {
                // A comma is written only between entries, so selected "A" and unselected "B"
                // become "A@,B".
                if (selfTag.length() > 0) {
                    selfTag.append(',');
                }
                selfTag.append(tag.getText()).append(tag.isSelected() ? "@" : "");
            }
            Map<String, String> param = new HashMap<>();
            param.put("self_tag", selfTag.toString());
            PersonalApi.updatePersonalInfo(getActivity(), param, this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleEmailUpdate(Map<String, String> data) {
        // With no profile argument the new self_tag is not kept, and the result carries null.
        if (personalInfo != null) {
            personalInfo.setSelf_tag(data.get("self_tag"));
        }
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("personal_info", personalInfo));
        // The caller is found only if it was added under the tag it passed; rebinding it means it
        // shows the new tags as soon as the back stack is popped.
        Fragment caller = getFragmentManager().findFragmentByTag(callerTag);
        if (caller instanceof BasePersonalFragment && personalInfo != null) {
            ((BasePersonalFragment) caller).bindTeamDetail(personalInfo);
        }
        getFragmentManager().popBackStack();
    }
}
