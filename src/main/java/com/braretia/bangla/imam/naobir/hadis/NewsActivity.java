/*
 * Shows a list of news articles fetched as JSON over Volley, keeping only articles whose publish
 * time passes DateUtils' range check. onCreate builds the views, banner and toolbar, then queues
 * the request through newsCall if a connection is available. The response listener parses the
 * articles into a single NewsModel held in the news field and builds a NewsAdapter; tapping an
 * item opens ArticleDetailsActivity. The refresh menu item repeats the fetch, and onDestroy
 * cancels any pending request by its tag and dismisses the shared progress dialog. populateNews
 * parses the same shape from a bundled asset, and callAdapter builds the same adapter plus a
 * left-swipe helper.
 */
package com.braretia.bangla.imam.naobir.hadis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.braretia.bangla.imam.naobir.hadis.app.AppController;
import com.braretia.bangla.imam.naobir.hadis.news.Article;
import com.braretia.bangla.imam.naobir.hadis.news.ArticleDetailsActivity;
import com.braretia.bangla.imam.naobir.hadis.news.NewsAdapter;
import com.braretia.bangla.imam.naobir.hadis.news.NewsModel;
import com.braretia.bangla.imam.naobir.hadis.news.NewsUtils;
import com.braretia.bangla.imam.naobir.hadis.news.Source;
import com.braretia.bangla.imam.naobir.hadis.service.JsonUtils;
import com.braretia.bangla.imam.naobir.hadis.service.NewsIml;
import com.braretia.bangla.imam.naobir.hadis.service.OnItemClickListener;
import com.braretia.bangla.imam.naobir.hadis.util.DateUtils;
import com.braretia.bangla.imam.naobir.hadis.util.RecyclerItemTouchHelper;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The NewsIml and swipe callbacks below have empty bodies, so favourite, share, copy and swipe
 * events reaching this activity change nothing.
 */
