package com.telrimex.personalbroker.ui.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.telrimex.personalbroker.AppTestBase;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The building detail (issue 7): data, carousel and album, room types, traffic map, web pages, booking. */
public class BuildingDetailTest extends AppTestBase {

    /** The detail of building 1 as a list row opens it (extra build_id), once its data has arrived. */
    private Activity openDetail(String phone) {
        loginAs(phone);
        Intent intent = new Intent(app, NewHouseDetailActivity.class).putExtra("build_id", "1");
        Activity a = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.new_house_detail_building_name).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fresco never finishes a network image here: the URI set on a view, from its controller's request. */
    private static String uriOf(View draweeView) {
        try {
            Object controller = ((DraweeView<?>) draweeView).getController();
            Field field = PipelineDraweeController.class.getDeclaredField("mDataSourceSupplier");
            field.setAccessible(true);
            Object supplier = field.get(controller);
            for (Field captured : supplier.getClass().getDeclaredFields()) {
                captured.setAccessible(true);
                if (captured.get(supplier) instanceof ImageRequest) {
                    return ((ImageRequest) captured.get(supplier)).getSourceUri().toString();
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The page the pager shows (scrolled to its left edge). */
    private static View currentPage(ViewPager pager) {
        assertTrue(pager.getWidth() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static Intent nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static List<String> markerTitles(MapView map) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            titles.add(((TextView) map.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void detailShowsBuildingDataAndNearbyCounts() {
        Activity a = openDetail(BROKER);
        assertEquals("翠湖花园", text(a, R.id.new_house_detail_building_name));
        assertEquals("15800", text(a, R.id.new_house_detail_price));
        assertEquals("深圳市南山区100号", text(a, R.id.new_house_detail_address));
        assertEquals("成交即奖 5000 元", text(a, R.id.new_house_detail_salary));
        assertEquals("带看奖励 200 元/组", text(a, R.id.new_house_detail_salary_policy));
        assertEquals("70年", text(a, R.id.new_house_detail_property));
        assertEquals("15800/㎡", text(a, R.id.new_house_detail_average_price));
        assertEquals("高层", text(a, R.id.new_house_detail_building_type));
        assertEquals("普通住宅", text(a, R.id.new_house_detail_wuye_type));
        // places of each kind within 2 km of the building's coordinates (farther ones are seeded too)
        waitFor(() -> "3".equals(text(a, R.id.new_house_detail_build_around_market)));
        assertEquals("2", text(a, R.id.new_house_detail_build_around_subwayline));
        assertEquals("3", text(a, R.id.new_house_detail_build_around_busline));
        assertEquals("3", text(a, R.id.new_house_detail_build_around_school));
        assertEquals("1", text(a, R.id.new_house_detail_build_around_hospital));
        assertEquals(1, ((MapView) a.findViewById(R.id.new_house_detail_map)).getChildCount());
    }

    @Test
    public void carouselPhotoOpensAlbumThere() {
        Activity a = openDetail(BROKER);
        ViewGroup carousel = a.findViewById(R.id.carousel_container);
        ViewPager pager = ((ViewGroup) carousel.getChildAt(0)).findViewById(R.id.carouse_container_view);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(1, false);
        idle();
        View photo = currentPage(pager);
        assertEquals(StubServer.IMAGE_BASE + "b1_1_2.png", uriOf(photo));
        photo.performClick();
        Intent album = nextStarted(a);
        assertEquals(PhotoAlbumActivity.BUILD_IMG_ALBUM, album.getAction());
        assertEquals(1, album.getFlags());

        Activity b = Robolectric.buildActivity(PhotoAlbumActivity.class, album).setup().get();
        LinearLayout tabs = b.findViewById(R.id.building_img_album_type);
        waitFor(() -> tabs.getChildCount() > 0);
        ViewPager photos = b.findViewById(R.id.build_img_album_viewpager);
        assertEquals("2/8", text(b, R.id.building_img_album_current_num));
        assertEquals(StubServer.IMAGE_BASE + "b1_1_2.png", uriOf(currentPage(photos)));
        assertEquals(4, tabs.getChildCount());
        assertEquals("效果图", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("配套图", ((TextView) tabs.getChildAt(3)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        // swiping on past the last 效果图 moves the counter and the tab
        photos.setCurrentItem(2, false);
        photos.setCurrentItem(3, false);
        idle();
        assertEquals("4/8", text(b, R.id.building_img_album_current_num));
        assertTrue(tabs.getChildAt(1).isSelected());
        // a tab jumps to its category's first photo
        tabs.getChildAt(2).performClick();
        idle();
        assertEquals("6/8", text(b, R.id.building_img_album_current_num));
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void roomTypesShowPricesAndOpenRoomAlbum() {
        Activity a = openDetail(BROKER);
        ViewPager rooms = a.findViewById(R.id.new_house_detail_room_photo);
        waitFor(() -> rooms.getAdapter().getCount() == 2);
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.new_house_detail_room_container).getVisibility());
        View page = currentPage(rooms);
        assertEquals("A户型", ((TextView) page.findViewById(R.id.new_house_detail_room_left_title)).getText().toString());
        assertEquals("2厅 3室 89平米", ((TextView) page.findViewById(R.id.new_house_detail_room_left_sqr)).getText().toString());
        // totals from the lowest unit price of the types: 15800 x 120 m² = 189.60 万元
        assertEquals("约140.62万元", ((TextView) page.findViewById(R.id.new_house_detail_room_left_money)).getText().toString());
        assertEquals("约189.60万元", ((TextView) page.findViewById(R.id.new_house_detail_room_right_money)).getText().toString());
        page.findViewById(R.id.new_house_detail_room_right_img).performClick();
        Intent album = nextStarted(a);
        assertEquals(PhotoAlbumActivity.ROOM_IMG_ALBUM, album.getAction());

        Activity b = Robolectric.buildActivity(PhotoAlbumActivity.class, album).setup().get();
        idle();
        assertEquals("2/3", text(b, R.id.building_img_album_current_num));
        assertEquals(View.GONE, b.findViewById(R.id.building_img_album_type).getVisibility());
        View room = currentPage((ViewPager) b.findViewById(R.id.build_img_album_viewpager));
        assertEquals("B户型", ((TextView) room.findViewById(R.id.huxing_name)).getText().toString());
        assertEquals("约189.60万元", ((TextView) room.findViewById(R.id.huxing_price)).getText().toString());
        assertEquals(StubServer.IMAGE_BASE + "b1_room_b.png", uriOf(room.findViewById(R.id.huxing_img)));
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.huxing_biaoqian)).getChildCount());
    }

    @Test
    public void trafficMapSearchesChosenCategory() {
        Activity a = openDetail(BROKER);
        a.findViewById(R.id.new_house_build_detail_traffic_ll).performClick();
        idle();
        LinearLayout chips = a.findViewById(R.id.map_hot_point_container);
        MapView map = a.findViewById(R.id.new_house_build_traffic_detail);
        assertEquals(5, chips.getChildCount());
        assertTrue(chips.getChildAt(0).isSelected());
        // 地铁 within 2 km, then the building's own marker
        waitFor(() -> markerTitles(map).contains("南山站"));
        assertEquals(3, map.getChildCount());
        assertTrue(markerTitles(map).contains("桃园站"));

        chips.getChildAt(3).performClick();
        assertTrue(chips.getChildAt(3).isSelected());
        assertFalse(chips.getChildAt(0).isSelected());
        waitFor(() -> markerTitles(map).contains("南山医院"));
        assertEquals(2, map.getChildCount());
        assertTrue(server.state.log.stream().anyMatch(l -> l.startsWith("/place/v2/search") && l.contains("query=医院")));
    }

    @Test
    public void webPageRowsOpenServerUrls() {
        Activity a = openDetail(BROKER);
        JSONObject h5 = server.state.first("h5_pages", r -> true);
        a.findViewById(R.id.new_house_build_detail_rl).performClick();
        assertEquals(h5.getString("building_info_url") + "?building_id=1", nextStarted(a).getDataString());
        idle();
        a.findViewById(R.id.new_house_detail_calc_rl).performClick();
        assertEquals(h5.getString("fdjsq_url") + "?building_id=1", nextStarted(a).getDataString());
    }

    @Test
    public void orderChecksCertificationThenOpensBooking() {
        Activity a = openDetail(BROKER);
        View order = a.findViewById(R.id.new_house_detail_customer_order);
        assertEquals(View.VISIBLE, order.getVisibility());
        order.performClick();
        Intent booking = nextStarted(a);
        assertEquals(OrderActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("1", booking.getStringExtra(OrderActivity.BUILDING_ID));
        assertEquals("翠湖花园", booking.getStringExtra(OrderActivity.BUILDING_NAME));
        assertTrue(server.state.log.stream().anyMatch(l -> l.startsWith("/broker/get_certification.json")));
    }

    @Test
    public void uncertifiedBrokerIsNotSentToBooking() {
        JSONObject cert = server.state.first("certifications", r -> "101".equals(r.getString("merchant_id")));
        cert.put("status", "1");
        try {
            Activity a = openDetail(BROKER);
            a.findViewById(R.id.new_house_detail_customer_order).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            cert.put("status", "3");
        }
    }

    @Test
    public void companyHasNoOrderButton() {
        Activity a = openDetail(COMPANY);
        assertEquals(View.GONE, a.findViewById(R.id.new_house_detail_customer_order).getVisibility());
    }

    @Test
    public void buildingPastTheFirstThreeShowsItsYearsAndTypes() {
        loginAs(BROKER);
        Intent intent = new Intent(app, NewHouseDetailActivity.class).putExtra("build_id", "4");
        Activity a = Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.new_house_detail_building_name).length() > 0);
        assertEquals("70年 洋房 普通住宅", text(a, R.id.new_house_detail_property) + " "
                + text(a, R.id.new_house_detail_building_type) + " " + text(a, R.id.new_house_detail_wuye_type));
    }

    @Test
    public void unknownBuildingShowsServerError() {
        loginAs(BROKER);
        Intent intent = new Intent(app, NewHouseDetailActivity.class).putExtra("build_id", "999");
        Robolectric.buildActivity(NewHouseDetailActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("楼盘不存在", ShadowToast.getTextOfLatestToast());
    }
}
