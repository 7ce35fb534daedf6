/*
 * A screen for adding a broker: it collects a name, password, phone and sex, and optionally an
 * avatar photo from the camera or the gallery. initData binds the views and listeners. Tapping the
 * avatar opens a two-item picker that starts the camera or gallery activity. onActivityResult
 * turns the reply into a file path for avatarUpload, which stores the server's image_path in
 * uploadFileName. Submitting validates the form, then the six-argument brokerAdd posts it with
 * that path. onLoadSuccess and onLoadError match the reply by its URL tag, and returnLastToPager
 * closes the host activity.
 */
package com.telrimex.personalbroker.activity.team.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.FileUploadUtil;
import com.telrimex.personalbroker.utils.HttpResponseListener;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.LoginFinish;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * 界面功能模块：添加经纪人界面
 */
public class NewBrokersFragment extends BasicFragment implements View.OnClickListener {

	public static final String FRAGMENT_TAG = "TeamManagerFragment";
	private ImageView iv_newbrokers_icon;
	private EditText et_newbrokers_name;
	private EditText et_newbrokers_phone;
	private EditText et_newbrokers_password;
	private RadioButton tv_man,tv_falman;
	/**
	 * Starts as "男", so a broker can be submitted without touching the radio group; the group
	 * listener overwrites it.
	 */
	private String sexs="男";
	private Button btn_newbrokers_submint;
	//拍照,相册,ImagePicker
	public static final int TAKE_PHOTO = 100;//拍照
	/**
	 * Request code that onActivityResult matches to handle a gallery pick.
	 */
	public static final int SELECT_PHOTO = 101;//相册选择
	public static final int CROP_PHOTO = 102;//裁剪
	public static final String AVATAR_PATH = "/avatar";
	String avatarPath="";//缓存的图片地址
	static final String[] AVATAR_SELECTOR = {"拍照", "从相册选取"};// 图像选择器
	private AlertDialog 	dialog;//弹框
	/**
	 * Set when the camera option is chosen and read back in the TAKE_PHOTO result, so it must
	 * exist before that result arrives.
	 */
	private File tempFile;//上传图片地址
	/**
	 * Static, so it is shared by every instance; it holds the chosen image's uri, which the upload
	 * callback later loads into the avatar view.
	 */
	static Uri imgUri = null;
	private Intent data;
	private RadioGroup  rg_group;
	private FrameLayout title_upload_frame;
	private ImageView title_upload_img;
	private Animation animation;
	private boolean isUpload;
	/**
	 * Stays empty until an upload returns "ok"; brokerAdd sends it as self_pic, so a broker added
	 * without an avatar is sent an empty string.
	 */
	private String uploadFileName = "";//封装之后的上传图片的地址信息
	private Button iv_newbrokers_back;

