/*
 * Opens a full-screen photo album: it copies the launching intent's image list, base URL, build id
 * and starting page into a BuildingAlbumFragment's arguments, then adds the fragment under a tag
 * chosen by the intent's action. The action selects between the building album and the room-layout
 * album, and the room variant also passes on the huxing list and price.
 */
package com.telrimex.personalbroker.ui.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.newhouse.fragment.BuildingAlbumFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoAlbumActivity extends AppCompatActivity {

    public static final String ROOM_IMG_ALBUM = "room_img_album";
    public static final String BUILD_IMG_ALBUM = "build_img_album";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        Intent intent = getIntent();
        String fromAlbum = intent.getAction();
        // The starting page index travels in the intent's flags field rather than in an extra.
        int position = intent.getFlags();
        String baseUrl = intent.getStringExtra("base_url");
        String buildId = intent.getStringExtra("build_id");
        ArrayList<String> imgList = intent.getStringArrayListExtra("img_list");
        BuildingAlbumFragment fragment = new BuildingAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("build_id", buildId);
        bundle.putString("base_url", baseUrl);
        bundle.putInt("current_page", position);
        bundle.putStringArrayList("img_list", imgList);
        fragment.setArguments(bundle);
        // On recreation the fragment manager restores the fragment already added, so the one just
        // built is never attached.
        if (savedInstanceState != null) {
            return;
        }

        switch (fromAlbum) {
            case BUILD_IMG_ALBUM:
                // This entry goes into the bundle already given to setArguments, before the
                // commit; the fragment reads from_album from it to pick its mode.
                bundle.putString("from_album", BUILD_IMG_ALBUM);
                getSupportFragmentManager().beginTransaction().add(R.id.photo_album_container, fragment, "build_album_fragment").commit();
                break;
            case ROOM_IMG_ALBUM:
                Serializable huxingList = intent.getSerializableExtra("huxing_list");
                bundle.putSerializable("huxing_list", huxingList);
                bundle.putString("from_album", ROOM_IMG_ALBUM);
                String huxingPrice = intent.getStringExtra("huxing_price");
                bundle.putString("huxing_price", huxingPrice);
                getSupportFragmentManager().beginTransaction().add(R.id.photo_album_container, fragment, "room_album_fragment").commit();
                break;
        }
    }
}
