/*
 * Checks a server for a newer build of the app, asks the user whether to update, downloads the
 * package and starts the system installer. checkUpdate posts the installed version name through
 * HttpUtil and, from the JSON reply, shows either a forced or an optional dialog. Either choice
 * starts an AppDownload task that streams the file to storage on a background thread and reports
 * progress either to an in-app dialog or, via the static handler, to one ongoing notification. A
 * finished file is installed only if its package name and signing certificates match the running
 * app. setContext must be called first, because the static context and notification manager it
 * fills are read by every path.
 */
package com.telrimex.personalbroker.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.util.DateUtil;
import com.telrimex.personalbroker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Singleton that owns the dialog, notification and download state; its inner AppDownload tasks
 * write the byte counters and read progressView and mAlertDialog on this one instance.
 */
public class UpdateManager {

    /**
     * Eagerly built instance; the static handler calls installApp through it when a notification
     * download finishes.
     */
    private static UpdateManager manager = new UpdateManager();
    public static final String BASE_FILE_PATH = "";
    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return manager;
    }

    /**
     * Key under which the date of the last shown update prompt is stored in the shared preferences
     * file.
     */
    public static final String LAST_AUTO_UPDATE_CHECK = "LAST_AUTO_UPDATE_CHECK";
    DialogUtils dialogUtils ;
    /**
     * Every download reuses this one id, so a new download replaces the notification of an earlier
     * one.
     */
    static final int NOTIFY_ID = 0;
    /**
     * These two values match the literal cases 0 and 1 of the handler's switch, so they must be
     * kept in step with it.
     */
    static final int PROGRESS_UPDATE = 0;
    static final int DOWNLOAD_SUCCESS = 1;
    View progressView;
    AlertDialog mAlertDialog;
    /**
     * Static so the static handler and hasSameSignatureAsApp can reach it; it stays null until
     * setContext runs.
     */
    static Context context;

    /**
     * Must run before any other method, since all of them read context or notificationManagear
     * without a null check.
     */
    public void setContext(Context context) {
        UpdateManager.context = context;
        notificationManagear = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The literal cases in onProgressUpdate and onPostExecute must equal these two strings, or the
     * task shows no progress and ends in the notification branch.
     */
    static final String PROGRESS_DIALOG = "progress_dialog";
    static final String PROGRESS_NOTIFICATION = "progress_nofification";

    /**
     * Returns quietly if the file is missing; FLAG_ACTIVITY_NEW_TASK lets the installer start from
     * a context that is not an Activity.
     */
    public void installApp(String filePath) {
        File apkfile = new File(filePath);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The path is turned into a plain file URI, and the MIME type picks the package installer.
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    /**
     * isToast only affects the catch block below, which covers the synchronous setup; failures in
     * the callbacks are not caught here.
     */
    public void checkUpdate(final boolean isToast) {
        try {
            // The versionName (not the numeric versionCode) is what gets sent under the "version"
            // key.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String currentVersionCode = packageInfo.versionName;
            Map<String, String> map = new HashMap<>();
            map.put("version",currentVersionCode);
            HttpUtil.postAsync("/app/app_version.json", map, new HttpResponseListener(context, false) {
                @Override
                public void onSuccess(Call call, int code, Headers headers, String response) {
                    JSONObject obj = JSONObject.parseObject(response);
                    String result = obj.getString("result");
                    LogUtils.i("check update " + response);
                    Log.e("TAG","版本信息"+response);
                    if ("ok".equals(result)) {

                        // 1 means a forced update and 0 an optional one; any other value shows no
                        // dialog but the date below is still recorded.
                        int updateFlag = obj.getInteger("is_must_update");     //是否是强制更新
                        String updateMessage = obj.getString("update_info");           //更新描述
                        final String downUrl = obj.getString("url");
                        if (1 == updateFlag)
                        {
                            updateDialog(true ,updateMessage , downUrl);
                        }
                        else if (0 == updateFlag)
                        {
                            updateDialog(false ,updateMessage , downUrl);
                        }
                        //记录最后提示的时间
                        String currentDate =  DateUtil.getInstance().formatDate(Calendar.getInstance().getTime());
                        // The date is saved whenever the reply says ok, whether or not a dialog
                        // was shown.
                        SharedUtils  sharedUtils = new SharedUtils(context ,"telrimex_broker");
                        sharedUtils.put(LAST_AUTO_UPDATE_CHECK , currentDate);

                    } else {
                        if (isToast) {
                        }
                    }
                }

                @Override
                public void onFail(Call call, int code, Headers headers, String response) {
                    if (isToast) {
                        JSONObject obj = JSONObject.parseObject(response);
                        String result = null;
                        try{
                            result = obj.getString("result");
                        }catch (Exception e)
                        {
                            Log.e("TAG",""+e);

                        }
                        if ("error".equals(result)) {

                        }
                    }
                }

                // A forced dialog cannot be cancelled and offers only the positive button; an
                // optional one adds a cancel button and downloads in the background.
                public void updateDialog(final boolean isForce, String updateMessage, final String downUrl) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("更新提示!");
                    builder.setMessage(updateMessage);
                    if (isForce) {
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The task starts before progressView is inflated, but
                                // onProgressUpdate runs on the main thread after this click
                                // handler returns, so progressView is set before it is read.
                                new AppDownload().execute(downUrl , PROGRESS_DIALOG);

                                // The dialog kept in mAlertDialog is the one onPostExecute cancels
                                // when the download ends, successfully or not.
                                progressView = View.inflate(context, R.layout.app_download_progress_progress, null);
                                dialogUtils = DialogUtils.getInstance();
                                dialogUtils.setDialogInof(context);
                                mAlertDialog = dialogUtils.createDialog(progressView);
                                dialogUtils.showDialog(mAlertDialog);
                            }
                        });
                    } else {
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setPositiveButton("后台下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Handler messages are also handled after this click handler
                                // returns, so contentView is assigned below before the handler
                                // reads it.
                                new AppDownload().execute(downUrl ,PROGRESS_NOTIFICATION );

                                // Tapping the progress notification reopens the activity class of
                                // the stored context.
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.setClass(context, context.getClass());
                                PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
                                mNotification.icon = R.mipmap.app_icon;
                                mNotification.tickerText = "下载通知";
                                mNotification.flags |= Notification.FLAG_NO_CLEAR; //通知不可被清除
                                mNotification.contentView = new RemoteViews(context.getPackageName(), R.layout.app_download_progress);
                                mNotification.contentIntent = pIntent;
                                notificationManagear.notify(NOTIFY_ID , mNotification);

                            }
                        });
                    }
                    // Without a matching button set this still shows the title and message, but
                    // isForce chooses which buttons exist.
                    builder.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (isToast) {
                ToastInfo.shortToast(context, "请求失败，请联系管理员！");
            }
        }
    }



    /**
     * Starts a notification download at once with no prompt; isToast is not used.
     */
    @Deprecated
    public void checkUpdate(final boolean isToast , final String downUrl ){
        new AppDownload().execute(downUrl , PROGRESS_NOTIFICATION );

        // The notification points at a fixed file URI rather than the path the task writes to.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file:///download/TelriMexAM.apk"), "application/vnd.android.package-archive");
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
        mNotification.icon = R.mipmap.ic_launcher;
        mNotification.tickerText = "下载通知";
        mNotification.flags |= Notification.FLAG_NO_CLEAR; //通知不可被清除
        mNotification.contentView = new RemoteViews(context.getPackageName(), R.layout.app_download_progress);
        mNotification.contentIntent = pIntent;
        notificationManagear.notify(NOTIFY_ID , mNotification);

    }

    /**
     * Same dialog as the one built inside checkUpdate, but called with the URL and message
     * directly and with a fixed file URI in the notification.
     */
    @Deprecated
    public void dialogCheck (boolean isForce ,String downUrl ,String updateMessage){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("更新提示!");
        builder.setMessage(updateMessage);
        if (isForce) {
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    new AppDownload().execute(downUrl , PROGRESS_DIALOG );
                    progressView = View.inflate(context, R.layout.app_download_progress_progress, null);
                    dialogUtils = DialogUtils.getInstance();
                    dialogUtils.setDialogInof(context);
                    mAlertDialog = dialogUtils.createDialog(progressView);
                    dialogUtils.showDialog(mAlertDialog);

                }
            });
        } else {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("后台下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    new AppDownload().execute(downUrl , PROGRESS_NOTIFICATION );
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file:///download/TelriMexAM.apk"), "application/vnd.android.package-archive");
                    PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
                    mNotification.icon = R.mipmap.ic_launcher;
                    mNotification.tickerText = "下载通知";
                    mNotification.flags |= Notification.FLAG_NO_CLEAR; //通知不可被清除
                    mNotification.contentView = new RemoteViews(context.getPackageName(), R.layout.app_download_progress);
                    mNotification.contentIntent = pIntent;
                    notificationManagear.notify(NOTIFY_ID , mNotification);
                }
            });
        }
        builder.show();
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread on which this
     * class is first initialized; both AppDownload callbacks send to it.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // update progress bar
                    String title = (String) msg.obj;
                    int maxlog = 60;
                    // arg1 is the total length and arg2 the bytes received, so this maps the bytes
                    // onto a 0..60 bar. For example, 1000 of 10000 bytes gives 6, and the label
                    // shows 6*100/60 = 10%. A zero arg1 would throw ArithmeticException here.
                    int progreLog =Math.min( (int) (msg.arg2*(long) maxlog/msg.arg1),60);
                    RemoteViews rv = mNotification.contentView;
                    rv.setTextViewText(R.id.download_title,"成品家经纪人");
                    // While the scaled value is still 0 the bar and percent text keep their last
                    // values, but the notification is still re-posted.
                    if (progreLog > 0)
                    {
                        rv.setProgressBar(R.id.download_progress_bar, maxlog, progreLog , false );
                        rv.setTextViewText(R.id.download_progress,(progreLog*100/maxlog) + "%");
                        Log.e("T","max"+maxlog+"progre"+progreLog+"progress"+progreLog*100/maxlog);
                    }
                    notificationManagear.notify(NOTIFY_ID, mNotification);
                    break;
                // The success path installs the file at once and also leaves a tap-to-install
                // intent on the notification.
                case 1: // download success
                    String filePath = (String) msg.obj;
                    manager.installApp(filePath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
                    PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
                    // FLAG_NO_CLEAR set earlier stays on because the flags are OR-ed, and
                    // FLAG_AUTO_CANCEL removes the notification once it is tapped.
                    mNotification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
                    mNotification.contentIntent = pIntent;
                    notificationManagear.notify(NOTIFY_ID, mNotification);
                    break;
                default:
            }
            super.handleMessage(msg);
        }
    };
    //===========================app下载部分=================================
    static Notification mNotification = new Notification();
    /**
     * Filled only by setContext; the handler and the dialogs use it directly.
     */
    static NotificationManager notificationManagear = null;

    /**
     * params[0] is the download URL and params[1] one of the two PROGRESS_ constants; the task
     * returns the saved path, or null on any failure.
     */
    public class AppDownload extends AsyncTask<String, Integer, String> {
        /**
         * Set in doInBackground and read later by the callbacks on the main thread to choose
         * dialog or notification handling.
         */
        String updateType = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            //params 第一个为URL   第二个为是通知栏显示标志or 对话框显示标志
            InputStream is = null;
            File file = null;
            FileOutputStream fos = null;
            updateType = params[1];
            try {
                // The counter lives on the outer instance, so it is reset here for each task;
                // length is replaced by this connection's content length.
                downloadLength = 0;
                int downCount  = 0;
                String url = params[0];
                //1.获取链接
                URL downloadURL = new URL(params[0]);
                URLConnection urlConnection = downloadURL.openConnection();
                is = urlConnection.getInputStream();
                length = urlConnection.getContentLength();
                //2.获取本地路径并创建文件
                final File rootFile = new File(File.separator + "mnt"+ File.separator + "sdcard" + File.separator + BASE_FILE_PATH);
                // mkdirs creates every missing parent directory of the root.
                if (!rootFile.exists())
                {
                    rootFile.mkdirs();
                }
                String fileName = url.substring(url.lastIndexOf("/") ,url.length());
                file = new File(rootFile ,fileName );
                if (!file.exists()) {
                    file.createNewFile();
                }
                //3.写数据
                byte[] bytes = new byte[2048];
                // Each loop pass writes only the count bytes actually read, so a short read never
                // writes stale buffer data.
                int count = 0;
                fos = new FileOutputStream(file);
                while ((count = is.read(bytes)) != -1) {
                    downloadLength = downloadLength + count;
                    fos.write(bytes, 0, count);
                    fos.flush();
                    // The percent is worked out in long arithmetic so large files do not overflow
                    // int before the division.
                    int progress = (int) ((downloadLength * 100L) / length);
                    // downCount rises by one per publish, so progress is published on each read
                    // until it has caught up; for length 10000 and 2048-byte reads, progress 20
                    // publishes and sets downCount 1, then 40 publishes and sets it 2.
                    if (progress >= downCount)
                    {
                        downCount++;
                        publishProgress(progress, length, downloadLength); //更新数据
                    }
                }
                fos.close();
                fos = null;
                // The signature check runs only after fos is closed and nulled, so the package
                // manager parses a complete file. On a mismatch the file is deleted and null is
                // returned, and onPostExecute then takes down the dialog or the notification.
                if (!hasSameSignatureAsApp(file.getPath())) {
                    file.delete();
                    return null;
                }
                // On success the full path is returned and handed to onPostExecute.
                return file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only after an exception; the finally block has already closed both streams.
            return null;
        }

        /**
         * values holds the percent, the total length and the bytes so far, in the order
         * publishProgress gave them.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            switch (updateType) {
                case "progress_dialog":
                    TextView progressText = (TextView) progressView.findViewById(R.id.dialog_download_progress);
                    ProgressBar progressBar = (ProgressBar) progressView.findViewById(R.id.dialog_download_progress_bar);
                    Log.e("T", "values[0]" + values[0] + "values[1]" + values[1] + "values[2]" + values[2]);
                    break;
                case "progress_nofification":
                    // Forwards the total and the bytes so far as arg1 and arg2 so the handler can
                    // scale them onto its own bar.
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = values[0] + "%";
                    Log.e("TAG",""+values[0]);
                    msg.arg1 = values[1];
                    msg.arg2 = values[2];
                    handler.sendMessage(msg);
                    break;
                default:
            }
        }

        /**
         * Runs on the main thread; a null result means a failed download or a signature mismatch.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog branch installs directly, while the notification branch goes through the
            // handler, which installs and updates the notification.
            if (result != null) {
                switch (updateType) {
                    case "progress_dialog":
                        mAlertDialog.cancel();
                        installApp(result);
                        break;
                    case "progress_nofification":
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                        break;
                    default:
                        break;
                }
            } else if ("progress_dialog".equals(updateType)) {
                mAlertDialog.cancel();
            } else {
                // Every non-dialog type falls here, so a failed notification download removes its
                // notification.
                notificationManagear.cancel(NOTIFY_ID);
            }
        }
    }
    /**
     * Total bytes reported by the connection; doInBackground divides by it to get the percent.
     */
    private int length;
    private int downloadLength;

    /**
     * Returns true only if the archive parses, carries at least one signature, has the same
     * package name as the running app, and has the same set of signatures as the installed app;
     * any exception gives false.
     */
    private static boolean hasSameSignatureAsApp(String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            // A null archive means the package manager could not parse the file, for example an
            // incomplete download.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing sets makes the order of certificates irrelevant and folds duplicates, so
            // [A,B] and [B,A] match but [A] and [A,B] do not.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
