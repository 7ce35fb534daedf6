/*
 * Shows a swipeable gallery of images for a building or for a room type, with a page counter.
 * Building galleries also get a row of album tabs that follows the album of the current image.
 * Both initViews and onCreateView set up the screen from the Bundle arguments. "build_img_album"
 * requests photos through NewHouseData, while "room_img_album" fills the pager straight from the
 * passed images, room-type list and price. Each tab's default tag holds its album's image count,
 * and the page and tab handlers sum these counts to convert between the page index in currentPage
 * and the album index in currentAlbum.
 */
package com.telrimex.personalbroker.activity.newhouse.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.BuildingPhotoAlbumAdapter;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.AlbumVO;
import com.telrimex.personalbroker.bean.SuperVO;
import com.telrimex.personalbroker.data.NewHouseData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class BuildingAlbumFragment extends BasicFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    String buildingId, baseUrl, fromAlbum;
    LinearLayout llBuildAlbum;
    TextView tvCurrentPage;
    ViewPager vpAlbumImgs;
    View rootView;

    int currentPage;
    ArrayList<String> imgList;
    int currentAlbum = 0;
    BuildingPhotoAlbumAdapter albumAdapter;

    @Override
    protected void initViews() {
        // rootView is kept for the life of the fragment instance, so the layout is set once and
        // later calls reuse the same views.
        if (rootView == null) {
            setContentView(R.layout.fragment_building_img_album);
            rootView = mContentView;
        }
        Bundle bundle = getArguments();
        baseUrl = bundle.getString("base_url");
        buildingId = bundle.getString("build_id");
        currentPage = bundle.getInt("current_page");
        imgList = bundle.getStringArrayList("img_list");
        fromAlbum = bundle.getString("from_album");
        tvCurrentPage = (TextView) rootView.findViewById(R.id.building_img_album_current_num);
        llBuildAlbum = (LinearLayout) rootView.findViewById(R.id.building_img_album_type);
        vpAlbumImgs = (ViewPager) rootView.findViewById(R.id.build_img_album_viewpager);
        switch (fromAlbum) {
            case "build_img_album":
                llBuildAlbum.setVisibility(View.VISIBLE);
                loadeBuildingAlbum();
                break;
            case "room_img_album": {
                llBuildAlbum.setVisibility(View.GONE);
                ArrayList<SuperVO> list = (ArrayList<SuperVO>) bundle.getSerializable("huxing_list");
                String price = bundle.getString("huxing_price");
                loadeRoomAlbum(imgList, list, price);
                break;
            }
            default:
                break;
        }

        vpAlbumImgs.addOnPageChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_building_img_album, container, false);
        }

        Bundle bundle = getArguments();
        baseUrl = bundle.getString("base_url");
        buildingId = bundle.getString("build_id");
        currentPage = bundle.getInt("current_page");
        imgList = bundle.getStringArrayList("img_list");
        fromAlbum = bundle.getString("from_album");
        tvCurrentPage = (TextView) rootView.findViewById(R.id.building_img_album_current_num);
        llBuildAlbum = (LinearLayout) rootView.findViewById(R.id.building_img_album_type);
        vpAlbumImgs = (ViewPager) rootView.findViewById(R.id.build_img_album_viewpager);
        switch (fromAlbum) {
            case "build_img_album":
                llBuildAlbum.setVisibility(View.VISIBLE);
                loadeBuildingAlbum();
                break;
            case "room_img_album": {
                llBuildAlbum.setVisibility(View.GONE);
                ArrayList<SuperVO> list = (ArrayList<SuperVO>) bundle.getSerializable("huxing_list");
                String price = bundle.getString("huxing_price");
                loadeRoomAlbum(imgList, list, price);
                break;
            }
            default:
                break;
        }

        // Removing before adding leaves a single registration when onCreateView runs again on the
        // kept rootView; otherwise each page change would arrive twice.
        vpAlbumImgs.removeOnPageChangeListener(this);
        vpAlbumImgs.addOnPageChangeListener(this);
        return rootView;
    }

    //获取楼盘本容
    public void loadeBuildingAlbum() {
        // Asks for the building's photos with type 1, passing this fragment to
        // NewHouseData.loadBuildingPhoto for the reply.
        FormBody.Builder builder = new FormBody.Builder()
                .add("buildingId", buildingId).add("type", "1");
        FormBody body = builder.build();
        NewHouseData.loadBuildingPhoto(getActivity(), body, this);
    }

    /**
     * Stores the image list, rebuilds the tabs and the adapter, then jumps to currentPage and
     * shows its 1-based number. addBuildAlbum runs first so that currentAlbum already matches the
     * starting page.
     */
    public void loadViewPage(List<String> imgList, List<AlbumVO> albumNames, String base_url) {
        this.imgList = (ArrayList<String>) imgList;
        addBuildAlbum(albumNames);
        albumAdapter = new BuildingPhotoAlbumAdapter(getActivity(), imgList, base_url, currentPage, fromAlbum);
        vpAlbumImgs.setAdapter(albumAdapter);
        vpAlbumImgs.setCurrentItem(currentPage, true);
        updataCurrentPage(currentPage + 1);
    }

    //添加图片类型标签
    public void addBuildAlbum(List<AlbumVO> albumList) {
        // Each tab's default tag is its image count, and its tag under its own id is its index;
        // onClick reads that index back.
        int num = albumList.size();
        int start = 0;
        currentAlbum = 0;
        llBuildAlbum.removeAllViews();
        for (int i = 0; i < num; i++) {
            TextView tvAlbum = (TextView) View.inflate(getActivity(), R.layout.building_img_album_text, null);
            tvAlbum.setText(albumList.get(i).getAlbumName());
            tvAlbum.setTag(Integer.valueOf(albumList.get(i).getImgNum()));
            tvAlbum.setTag(tvAlbum.getId(), i);
            tvAlbum.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.width = 0;
            llp.weight = 1;
            llp.gravity = Gravity.CENTER;
            tvAlbum.setLayoutParams(llp);
            tvAlbum.setOnClickListener(this);
            //设置默认选中起始页所在的类型
            if (currentPage >= start) {
                // start is the first page of album i, so the last album whose start is at or
                // before currentPage wins. For example, counts 3, 5, 2 give starts 0, 3, 8, and
                // currentPage 4 selects album 1.
                currentAlbum = i;
            }
            start += Integer.valueOf(albumList.get(i).getImgNum());
            llBuildAlbum.addView(tvAlbum);
        }
        // With no albums there is no child to select.
        if (num > 0) {
            llBuildAlbum.getChildAt(currentAlbum).setSelected(true);
        }
    }

    //房型本容,图片
    public void loadeRoomAlbum(List<String> imgList, ArrayList<SuperVO> list, String price) {
        // Room galleries get no tabs; the adapter also receives the room-type list and the price.
        this.imgList = (ArrayList<String>) imgList;
        albumAdapter = new BuildingPhotoAlbumAdapter(getActivity(), imgList, baseUrl, currentPage, fromAlbum, list, price);
        vpAlbumImgs.setAdapter(albumAdapter);
        vpAlbumImgs.setCurrentItem(currentPage, true);
        updataCurrentPage(currentPage + 1);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int newPage) {

        // Direction is judged against the old currentPage, so currentPage is updated only after
        // the tab check.
        updataCurrentPage(newPage + 1);
        if ("build_img_album".equals(fromAlbum)) {
            if (newPage > currentPage) {
                trunToRightPage(currentAlbum, newPage, currentPage);
            } else {
                trunToLeftPage(currentAlbum - 1, newPage, currentPage);
            }
        }
        currentPage = newPage;
    }

    /**
     * Shows a 1-based page over the total number of images, e.g. the first of 10 as 1/10.
     */
    public void updataCurrentPage(int page) {
        tvCurrentPage.setText(page + "/" + imgList.size());
    }

    /**
     * 自动切换类型
     */
    public void trunToRightPage(int currentType, int newPage, int preType) {
        // Sums the image counts of albums 0..currentType, which gives the first page after the
        // current album; reaching it moves the selection one tab right. For example, with counts
        // 3, 5, 2 and album 0 selected, newPage 3 gives 3 <= 3, so album 1 is selected. The
        // selection moves at most one tab per page change.
        int num = 0;
        for (int i = currentType; i >= 0; i--) {
            View child = llBuildAlbum.getChildAt(i);
            num += (int) child.getTag();
        }
        if (num <= newPage) {
            llBuildAlbum.getChildAt(currentAlbum).setSelected(false);
            llBuildAlbum.getChildAt(++currentAlbum).setSelected(true);
        }
    }

    /**
     * 左切下一页
     */
    public void trunToLeftPage(int left, int newPage, int currennt) {
        // Sums the counts of albums 0..left, which gives the first page of the current album; a
        // page below it moves the selection one tab left. For example, with counts 3, 5, 2 and
        // album 1 selected, left is 0 and newPage 2 gives 3 > 2, so album 0 is selected. With
        // album 0 selected, left is -1, the sum stays 0 and nothing changes.
        int num = 0;
        for (int i = left; i >= 0; i--) {
            View child = llBuildAlbum.getChildAt(i);
            num += (int) child.getTag();
        }

        if (num > newPage) {
            if (currentAlbum > 0) {
                llBuildAlbum.getChildAt(currentAlbum).setSelected(false);
                llBuildAlbum.getChildAt(--currentAlbum).setSelected(true);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.album_type_text:
                // The index tag is stored under the tab's own id, and this case has just confirmed
                // that id is R.id.album_type_text.
                int type = (int) view.getTag(R.id.album_type_text);
                TextView curChild = (TextView) llBuildAlbum.getChildAt(currentAlbum);
                curChild.setSelected(false);
                view.setSelected(true);
                currentAlbum = type;
                int n = cacleCurrentPage(type);
                // Any resulting onPageSelected call lands on the first page of album type, where
                // both tab checks find the selection already correct.
                vpAlbumImgs.setCurrentItem(n, true);
                break;
        }
    }

    //计算跳转到的当前页
    public int cacleCurrentPage(int type) {
        // Returns the first page of album type by summing the counts of the albums before it; for
        // example, counts 3, 5, 2 and type 2 give 8.
        int page = 0;
        for (int i = type - 1; i >= 0; i--) {
            View child = llBuildAlbum.getChildAt(i);
            page += (int) child.getTag();

        }
        return page;
    }


}
