/*
 * Enforces a character limit on an EditText and keeps a count label in step. It can also enable a
 * submit button only while the text holds non-blank content. The first constructor leaves flag
 * false, so the button is toggled. The second constructor takes flag and no button, and passing
 * true there skips the button logic entirely.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telrimex.personalbroker.R;

public class EditTextTextWatcher implements TextWatcher{
    private Context context;
    private EditText etContent;
    private TextView tvNumber;
    private Button btnSubmit;
    private int number;
    private boolean flag;

    public EditTextTextWatcher(Context context, EditText etContent, TextView tvNumber, Button btnSubmit, int number) {
        this.context = context;
        this.etContent = etContent;
        this.tvNumber = tvNumber;
        this.btnSubmit = btnSubmit;
        this.number = number;
    }

    public EditTextTextWatcher(Context context, EditText etContent, TextView tvNumber, boolean flag, int number) {

        this.context = context;
        this.etContent = etContent;
        this.tvNumber = tvNumber;
        this.flag = flag;
        this.number = number;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs only when flag is false, and whitespace-only text counts as empty.
        if (!flag){
            if (!TextUtils.isEmpty(s.toString().trim())){
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.btn_newbrokers_submint_bg);
            }else{
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.btn_press_style);
            }
        }

        int txtLength = s.toString().length(); // 输入的字数
        // With number 10 and 12 characters pasted, a toast is shown, the text is cut to its first
        // 10 characters and the cursor is set to position 10.
        if(txtLength > number){
            ToastInfo.shortToast(context, "最多输入" + number + "个字");
            etContent.setText(etContent.getText().toString().substring(0, number));
            etContent.setSelection(number); //设置光标位置为字尾
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int txtLength = s.toString().length(); // 输入的字数
        // The label updates only when the text is within the limit. For example, 7 characters with
        // number 10 shows 7/10字.
        if (txtLength <= number){
            tvNumber.setText(txtLength + "/" + number + "字");
        }
    }
}