public class NewsActivity extends AppCompatActivity implements NewsIml, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    //===============Variable controller===============================
    private Context mcContext ;
    private RecyclerView news_rv;
    private NewsAdapter mAdapter;
    /**
     * Replaced on each parsed response; after a successful parse it holds exactly one NewsModel,
     * whose articles list is what the adapter shows.
     */
    private ArrayList<NewsModel> news;
    private ArrayList<Article> articles;
    /**
     * Created once in onCreate and reused for every fetch, which is why showing and hiding check
     * isShowing instead of making new dialogs.
     */
    private ProgressDialog pDialog;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Volley tag on every news request; onDestroy cancels by this same string, so both uses must
     * stay in step.
     */
    private final String news_sync_obj = "new_sync_req";
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        mcContext = this;
        // The dialog must exist before newsCall runs, because showProgressDialog does nothing with
        // a null dialog.
        pDialog = new ProgressDialog(mcContext);
        // Must run before any fetch, because the response listener sets the adapter on news_rv,
        // which init looks up.
        init();
        //Initialize Google banner load
        loadBannerLoad(mcContext);
        //toolbar
        setUpToolbar();
        // Offline, the screen still gets its views, banner and toolbar, but no request is queued
        // and no dialog is shown. The refresh item later calls newsCall without repeating this
        // check.
        if (!Utils.isConnected(mcContext)) {
            Utils.toast(mcContext, "No Internet Connection is available!");
            return;
        }
        newsCall();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // news_menu supplies the action_refresh item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.news_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        switch (id) {
            //finish activities
            case android.R.id.home:
                finish();
                break;

            //reload news
            case R.id.action_refresh:
                // Re-runs the whole fetch; the case then falls into default, which only breaks.
                newsCall();
           default:
               break;
        }
        // false is returned for the handled items as well as any other.
        return false;
    }

    //Fetch news and keep only articles within the date range
    private void newsCall(){

        // Shown before queueing and hidden in both listeners, so each request pairs one show with
        // one hide.
        showProgressDialog();
        // GET with no body. The anonymous subclass adds a header, and the two listeners run later,
        // once the queue delivers the result.
        JsonObjectRequest req = new JsonObjectRequest(JsonObjectRequest.Method.GET, JsonUtils.NEWS_URL2, (String) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("RESPONSE::", "onResponse: " + response.toString());
                try {
                    // A response without "status" makes get throw into the catch below, which
                    // shows the no-record toast. Any status other than "ok" skips straight to
                    // hiding the dialog.
                    if (response.get("status") != null && response.get("status").toString().equals("ok")) {
                        JSONArray jsonArray = response.getJSONArray("articles");
                        news = new ArrayList<>();
                        articles = new ArrayList<>();
                        // get() throws JSONException on a missing key, which ends the whole loop
                        // and shows only the no-record toast. A JSON null becomes the string
                        // "null" through toString().
                        for(int i=0; i<jsonArray.length(); i++) {
                            JSONObject jo_inside = jsonArray.getJSONObject(i);
                            // getJSONObject("source") throws on an article without a source
                            // object, which also aborts the parse.
                            Log.e("jo_inside", " " + jo_inside.getJSONObject("source").get("id"));
                            //Get the Json Object article
                            Article article = new Article();
                            //Filter date Range news
                            boolean isRangeDate = DateUtils.isRangeDate(DateUtils.getStrToDate(jo_inside.get("publishedAt").toString(),DateUtils.FORMAT1));

                            // Articles outside the range are dropped before their other fields are
                            // read. A missing key in a dropped article therefore does not abort
                            // the loop.
                            if (isRangeDate) {
                                article.setAuthor(jo_inside.get("author").toString());
                                article.setTitle(jo_inside.get("title").toString());
                                article.setDescription(jo_inside.get("description").toString());
                                article.setUrl(jo_inside.get("url").toString());
                                article.setUrlToImage(jo_inside.get("urlToImage").toString());
                                article.setPublishedAt(jo_inside.get("publishedAt").toString());
                                Log.e("getPublishedAt", article.getPublishedAt());
                                article.setContent(jo_inside.get("content").toString());
                                //Source
                                Source source = new Source();
                                source.setId(jo_inside.getJSONObject("source").get("id").toString());
                                source.setName(jo_inside.getJSONObject("source").get("name").toString());
                                article.setSource(source);
                                articles.add(article);
                            }
                        }
                        Log.e("SIZE:", ""+articles.size());
                        //News Model
                        NewsModel newModel = new NewsModel();
                        newModel.setStatus(response.get("status").toString());
                        // totalResults is copied from the server rather than counted from the
                        // filtered list. With 20 results of which 5 fall in range, the model says
                        // 20 while the adapter shows 5.
                        newModel.setTotalResults(Integer.valueOf(response.get("totalResults").toString()));
                        newModel.setArticles(articles);
                        news.add(newModel);
                       // Each response builds a new adapter that replaces any earlier one, so a
                       // refresh rebuilds the list rather than appending to it.
                       if(news!=null && news.size()>0){
                           // create the adapter
                           mAdapter = new NewsAdapter(mcContext, news.get(0).getArticles(), new OnItemClickListener() {
                               @Override
                               public void onItemClick(Article item) {
                                   Log.e("onItemClick: ", item.getPublishedAt());
                                   // Only the content and image URL travel to the details screen,
                                   // under the extra keys "content" and "imageUrl".
                                   Intent newsIntent = new Intent(NewsActivity.this, ArticleDetailsActivity.class);
                                   newsIntent.putExtra("content", item.getContent());
                                   newsIntent.putExtra("imageUrl", item.getUrlToImage());
                                   startActivity(newsIntent);
                               }
                           });
                           LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

                           news_rv.setLayoutManager(mLayoutManager);
                           news_rv.setItemAnimator(new DefaultItemAnimator());
                           news_rv.setAdapter(mAdapter);
                           // Registers this activity for the adapter's callbacks. Unlike
                           // callAdapter, this path attaches no swipe helper.
                           mAdapter.setNewsListener(NewsActivity.this);
                       }else{
                           Utils.toast(mcContext,"No record found!");
                       }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON failure during the parse ends here, and the adapter set by an
                    // earlier response is not replaced.
                    Utils.toast(mcContext,"No record found!");
                }
                // Reached both after success and after a caught JSON failure.
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only hides the dialog; no message is shown, and the
                // list keeps whatever it displayed.
                hideProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        Log.d("putRequest::", "" + req);
        // With zero retries, a timeout after Utils.MY_SOCKET_TIMEOUT_MS goes straight to the error
        // listener, and the backoff multiplier has nothing to scale.
        req.setRetryPolicy(new DefaultRetryPolicy(Utils.MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, news_sync_obj);
        // Runs right after queueing, before either listener has been called, so it logs the news
        // list from the previous fetch, or "no data" on the first one.
        getNews();
    }

    /**
     * Parses the same article shape as the network path, but from a bundled asset, with no date
     * filter, and without building an adapter; the result lands only in the news and articles
     * fields. Every exception, including a failed asset read, is printed and swallowed, and
     * getNews then logs whatever news holds.
     */
    private void populateNews(){
        try {
            JSONObject response = new JSONObject(NewsUtils.readJSONFromAsset(mcContext));
            if (response.get("status") != null && response.get("status").toString().equals("ok")) {

                JSONArray jsonArray = response.getJSONArray("articles");
                news = new ArrayList<>();
                articles = new ArrayList<>();
                for(int i=0; i<jsonArray.length(); i++){
                    JSONObject jo_inside = jsonArray.getJSONObject(i);
                    Log.e("jo_inside", " " + jo_inside.getJSONObject("source").get("id"));
                    //Get the Json Object article
                    Article article = new Article();
                    article.setAuthor(jo_inside.get("author").toString());
                    article.setTitle(jo_inside.get("title").toString());
                    article.setDescription(jo_inside.get("description").toString());
                    article.setUrl(jo_inside.get("url").toString());
                    article.setUrlToImage(jo_inside.get("urlToImage").toString());
                    article.setPublishedAt(jo_inside.get("publishedAt").toString());
                    article.setContent(jo_inside.get("content").toString());
                    //Source
                    Source source = new Source();
                    source.setId(jo_inside.getJSONObject("source").get("id").toString());
                    source.setName(jo_inside.getJSONObject("source").get("name").toString());
                    article.setSource(source);
                    articles.add(article);
                }
                Log.e("SIZE:", ""+articles.size());
                //News Model
                NewsModel newModel = new NewsModel();
                newModel.setStatus(response.get("status").toString());
                newModel.setTotalResults(Integer.valueOf(response.get("totalResults").toString()));
                newModel.setArticles(articles);
                news.add(newModel);
                Log.e("SIZE22:", ""+newModel.getArticles().size());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        getNews();
    }

    /**
     * Logs the first article of each model and skips models with empty article lists; it changes
     * no state.
     */
    private void getNews(){
        if(news!=null && news.size()>0){
            for(NewsModel m: news){
                if (m.getArticles().size() > 0)
                    Log.e("Articles", m.getArticles().get(0).toString());
            }

        }else{
            Log.e("Articles", "no data");
        }
    }

    private void init(){

        news_rv = findViewById(R.id.news_rv);
        //snackbar
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        // The divider draws the item_divider drawable instead of the default one.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(news_rv.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mcContext, R.drawable.item_divider));
        news_rv.setItemAnimator(new DefaultItemAnimator());
        news_rv.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Same adapter and click handling as the network path, plus an ItemTouchHelper that sends
     * right-to-left swipes to onSwiped. Shows the no-record toast when news is null or empty.
     */
    private void callAdapter(){
        if(news!=null && news.size()>0){
            // create the adapter
            mAdapter = new NewsAdapter(mcContext, news.get(0).getArticles(), new OnItemClickListener() {
                @Override
                public void onItemClick(Article item) {
                    Log.e("onItemClick: ", item.getPublishedAt());
                    Intent newsIntent = new Intent(NewsActivity.this, ArticleDetailsActivity.class);
                    newsIntent.putExtra("content", item.getContent());
                    newsIntent.putExtra("imageUrl", item.getUrlToImage());
                    startActivity(newsIntent);
                }
            });
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

            news_rv.setLayoutManager(mLayoutManager);
            news_rv.setItemAnimator(new DefaultItemAnimator());
            news_rv.setAdapter(mAdapter);
            mAdapter.setNewsListener(this);
            // adding item touch helper
            // only ItemTouchHelper.LEFT added to detect Right to Left swipe
            RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(news_rv);

        }else{
            Utils.toast(mcContext,"No record found!");
        }
    }

    private void setUpToolbar(){
        final Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called. The up
        // arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_news));
    }

    //Banner load add
    private void loadBannerLoad(Context context){
        mAdView = findViewById(R.id.adView);
        // Requests from the device in Utils.TEST_DEVICE_ID are marked as test ad requests.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(Utils.TEST_DEVICE_ID)
                .build();
        mAdView.loadAd(request);

    }

    @Override
    public void onPause() {
        // The ad view is paused before the activity's own pause and resumed after its resume, so
        // it runs only while the activity is in the foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // A fetch still pending is cancelled and its dialog dismissed, so neither outlives the
        // screen.
        AppController.getInstance().getRequestQueue().cancelAll(news_sync_obj);
        hideProgressDialog();
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    /**
     * Left empty; it fires only if callAdapter has attached the swipe helper.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

    }

    @Override
    public void setNewsFav(String msgId, String isFavorite, int position) {

    }

    @Override
    public void setNewsShare(String title, String message) {

    }

    @Override
    public void setCopy(View view, String copy) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The isShowing checks make both helpers safe to repeat, so refreshing again neither stacks
     * dialogs nor dismisses one twice.
     */
    private void showProgressDialog(){
        if(pDialog!=null) {
            if (!pDialog.isShowing())
                pDialog.show();
        }
    }
    private void hideProgressDialog(){
        if(pDialog!=null) {
            if (pDialog.isShowing())
                pDialog.dismiss();
        }
    }
}
