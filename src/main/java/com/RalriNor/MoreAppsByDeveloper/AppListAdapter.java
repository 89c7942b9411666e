/*
 * Turns five parallel lists into rows of a RecyclerView. The framework calls onCreateViewHolder to
 * inflate a card and cache its child views in an AppViewHolder, then onBindViewHolder to copy
 * position i's title, description and icon into that holder and wire its two buttons. A button
 * click reads its row's link and passes it to openUrl, which asks the system to view that URI. The
 * lists are shared by reference with the caller and must all be indexed by the same position.
 */
package com.RalriNor.MoreAppsByDeveloper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/*************************************************************************
 * [AppListAdapter] - Adapter class for the RecyclerView used in the MoreAppsByDeveloperActivity.
 *************************************************************************/
public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Used only to start the view intent, so it must be able to launch activities; the activity in
     * this package passes itself.
     */
    Context context;
    /**
     * Its size is the row count reported by getItemCount, and the other four lists are read at the
     * same index, so a shorter list throws IndexOutOfBoundsException when that row binds.
     */
    ArrayList<String> names;
    ArrayList<String> descriptions;
    ArrayList<Integer> iconIds;
    ArrayList<String> freeLinks;
    /**
     * An empty string means the app has no pro version; a null entry would throw on equals during
     * binding.
     */
    ArrayList<String> proLinks;

    /*************************************************************************
     * Constructor
     *************************************************************************/
    public AppListAdapter(Context context, ArrayList<String> names, ArrayList<String> descriptions,
                          ArrayList<Integer> iconIds, ArrayList<String> freeLinks,
                          ArrayList<String> proLinks) {

        // Set arrays
        this.context = context;
        this.names = names;
        this.descriptions = descriptions;
        this.iconIds = iconIds;
        this.freeLinks = freeLinks;
        this.proLinks = proLinks;
    }

    private void openUrl(String url)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /*************************************************************************
     * This class assigns the UI elements
     *************************************************************************/
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView nameView;
        public TextView descriptionView;
        public ImageView iconView;
        public Button freeButton;
        public Button proButton;


        /**
         * Looks each child up once per holder so binding does not search the view tree for every
         * row; each id must exist in the inflated card layout, or its field is null.
         */
        public AppViewHolder(View v) {
            super(v);
            cardView = (CardView) v.findViewById(AppResources.IdResources.cvMoreApps);
            nameView = (TextView) v.findViewById(AppResources.IdResources.applicationName);
            descriptionView = (TextView) v.findViewById(AppResources.IdResources.applicationDescription);
            iconView = (ImageView) v.findViewById(AppResources.IdResources.applicationImage);
            freeButton = (Button) v.findViewById(AppResources.IdResources.buttonFree);
            proButton = (Button) v.findViewById(AppResources.IdResources.buttonPro);
        }
    }

    /**
     * The view type argument is ignored, so every row uses the same card layout.
     */
    public AppViewHolder inflateHolder(ViewGroup viewGroup, int i)
    {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the card's layout parameters resolve against it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.LayoutResources.more_apps_cardview, viewGroup, false);

        AppViewHolder lHolder = new AppViewHolder(v);

        return lHolder;
    }

    public void bindHolder(AppViewHolder appViewHolder, int i)
    {
        appViewHolder.nameView.setText(names.get(i));
        appViewHolder.descriptionView.setText(descriptions.get(i));
        appViewHolder.iconView.setImageResource(iconIds.get(i));
        // The position is stored on the buttons rather than captured, so a click reads the index
        // set by the latest bind of this recycled holder.
        appViewHolder.freeButton.setTag(i);
        // Visibility is set in both branches below because a recycled holder keeps its last state:
        // a card that showed row 1 (pro link present) and is rebound to row 0 (empty pro link)
        // must hide the button again, and the reverse must show it.
        appViewHolder.proButton.setTag(i);

        // Hide the Pro button if there is not a pro version
        if (proLinks.get(i).equals(""))
            appViewHolder.proButton.setVisibility(View.GONE);
        else
            appViewHolder.proButton.setVisibility(View.VISIBLE);

        // Each bind replaces the previous listener, so a holder never carries listeners from
        // earlier rows.
        appViewHolder.freeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = (Integer) view.getTag();
                openUrl(freeLinks.get(i));
            }
        });

        appViewHolder.proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = (Integer) view.getTag();
                // Skips openUrl for an empty link, matching the GONE state chosen during binding.
                if (!proLinks.get(i).equals(""))
                    openUrl(proLinks.get(i));
            }
        });
    }


    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns holders built by inflateHolder.
        bindHolder((AppViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }
}
