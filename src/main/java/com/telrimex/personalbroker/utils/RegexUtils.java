/*
 * Validates form input with regular expressions: phone numbers, passwords, SMS codes, bank card
 * and ID numbers, emails and plain numbers. The methods taking an Activity or Context show a long
 * toast naming the failed rule and return false. Each of them tests for an empty value before any
 * format check, so an empty field gets its own message. Emptiness is tested two ways: exact "" in
 * some methods and null or blank via isEmpty in others. Every pattern goes through Pattern.matches
 * or Matcher.matches, so it must cover the whole string.
 */
package com.telrimex.personalbroker.utils;

import android.app.Activity;
import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**所有正则的工具包*/
public class RegexUtils {

    //判断当前字符串是否为空
    public static boolean isEmpty(String s){
        // Null and whitespace-only input both count as empty, because "  " trims to "".
        if(s==null || "".equals(s.trim())){
            return true;
        }
        return false;
    }


    /**
     * 手机号校验，先去掉"-"和空格
     */
    public static boolean phoneNumCheck(String s) {
        LogUtils.e("zhiqian============" + s);
        // Dashes and spaces are stripped before matching, so "+86 138-1234-5678" is tested as
        // "+8613812345678".
        String s1 = s.replaceAll("-", "").replaceAll(" ", "");
        LogUtils.e("houlai============" + s1);

        // An optional +86, then a 1, then either 3, 5, 7 or 8 followed by nine digits, or 70
        // followed by eight, making eleven digits either way.
        String regex = "(\\+86)?[1]([3578]\\d{9}|70\\d{8})";
        return Pattern.matches(regex, s1);
    }

    public static boolean phoneNumCheck(String s, Activity activity) {
        boolean b = false;
        // Only the exact empty string counts as empty here. A blank " " reaches the format check,
        // where stripping spaces leaves "" and the format message is shown instead.
        if ("".equals(s)) {
            ToastInfo.longToast(activity, "请输入手机号！");
        } else {
           boolean check=phoneNumCheck(s);
            if(!check){
                ToastInfo.longToast(activity, "手机号格式不正确");
            }else{
                b = true;
            }
        }
        return b;
    }

    /**
     * 登陆界面的密码校验
     * 纯数字，纯字母，大小写字母都不可以，如果返回true则校验通过
     * @param s
     * @return
     */
    public static boolean passwordCheck(String s) {
        String regex1 = "\\d{0,}";
        String regex2 = "[a-z]{0,}";
        String regex3 = "[A-Z]{0,}";
        // The password passes only if it is not all digits, not all lowercase and not all
        // uppercase. "abc123" passes and "123456" fails. "" fails because it matches all three
        // zero-or-more patterns.
        return !Pattern.matches(regex1, s) & !Pattern.matches(regex2, s) & !Pattern.matches(regex3, s);
    }

    /**
     * 密码非空校验
     * @param s
     * @return
     */
    public static boolean oldPasswordCheck(String s, Activity activity) {
        boolean b = true;
        if ("".equals(s)) {
            b = false;
            ToastInfo.longToast(activity, "请输入密码！");
        }

        return b;
    }

    /**
     * 密码长度校验，6~18位
     * @param s
     * @return
     */
    public static boolean newPasswordCheck(String s) {
        boolean b = false;
        // Both bounds are inclusive: lengths 6 and 18 pass, while 5 and 19 fail.
        if (s.length() >= 6 && s.length() <= 18) {
            b = true;
        }
        return b;
    }

    /**
     * 忘记密码界面校验
     * 新密码
     * @param s
     * @return
     */
    public static boolean newPasswordCheck(String s, Activity activity) {
        boolean b = false;
        if ("".equals(s)) {
            ToastInfo.longToast(activity, "请输入密码！");
        } else if (s.length() >= 6 && s.length() <= 18) {
            b = true;
        } else {
            ToastInfo.longToast(activity, "密码长度需为6~18位！");
        }
        return b;
    }

