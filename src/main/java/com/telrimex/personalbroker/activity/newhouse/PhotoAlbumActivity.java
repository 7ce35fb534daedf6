/*
 * Hosts one BuildingAlbumFragment in photo_album_container and configures it from the launching
 * intent's action. The building id, base URL, starting page and image list are copied from intent
 * extras into one Bundle that becomes the fragment's arguments. The action then adds from_album to
 * that Bundle. For the room album it also adds the huxing list and price, and it sets the fragment
 * tag.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.newhouse.fragment.BuildingAlbumFragment;

import java.util.ArrayList;

public class PhotoAlbumActivity extends AppCompatActivity {
    /**
     * Intent action values that select the album mode; the chosen one is also passed to the
     * fragment as from_album.
     */
    public static final String BUILD_IMG_ALBUM = "build_img_album";
    public static final String ROOM_IMG_ALBUM = "room_img_album";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);

        Intent intent = getIntent();
        String action = intent.getAction();

        // The starting page index travels in the intent's flags field rather than in an extra, so
        // the launcher has to set it there.
        int currentPage = intent.getFlags();

        String baseUrl = intent.getStringExtra("base_url");
        String buildId = intent.getStringExtra("build_id");

        ArrayList<String> imgList = intent.getStringArrayListExtra("img_list");

        BuildingAlbumFragment buildAlbumFragment = new BuildingAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("build_id", buildId);
        bundle.putString("base_url", baseUrl);
        bundle.putInt("current_page", currentPage);
        bundle.putStringArrayList("img_list", imgList);

        buildAlbumFragment.setArguments(bundle);

        // An action that matches neither constant adds no fragment, leaving the container empty.
        switch (action) {
            case BUILD_IMG_ALBUM:
                // 建筑图片画廊
                bundle.putString("from_album", BUILD_IMG_ALBUM);
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .add(R.id.photo_album_container, buildAlbumFragment, "build_album_fragment")
                        .commit();
                break;
            case ROOM_IMG_ALBUM:
                // 户型图片画廊
                bundle.putSerializable("huxing_list", intent.getSerializableExtra("huxing_list"));
                bundle.putString("from_album", ROOM_IMG_ALBUM);

                bundle.putString("huxing_price", intent.getStringExtra("huxing_price"));

                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .add(R.id.photo_album_container, buildAlbumFragment, "room_album_fragment")
                        .commit();
            default:
                break;
        }
    }
}
