/*
 * Lists the posts marked as favorites. When the view is created, the fragment loads a banner ad,
 * opens the bundled database through DatabaseHelper, and reads each row of the posts table whose
 * start column equals 1 into a DbObjects. An empty result shows a folder image and a fixed message
 * in place of the list. Otherwise the rows go to a RecyclerViewAdapter in a vertical list. The
 * query runs again each time the view is recreated, so changes made elsewhere appear on the next
 * visit.
 */
package com.v4.sall.sehatshaar.fragments;

import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.v4.sall.sehatshaar.R;
import com.v4.sall.sehatshaar.UiRecycler.MainRecyclerView;
import com.v4.sall.sehatshaar.UiRecycler.RecyclerViewAdapter;
import com.v4.sall.sehatshaar.model.DatabaseHelper;
import com.v4.sall.sehatshaar.model.DbObjects;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment {
  View v;
    private MainRecyclerView dbRecyclerView;
    DatabaseHelper myDbHelper;
    RecyclerViewAdapter recyclerViewAdapter;
    String TAG ="xxx_favtag";
    Cursor c = null;
    TextView fav_text,qaima_f;
ImageView folder_fav ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        v= inflater.inflate(R.layout.fragment_favorite, container, false);
        AdView mAdView = v.findViewById (R.id.adView3);
        // Ads requested from the listed device are served as test ads.
        AdRequest adRequest = new AdRequest.Builder () .addTestDevice("51195F61C37B46B65BA047A25E5E025B")
                .build ();
        mAdView.loadAd(adRequest);
      fav_text =v.findViewById(R.id.mfav_text);
      folder_fav=v.findViewById(R.id.folder_fav);

      // Hidden first, so the message only appears when the favorites query returns no rows.
      fav_text.setVisibility(View.GONE);
qaima_f=v.findViewById(R.id.mqaima_f);
        List<DbObjects> dbObjects = new ArrayList<>();
        myDbHelper = new DatabaseHelper(getActivity());
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // The value is bound through selectionArgs, so the query matches rows whose start column
        // is 1, the flag this screen treats as a favorite.
        String selection = " start = ? " ;
        String[] selectionArgs =  {"1"};

        c = myDbHelper.query("posts", null, selection , selectionArgs , null, null, null);
        // moveToFirst returns false on an empty cursor, which skips the loop and leaves dbObjects
        // empty for the size check below.
        if (c.moveToFirst()) {
            do {
                DbObjects dbObject = new DbObjects();
                dbObject.setId(c.getInt(c.getColumnIndex("id")));
                dbObject.setmTitle(c.getString(c.getColumnIndex("title")));
                dbObject.setmDesc(c.getString(c.getColumnIndex("posthtml")));
                dbObject.setStar(c.getInt(c.getColumnIndex("start")));
                dbObject.setmImage(c.getString(c.getColumnIndex("offlineimg")));
                dbObjects.add(dbObject);
            } while (c.moveToNext());
        }

        Log.v(TAG, dbObjects.toString());
        if(dbObjects.size()==0){

            folder_fav.setVisibility(View.VISIBLE);
           fav_text.setVisibility(View.VISIBLE);
           fav_text.setText("لم يتم إضافة اي موضوع لقائمة المفضلة لديك");


        }else
        {
            // The list shown here is exactly the favorites built above; setHasFixedSize tells the
            // RecyclerView its own size does not change with adapter contents.
            RecyclerView recyclerView = v.findViewById (R.id.mrv_fav);
            recyclerView.setHasFixedSize (true);
            recyclerView.setLayoutManager (new LinearLayoutManager (getActivity ()));
            recyclerViewAdapter = new RecyclerViewAdapter (getActivity (),dbObjects);
            recyclerView.setAdapter (recyclerViewAdapter );
            recyclerViewAdapter .notifyDataSetChanged();
        }
        return v;
    }






}
