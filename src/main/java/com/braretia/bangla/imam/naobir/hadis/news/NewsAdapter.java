/*
 * Binds Article rows to a title, a description, a source name and a reformatted date. A tapped row
 * hands its article to the OnItemClickListener given at construction. The article list is held by
 * reference. The caller changes it and must send the notify calls itself.
 */
package com.braretia.bangla.imam.naobir.hadis.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.bangla.imam.naobir.hadis.R;
import com.braretia.bangla.imam.naobir.hadis.service.NewsIml;
import com.braretia.bangla.imam.naobir.hadis.service.OnItemClickListener;
import com.braretia.bangla.imam.naobir.hadis.util.DateUtils;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

    private Context mcContext;
    private List<Article> articles;
    private OnItemClickListener listener;
    private NewsIml newsIml;

    public NewsAdapter(Context context, List<Article> articles, OnItemClickListener listener) {
        this.mcContext = context;
        this.articles = articles;
        // The listener is called on every row tap without a null check, so a non-null one must be
        // passed.
        this.listener = listener;
    }

    public void setNewsListener(NewsIml newsIml) {
        this.newsIml = newsIml;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mcContext).inflate(R.layout.news_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Article article = articles.get(position);
        holder.txtTitle.setText(article.getTitle());
        holder.txtDescription.setText(article.getDescription());
        // Each article needs a non-null Source; a null name just shows empty.
        holder.txtSource.setText(article.getSource().getName());
        // A FORMAT1 value ending in T14:30:00Z shows with 14:30 after its date part, both in UTC;
        // text that does not parse is shown as received.
        holder.txtDate.setText(DateUtils.getFormattedNewsdDate(article.getPublishedAt()));
        // The handler captures the article of this bind, so a recycled holder always reports the
        // article last bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(article);
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtDescription, txtSource, txtDate;

        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDescription = view.findViewById(R.id.txtDescription);
            txtSource = view.findViewById(R.id.txtSource);
            txtDate = view.findViewById(R.id.txtDate);
        }
    }
}