    /**
     * 短信验证码校验
     *
     * @param s
     * @return
     */
    public static boolean phoneCodeCheck(String s, Activity activity) {
        boolean b = false;

        // Emptiness is judged on the trimmed text but the format is checked on the raw text, so "
        // 123456" passes the first test and then fails numberCheck.
        if ("".equals(s.trim())) {
            ToastInfo.longToast(activity, "短信验证码不可为空！");
        } else if (!numberCheck(s)) {
            ToastInfo.longToast(activity, "验证码格式不正确！");
        } else {
            b = true;
        }
        return b;
    }

    /**
     * 手机号头部校验
     *
     * @param s
     * @return
     */
    public static boolean phoneHeaderCheck(String s) {
        // The input must be exactly three characters, such as "135"; "1350" fails.
        String regex = "[1]([3578]\\d)";
        return Pattern.matches(regex, s);
    }

    /**
     * 手机号尾部校验
     *
     * @param s
     * @return
     */
    public static boolean phoneEndCheck(String s) {
        String regex = "\\d{4}";
        return Pattern.matches(regex, s);
    }

    /**
     * 验证码校验
     *
     * @param s
     * @return
     */
    public static boolean numberCheck(String s) {
        // Exactly six digits: "401428" passes and "40142" fails.
        String regex = "\\d{6}";
        return Pattern.matches(regex, s);
    }

    /**
     * 银行卡号校验
     * @param s
     * @return
     */
    public static boolean bankCardCodeCheck(String s, Context context) {
        boolean b = false;
        if(isEmpty(s)){
            ToastInfo.longToast(context, "请输入银行卡号！");
        }else {
            // Only 16 or 19 digits pass. Spaces are not stripped, so grouped card numbers fail.
            String regex = "\\d{16}|\\d{19}";
            b = Pattern.matches(regex, s);
            if(!b){
                ToastInfo.longToast(context, "银行卡号格式不正确");
            }else {
                b = true;
            }
        }
        return b;
    }

    /**
     * 身份证号校验
     * 15位或18位
     * 最后1位可以是数字,或者大写x或者小写x
     *
     * @param
     * @return
     */
    public static boolean identificationCheck(Context context,String s) {
        boolean b = false;
        if(isEmpty(s)){
            ToastInfo.longToast(context, "请输入身份证号！");
        }else {
            // Either 15 digits, or 17 digits followed by a digit or an upper- or lowercase X.
            String regex = "\\d{15}|\\d{17}(\\d|X|x)";
            b = Pattern.matches(regex, s);
            if(!b){
                ToastInfo.longToast(context, "身份证号格式不正确！");
            }
        }
        return b;
    }

    /**
     * 数字校验：0、小数或不以0开头的整数
     *
     * @param
     * @return
     */
    public static boolean numCheck(String s) {

        // "0", "3.14" and "42" pass, while "007", "5." and ".5" fail. Leading zeros are allowed in
        // the decimal branch, so "00.5" passes.
        String regex = "0|(\\d+\\.\\d+)|[1-9]\\d*";
        return Pattern.matches(regex, s);
    }

    /**
     * 邮箱校验，不通过时提示
     *
     * @param s
     * @return
     */
    public static boolean emailCheck(Context context,String s) {
        boolean b = false;
        if(isEmpty(s)){
            ToastInfo.longToast(context, "请输入邮箱！");
        }else {
            b = emailCheck(s);
            if(!b){
                ToastInfo.longToast(context,"邮箱格式不正确！");
            }
        }
        return b;
    }

    /**
     * 邮箱验证
     * @param s
     * @return
     */
    public static boolean emailCheck(String s) {
        String check = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(s);
        return matcher.matches();
    }

    /**
     * 校验特殊字符
     *
     * @param
     * @return
     */
    public static boolean specialCharactCheck(String s) {
        // Inside the brackets, the | separators, parentheses and backslashes are members of the
        // set themselves. The whole non-empty string must consist only of such symbols, so "|"
        // alone matches and "a!" does not.
        String check = "^[!|！|@|◎|#|＃|(\\\\$)|￥|%|％|(\\\\^)|……|(\\\\&)|※|(\\\\*)|×|(\\\\()|（|(\\\\))|）|_|——|(\\\\+)|＋|(\\\\|)|§]+$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(s);
        return matcher.matches();
    }


    public static void main(String[] args) {
        System.out.print(numberCheck("401428"));
    }
}
