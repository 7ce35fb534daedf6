/*
 * Shows a swipeable photo album with a page counter, in one of two modes chosen by the from_album
 * argument. In building mode a row of category tabs is shown, the albums are requested over the
 * network, and showBuildingPhotos takes the photo list and categories to build one tab per
 * category and fill the pager. In room mode the tabs are hidden and the pager is filled at once
 * from the passed image list. Swipes and tab clicks keep currentPage, selectedTabIndex and the
 * highlighted tab in step, using each tab's image count to map pages to categories.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import http.RequestParams;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.BuildingApi;
import com.telrimex.personalbroker.adapter.BuildingPhotoAlbumAdapter;
import com.telrimex.personalbroker.bean.AlbumVO;
import com.telrimex.personalbroker.bean.RoomPhotoVO;
import com.telrimex.personalbroker.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 新楼盘图片相册
 */
public class BuildingAlbumFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Page last seen by onPageSelected; comparing it with the new page decides whether tab
     * selection moves forward or back.
     */
    int                    currentPage;
    TextView               currentNumText;
    LinearLayout           typeContainer;
    ViewPager              viewPager;
    BuildingPhotoAlbumAdapter photoAdapter;
    String                 fromAlbum;
    View                   rootView;
    ArrayList<String>      imgList;
    String                 buildId;
    String                 baseUrl;
    /**
     * Index of the highlighted tab, changed by buildTypeTabs, the swipe handlers and onClick.
     */
    int                    selectedTabIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_building_img_album, container, false);
        Bundle bundle = getArguments();
        baseUrl = bundle.getString("base_url");
        buildId = bundle.getString("build_id");
        currentPage = bundle.getInt("current_page");
        imgList = bundle.getStringArrayList("img_list");
        fromAlbum = bundle.getString("from_album");
        currentNumText = (TextView) rootView.findViewById(R.id.building_img_album_current_num);
        typeContainer = (LinearLayout) rootView.findViewById(R.id.building_img_album_type);
        viewPager = (ViewPager) rootView.findViewById(R.id.build_img_album_viewpager);
        switch (fromAlbum) {
            case "build_img_album":
                typeContainer.setVisibility(View.VISIBLE);
                loadAlbums();
                break;
            case "room_img_album":
                typeContainer.setVisibility(View.GONE);
                ArrayList<RoomPhotoVO> huxingList = (ArrayList<RoomPhotoVO>) bundle.getSerializable("huxing_list");
                String huxingPrice = bundle.getString("huxing_price");
                showRoomAlbum(imgList, huxingList, huxingPrice);
                break;
        }
        viewPager.addOnPageChangeListener(this);
        return rootView;
    }

    /**
     * 联网获取图片
     */
    public void loadAlbums() {
        RequestParams params = new RequestParams.Builder().add("buildingId", buildId).add("type", "1").build();
        BuildingApi.requestBuildingAlbum(getActivity(), params, this);
    }

    /**
     * 展示楼盘的图片
     *
     * @param totalPhotoList 图片地址列表
     * @param albumList      图片分类列表
     * @param baseImgUrl     交给适配器的图片地址前缀
     */
    public void showBuildingPhotos(List<String> totalPhotoList, List<AlbumVO> albumList, String baseImgUrl) {
        // totalPhotoList must be an ArrayList, since it is cast to one; it replaces the argument
        // list, so the counter's total follows these photos.
        imgList = (ArrayList<String>) totalPhotoList;
        buildTypeTabs(albumList);
        photoAdapter = new BuildingPhotoAlbumAdapter(getActivity(), totalPhotoList, baseImgUrl, currentPage, fromAlbum);
        viewPager.setAdapter(photoAdapter);
        viewPager.setCurrentItem(currentPage, true);
        updateCounter(currentPage + 1);
    }

    /**
     * 图片分类
     *
     * @param albumList 图片分类列表
     */
    public void buildTypeTabs(List<AlbumVO> albumList) {
        int size = albumList.size();
        int firstPage = 0;
        // With image counts 3, 5 and 2 the tabs start at pages 0, 3 and 8, so a starting page of 4
        // leaves tab 1 selected, the last tab starting at or before it.
        for (int i = 0; i < size; i++) {
            TextView inflate = (TextView) View.inflate(getActivity(), R.layout.building_img_album_text, null);
            inflate.setText(albumList.get(i).getAlbumName());
            // The plain tag holds the image count summed by the page-to-tab arithmetic; the keyed
            // tag, stored under the view's own id, holds the tab index that onClick reads back.
            inflate.setTag(albumList.get(i).getImgNum());
            inflate.setTag(inflate.getId(), i);
            inflate.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Zero width with weight 1 makes the tabs share the row equally.
            layoutParams.width = 0;
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            inflate.setLayoutParams(layoutParams);
            inflate.setOnClickListener(this);
            // The tab holding the starting page starts highlighted.
            if (currentPage >= firstPage) selectedTabIndex = i;
            firstPage += albumList.get(i).getImgNum();
            typeContainer.addView(inflate);
        }
        if (size > 0) typeContainer.getChildAt(selectedTabIndex).setSelected(true);
    }

    /**
     * 构造并展示户型图
     *
     * @param totalPhotoList 图片地址列表
     * @param huxingList     户型列表
     * @param huxingPrice    户型价格
     */
    public void showRoomAlbum(List<String> totalPhotoList, ArrayList<RoomPhotoVO> huxingList, String huxingPrice) {
        imgList = (ArrayList<String>) totalPhotoList;
        photoAdapter = new BuildingPhotoAlbumAdapter(getActivity(), imgList, baseUrl, currentPage, fromAlbum, huxingList, huxingPrice);
        viewPager.setAdapter(photoAdapter);
        viewPager.setCurrentItem(currentPage, true);
        updateCounter(currentPage + 1);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The counter is 1-based: position 3 of 10 photos shows "4/10".
        updateCounter(position + 1);
        if ("build_img_album".equals(fromAlbum)){
            if (position>currentPage){
                advanceTabSelection(selectedTabIndex,position,currentPage);
            }else {
                retreatTabSelection(selectedTabIndex -1,position,currentPage);
            }
        }
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void updateCounter(int currentPage) {
        // The parameter shadows the field and is already 1-based.
        currentNumText.setText(currentPage + "/" + imgList.size());
    }

    /**
     * Sums the image counts of tabs 0 through tabIndex, giving the next tab's first page, and
     * steps selection forward once when newPage reaches it. With counts 3, 5, 2 and tab 0
     * selected, page 3 gives 3 <= 3, so tab 1 is selected; on the last tab the sum is the total,
     * so it never steps past the end.
     */
    public void advanceTabSelection(int tabIndex, int newPage, int oldPage) {
        int offset = 0;
        while (tabIndex>=0){
            offset += (Integer) typeContainer.getChildAt(tabIndex).getTag();
            --tabIndex;
        }
        if (offset<=newPage){
            typeContainer.getChildAt(selectedTabIndex).setSelected(false);
            ++selectedTabIndex;
            typeContainer.getChildAt(selectedTabIndex).setSelected(true);
        }
    }

    /**
     * Called with the tab before the selected one, so the sum is the selected tab's first page;
     * below it, selection steps back once. With counts 3, 5, 2 and tab 1 selected, page 2 gives 3
     * > 2, so tab 0 is selected.
     */
    public void retreatTabSelection(int tabIndex, int newPage, int oldPage) {
        int offset = 0;
        while (tabIndex>=0){
            offset += (Integer) typeContainer.getChildAt(tabIndex).getTag();
            --tabIndex;
        }
        if (offset>newPage&&selectedTabIndex>0){
            typeContainer.getChildAt(selectedTabIndex).setSelected(false);
            --selectedTabIndex;
            typeContainer.getChildAt(selectedTabIndex).setSelected(true);
        }
    }

    // 监听分类的点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_type_text:
                int tabIndex = (int) v.getTag(R.id.album_type_text);
                typeContainer.getChildAt(selectedTabIndex).setSelected(false);
                v.setSelected(true);
                // Set before the pager jumps, so the onPageSelected that follows finds the page
                // inside the selected tab and leaves the highlight alone.
                selectedTabIndex = tabIndex;
                int offset = getPageOffset(tabIndex);
                viewPager.setCurrentItem(offset,true);
                break;
        }
    }

    /**
     * The pre-decrement sums only the tabs before tabIndex, giving its first page: with counts 3,
     * 5, 2, tab 2 gives 8 and tab 0 gives 0.
     */
    public int getPageOffset(int tabIndex) {
        int offset = 0;
        while (--tabIndex >= 0) {
            int imgNum = (int) typeContainer.getChildAt(tabIndex).getTag();
            offset += imgNum;
        }
        return offset;
    }

}
