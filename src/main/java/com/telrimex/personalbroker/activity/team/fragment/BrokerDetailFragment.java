/*
 * Shows one broker's details. initViews binds the views once, wires the back button and posts the
 * broker_id from the host activity's intent to the details endpoint. initData passes an empty
 * TeamDetailVO through loadView. onLoadSuccess parses the JSON string it receives, overwrites the
 * counters, loads the avatar and fills the header name and company. Both paths read category_id
 * from the telrimex_broker preferences to decide how the company is shown.
 */
package com.telrimex.personalbroker.activity.team.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.team.BrokerDetailActivity;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.utils.SharedUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 界面功能模块：我的- 经纪人管理-经纪人详情页
 */
public class BrokerDetailFragment extends BasicFragment{
	public static final String FRAGMENT_TAG = "BrokerDetailFragment";

	public static final String BROKERFRAGMENT_TAG = "BrokerDetailFragment";

	/**
	 * tvName and tvCompany are filled only by loadView, the tv_brokedetail_ pair only by
	 * onLoadSuccess, and the counters, sex and phone by both.
	 */
	TextView tvName,tvCompany,tvReport,tvSubscribe,tvSalary,tvSex,tvPhone,tv_brokedetail_name,tv_brokedetail_company;
	ImageView mine_avatar;
	Button iv_broker_back;
	
	@Override
	protected void initViews() {
		// Inflation and binding happen only on the first call, but every call still sends a new
		// detail request through setParmes.
		if (mContentView == null) {
			setContentView(R.layout.fragment_broker_detail);
			mine_avatar= (ImageView) findViewById(R.id.mine_avatar);
			tvName = (TextView) findViewById(R.id.mine_info_name);
			tvReport = (TextView) findViewById(R.id.broker_detail_report_num);
			tvCompany = (TextView) findViewById(R.id.mine_info_company);
			tvSex = (TextView) findViewById(R.id.broker_detail_sex);
			tvPhone = (TextView) findViewById(R.id.broker_detail_phone);
			tvReport = (TextView) findViewById(R.id.broker_detail_report_num);
			tvSubscribe = (TextView) findViewById(R.id.broker_detail_subscribe);
			tvSalary = (TextView) findViewById(R.id.broker_detail_salary);

			tv_brokedetail_name = (TextView) findViewById(R.id.tv_brokedetail_name);
			tv_brokedetail_company = (TextView) findViewById(R.id.tv_brokedetail_company);
			iv_broker_back = (Button) findViewById(R.id.iv_broker_back);
			// The cast means the host must be a BrokerDetailActivity, or a ClassCastException is
			// thrown on click.
			iv_broker_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((BrokerDetailActivity) getActivity()).finish();
				}
			});
		}
		setParmes();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// A new TeamDetailVO holds no server data, so loadView shows whatever its getters return
		// before any fields are set.
		TeamDetailVO teamDetailVO = new TeamDetailVO();
		loadView(teamDetailVO);
				
	}
	public void loadView(TeamDetailVO teamDetailVO){
		String baseUrl = teamDetailVO.getBase_image_url();
		String avatar = teamDetailVO.getSelf_pic();
		if(!"".equals(baseUrl) && !"".equals(avatar)){
		}
		
		tvName.setText(teamDetailVO.getName());
		
		SharedUtils sharedUtils1=new SharedUtils(getActivity(), "telrimex_broker");
		String category_id_1=sharedUtils1.getString("category_id","");
		// Categories "1" and "3" show org_name; any other value leaves the company view unchanged.
		if("1".equals(category_id_1)||"3".equals(category_id_1)){
			tvCompany.setText(teamDetailVO.getOrg_name());
		}else if("3".equals(category_id_1)){
			tvCompany.setVisibility(View.GONE);
		}
		
		tvReport.setText(teamDetailVO.getRecord_count());
		tvSubscribe.setText(teamDetailVO.getSign_count());
		tvSalary.setText(teamDetailVO.getTotal_money());
		tvSex.setText(teamDetailVO.getSex());
		tvPhone.setText(teamDetailVO.getPhone());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}


	//获取数据：经纪人信息详情
	private void setParmes(){
		// getStringExtra returns null when the extra is absent, and that null goes into the map as
		// the broker_id value.
		String broker_id = getActivity().getIntent().getStringExtra("broker_id");
		Map<String,String> params=new HashMap<String,String>();
		params.put("broker_id",broker_id);
		requestHeadPost("http://api.broker.example/broker/details_broker.json", params, null, false);
	}
	@Override
	public void onLoadSuccess(String data, Object obj, String tag){
		super.onLoadSuccess(data,obj,tag);
		// Any key missing from the reply gives null from getString, and setText(null) shows empty
		// text.
		JSONObject jsons=JSONObject.parseObject(data);
		tvReport.setText(jsons.getString("record_count"));
		tvSubscribe.setText(jsons.getString("sign_count"));
		tvSalary.setText(jsons.getString("total_money"));
		tvSex.setText(jsons.getString("sex"));
		tvPhone.setText(jsons.getString("phone"));
		//获取头像,base_image_url+self_pic
		String self_pic=jsons.getString("self_pic");
		String base_image_url=jsons.getString("base_image_url");

		// The URL is plain concatenation, e.g. "img/" + "a.jpg" gives "img/a.jpg"; touxiang is
		// shown while loading and on failure.
		Glide.with(getActivity()).load(base_image_url+self_pic).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.touxiang)
				.error(R.drawable.touxiang).into(mine_avatar);
		tv_brokedetail_name.setText(jsons.getString("name"));

		SharedUtils sharedUtils1=new SharedUtils(getActivity(), "telrimex_broker");
		String category_id_1=sharedUtils1.getString("category_id");
		// Category "3" hides the header company line, and any other value shows org_name.
		if("3".equals(category_id_1)){
			tv_brokedetail_company.setVisibility(View.GONE);
		}else{
			tv_brokedetail_company.setText(jsons.getString("org_name"));
		}

	}

}
