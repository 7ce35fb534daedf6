package com.telrimex.personalbroker.ui.personal.fragment;

import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.ui.BaseFragment;

import java.util.Map;

/**
 * Base of the personal screens that PersonalApi answers: the broker's detail arrives in
 * bindTeamDetail, and the fields of a saved profile update in handleEmailUpdate.
 */
public abstract class BasePersonalFragment extends BaseFragment {

    /**
     * Both hooks do nothing by default; a subclass overrides only the replies it shows.
     */
    public void bindTeamDetail(TeamDetailVO detail) {
    }

    public void handleEmailUpdate(Map<String, String> data) {
    }
}
