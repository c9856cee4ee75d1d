/*
 * Binds a list of posts to cells that show a title and a drawable looked up by name. Tapping a
 * cell opens a dialog with the post's HTML body. The dialog's one button flips the favourite flag
 * in two places: in the database, through a newly opened DatabaseHelper, and on the shown object
 * itself. The adapter therefore mutates the objects it was handed.
 */
package com.v4.sall.sehatshaar.UiRecycler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.v4.sall.sehatshaar.R;
import com.v4.sall.sehatshaar.model.DatabaseHelper;
import com.v4.sall.sehatshaar.model.DbObjects;

import java.util.List;

public class MainRecyclerView extends RecyclerView.Adapter<MainRecyclerView.MyViewHolder> {
    Context mContext;
    List<DbObjects> mData;

    public MainRecyclerView(Context mContext, List<DbObjects> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final DbObjects dbObject = mData.get(position);
        holder.post_title.setText(dbObject.getmTitle());
        // The image column holds a drawable name that is resolved at bind time, and getIdentifier
        // returns 0 when no drawable has that name.
        holder.post_image.setImageResource(mContext.getResources()
                .getIdentifier(dbObject.getmImage(), "drawable", mContext.getPackageName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPost(dbObject);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void showPost(final DbObjects dbObject) {
        // star is the value to write, the opposite of the current flag. A post holding 1 gets 0
        // and the remove label; any other value gets 1 and the add label. For example, star 0
        // gives 1 and the button reads add_fav.
        final int star = dbObject.getStar() == 1 ? 0 : 1;
        new AlertDialog.Builder(mContext)
                .setTitle(dbObject.getmTitle())
                .setMessage(Html.fromHtml(dbObject.getmDesc()))
                .setPositiveButton(star == 1 ? R.string.add_fav : R.string.remove_fav,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Each press opens its own helper. openDataBase first copies the
                                // bundled file if it is not there yet.
                                DatabaseHelper myDbHelper = new DatabaseHelper(mContext);
                                myDbHelper.openDataBase();
                                myDbHelper.setStar(dbObject.getId(), star);
                                // Keeping the object in step makes a second tap on the same cell
                                // offer the opposite action. The adapter is not notified, so a
                                // list filtered by the flag still shows the post until that list
                                // is rebuilt.
                                dbObject.setStar(star);
                            }
                        })
                .show();
    }

    /**
     * Looks up the title and image views once per inflated cell, so binding does not search the
     * layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView post_title;
        ImageView post_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            post_title = itemView.findViewById(R.id.post_title);
            post_image = itemView.findViewById(R.id.post_image);
        }
    }
}
