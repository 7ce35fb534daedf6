package com.telrimex.personalbroker.ui.team.fragment;

import com.telrimex.personalbroker.utils.MessageDialog;

/**
 * "Continue while the picture is still uploading?" answered yes: the form is sent.
 */
class SubmitConfirmListener implements MessageDialog.OnCommitClickListener {

    private final BrokerAddFragment fragment;

    SubmitConfirmListener(BrokerAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommit() {
        // submit runs at once; the upload still in progress is not waited for.
        fragment.submit();
    }
}