	static String imagePath="";
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_newbrokers);
		setHasOptionsMenu(true);
	}
	@Override
	protected void initData(Bundle savedInstanceState) {
		iv_newbrokers_icon= (ImageView) findViewById(R.id.iv_newbrokers_icon);
		et_newbrokers_name = (EditText) findViewById(R.id.et_newbrokers_name);
		tv_man = (RadioButton) findViewById(R.id.tv_man);
		tv_falman = (RadioButton) findViewById(R.id.tv_falman);
		et_newbrokers_phone = (EditText) findViewById(R.id.et_newbrokers_phone);
		et_newbrokers_password = (EditText) findViewById(R.id.et_newbrokers_password);
		btn_newbrokers_submint = (Button) findViewById(R.id.btn_newbrokers_submint);
		//头像上传变化
		//title loading
		title_upload_frame = (FrameLayout) findViewById(R.id.title_upload_frame);
		title_upload_img = (ImageView) findViewById(R.id.title_upload_img);

		tv_man = (RadioButton) findViewById(R.id.tv_man);
		tv_falman = (RadioButton) findViewById(R.id.tv_falman);
		rg_group= (RadioGroup) findViewById(R.id.rg_group);
		iv_newbrokers_back= (Button) findViewById(R.id.iv_newbrokers_back);

		iv_newbrokers_icon.setOnClickListener(this);
		btn_newbrokers_submint.setOnClickListener(this);
		iv_newbrokers_back.setOnClickListener(this);
		SharedUtils sharedUtils=new SharedUtils(getActivity(), "telrimex_broker");
		String category_id=sharedUtils.getString("category_id");
		// For category "2" the password field is prefilled with the stored org_code, which the
		// user can still edit.
		if("2".equals(category_id)){
			String org_code=sharedUtils.getString("org_code");
			et_newbrokers_password.setText(org_code);
		}
		// Maps the checked button id to a sex string; any other id leaves sexs unchanged.
		rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.tv_man == checkedId) {
					sexs = "男";
				} else if (R.id.tv_falman == checkedId) {
					sexs = "女";
				}

			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
			case TAKE_PHOTO://拍照
				// The camera writes into tempFile through EXTRA_OUTPUT, and resultCode is not
				// checked, so a non-empty file is the only sign that a photo was taken.
				if (tempFile.length() > 0) {
					imgUri = Uri.fromFile(tempFile);//系统的图片地址
					Log.e("TAG", "图片地址++++++++"+imgUri.toString());
					avatarUpload(imgUri.getPath());//异步请求上传图片接口,返回result有地址
				}
				break;
			case SELECT_PHOTO:
				if (data != null) {
					imgUri = data.getData();//系统的图片地址.相册
					// The MediaStore DATA column turns the content uri into a file path. If the
					// cursor is null, the column is missing or there are no rows, img_path stays
					// null and a toast is shown instead of an upload.
					String proj[] = {MediaStore.Images.Media.DATA};
					Cursor actualimagecursor = getActivity().managedQuery(imgUri,proj,null,null,null);
					int actual_image_column_index = actualimagecursor == null ? -1 : actualimagecursor .getColumnIndex(MediaStore.Images.Media.DATA);
					String img_path = (actual_image_column_index >= 0 && actualimagecursor .moveToFirst()) ? actualimagecursor .getString(actual_image_column_index) : null;
					if (img_path == null) {
						ToastInfo.shortToast(getActivity(), "图片上传失败，请重试！");
						break;
					}
					avatarUpload(img_path);//上传图片方法,返回result有地址
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shows the loading frame, the spinning image and a progress dialog, then passes the path to
	 * FileUploadUtil.uploadFile with "0". The listener handles the reply.
	 */
	private void avatarUpload(String avatarPath) {
		LogUtils.e("PATH==============="+avatarPath);
		// The animation is loaded once and reused on later uploads; LinearInterpolator keeps the
		// spin at a constant speed.
		if (animation == null) {
			// 加载动画
			animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.loading_progress);
			animation.setInterpolator(new LinearInterpolator());
		}
		title_upload_frame.setVisibility(View.VISIBLE);
		title_upload_img.startAnimation(animation);
		isUpload = true;
		String msg = "正在上传中...";
		showProgressDialog(msg);
		try {
			FileUploadUtil.uploadFile("0",avatarPath,new HttpResponseListener() {
				@Override
				public void onSuccess(Call call, int code, Headers headers, String result) {
					hideProgressDialog();
					JSONObject jsons = JSONObject.parseObject(result);
					String Result=jsons.getString("result");
					// The preview is set from the local imgUri before the result is checked, so it
					// changes even when the server does not answer "ok".
					iv_newbrokers_icon.setImageURI(imgUri);
					Glide.with(getActivity()).load(imgUri).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_newbrokers_icon);
					Log.e("TAG", "头像上传成功之后返回的Url地址是"+Result.toString());
					// Only "ok" stores image_path and hides the loading views; any other result
					// keeps the earlier uploadFileName.
					if ("ok".equals(Result)) {
						uploadFileName = jsons.getString("image_path");//返回的上传图片地址
						String base_image_url = jsons.getString("base_image_url");
						isUpload = false;
						LogUtils.e("上传成功返回地址========" + uploadFileName);
						ToastInfo.shortToast(getActivity(), "图片上传成功！");
						Log.e("TAG", "图片地址---------------"+imgUri.toString());
						Log.e("TAG", "获取到的总地址是"+base_image_url+uploadFileName);
						title_upload_frame.setVisibility(View.GONE);
						title_upload_img.setVisibility(View.GONE);
						isUpload = false;
					}
				}

				@Override
				public void onFail(Call call, int code, Headers headers, String msg) {
					hideProgressDialog();
					stopAnimation(title_upload_img);
					ToastInfo.shortToast(getActivity(), "图片上传失败，请重试！");
					LogUtils.e("图片上传失败" + msg);
					title_upload_frame.setVisibility(View.GONE);
					title_upload_img.setVisibility(View.GONE);
					isUpload = false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the view's animation only once an animation has been loaded.
	 */
	public void  stopAnimation(View mUploadProgress){
		if (animation!= null) {
			mUploadProgress.clearAnimation();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_newbrokers_back: {
				returnLastToPager();
				break;
			}
			case R.id.iv_newbrokers_icon://点击上传图片
				ShowPickDialog();
				break;
			case R.id.btn_newbrokers_submint://提交
				brokerAdd();
				break;
			default:
				break;
		}
	}

	// 相片弹窗
	private void ShowPickDialog() {
		// Builds a list dialog from AVATAR_SELECTOR: position 0 starts the camera and position 1
		// the gallery. The dialog is kept in a field so the item click can dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		ListView listView = new ListView(getActivity());
		ArrayAdapter<String> adapterList = new ArrayAdapter<String>(getActivity(),
				R.layout.item_single_text, R.id.single_popup_item_text,
				AVATAR_SELECTOR);
		listView.setAdapter(adapterList);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				switch (position) {
					case 0:  // 拍照
						dialog.dismiss();
						Intent intentTAKE = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						intentTAKE.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
						// The photo file sits in the external storage root and is named by the
						// current second, so two photos in the same second share a name.
						tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
						intentTAKE.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(tempFile));
						startActivityForResult(intentTAKE, TAKE_PHOTO);
						break;
					case 1:// 从相册选取
						dialog.dismiss();
						Intent intentSELECT = new Intent(Intent.ACTION_GET_CONTENT);
						intentSELECT.setType("image/*");
						startActivityForResult( intentSELECT, SELECT_PHOTO);
						break;
				}
				// Dismisses the dialog again after the switch, which also covers any position the
				// switch does not handle.
				if (dialog != null) {
					dialog.dismiss();
				}
			}

		});
		builder.setView(listView);
		dialog = builder.create();
		dialog.show();
	}  				// 以当前时间生成图片文件名
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted 'IMG' is literal text, so names look like IMG_ followed by the date, an
		// underscore, the time and ".jpg".
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				returnLastToPager();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}
	/**
	 * Posts LoginFinish(true) on the default EventBus before finishing. The cast means the
	 * fragment must be hosted by NewBrokersActivity, or a ClassCastException is thrown.
	 */
	private void returnLastToPager() {
		EventBus.getDefault().post(new LoginFinish(true));
		((NewBrokersActivity)getActivity()).finish();
	}
	/**
	 * Checks run in order: name, password presence, RegexUtils.newPasswordCheck, sex, then
	 * RegexUtils.phoneNumCheck. The first failure returns without a request.
	 */
	private void brokerAdd() {
		Editable name=et_newbrokers_name.getText();
		
		if (TextUtils.isEmpty(name)) {
			ToastInfo.shortToast(getActivity(), "请输入用户名！");
			return;
		}
		Editable passwd=et_newbrokers_password.getText();
		if (TextUtils.isEmpty(passwd)) {
			ToastInfo.shortToast(getActivity(), "请输入用户密码！");
			return;
		}
		if(!RegexUtils.newPasswordCheck(passwd.toString(), getActivity())){
			return;
		}
		//默认男
		CharSequence sex=sexs;
		if (TextUtils.isEmpty(sex)) {
			ToastInfo.shortToast(getActivity(), "请选择性别！");
			return;
		}
		String phone = et_newbrokers_phone.getText().toString();

		if(!RegexUtils.phoneNumCheck(phone, getActivity())){
			return;
		}else{
			// getPersonalInfo is called with "merchant_id" before that key is read from the
			// telrimex_broker preferences; its return value is not used.
			AppUtil.getPersonalInfo(getActivity(),"merchant_id");
			SharedUtils sharedUtils=new SharedUtils(getActivity(), "telrimex_broker");
			String merchant_id=sharedUtils.getString("merchant_id");
			// The stored merchant_id is sent as org_id, together with the avatar path from the
			// last successful upload.
			brokerAdd(uploadFileName, merchant_id, name.toString(), passwd.toString(), phone.toString(), sex.toString());
		}
	}

	/**
	 * Puts the six form fields into the request body. The URL is also the tag that onLoadSuccess
	 * matches, and the progress dialog opens after the request is issued.
	 */
	protected void brokerAdd(String imagePath, String org_id, String name,String passwd, String phone, String sex) {
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("self_pic", imagePath);
		params.put("org_id", org_id);
		params.put("name", name);
		params.put("passwd", passwd);
		params.put("phone", phone);
		params.put("sex", sex);
		requestHeadPost("https://api.broker.example/broker/add_broker.json", params, null, false);

		showProgressDialog("正在提交中...");
	}

	@Override
	public void onLoadSuccess(String data, Object obj, String tag) {
		super.onLoadSuccess(data, obj, tag);
		switch (tag) {
			// The case label must equal the request URL exactly; replies with any other tag fall
			// through and do nothing.
			case "https://api.broker.example/broker/add_broker.json": {
				hideProgressDialog();
				JSONObject obj1=JSONObject.parseObject(data);
				String error_msg=obj1.getString("error_msg");
				String result=obj1.getString("result");
				// An "ok" result shows success and closes the screen; any other result shows the
				// server's error_msg and keeps the form open.
				if("ok".equals(result)){
                    ToastInfo.shortToast(getActivity(), "添加经纪人成功");
                    returnLastToPager();
                } else {
                    Toast.makeText(getActivity(), error_msg.toString(), Toast.LENGTH_SHORT).show();
                }
			}
		}
	}

	@Override
	public void onLoadError(String url, String tag) {
		super.onLoadError(url, tag);
		Toast.makeText(getContext(),"添加经纪人失败",Toast.LENGTH_SHORT).show();
		returnLastToPager();
	}

}
