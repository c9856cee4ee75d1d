/*
 * Runs a search screen made of a search bar and a result list. onCreateView finds the views and
 * calls materialSearch, which installs the suggestion filter and the search listeners.
 * materialSearch finishes with loadSuggestList, which gives the list a vertical layout, opens the
 * DatabaseHelper kept in myDbHelper and fills suggestList with post titles. Confirming a search
 * queries posts by title and shows them through a new MainRecyclerView, also stored in
 * mainRecyclerView. onCreateView itself puts no posts in the list, so results appear only after a
 * search.
 */
package com.v4.sall.sehatshaar.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.v4.sall.sehatshaar.R;
import com.v4.sall.sehatshaar.UiRecycler.MainRecyclerView;
import com.v4.sall.sehatshaar.UiRecycler.RecyclerViewAdapter;
import com.v4.sall.sehatshaar.model.DatabaseHelper;
import com.v4.sall.sehatshaar.model.DbObjects;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<DbObjects> dbObjectsList;
    View v;
    MaterialSearchBar materialSearchBar;

    List<String> suggestList = new ArrayList<>();

    MainRecyclerView mainRecyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    Context context;
    int last_id;
    DatabaseHelper myDbHelper;
    Cursor c = null;
    Button sBtn;
    ArrayList<String> rowsArrayList = new ArrayList<> ();
    boolean isLoading = false;
    int idOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        v = inflater.inflate(R.layout.fragment_search, container, false);

        Log.v("wqwqwq" ,"onCreateView");

        recyclerView = v.findViewById(R.id.search_recycler);

        materialSearchBar=v.findViewById(R.id.searchBar2);
        // Called after recyclerView is found, because loadSuggestList at its end sets that list's
        // layout manager.
        materialSearch();


        return v;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("wqwqwq1" ,"onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("wqwqwq2" ,"onResume");
    }





    private void materialSearch()
    {
        materialSearchBar.setHint("البحث");
        materialSearchBar.setCardViewElevation(10);
        materialSearchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                List<String> suggest = new ArrayList<>();
                for(String search:suggestList){
                    // Keeps each cached title that contains the bar text, ignoring case; an empty
                    // bar keeps all of them.
                    if(search.toLowerCase().contains(materialSearchBar.getText().toLowerCase()))
                        suggest.add(search);
                }
                materialSearchBar.setLastSuggestions(suggest);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Do nothing
            }
        });
        materialSearchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {
                // mainRecyclerView holds the most recent search adapter, so closing the bar keeps
                // the last results. Before any search the field is null, and setAdapter(null)
                // leaves the list empty.
                if(!enabled)
                    recyclerView.setAdapter(mainRecyclerView);
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                startSearch(text.toString());

            }

            @Override
            public void onButtonClicked(int buttonCode) {

            }
        });
        // myDbHelper is first set here during view creation, so startSearch depends on this call
        // having run.
        loadSuggestList();

    }

    public void startSearch(String text)
    {
        // The result adapter replaces mainRecyclerView, which is what onSearchStateChanged later
        // reattaches.
        mainRecyclerView = new MainRecyclerView(getActivity(), myDbHelper.getPostsByTitle(text));
        recyclerView.setAdapter(mainRecyclerView);
        materialSearchBar.setLastSuggestions(suggestList);

    }




    private void loadSuggestList()
    {



        dbObjectsList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        // A RecyclerView lays out no items without a layout manager, so this must be set before
        // startSearch attaches results.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myDbHelper = new DatabaseHelper(getActivity());
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        String _query = "id > " + idOffset + " limit 40";

        c = myDbHelper.query("posts", null, _query, null, null, null, null);

        // Suggestions come from getTitle() rather than from the cursor queried above.
        suggestList = myDbHelper.getTitle();
        materialSearchBar.setLastSuggestions(suggestList);


    }


    /**
     * Fills the list with every post from an unfiltered query in a two-column grid. It keeps that
     * adapter in mainRecyclerView for onSearchStateChanged to restore.
     */
    private void get_posts_from_sqllite()
    {
        dbObjectsList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

        myDbHelper = new DatabaseHelper(getActivity());

        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }



        c = myDbHelper.query("posts", null, null , null, null, null, null);
        if (c.moveToFirst()) {
            do {
                DbObjects dbObject = new DbObjects();
                dbObject.setId(c.getInt(c.getColumnIndex("id")));
                dbObject.setmTitle(c.getString(c.getColumnIndex("title")));
                dbObject.setmDesc(c.getString(c.getColumnIndex("posthtml")));
                dbObject.setStar(c.getInt(c.getColumnIndex("start")));
                dbObject.setmImage(c.getString(c.getColumnIndex("offlineimg")));
                dbObjectsList.add(dbObject);
            } while (c.moveToNext());
        }
        mainRecyclerView = new MainRecyclerView(getActivity(), dbObjectsList);
        recyclerView.setAdapter(mainRecyclerView);
        mainRecyclerView.notifyDataSetChanged();

    }

}
